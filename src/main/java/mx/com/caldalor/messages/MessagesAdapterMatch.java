/*
 * Feeds a list of JobAd objects to an Android list view. Each row is a new MessageHolderMatch that
 * receives the job at its position through setOCCMatch. The list is kept by reference, so changes
 * to it show after notifyDataSetChanged.
 */
package mx.com.caldalor.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import mx.com.caldalor.search.JobAd;

public class MessagesAdapterMatch  extends BaseAdapter {
	
	private List<JobAd> listaJobs;
	
	public MessagesAdapterMatch(List<JobAd> listaJobs){
		this.listaJobs = listaJobs;
	}
	
	@Override
	public int getCount() {
		return listaJobs.size();
	}

	@Override
	public Object getItem(int position) {
		return listaJobs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View concertView, ViewGroup parent) {
		
		MessageHolderMatch view;
		
		// Any recycled row is emptied of its children and then dropped, so every call builds a new
		// holder.
		if(concertView == null){
			view = new MessageHolderMatch(parent.getContext());
		}
		else{
		    ((MessageHolderMatch)concertView).removeAllViews();
			view = new MessageHolderMatch(parent.getContext());
		}
		
		view.setOCCMatch(listaJobs.get(position));
		return view;
	}
	
	@Override
	public void notifyDataSetChanged() {
	    super.notifyDataSetChanged();
	}
}
