/*
 * Sends a candidate update through CandidatesModel.updateCandidateInfo on a background thread
 * while a progress dialog is shown. It then turns the returned string into a message for the user.
 * An empty result means success, and the stored "accionPostUpdate" preference then picks which
 * confirmation appears and whether the app moves on to AppConfiguration.
 */
package mx.com.caldalor.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.AppConfiguration;
import mx.com.caldalor.helper.Tools;

public class UpdateAccountAsync extends AsyncTask<String, Integer, String> {

	private final Context Ctx;
	private ProgressDialog mProgDialog;
	public UpdateAccountAsync(Context contex) {
		this.Ctx = contex;
		mProgDialog = Tools.getProgressBar(contex,Ctx.getString(R.string.pd_procesando),false);
	}

	@Override
	protected String doInBackground(String... params) {
		String res;
		// The busy flag is set just around the model call. params[0] and params[1] are passed in
		// that order, so execute must get at least two strings.
		Tools.setThreadBussy(Ctx,true);
		res = CandidatesModel.updateCandidateInfo(params[0],params[1],Ctx);
		Tools.setThreadBussy(Ctx,false);
		return res;
	}

	@Override
	protected void onCancelled() {
	}

	// Método que puede consultar elementos de la IU, pues se ejecuta
	// en el mismo hilo que el resto de la IU.
	@Override
	protected void onProgressUpdate(Integer... values) {
		if(mProgDialog != null)
			mProgDialog.setProgress(values[0]);
	}
	@Override
	protected void onPreExecute() {
		if(mProgDialog != null) {
			mProgDialog.setProgress(0);
			mProgDialog.show();
		}
	}
	// El valor devuelto por doInBackground() es recibido aquí.
	@Override
	protected void onPostExecute(String result) {
		if(mProgDialog != null && mProgDialog.isShowing())
			mProgDialog.dismiss();

		// Results are checked in this order: empty is success; text containing "errors" goes to
		// Tools.findError_Mys; exactly "JSONException" shows a generic error string; any other
		// text is shown to the user as it is.
		if (result.equals("")){
			if (Tools.getPreferenceString("accionPostUpdate", Ctx).equals("terminos")){
				Tools.MessageBox(Ctx.getString(R.string.msg_terminos_condiciones_aceptados), Ctx);
				// Resetting the preference after a "terminos" or "correo" action makes the next
				// update fall back to the generic message. The generic branch leaves the
				// preference as it is.
				Tools.setPreference("accionPostUpdate", "", Tools.PreferenceType.STRING, Ctx);
			}else if(Tools.getPreferenceString("accionPostUpdate",Ctx).equals("correo")){
				Tools.MessageBox_ChangeActivity_NoReturn(Ctx.getString(R.string.msg_cambio_de_correo_exitoso), AppConfiguration.class, Ctx);
				Tools.setPreference("accionPostUpdate", "", Tools.PreferenceType.STRING, Ctx);
			}else{
				Tools.MessageBox_ChangeActivity_NoReturn(Ctx.getString(R.string.msg_cambio_correcto), AppConfiguration.class, Ctx);
			}
		}else if (result.contains("errors")){
			Tools.findError_Mys(result,Ctx);
		}else if (result.equals("JSONException")){
			Tools.MessageBox(Ctx.getString(R.string.msg_error_nots_0), Ctx);
		}else if (!result.equals("")){
			Tools.MessageBox(result, Ctx);
		}
	}

}
