/*
 * Renders one row of the message list as a LinearLayout that inflates its own layout and is filled
 * by setMessage. The delete checkbox writes the message's delete flag and asks the owning
 * MessagesActivity to show or hide its menu. It hides the menu only once the adapter reports no
 * selected messages. Priority and read state decide which text, colours and typefaces the row
 * uses.
 */
package mx.com.caldalor.messages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;

public class MessageHolder extends LinearLayout{
	
	private TextView tvTitle;
	private TextView tvDescrip;
	private TextView tvDate;
	private CheckBox chkDelete;
	private LinearLayout lloHolder;
	
	private MessageData mMessage;
	
	private MessagesActivity mActivity;
		
	public MessageHolder(Context context) {
		super(context);
		// The context must be a MessagesActivity; any other context throws ClassCastException
		// here.
		mActivity = (MessagesActivity)context;
		inflate(context, R.layout.nots_row_view, this);
		tvTitle = (TextView) findViewById(R.id.textViewNotificacionTitulo);
		tvDescrip = (TextView) findViewById(R.id.textViewNotificacionDesc);
		tvDate = (TextView) findViewById(R.id.textViewNotificacionFecha);
		chkDelete = (CheckBox) findViewById(R.id.checkBoxBorrar);
		lloHolder = (LinearLayout) findViewById(R.id.linearLayoutNotificaciones);
	}
	
	public void setMessage(MessageData messageData, int position){
		// Assigned before setChecked, so any listener already on the box, which reads this field,
		// updates the message now bound rather than the one shown before; the value written equals
		// getDelete() anyway.
		mMessage = messageData;
		// The tag holds the adapter position of this binding.
		chkDelete.setTag(position);
		chkDelete.setChecked(messageData.getDelete());
		
		chkDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					mActivity.onShowMenu(true);
					mMessage.setDelete(true);
				}
				else{
					mMessage.setDelete(false);
					// The flag is cleared first so this message is no longer among the selected
					// ones; the menu hides only when getSelectedMessages then returns an empty
					// list.
					if(mActivity.getListAdapter().getSelectedMessages().size() <= 0)
						mActivity.onShowMenu(false);
				}
			}			
		});
																			
		// Priority 1 puts the sender in the title line and the message title in the second line,
		// coloured by read state, on a tinted background.
		if(messageData.getPriority() == 1){
			tvDescrip.setVisibility(View.VISIBLE);
			tvTitle.setText(messageData.getFrom());
			tvDescrip.setText(messageData.getTitle());
			if(messageData.getRead() == false)
				tvDescrip.setTextColor(getResources().getColor(R.color.BlueOCC));
			else
				tvDescrip.setTextColor(getResources().getColor(android.R.color.black));
			
			lloHolder.setBackgroundColor(getResources().getColor(R.color.RecruitersMessage));
		}
		else{
			tvDescrip.setVisibility(View.GONE);
			tvTitle.setText(messageData.getTitle());
			lloHolder.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		}

		tvDate.setText(messageData.getSendDate());
		
		// Unread rows show a bold title and a bold-italic date; read rows show a normal title and
		// an italic date.
		if(messageData.getRead() == false){
			
			tvTitle.setTypeface(null, Typeface.BOLD);		
			tvDate.setTypeface(null, Typeface.BOLD_ITALIC);
		}
		else{
			
			tvTitle.setTypeface(null, Typeface.NORMAL);
			tvDate.setTypeface(null, Typeface.ITALIC);	
		}		
	}

	public MessageData getMessage() {
		return mMessage;
	}
}
