/*
 * Signs the device out of push messaging and the server, then wipes local data and reopens the
 * login screen. doInBackground deregisters from GCM, polls the respuestaRestGoogle preference
 * until it empties, then calls CandidatesModel.registerDevice with an empty value; it gives up if
 * another task holds the busy flag. onPostExecute treats an empty reply or one containing SUM-32
 * as success, clears chats, candidate data and preferences, and relaunches LoginActivity with the
 * expire flag as version_expired; any other reply registers push again and shows an error.
 */
package mx.com.caldalor.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.chats.ChatsModel;
import mx.com.caldalor.helper.Tools;

public class LogoutAsync extends AsyncTask<Void, Integer, String>
{
	private Activity mActivity;
	private ProgressDialog mProgDialog;
	/**
	 * True only for obsolete-client logouts, so LoginActivity shows the update prompt.
	 */
	private boolean ExpireVersion;
		
	public LogoutAsync(Activity activity, boolean expire_version)
	{
		this.mActivity = activity;
		this.ExpireVersion = expire_version;
		this.mProgDialog = Tools.getProgressBar(activity, activity.getString(R.string.pd_procesando),false);
	}
		
	@Override
	protected String doInBackground(Void... params)
	{
		int tiempo = 0;
		String respuestaGoogle = "";
		String res = "";			
		// When not registered nothing is sent and the empty result leads straight to the local
		// wipe.
		boolean isRegistered = GCMRegistrar.isRegistered(mActivity);

		if (isRegistered)
		{
			Tools.Google_Deregister(mActivity);
			if (!Tools.getThreadBussy(mActivity)) 
			{
				//Espera hasta 15 segundos a que se limpie la respuesta de Google
				while (!Tools.getPreferenceString("respuestaRestGoogle", mActivity).equals(""))
				{
					try {Thread.sleep(500);} catch (InterruptedException e) { e.printStackTrace();}
					// The check follows each 500 ms sleep, so the timeout message is set after the
					// 31st sleep, about 15.5 seconds.
					if (tiempo==15000)
					{
						respuestaGoogle = mActivity.getString(R.string.msg_error_logout_google);
						break;
					}
					tiempo = tiempo + 500;
				}
			}
			else
			{
				respuestaGoogle = mActivity.getString(R.string.msg_error_proceso_pendiente);
			}

			if (respuestaGoogle.equals(""))
			{
				Tools.setThreadBussy(mActivity, true);
				res = CandidatesModel.registerDevice(Tools.getLoginId(mActivity), "", mActivity);
				Tools.setThreadBussy(mActivity, false);
			}
			else
				res = respuestaGoogle;
		}
		return res;
	}
		
	@Override
	protected void onProgressUpdate(Integer... values)
	{
		if (mProgDialog != null)
			mProgDialog.setProgress(values[0]);
	}

	@Override
	protected void onPreExecute()
	{
		if (mProgDialog != null)
		{
			mProgDialog.setProgress(0);
			mProgDialog.show();
		}
	}

	@Override
	protected void onPostExecute(String result)
	{
		if (mProgDialog != null && mProgDialog.isShowing())
			mProgDialog.dismiss();

		if (Tools.isNullOrEmpty(result) || result.contains("SUM-32"))
		{
			new ChatsModel().delAllChatsFromDB(mActivity);
			CandidatesModel.deleteCandidate(mActivity);
				
			Tools.clearAllPreferences (mActivity);
			// Set after clearing all preferences so it survives the wipe.
			Tools.setPreference("pantallaInicio", "true", Tools.PreferenceType.BOOLEAN, mActivity);

			Intent intent = new Intent(mActivity, LoginActivity.class);
			intent.putExtra("version_expired", ExpireVersion);
			// CLEAR_TOP removes screens above an existing login screen before it is shown again.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mActivity.startActivity(intent);
			mActivity.finish();

		}
		else
		{
			Tools.Google_Register (mActivity);
			Tools.MessageBox(mActivity.getString(R.string.msg_error_servicios), mActivity);
		}
	}
}
