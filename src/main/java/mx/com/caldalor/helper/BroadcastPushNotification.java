/*
 * Routes an incoming push broadcast by its intent type: "conversation" refreshes an open chat
 * detail or, failing that, pulls the chat list from the top; any other type pulls messages.
 */
package mx.com.caldalor.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import mx.com.caldalor.chats.ChatDetailActivity;
import mx.com.caldalor.chats.ChatsActivity;
import mx.com.caldalor.messages.MessagesActivity;

public class BroadcastPushNotification extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}
		
		if(intent.getType().equals("conversation"))
		{
			if(!ChatDetailActivity.detailRefresh(context))
				ChatsActivity.pullChats(Tools.ListRefreshMode.TOP);
		}
		else
			MessagesActivity.onPullMessages();
	}
}
