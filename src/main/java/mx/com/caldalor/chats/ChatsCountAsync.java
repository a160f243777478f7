/*
 * Fetches the unread chat count from ChatsModel on a background thread and stores it with
 * Tools.setChatsCounter once the task finishes.
 */
package mx.com.caldalor.chats;

import android.content.Context;
import android.os.AsyncTask;

import mx.com.caldalor.helper.Tools;

public class ChatsCountAsync extends AsyncTask<String, Void, Integer> {

	private Context mContext;

	public ChatsCountAsync(Context context) {
		mContext = context;
	}

	@Override
	protected Integer doInBackground(String... arg0) {
		Integer count = new ChatsModel().getUnreadChatsCount(mContext);
		return count;
	}

	@Override
	protected void onPostExecute(Integer result) {
		Tools.setChatsCounter(result + "", mContext);
	}
}
