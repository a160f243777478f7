/*
 * Shows one message's HTML body in a WebView and lets the user delete it. onCreate reads the
 * MessageData passed as the "detail" extra and keeps its id in mMessageId. The options menu offers
 * delete only when that id is non-empty. Confirming the dialog runs DeleteMessageAsync, which
 * calls MessagesModel.deleteMessages off the UI thread and, on the code "SUC", returns RESULT_OK
 * with the deleted id to the caller. Leaving by back or the up arrow clears the WebView and the
 * cache folder.
 */
package mx.com.caldalor.messages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import mx.com.caldalor.R;
import mx.com.caldalor.account.LogoutAsync;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.messages.MessagesModel.MessagesResult;

public class DetailActivity extends SherlockActivity {
	
	// Este es el ID del mensaje de MongoDB, sirve para borrarlo
	private String mMessageId;

	private Activity mActivity;
	
	private WebView content;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_not_detail);					
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Tools.setGoogleAnalyticsScreen(this, "NotificationDetail");
		mActivity = this;
		
		// Precondition: the launching intent must carry a MessageData under "detail"; without it
		// not is null and the title lookup below throws.
		MessageData not = (MessageData) this.getIntent().getSerializableExtra("detail");
		
		this.getSupportActionBar().setTitle(not.getTitle());
		this.mMessageId = not.getMongoId();
		
		this.content = (WebView)this.findViewById(R.id.wvNotContent);
		// A null base URL loads the body as inline HTML with no origin, decoded as UTF-8.
		this.content.loadDataWithBaseURL(null, not.getBody(), "text/html", "utf-8", null);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
		boolean createMenu;
		
		// Returning false keeps the menu from showing, so a message without an id never gets the
		// delete option.
		if(Tools.isNullOrEmpty(this.mMessageId))
			createMenu = false;
		else
		{
			MenuInflater inflater = this.getSupportMenuInflater();
			inflater.inflate(R.menu.menu_delete_option, menu);
			createMenu = true;
		}
		
		return createMenu;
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
							// The login id and device id become args[0] and args[1] of
							// doInBackground; the user token is read there instead, on the worker
							// thread.
							new DeleteMessageAsync().execute( Tools.getLoginId(mActivity), Tools.getAndroidID(mActivity));
						}
					});			        	
		        	alertDialog.setNegativeButtonClick(null);
		        	
		        	alertDialog.show();
	        	}
	        	
	        	break;

	    }
	    return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();				
		this.setResult(RESULT_CANCELED);
		this.content.clearHistory();
		this.content.clearCache(true);
		// Removes the loaded message from the WebView history and cache, and passes the app cache
		// directory to Tools.emptyCacheFolder.
		Tools.emptyCacheFolder(this.getCacheDir(), 0);
		this.finish();
	}

	public class DeleteMessageAsync extends AsyncTask<String, Integer, MessagesModel.MessagesResult> {
		
		/**
		 * Built when the task object is created, which happens on the UI thread inside the
		 * dialog's click handler.
		 */
		private ProgressDialog  mProgDialog = Tools.getProgressBar(mActivity, getString(R.string.pd_procesando), false);
			
		@Override
		protected MessagesResult doInBackground(String... args) {
			MessagesResult res;			
			// The busy flag is set just for the duration of the deleteMessages call and cleared
			// after it returns.
			Tools.setThreadBussy(mActivity, true);
			MessagesModel im = new MessagesModel();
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
			
			// Result codes: "SUC" finishes with RESULT_OK and the id under "deletedMessage"; "TKE"
			// closes the session with the server's description; "EXP" starts a logout; any other
			// code shows the description in a message box and keeps the screen open.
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
