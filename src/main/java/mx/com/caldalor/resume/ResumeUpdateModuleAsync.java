/*
 * Runs a resume module update off the UI thread while showing a progress dialog. `params[0]` is
 * the numeric resume id and `params[1]` the updater payload. The string returned by
 * `actualizarCurriculoModulo` (or `NO_INTERNET`) decides which dialog `onPostExecute` shows.
 */
package mx.com.caldalor.resume;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;

public class ResumeUpdateModuleAsync extends AsyncTask<String, Integer, String> {

	private Activity mActivity;
	private ProgressDialog mProgDialog;
	
	public ResumeUpdateModuleAsync(Activity activity) {
		super();
		mActivity = activity;
		mProgDialog = Tools.getProgressBar(activity, mActivity.getString(R.string.pd_procesando), false);
	}
	
	@Override
	protected String doInBackground(String... params) {
		// Stays `NO_INTERNET` when there is no connection, so no request is made.
		String res = "NO_INTERNET";

		if(Tools.checkConnection(mActivity)) {
			int dResumeId = Integer.parseInt (params [0]);
			Resume resume = new Resume ();
			// The busy flag brackets the request. `actualizarCurriculoModulo` catches its own
			// exceptions, so the flag is reset afterwards.
			Tools.setThreadBussy(mActivity, true);
			
			res = resume.actualizarCurriculoModulo (Tools.getPreferenceString ("loginID", mActivity), dResumeId, params [1], mActivity);
			Tools.setThreadBussy(mActivity, false);
		}
		return res;
	}
	
	@Override
	protected void onProgressUpdate (Integer... values) {
		// `Tools.getProgressBar` may have returned null, so every dialog use is guarded.
		if (mProgDialog != null)
			mProgDialog.setProgress(values[0]);
	}
	
	@Override
	protected void onPreExecute () {
		if (mProgDialog != null) {
			mProgDialog.setProgress(0);
			mProgDialog.show();
		}
	}
	
	@Override
	protected void onPostExecute (String result) {
		if (mProgDialog != null && mProgDialog.isShowing())
			mProgDialog.dismiss();
		// The order matters. A success is an empty string, and any server body containing "errors"
		// is handled before the fixed "JSONException" and "NO_INTERNET" codes. Anything else is
		// shown verbatim.
		if ( result.equals ("")) { // actualización sin errores: la respuesta de error viene vacía
			final CustomDialog cad = new CustomDialog (mActivity, "", mActivity.getString (R.string.msg_cambio_correcto), CustomDialog.Buttons.ACCEPT_ONLY);
			cad.setPositiveButtonClick (new View.OnClickListener () {
				@Override
				public void onClick(View v) {
					cad.dismiss ();
					// Accepting the success dialog closes the calling activity.
					mActivity.finish ();
				}
			});
			cad.show ();
		} else if (result.contains ("errors")) 
			Tools.findError_Mys(result, mActivity);
		else if (result.equals ("JSONException"))
			Tools.MessageBox(mActivity.getString (R.string.msg_error_nots_0), mActivity);
		else if (result.equals("NO_INTERNET")){
			String title = mActivity.getString(R.string.title_error_no_internet);
			String msg = mActivity.getString(R.string.msg_error_no_internet);
			Tools.MessageBox(msg, title, mActivity);
		}
		else 
			Tools.MessageBox(result, mActivity);
	}
	
}
