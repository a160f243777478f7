/*
 * Backs the message ListView with a caller-supplied list that it keeps and changes in place
 * instead of the ArrayAdapter's own storage. A single null entry in that list marks the empty
 * state: getView draws a "no result" view for it, removeItems adds it when the last message goes,
 * and addItems removes it when messages arrive. Each message's delete flag records its selection.
 */
package mx.com.caldalor.messages;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class MessagesAdapter extends ArrayAdapter<MessageData>
{
	private ArrayList<MessageData> mMessages;

	public MessagesAdapter(Context context, ArrayList<MessageData> messages) {
		// Passes no resource id and no list to ArrayAdapter, since getCount, getItem and getView
		// all read mMessages.
		super(context, 0);
		mMessages = messages;
	}

	@Override
	public int getCount(){
		return mMessages.size();
	}

	@Override
	public MessageData getItem(int position){
		return mMessages.get(position);
	}

	public String getLastMessageId(int position){
		return mMessages.get(position).getMongoId();
	}

	public ArrayList<MessageData> getSelectedMessages(){
		ArrayList<MessageData> items = new ArrayList<MessageData>();
		for (MessageData msgData : mMessages) {
			if (msgData.getDelete()) {
				items.add(msgData);
			}
		}
		return items;
	}

	public void deselectMessages(){
		for(MessageData item : mMessages) {
			if (item.getDelete()){
				item.setDelete(false);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent)
	{
		View view;
		// A null first entry means the list holds only the empty marker, so one "no result" view
		// is drawn and recycled views are ignored.
		if (mMessages.get(0) == null){
			view = new MessageHolderNoResult(getContext());
		}
		else{
			// Reuses convertView only when it is already a MessageHolder, because the empty view
			// may be recycled here.
			if (!(convertView instanceof MessageHolder)){
				convertView = new MessageHolder(getContext());
			}
			((MessageHolder) convertView).setMessage(getItem(position), position);
			view = convertView;
		}

		return view;
	}

	@Override
	public void notifyDataSetChanged(){
		super.notifyDataSetChanged();
	}

	public void addItems(ArrayList<MessageData> items)
	{
		if (!items.isEmpty()){
			// Real messages replace the empty-state marker.
			mMessages.remove(null);
		}
		mMessages.addAll(items);
		notifyDataSetChanged();
	}

	public void removeItems(String[] messageIds)
	{
		for (String msgId : messageIds){
			// Each id removes at most its first match; the break leaves the loop before the
			// iterator would see the change and throw.
			for(MessageData item : mMessages) {
				if (item.getMongoId().equals(msgId)) {
					mMessages.remove(item);
					break;
				}
			}
		}

		// An emptied list gets the null marker back so the empty-state view appears.
		if (mMessages.size() == 0){
			mMessages.add(null);
		}

		notifyDataSetChanged();
	}
}
