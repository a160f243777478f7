/*
 * Shows a paged list of recommended job ads and opens the detail screen for a tapped ad. Each
 * onResume clears the accumulated list and the scroll marker, then starts
 * AsincronoBuscarSugerenciasOCCMatch with an empty cursor. Scrolling near the end starts another
 * run whose cursor is the recommendation id of the last loaded ad. Every run appends its page to
 * mResult, rebuilds the adapter over the whole list and restores the previous scroll offset.
 * mResult and mSavedLastVisibleIndex are shared by the UI callbacks and the task, and only
 * onResume sets them back to null and -1.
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
import mx.com.caldalor.requests.Peticiones;
import mx.com.caldalor.search.JobAd;
import mx.com.caldalor.search.ResultDetailActivity;

/**
 * Lista de vacantes sugeridas por OCCMatch
 *
 */
public class OccMatchActivity extends BaseActivity{
	// result
	private ArrayList<JobAd> mResult;

	// list view vacantes coincidencia
	private ListView lvResults;

	// variables de recorrido
	private int mSavedLastVisibleIndex = -1;

	public OccMatchActivity() {
		super(R.string.title_activity_sugerencias_occmatch);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_listview);
		Tools.setGoogleAnalyticsScreen(this, "OCCMatch");

		// relacionar list view
		lvResults = (ListView) findViewById(R.id.listViewCommon);

