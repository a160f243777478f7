package mx.com.caldalor.account;

import android.app.Activity;
import android.os.AsyncTask;

import mx.com.caldalor.helper.Tools;

/**
 * Session tasks of the older screens. A session that the services no longer accept (403-1, MYS-2)
 * is renewed by signing in again: the session of this device is closed and the sign-in screen
 * follows.
 */
public class SessionTasks {

	/**
	 * Closes the expired session; with notify, the user is first told why (and accepts), else the
	 * session is closed at once.
	 */
	public static class ReauthTask extends AsyncTask<Void, Void, Void> {

		private final Activity activity;
		private final boolean notify;

		public ReauthTask(Activity activity, boolean notify) {
			this.activity = activity;
			this.notify = notify;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The stored token is the one the services refused.
			Tools.deleteUserToken(activity);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (activity.isFinishing())
				return;
			if (notify)
				Tools.closeSesion(activity, Tools.findResultMessage(Tools.ResultCodesdf.ERROR_TOKEN, activity));
			else
				new LogoutAsync(activity, false).execute();
		}
	}
}
