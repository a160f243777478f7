/*
 * Shows a message natively as a list instead of HTML, and lets the user delete it. onCreate reads
 * the MessageData "detail" extra and picks the list by its type. Agents are shown when the type
 * contains "abe" and jobs parsed from the body when it contains "match". Any other type, or an
 * empty id, gets a message box that moves on to MessagesActivity. Deletion follows the same
 * confirm-then-DeleteMessageAsync path as DetailActivity, returning the id as "deletedMessage"
 * with RESULT_OK on the code "SUC".
 */
package mx.com.caldalor.messages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import mx.com.caldalor.R;
import mx.com.caldalor.account.LogoutAsync;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.jobSeekerAgents.AgentsModel;
import mx.com.caldalor.messages.MessagesModel.MessagesResult;
import mx.com.caldalor.search.JobAd;

/*
 * Esta clase se usa cuando la notificación es nativa, es decir ya no se muestra mediante WebView
 * sino mediante una lista de agentes o de JobAd
 */
public class DetailActivityNative extends SherlockActivity {

	// Este es el ID del mensaje de MongoDB, sirve para borrarlo
	private String mMessageId;
	
	private Activity mActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "JobList");
		setContentView(R.layout.activity_not_native_detail);
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.mActivity = this;
		
		MessageData not = (MessageData) this.getIntent().getSerializableExtra("detail");
		this.getSupportActionBar().setTitle(not.getTitle());
		this.mMessageId = not.getMongoId();
		
		TextView mensajeBienvenida;
		mensajeBienvenida = (TextView) this.findViewById(R.id.textViewMensajeBienvenida);
		ListView lViewABEs = (ListView) this.findViewById(R.id.linearLayoutAbesJobs);
		if(this.mMessageId!=null && !this.mMessageId.isEmpty())	//Se valida si se ha encontrado una notificación
		{			
			// Order matters: a type containing both "abe" and "match" shows agents.
			if(not.getType().contains("abe"))	// Se muestran los agentes
			{
				// String.replace swaps every "_" in the template for the name looked up from the
				// message's login id.
				mensajeBienvenida.setText(this.getString(R.string.tv_bienvenida_abe).replace("_", CandidatesModel.getName(not.getLoginID(), this)));
					
				AgentsModel am = new AgentsModel();
				// jsonToAgent receives the whole MessageData, while jsonToJob below receives only
				// the body string.
				lViewABEs.setAdapter(new MessagesAdapterAgent(am.jsonToAgent(not)));
			}
			else if(not.getType().contains("match"))	// Se muestran los jobs
			{
				mensajeBienvenida.setText(this.getString(R.string.tv_bienvenida_occmatch).replace("_", CandidatesModel.getName(not.getLoginID(), this)));
								
				JobAd j = new JobAd();
				lViewABEs.setAdapter(new MessagesAdapterMatch(j.jsonToJob(not.getBody())));	// Generamos la lista de objetos a partir de un JSON
			}
			else // Cualquier otro type de la notificación
			{
				// Both fallbacks go through MessageBox_ChangeActivity_NoReturn to
				// MessagesActivity, and no list adapter is set.
				Tools.MessageBox_ChangeActivity_NoReturn(this.getString(R.string.msg_notificacion_no_soportada), MessagesActivity.class, this);
			}
		}
		else // No se ha encontrado la notificación
		{
			// Mostrar un MessageBox que indique al usuario que no se pudo generar el detalle
			Tools.MessageBox_ChangeActivity_NoReturn(this.getString(R.string.msg_error_not_no_encontrada), MessagesActivity.class, this);
		}
	}
	
	@Override
	public void onBackPressed() {
		// There is no super call here; the result is set before finish, so the caller receives
		// RESULT_CANCELED.
		this.setResult(RESULT_CANCELED);
		finish();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// The delete item is always inflated here; the id check in onOptionsItemSelected is what
		// keeps a message without an id from starting a delete.
		MenuInflater inflater = this.getSupportMenuInflater();
		inflater.inflate(R.menu.menu_delete_option, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {

	        case android.R.id.home: // Botón de back de la barra
	            this.onBackPressed();
	            break;
	            
	        case (R.id.MenuOpcionBorrar):

	        	if(this.mMessageId!=null && !this.mMessageId.isEmpty())
	        	{
		        	final CustomDialog alertDialog =new CustomDialog(this.mActivity, "", this.getString(R.string.tv_borrar_notificacion), CustomDialog.Buttons.YES_NO);
		        	alertDialog.setPositiveButtonClick(new View.OnClickListener() {
		
						@Override
						public void onClick(View arg0) {
							alertDialog.dismiss();
							// An inner-class instance bound to this activity, so the task reads
							// this screen's mMessageId and finishes this screen.
							new DetailActivityNative.DeleteMessageAsync().execute( Tools.getLoginId(mActivity), Tools.getAndroidID(mActivity));
						}
					});			        	
		        	alertDialog.setNegativeButtonClick(null);
		        	
		        	alertDialog.show();
	        	}
	        	break;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	
	public class DeleteMessageAsync extends AsyncTask<String, Integer, MessagesModel.MessagesResult> {
		
		/**
		 * Created together with the task, on the UI thread, using the activity field.
		 */
		private ProgressDialog  mProgDialog = Tools.getProgressBar(mActivity, getString(R.string.pd_procesando), false);
			
		@Override
		protected MessagesResult doInBackground(String... args) {
			MessagesResult res;			
			Tools.setThreadBussy(mActivity, true);
			MessagesModel im = new MessagesModel();
			// args[0] is the login id and args[1] the device id from the click handler; the token
			// is fetched here on the worker thread.
			res = im.deleteMessages(mActivity, args[0], Tools.getUserToken(mActivity), args[1], mMessageId);
			Tools.setThreadBussy(mActivity, false);
			
			return res;
		}
							
		@Override
		protected void onProgressUpdate(Integer... values) {
			if (mProgDialog != null)
				mProgDialog.setProgress(values[0]);
		}
		
		@Override
		protected void onPreExecute() {
            if (mProgDialog != null) 
			{
                mProgDialog.setProgress(0);	
                mProgDialog.show();
            }
        }
	
		@Override
		protected void onPostExecute(MessagesResult r) {

			if (mProgDialog != null && mProgDialog.isShowing())			
				mProgDialog.dismiss();
			
			// Same result handling as DetailActivity: "SUC" returns the id, "TKE" closes the
			// session, "EXP" logs out, and anything else shows the server description.
			if(r.getResultCode().equals("SUC")){
				Intent data = new Intent();
				data.putExtra("deletedMessage", mMessageId);
				setResult(RESULT_OK, data);
				finish();
			}
			else if (r.getResultCode().equals("TKE")) {
				Tools.closeSesion(mActivity, r.getResultDescription());
			} else if (r.getResultCode().equals("EXP")) {
				new LogoutAsync(mActivity, true);
			} else {
				Tools.MessageBox(r.getResultDescription(), mActivity);
			}
							
		}//end onPostExecute
	
	}
	
}