		// events
		setLvResultOnClick();
        setLvResultOnScroll();
		
	}

	@Override
    public void onResume(){
        super.onResume();
        // The warning does not stop the load below. The task checks the connection again, returns
        // null when offline, and onPostExecute then shows the end-of-search message.
        if(Tools.checkConnection(this) == false){
			String title = getString(R.string.title_error_no_internet); 
			String msg = getString(R.string.msg_error_no_internet);
			Tools.MessageBox(msg, title, this);  
		}
        // reiniciar resultados
        mResult = null;
        // A null list makes the next run take the first-page branch. The value -1 lets the scroll
        // listener fire again for any position after the reload.
        mSavedLastVisibleIndex = -1;
        // The empty string is the cursor for the first page.
        new AsincronoBuscarSugerenciasOCCMatch().execute("");
    }
    
    @Override
    public void onBackPressed() {
		// With the menu closed, the press sends the app to the device home screen instead of
		// finishing this activity. With the menu open, nothing is done here.
		if(!getSlidingMenu().isMenuShowing()){
        	// ir a la pantalla de inicio del dispositivo
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
    }

	// region events
    // -------------------------------------------------------------------------------------------
    
    // onclick
    private void setLvResultOnClick() {
        // handle the click event for each item in listview
    	lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				// Taps that come before the first page arrives are ignored.
				if(mResult == null) return;
				// Positions match mResult one to one because the adapter is built over that same
				// list.
				JobAd jobSeleccionada = mResult.get(position);
				// solo vacantes validas
				if(jobSeleccionada.getJobvalid() && jobSeleccionada.getJobid()>0){
					Tools.setPreference("posicionJobID","0", Tools.PreferenceType.INT, OccMatchActivity.this);
					Intent inten = new Intent(OccMatchActivity.this, ResultDetailActivity.class);
					// Ids are sent as strings, so job id 123 becomes "123".
					inten.putExtra("id", ""+ jobSeleccionada.getJobid());
					inten.putExtra("source", jobSeleccionada.getRecommendationSource());
					inten.putExtra("recomid", "" + jobSeleccionada.getRecommendationid());
					inten.putExtra("jobui", jobSeleccionada.getUi());
					inten.putExtra("origin", "occmatch_sug");					
					startActivity(inten);
				}
			}
		});
    }
    
    // onscroll
    private void setLvResultOnScroll() {
    	lvResults.setOnScrollListener(new AbsListView.OnScrollListener() {
    		 
    		@Override
    		public void onScrollStateChanged(AbsListView view, int scrollState) {}
    		 
    		@Override
    		public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
				// The sum is the index just past the last visible row. For example, first 15 and 4
				// visible give 19; with 20 rows loaded, 19 + 1 == 20, so the check passes while
				// one row is still off screen.
				int lastVisibleItemIndex = firstVisibleItem + visibleItemCount;
				if((visibleItemCount > 0) && ((lastVisibleItemIndex + 1) == totalItemCount)){
					// onScroll fires many times for one position. Remembering the index starts at
					// most one page request per distinct position.
					if(lastVisibleItemIndex != mSavedLastVisibleIndex){
						mSavedLastVisibleIndex = lastVisibleItemIndex;	
						// comprobar si ya existen 20 elementos
						if(mResult != null && mResult.size() >= 20){
							// cargar sig. hoja 
							JobAd job;
							// Lists under 20 items never page. The recommendation id of the last
							// loaded ad is the cursor for the next page.
							job = mResult.get(mResult.size()-1);
							new AsincronoBuscarSugerenciasOCCMatch().execute("" + job.getRecommendationid());
						}
					}
				}
			}
    	});
    }
    
    // endregion

	
	// region background Task
    // -------------------------------------------------------------------------------------------

	public class AsincronoBuscarSugerenciasOCCMatch extends AsyncTask<String, Integer, ArrayList<JobAd>>{
		/**
		 * The dialog is built when the task object is created, which is on the thread that calls
		 * execute. Every use below allows for a null dialog.
		 */
		ProgressDialog mProgDialog = Tools.getProgressBar(OccMatchActivity.this,
				getString(R.string.pd_procesando), false);

		
		@Override
		protected ArrayList<JobAd> doInBackground(String... params) {
			ArrayList<JobAd> list = null;
			if(Tools.checkConnection(OccMatchActivity.this) == true){
				JobAd j = new JobAd();
				
				// A non-null mResult means paging. Paging stops at 1000 items (200 * 5).
				if(mResult!=null){
					// solo consultar si hay menos de ~ 1000 resultados
					if(mResult.size()< 200 * 5){
						// For example, with 980 ads loaded another page is requested. At 1000 an
						// empty list is returned instead, which shows the end-of-search message.
						list = j.buscarJobAppsRecomendacioenes(OccMatchActivity.this, params[0], Peticiones.Resources.OCCMATCH);
					} else {
						list = new ArrayList<JobAd>();
					}
				} else {
					// This branch is reached only while mResult is null, which after onResume
					// means the first page with its empty cursor.
					list = j.buscarJobAppsRecomendacioenes(OccMatchActivity.this, params[0], Peticiones.Resources.OCCMATCH);
				}
			}
			return list;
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
		protected void onPostExecute(ArrayList<JobAd> results) {
			
			// ocultar progress bar (may be null)
			if(mProgDialog != null && mProgDialog.isShowing()) mProgDialog.dismiss();
			// The position and pixel offset of the top row are captured before the adapter is
			// replaced, so a new page does not show the list from its first row.
			int posicion = 0;
			int topOffset = 0;
			if(lvResults.getAdapter() != null && lvResults.getAdapter().getCount() > 0){			
				// recuperar posicion
				posicion = lvResults.getFirstVisiblePosition();
				View v = lvResults.getChildAt(0);
			    // The first child's top edge relative to the list is kept so the restore lands on
			    // the same pixel.
			    topOffset = (v == null)? 0 : v.getTop();
			}
			if(results != null && results.size() > 0){
				// si anteriores resultados son nulos, crear nuevos
				if(mResult != null){
					// Later pages are appended, so the adapter always covers every page loaded
					// since the last onResume.
					mResult.addAll(results);
				} else {
					mResult = results;
				}
				// recrear lista	
				lvResults.setAdapter(new OccMatchAdapter(mResult));
				// The total count is saved as a preference, for example "40" after two full pages.
				Tools.setPreference("TOTAL_OCCMATCH_SUG", "" + mResult.size(), Tools.PreferenceType.INT, OccMatchActivity.this);
			} else {
				// A null page (offline) or an empty page ends here and leaves the list and adapter
				// as they were.
				Tools.MessageBox(getString(R.string.msg_fin_busqueda), OccMatchActivity.this);
			}
			// posicionar
			if(lvResults.getAdapter() != null && lvResults.getAdapter().getCount() > 0){
				// This restores the saved row and offset; both are 0 when there was no previous
				// list.
				lvResults.setSelectionFromTop(posicion, topOffset);
			}

		}

	}
	
}
