/*
 * Runs the recommend-or-remove call for one OCCMatch suggestion off the UI thread behind a
 * progress dialog, then reacts to the returned text. It needs two string arguments, which are
 * passed in order to recomendarEliminarSugerencia.
 */
package mx.com.caldalor.candidates;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.search.JobAd;

public class OccMatchRecomAsync extends AsyncTask<String, Integer, String>  {
	
	// progress dialog
	private ProgressDialog mProgDialog;
	// contexto
	private Context contexto;
	
	
	public OccMatchRecomAsync(Context contexto) {
		this.contexto = contexto;
		mProgDialog = Tools.getProgressBar(contexto,
				contexto.getString(R.string.pd_procesando), false);
	}

	@Override
	protected String doInBackground(String... argumentos) {
		JobAd j = new JobAd();
		// The busy flag is raised only for the length of the request.
		Tools.setThreadBussy(contexto, true);
		String res = j.recomendarEliminarSugerencia(argumentos[0], argumentos[1], contexto);
		Tools.setThreadBussy(contexto, false);
		return res;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if(mProgDialog != null)mProgDialog.setProgress(values[0]);
	}

	@Override
	protected void onPreExecute() {
		if(mProgDialog != null){
			mProgDialog.setProgress(0);
			mProgDialog.show();
		}
	}
	
	@Override
	protected void onPostExecute(String result) {
		if(mProgDialog != null && mProgDialog.isShowing()) mProgDialog.dismiss();	
		// An empty reply counts as success and reopens the suggestion list. The result must not be
		// null.
		if(result.equals("")){
			Tools.changeActivity(OccMatchActivity.class, contexto);
		}else if(result.contains("errors")){
			Tools.findError_Mys(result,contexto);
		}else if(result.equals("JSONException")){
			Tools.MessageBox(contexto.getString(R.string.msg_error_nots_0), contexto);
		} else if(result.equals("") == false){
			Tools.MessageBox(result, contexto);
		}
	}
	
	@Override
    protected void onCancelled() {}

}
