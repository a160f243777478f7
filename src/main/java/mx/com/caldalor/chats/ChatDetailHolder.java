/*
 * Draws one chat message row: the text, the formatted date in italics, and a balloon placed by
 * sender. setRow asks the owning ChatDetailActivity for the list width and pads the row by a
 * quarter of that width on the far side.
 */
package mx.com.caldalor.chats;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

public class ChatDetailHolder extends LinearLayout {

	TextView message;
	TextView msgDate;
	LinearLayout layout;
	LinearLayout msgContainer;
	/**
	 * Holds the context this holder was built with. setRow casts it to
	 * ChatDetailActivity, so this row only works inside that screen.
	 */
	Context Ctx;

	public ChatDetailHolder(Context context)
	{
		super(context);
		inflate(context, R.layout.chats_details_row_view, this);
		Ctx = context;

		message = (TextView) findViewById(R.id.tvChatMessage);
		msgDate = (TextView) findViewById(R.id.tvChatMessageDate);
		layout = (LinearLayout)findViewById(R.id.loChatsDetail);
		msgContainer = (LinearLayout) findViewById(R.id.loChatMsgContainer);
	}

	public void setRow(ChatDetail chatDetail)
	{
		message.setText(chatDetail.getMessage());
		msgDate.setText(Tools.formatDateTime(chatDetail.getMessageDate(), Ctx)); 
	    msgDate.setTypeface(null, Typeface.ITALIC);
	    
	    int listWidth =  ((ChatDetailActivity)Ctx).getDetailWidth();
	    
	    // A list width of 800 px gives 200 px of padding; a width of 0 before layout gives 0.
	    int loPadding = (listWidth * 25) / 100;
	    
	    // Both branches use this same text color.
	    int rowColor = getResources().getColor(R.color.DarkGrayOCC);
	    
	    // "recruiter" in any letter case gets a gray balloon at the left with the wide padding on
	    // the right; every other sender type, empty included, gets a blue balloon pushed to the
	    // right.
	    if(chatDetail.getFromType().toLowerCase().equals("recruiter"))
	    {
	    	msgContainer.setBackgroundResource(R.drawable.chat_message_ballon_gray); 
	    	layout.setPadding(15, 0, loPadding, 0);
	    	message.setTextColor(rowColor);
	    	msgDate.setTextColor(rowColor);
	    	
	    }
	    else
	    {
	    	msgContainer.setBackgroundResource(R.drawable.chat_message_ballon_blue); 
	    	layout.setPadding(loPadding, 0, 15, 0);
	    	message.setTextColor(rowColor);
	    	msgDate.setTextColor(rowColor);
	    }
	    
	}




}
