/*
 * Backs the chat list with the list it is given, where a null entry stands for a welcome
 * placeholder with a button that opens the resume summary. Every other entry is drawn in a
 * ChatViewHolder, whose checkbox reports ticks back to the hosting ChatsActivity. removeItems adds
 * the null placeholder when the list becomes empty, and addItems drops it when non-empty chats
 * arrive.
 */
package mx.com.caldalor.chats;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.summary.ResumeSummaryActivity;

public class ChatsAdapter extends BaseAdapter {
	private ArrayList<Chat> chatsList;

	public ChatsAdapter(ArrayList<Chat> chats) {
		chatsList = chats;
	}

	@Override
	public int getCount() {
		return chatsList.size();
	}

	@Override
	public Chat getItem(int position) {
		return chatsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout holder;

		// A null entry always gets a newly built welcome view; convertView is never reused for it.
		if (chatsList.get(position) == null) {
			// Dibuja el holder principal
			holder = new ChatViewWelcome(parent.getContext());
		} else {
			// Reutilizar la vista
			ChatViewHolder holder2;
			// Only a recycled ChatViewHolder is reused; any other convertView, such as a welcome
			// view, is replaced.
			if (!(convertView instanceof ChatViewHolder)){
				holder2 = new ChatViewHolder(parent.getContext());
				holder = holder2;
			}  else {
				holder2 = (ChatViewHolder) convertView;
				holder = holder2;
			}
			holder2.setChatData(parent.getContext(), chatsList.get(position), position);
		}

		return holder;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/*
	 * Métodos personalizados
	 */
	public void addItems(ArrayList<Chat> arrayList) {
		// Chats that arrive take the place of the welcome placeholder (the null entry).
		if (!arrayList.isEmpty())
			chatsList.remove(null);
		// New chats go after the existing ones, and notifyDataSetChanged redraws the list.
		chatsList.addAll(arrayList);
		notifyDataSetChanged();
	}

	public void removeItems(ArrayList<Chat> arrayList) {
		chatsList.removeAll(arrayList);
		// An empty list gets the null placeholder back, so the welcome view shows.
		if(chatsList.size() == 0)
			chatsList.add(null);
		notifyDataSetChanged();
	}

	public static class ChatViewWelcome extends LinearLayout {
		private Button updateResume;

		public ChatViewWelcome(final Context context) {
			super(context);
			inflate(context, R.layout.holder_chat_welcome, this);

			updateResume = (Button) findViewById(R.id.btn_update_resume);
			updateResume.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Tools.changeActivity(ResumeSummaryActivity.class, context);

				}
			});
		}
	}

	public static class ChatViewHolder extends LinearLayout {
		private TextView tvCompany, tvPreview, tvDateLastMessage;
		private CheckBox chkbDelete;
		private LinearLayout lloChatContainer;

		public ChatViewHolder(Context context) {
			super(context);
			inflate(context, R.layout.holder_chat, this);
			tvCompany = (TextView) findViewById(R.id.tvCompanyName);
			tvPreview = (TextView) findViewById(R.id.tvMsgPreview);
			tvDateLastMessage = (TextView) findViewById(R.id.tvLastMsgDate);
			chkbDelete = (CheckBox) findViewById(R.id.chatCheckDelete);
			lloChatContainer = (LinearLayout) findViewById(R.id.lloChatContainer);
		}

		/**
		 * The context has to be a ChatsActivity because of the cast. The listener is replaced on
		 * every bind so it uses this row's current chat and position.
		 */
		public void setChatData(Context context, final Chat chat, final int position) {
			//Asginar etiquetas
			final ChatsActivity chats = (ChatsActivity) context;
			chkbDelete.setTag(position);

			chkbDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(((CheckBox) v).isChecked()){
						// The first tick opens delete mode and unticking the last one closes it.
						if(chats.getChatsToDeleteSize() == 0){
							chats.setMenuShow(true);
						}
						chat.setDelete(true);
						chats.addChatToDelete(position);
					} else {
						chat.setDelete(false);
						chats.removeChatToDelete(position);
						if(chats.getChatsToDeleteSize() == 0){
							chats.setMenuShow(false);
						}
					}
				}
			});
			// setChecked doesn't fire the click listener, so restoring the state here adds nothing
			// to the delete list.
			chkbDelete.setChecked(chat.getDelete());
			tvCompany.setText(chat.getCompanyName());
			tvPreview.setText(chat.getLastMessage());
			tvDateLastMessage.setText(Tools.formatDateTime(chat.getLastMessageDate(), context));
			// Unread chats draw in bold, and the date in bold italic instead of italic.
			tvCompany.setTypeface(null, chat.getUnreadMessages() > 0 ? Typeface.BOLD : Typeface.NORMAL);
			tvPreview.setTypeface(null, chat.getUnreadMessages() > 0 ? Typeface.BOLD : Typeface.NORMAL);
			tvDateLastMessage.setTypeface(null, chat.getUnreadMessages() > 0 ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
			// Finalized chats get a gray background, all others white.
			lloChatContainer.setBackgroundColor(getResources().getColor((chat.getFinalized() ? R.color.GrayOCC : android.R.color.white)));
		}
	}
}
