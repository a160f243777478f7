/*
 * Shows a paged list of résumé visits. Each onResume calls pullData(null), which clears mResult
 * and the scroll marker and starts AsincronoBuscarVisitasCV with an empty cursor. Scrolling near
 * the end calls pullData with the view id of the last loaded visit. Each run appends its page to
 * mResult, rebuilds the adapter over the whole list and restores the previous scroll offset. When
 * offline, pullData starts no task and only shows a warning.
 */
package mx.com.caldalor.candidates;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;

import mx.com.caldalor.BaseActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

/** 
 * Lista de visitas a curriculos
 * 
 */
public class ResumeVisitsActivity extends BaseActivity{
	
	// result
	private ArrayList<Candidate> mResult;

	// list view visitas al curriculo
	private ListView lvResults;

	// variables de recorrido
	private int mSavedLastVisibleIndex = -1;

	public ResumeVisitsActivity() {
		super(R.string.title_activity_visitas_curriculo);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_listview);
		Tools.setGoogleAnalyticsScreen(this, "ResumeViews");
		// relacionar list view
		lvResults = (ListView) findViewById(R.id.listViewCommon);
		// onscroll
        setLvResultOnScroll();
	}

	@Override
    public void onResume(){
        super.onResume();
        // A null cursor means a full reload from the first page.
        pullData(null);
    }

    @Override
    public void onBackPressed() {
		// With the menu closed, the press moves the app to the device home screen rather than
		// finishing this activity. With the menu open, the press is taken with no action.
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
    
    // onscroll
    private void setLvResultOnScroll() {
    	lvResults.setOnScrollListener(new AbsListView.OnScrollListener() {
    		 
    		@Override
    		public void onScrollStateChanged(AbsListView view, int scrollState) {}
    		 
    		@Override
    		public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
				// The sum is one past the last visible index. For example, first 30 and 9 visible
				// give 39; with 40 rows, 39 + 1 == 40, so the check passes while one row is still
				// below the screen.
				int lastVisibleItemIndex = firstVisibleItem + visibleItemCount;
				if((visibleItemCount > 0) && ((lastVisibleItemIndex + 1) == totalItemCount)){
					// mResult is checked before the marker is updated, so scrolling before the
					// first page arrives does not use up a position.
					if(mResult != null && lastVisibleItemIndex != mSavedLastVisibleIndex){
						mSavedLastVisibleIndex = lastVisibleItemIndex;	
						// comprobar si ya existen 20 elementos
						if(mResult.size() >= 20){
							// Only lists of 20 or more items page. The last visit's view id
							// becomes the cursor.
							Candidate candidateRead;
							// cargar sig. hoja 
							candidateRead = mResult.get(mResult.size()-1);
							pullData("" + candidateRead.getViewid());
						}
					}
				}
			}
    	});
    }

	private void pullData(String pSinceId){
		if(Tools.checkConnection(this) == true){
			// A null cursor resets state so the task takes its first-page branch. A non-null
			// cursor keeps the list so the new page is appended.
			if(pSinceId == null){
				mResult = null;
				mSavedLastVisibleIndex = -1;
				pSinceId = "";
			}
	        // The connection is checked here and again inside the task.
	        new AsincronoBuscarVisitasCV().execute(pSinceId);
		} else {
			String title = getString(R.string.title_error_no_internet); 
			String msg = getString(R.string.msg_error_no_internet);
			Tools.MessageBox(msg, title, this);  
		}
	}

    // endregion
	
	// region background Task
    // -------------------------------------------------------------------------------------------

	// Asincrono de la busqueda de visitas al curriculo
	public class AsincronoBuscarVisitasCV extends AsyncTask<String, Integer, ArrayList<Candidate>>{

		/**
		 * The dialog is created with the task object, on the thread that calls execute. Every use
		 * below allows for a null dialog.
		 */
		private ProgressDialog mProgDialog = Tools.getProgressBar(ResumeVisitsActivity.this,
                getString(R.string.pd_procesando), false);

		@Override
		protected ArrayList<Candidate> doInBackground(String... pParams){
			ArrayList<Candidate> list = null;
			if(Tools.checkConnection(ResumeVisitsActivity.this) == true){
				// While mResult is null the given cursor is ignored and "" is sent, so the first
				// page is always requested from the start.
				if(mResult == null){
					list = CandidatesModel.getResumeViews(ResumeVisitsActivity.this, "");
				} else {
					// solo consultar si hay menos de ~ 1000 resultados
					if(mResult.size()< 200 * 5){
						// For example, at 1000 visits an empty list comes back instead, which the
						// UI shows as the end of the search.
						list  = CandidatesModel.getResumeViews(ResumeVisitsActivity.this, pParams[0]);
					} else {
						list = new ArrayList<Candidate>();
					}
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
		protected void onPostExecute(ArrayList<Candidate> results) {
			// ocultar progress bar (may be null)
			if(mProgDialog != null && mProgDialog.isShowing()) mProgDialog.dismiss();
			// The top row and its pixel offset are saved before the adapter is replaced so the
			// view can return to the same place.
			int posicion = 0;
			int topOffset = 0;
			if(lvResults.getAdapter() != null && lvResults.getAdapter().getCount() > 0){			
				// recuperar posicion
				posicion = lvResults.getFirstVisiblePosition();
				View v = lvResults.getChildAt(0);
			    topOffset = (v == null)? 0 : v.getTop();				
			}

			// resultados
			if(results != null){
				if(results.size() > 0){
					// si anteriores resultados son nulos, crear nuevos
					if(mResult != null){
						// Pages are appended, so the adapter always spans everything loaded since
						// the last reset.
						mResult.addAll(results);
					} else {
						mResult = results;
					}
					// recrear lista
					lvResults.setAdapter(new ResumeVisitsAdapter(mResult));
					// Guardar el tamaño
					Tools.setPreference("TOTAL_CV_VIEWS", "" + mResult.size(), Tools.PreferenceType.INT, ResumeVisitsActivity.this);
				} else {
					// mostrar fin de busqueda
					Tools.MessageBox(getString(R.string.msg_fin_busqueda), ResumeVisitsActivity.this);
				}

			} else {
				// mostrar fin de busqueda
				Tools.MessageBox(getString(R.string.msg_fin_busqueda), ResumeVisitsActivity.this);

			}
			
			// posicionar
			if(lvResults.getAdapter() != null && lvResults.getAdapter().getCount() > 0){
				// This restores the saved position; both values are 0 when the list was empty
				// before.
				lvResults.setSelectionFromTop(posicion, topOffset);
			}

		}

	}

	
}
