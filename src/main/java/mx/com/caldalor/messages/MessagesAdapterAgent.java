/*
 * Feeds a list of Agent objects to an Android list view. Each row is a new MessageHolderAgent that
 * receives the agent at its position through setAgente. The adapter keeps the list it was given,
 * not a copy, so edits to that list appear after notifyDataSetChanged.
 */
package mx.com.caldalor.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mx.com.caldalor.jobSeekerAgents.Agent;

public class MessagesAdapterAgent extends BaseAdapter {
	
	private ArrayList<Agent> abes;
	
	public MessagesAdapterAgent(ArrayList<Agent> listaDeAgentes){
		abes=listaDeAgentes;
	}

	@Override
	public int getCount() {
		return abes.size();
	}

	@Override
	public Object getItem(int position) {
		return abes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View concertView, ViewGroup parent) {
		
		Agent abe = abes.get(position);
		MessageHolderAgent view;
		
		// A recycled row has its children removed but is not returned. A new holder is built in
		// both branches.
		if(concertView == null){
			view = new MessageHolderAgent(parent.getContext());
		}
		else{
		    ((MessageHolderAgent)concertView).removeAllViews();
			view = new MessageHolderAgent(parent.getContext());
		}
		
		view.setAgente(abe);
		return view;
	}
	
	@Override
	public void notifyDataSetChanged() {
	    super.notifyDataSetChanged();
	}
}
