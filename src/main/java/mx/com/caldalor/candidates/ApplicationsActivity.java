/*
 * Lists the candidate's job applications page by page. onResume drops the list and fetches the
 * first page with an empty cursor. Scrolling near the end fetches the next page, using the last
 * item's jobappid as the cursor. AsincronoBuscarJobApps appends each page to mResultList, rebuilds
 * the adapter and puts the scroll position back. Tapping a valid row opens ResultDetailActivity;
 * the listeners and the task share mResultList and mSavedLastVisibleIndex.
 */
package mx.com.caldalor.candidates;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import mx.com.caldalor.BaseActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.search.JobAd;
import mx.com.caldalor.search.ResultDetailActivity;

public class ApplicationsActivity extends BaseActivity {
	private ArrayList<JobAd> mResultList;
	private ListView lvResults;
	/**
	 * Holds the scroll position that last triggered a page request, so the same position never
	 * requests twice; -1 means none yet.
	 */
	private int mSavedLastVisibleIndex = -1;
	
	public ApplicationsActivity() {
        super(R.string.title_activity_postulaciones_candidato);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this,"Applications");
		setContentView(R.layout.activity_common_listview);
		lvResults = (ListView) findViewById(R.id.listViewCommon);

		lvResults.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			    // This index is one past the last visible row. For example, with first=10,
			    // visible=8 and total=19 it is 18, and 18+1 equals the total, so a load fires when
			    // exactly one row is still below the screen.
			    int lastVisibleItemIndex = firstVisibleItem + visibleItemCount; 
			    if ((visibleItemCount > 0) && (lastVisibleItemIndex+1 == totalItemCount) && (lastVisibleItemIndex != mSavedLastVisibleIndex)){ 
			        mSavedLastVisibleIndex = lastVisibleItemIndex;
			        // Load the next page starting after the last application shown
			        if (mResultList != null && mResultList.size()>=20){
						int Skip = 0;
						JobAd j = mResultList.get(mResultList.size()-1);
						Skip = j.getJobappid();
						String S = ""+Skip;
			        	new AsincronoBuscarJobApps().execute(S);
			        }
			    } 				
			}			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}
		});
		lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				if ((mResultList!= null) && (mResultList.size()>0)){
					JobAd jobSeleccionada = mResultList.get(position);
					// Only valid postings with a positive job id open the detail screen; taps on
					// other rows do nothing. posicionJobID is reset to 0 before it opens.
					if (jobSeleccionada.getJobvalid() && jobSeleccionada.getJobid()>0){
						Tools.setPreference("posicionJobID","0",Tools.PreferenceType.INT,ApplicationsActivity.this);
						Intent inten = new Intent(ApplicationsActivity.this, ResultDetailActivity.class);
						inten.putExtra("id",""+jobSeleccionada.getJobid());
						startActivity(inten);
					}
				}
			}
		});
	}


	public void onResume() {
	    super.onResume();
		// Each resume reloads from scratch: the list and the scroll marker are cleared, so the
		// first page replaces whatever was shown.
		if (Tools.checkConnection(this)==true){
			mResultList = null;
			mSavedLastVisibleIndex = -1;
			String S = "";
			new AsincronoBuscarJobApps().execute(S);
		}else{
			String title   = getString(R.string.title_error_no_internet);
			String msg     = getString(R.string.msg_error_no_internet);
			Tools.MessageBox(msg, title, ApplicationsActivity.this);
		}
	}
	
	@Override
	public void onBackPressed() {
		// When the sliding menu is closed, back goes to the home screen instead of finishing this
		// activity. When the menu is open, nothing happens here.
		if (!getSlidingMenu().isMenuShowing()){
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
	
	private class AsincronoBuscarJobApps extends AsyncTask<String, Integer, ArrayList<JobAd>> {
        ProgressDialog mProgDialog = Tools.getProgressBar(ApplicationsActivity.this,getString(R.string.pd_procesando),false);
		@Override
		protected ArrayList<JobAd> doInBackground(String... params) {
			ArrayList<JobAd> lista = null;
			// With no connection the result stays null, and onPostExecute shows the end-of-results
			// message.
			if (Tools.checkConnection(ApplicationsActivity.this)){
				JobAd j = new JobAd();
				if (mResultList != null){
					// Once 1000 or more items are loaded, an empty list is returned without a
					// request, which also ends in the end-of-results message.
					if (mResultList.size() < 1000){
						lista = j.buscarJobAppsRecomendacioenes(ApplicationsActivity.this, params[0],5);
					}else	
						lista = new ArrayList<JobAd>();
				}else{
					lista = j.buscarJobAppsRecomendacioenes(ApplicationsActivity.this, params[0],5);
				}
			}
			return lista;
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
		protected void onPostExecute(ArrayList<JobAd> result) {
			if(mProgDialog != null && mProgDialog.isShowing())
				mProgDialog.dismiss();
			// The first visible position and its pixel offset are saved before setAdapter replaces
			// the adapter, then restored at the end, so appending a page keeps the user's place
			// instead of jumping to the top.
			int posicion = 0;
			int y = 0;
			if (lvResults.getAdapter() != null)
				if (lvResults.getAdapter().getCount() > 0){
					posicion = lvResults.getFirstVisiblePosition();
		            View v = lvResults.getChildAt(0);
		            y = (v == null) ? 0 : v.getTop();
				}
			if (result != null){
				if (result.size() > 0){
					if (mResultList != null){
						mResultList.addAll(result);
					}else
						mResultList = result;
					
					// A new adapter is built over the whole growing list on every page, and the
					// stored total is updated to the new size.
					ApplicationsAdapter adapter = new ApplicationsAdapter(mResultList);
					lvResults.setAdapter(adapter);
					Tools.setPreference("TOTAL_JOB_APPS",""+mResultList.size(),Tools.PreferenceType.INT,ApplicationsActivity.this);
				}else{
					Tools.MessageBox(getResources().getString(R.string.msg_fin_busqueda),ApplicationsActivity.this);
				}
			}else{
				Tools.MessageBox(getResources().getString(R.string.msg_fin_busqueda),ApplicationsActivity.this);
			}
			if (lvResults.getAdapter() != null)
				if (lvResults.getAdapter().getCount() > 0)
					lvResults.setSelectionFromTop( posicion, y );
		}
	}
}
