/*
 * Shows job search results page by page in a ListView. onCreate resets the "page" preference to 1
 * and starts a background search task. The scroll listener raises the page and starts another task
 * when the list nears its end. Each task's onPostExecute appends to mResultList, rebuilds the
 * adapter and restores the scroll position. Tapping a row opens either an external URL or
 * ResultDetailActivity, passing data through preferences and intent extras.
 */
package mx.com.caldalor.search;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

public class ResultsActivity extends SherlockActivity {

	private ListView lvResults;
	private ArrayList<JobAd> mResultList;
	/**
	 * Remembers the lastItem value that last started a load, so repeated onScroll calls at the
	 * same spot don't start duplicate tasks; -1 means nothing has triggered yet.
	 */
	private int mSavedLastVisibleIndex = -1;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_listview);

		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		mx.com.caldalor.helper.Tools.setGoogleAnalyticsScreen(this,"SearchResult");
		
		// Reset on every creation so each new results screen starts at page one, which the scroll
		// listener then increments.
		mx.com.caldalor.helper.Tools.setPreference("page", "1",Tools.PreferenceType.INT, this);

		if(!(mx.com.caldalor.helper.Tools.getPreferenceString("tituloBusqueda", this).equals(""))) {
			getSupportActionBar().setTitle(mx.com.caldalor.helper.Tools.getPreferenceString("tituloBusqueda", this));
		}

		lvResults = (ListView) findViewById(R.id.listViewCommon);
		
		new AsincronoBuscarOfertas().execute();

		lvResults.setOnScrollListener(new OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// lastItem is one past the last visible index: with 50 rows, firstVisibleItem 40
				// and 9 visible gives 49, and 49 + 1 == 50 triggers a load while one row is still
				// below the view.
				final int lastItem = firstVisibleItem + visibleItemCount;
				if (visibleItemCount > 0) {
					if ((lastItem + 1 == totalItemCount) && lastItem != mSavedLastVisibleIndex) {
						mSavedLastVisibleIndex = lastItem;
						
						// More pages are requested only once at least 50 results are held; a
						// shorter first result list never asks for page two.
						if(mResultList.size() >= 50) {
							mx.com.caldalor.helper.Tools.setPreference("page", "" + (mx.com.caldalor.helper.Tools.getPreferenceInt("page", ResultsActivity.this) + 1), Tools.PreferenceType.INT, ResultsActivity.this);
							new AsincronoBuscarOfertas().execute();
						}
					}
				}
			}
		});

		lvResults.setOnItemClickListener(new OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position indexes mResultList directly because the adapter is built over that
				// same list.
				JobAd jobSeleccionada = mResultList.get(position);
				// Rows with an id of zero or less do nothing when tapped.
				if(jobSeleccionada.getId() > 0) {
					if(jobSeleccionada.getOccejecutivo()) {
						String url = getString(R.string.url_occejecutivo) + jobSeleccionada.getId();
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					} else {
						
						// The detail screen gets the row position and description through
						// preferences, while the id and origin travel as string extras.
						mx.com.caldalor.helper.Tools.setPreference("posicionJobID", "" + position, Tools.PreferenceType.INT, ResultsActivity.this);
                        mx.com.caldalor.helper.Tools.setPreference("descripcionJob",jobSeleccionada.getDescription(), Tools.PreferenceType.STRING, ResultsActivity.this);
                        
						Intent inten = new Intent(ResultsActivity.this, ResultDetailActivity.class);
						inten.putExtra("id", "" +jobSeleccionada.getId());
						inten.putExtra("origin", "SearchResult");
						startActivity(inten);
					}
				}
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}

	@Override
	public void onBackPressed() {
		// Clearing these before finishing makes a still-running task's onPostExecute hit its
		// lvResults null check and return.
		lvResults = null;
		mResultList = null;
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: {
			// Home is handled like back, which finishes the activity, and the event is still
			// passed to super afterwards.
			onBackPressed();
		}
		}
		return super.onOptionsItemSelected(item);
	}

	private class AsincronoBuscarOfertas extends AsyncTask<Void, Integer, ArrayList<JobAd>> {
		
		/**
		 * The dialog is built when the task object is constructed, so tasks must be created on the
		 * UI thread, as both call sites do.
		 */
		private ProgressDialog mProgDialog = Tools.getProgressBar(ResultsActivity.this, getString(R.string.pd_procesando), false);
		
		public AsincronoBuscarOfertas() {}

		@Override
		protected ArrayList<JobAd> doInBackground(Void... params) {
			
			// Returning null without a connection makes onPostExecute show the end-of-search or
			// no-offers message.
			if(!Tools.checkConnection(ResultsActivity.this))
				return null;
			
			ArrayList<JobAd> lista;
			JobAd job = new JobAd();
			// Once 3000 or more results are held, an empty list is returned instead of querying,
			// so onPostExecute reports the end of the search; the first two branches search the
			// same way.
			if(mResultList == null) {
				lista = job.buscarOfertas(ResultsActivity.this);
			} else if(mResultList.size() < 3000 ) {
				lista = job.buscarOfertas(ResultsActivity.this);
			} else {
				lista = new ArrayList<JobAd>();
			}
			return lista;
		}

		@Override
		protected void onProgressUpdate(Integer... valores) {
			if (mProgDialog != null) {
				mProgDialog.setProgress(valores[0]); 
			}
		}
		
		@Override
		protected void onPreExecute() {
			
			if (mProgDialog != null) {
				mProgDialog.setProgress(0); 
				mProgDialog.show();			
			}
		}

		@Override
		protected void onPostExecute(ArrayList<JobAd> result) {
			int posicion = 0;
			int offsetY = 0;
			
			if (mProgDialog != null && mProgDialog.isShowing()) {
		            mProgDialog.dismiss();
		    }
			
			if (lvResults == null) {
				return;
			}
			
			// setAdapter below resets the scroll, so the first visible position and its pixel
			// offset are captured here and restored at the end.
			if(lvResults.getAdapter() != null) {
				if(lvResults.getAdapter().getCount() > 0) {
					posicion = lvResults.getFirstVisiblePosition();
					View firstChild = lvResults.getChildAt(0);
					offsetY = (firstChild == null) ? 0 : firstChild.getTop();
				}
			}

			if ((result != null) && (result.size() > 0)) {
				if (mResultList != null) {
					mResultList.addAll(result);
				} else {
					mResultList = result;
				}
				lvResults.setAdapter(new ResultAdapter(mResultList));
			} else {
				// If some results were already held, the message says the search has ended;
				// otherwise it says no offers were found.
				String msg = getString((mResultList != null) ? R.string.msg_fin_busqueda: R.string.msg_sin_ofertas);	
				Tools.MessageBox(msg, ResultsActivity.this);
			}
			
			if (lvResults.getAdapter() != null) {
				if (lvResults.getAdapter().getCount() > 0) {
					lvResults.setSelectionFromTop(posicion, offsetY);
				}
			}
		}
	}
}
