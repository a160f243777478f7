package mx.com.caldalor.resume20;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;

/**
 * Sends an updater of the resume (through the older resume helpers,
 * {@link Resume#actualizarCurriculoModulo}); when the service takes it the screen closes with
 * RESULT_OK, else its message is shown and the screen stays.
 */
public class SkillUpdater {

	/**
	 * Sends updater as {@link #update} does, and tracks the event (eventName, action) of the
	 * section of the screen given.
	 */
	public void submit(Activity activity, int resumeId, String updater, String eventName, String action,
			String screen, String section) {
		Tools.setGoogleAnalyticsEvent(activity, screen, section, eventName, action);
		update(activity, resumeId, updater);
	}

	public void update(final Activity activity, final int resumeId, final String updater) {
		final ProgressDialog progress = Tools.getProgressBar(activity, activity.getString(R.string.pd_procesando), false);
		progress.show();
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return new Resume().actualizarCurriculoModulo(Tools.getLoginId(activity), resumeId, updater, activity);
			}

			@Override
			protected void onPostExecute(String error) {
				if (progress.isShowing())
					progress.dismiss();
				if (activity.isFinishing())
					return;
				if (Tools.isNullOrEmpty(error)) {
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else if (error.contains("errors")) {
					Tools.MessageBox(Tools.findError_Mys(error, activity), activity);
				} else {
					Tools.MessageBox(activity.getString(R.string.msg_error_nots_0), activity);
				}
			}
		}.execute();
	}
}
