/*
 * Backs the message list: holds ChatDetail items in display order and draws each one with a
 * ChatDetailHolder, reusing a recycled row when one is given. New messages are appended at the
 * end, older ones are put in front, and each change notifies the list.
 */
package mx.com.caldalor.chats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ChatDetailAdapter extends BaseAdapter{

	private ArrayList<ChatDetail> detailsList;
	

	
	public ChatDetailAdapter(ArrayList<ChatDetail> detailsList){
		this.detailsList = detailsList;
	}

	@Override
	public int getCount(){
		return detailsList.size();
	}

	@Override
	public ChatDetail getItem(int position){
		return detailsList.get(position);
	}
	
	public void addItemsForward(ArrayList<ChatDetail> items){
		detailsList.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Puts older items in front by appending the current items to the given list and then adopting
	 * it, so the caller's list becomes the backing list; current [c, d] with items [a, b] gives
	 * [a, b, c, d].
	 */
	public void addItemsBackward(ArrayList<ChatDetail> items){
		items.addAll(detailsList);
		detailsList = items;
		notifyDataSetChanged();
	}
	
	@Override
	public long getItemId(int position){	
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ChatDetailHolder vChats;
		if( convertView == null ){			
			vChats = new ChatDetailHolder( parent.getContext() );
		}
		else{
			vChats = (ChatDetailHolder)convertView; 
		}				
		vChats.setRow( detailsList.get( position ));
		return vChats;
	}

	
	@Override
	public void notifyDataSetChanged(){
		super.notifyDataSetChanged();
	}
}
