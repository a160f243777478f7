package mx.com.caldalor.account;

import android.app.Activity;

import mx.com.caldalor.helper.Tools;

/** The dialogs of a session that ended. */
public class SessionDialogs {

	/**
	 * Says that the session expired and, once accepted, signs the user out; without notify the
	 * user is signed out at once.
	 */
	public static class SessionExpiredDialog {
		public SessionExpiredDialog(Activity activity, boolean notify) {
			if (activity == null || activity.isFinishing())
				return;
			new SessionTasks.ReauthTask(activity, notify).execute();
		}
	}
}
