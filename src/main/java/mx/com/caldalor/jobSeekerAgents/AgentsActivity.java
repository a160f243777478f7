/*
 * Shows the user's job-seeker agents in a list, reloading them on every resume through a
 * background task that calls AgentsModel.loadAgents and installs a new AgentsAdapter. Tapping a
 * row opens AgentDetailActivity with the chosen Agent in the "jsa" extra. The add menu item opens
 * AgentNew only while the list holds fewer than five rows. Back with the sliding menu closed
 * launches the home screen instead of finishing the activity; with the menu open it does nothing,
 * since super is never called.
 */
package mx.com.caldalor.jobSeekerAgents;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import mx.com.caldalor.BaseActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

public class AgentsActivity extends BaseActivity {

	private ListView lViewABEs;

	public AgentsActivity() {
		super(R.string.title_activity_agentes_busca_empleo);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this,"Jobseeker");
		setContentView(R.layout.activity_common_listview);
		lViewABEs = (ListView) findViewById(R.id.listViewCommon);
		lViewABEs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// getItemAtPosition returns the adapter's getItem, which in AgentsAdapter is the
				// Agent at that position, so the cast holds.
				Agent selectedAgent = (Agent) lViewABEs.getItemAtPosition(position);
				Intent inten = new Intent(AgentsActivity.this, AgentDetailActivity.class);
				inten.putExtra("jsa",selectedAgent);
				startActivity(inten);
			}
		});

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Loading here rather than in onCreate refreshes the list after returning from AgentNew or
		// the detail screen; with no connection the previous adapter stays in place.
		if(Tools.checkConnection(this)) {
			// The string argument is ignored by doInBackground.
			new LoadAgentsAsync().execute("");
		}else{
			String title = getString(R.string.title_error_no_internet);
			String msg = getString(R.string.msg_error_no_internet);
			Tools.MessageBox(msg, title, this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.activity_agregar_fila, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean atendido = true;

		switch (item.getItemId())
		{
			case android.R.id.home:
				toggle();
				break;

			case R.id.MenuOpcionAgregar:
				// getCount reflects the currently installed adapter; with five agents loaded, 5 <
				// 5 fails and the limit message is shown instead.
				if(lViewABEs.getCount() < 5) {
					Tools.changeActivity(AgentNew.class, this);
				}else{
					Tools.MessageBox(getString(R.string.msg_error_abe_mys25), this);
				}
				break;

			default:
				// Items not handled here defer to the base class for the return value.
				atendido = super.onOptionsItemSelected(item);
				break;
		}

		return atendido;
	}

	/* Manda la aplicacion a background*/
	@Override
	public void onBackPressed() {

		if (!getSlidingMenu().isMenuShowing()) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/**
	 * Async para cargar los agentes
	 */
	private class LoadAgentsAsync extends AsyncTask<String, Integer, ArrayList<Agent>> {

		ProgressDialog mProgDialog;

		public LoadAgentsAsync() {

			// The dialog is built in the constructor, so the task must be created on the UI
			// thread, as onResume does.
			mProgDialog = Tools.getProgressBar(AgentsActivity.this, getString(R.string.pd_procesando), false);

		}

		@Override
		protected ArrayList<Agent> doInBackground(String... job) {

			AgentsModel mm = new  AgentsModel();
			// loadAgents returns an empty list when there is no token or the request fails, so
			// those cases reach the message branch in onPostExecute.
			return mm.loadAgents(AgentsActivity.this);
		}
		@Override
		protected void onProgressUpdate(Integer... values) {
			if(mProgDialog != null) {
				mProgDialog.setProgress(values[0]);
			}
		}
		@Override
		protected void onPreExecute() {
			if(mProgDialog != null) {
				mProgDialog.setProgress(0);
				mProgDialog.show();
			}
		}
		@Override
		protected void onPostExecute(ArrayList<Agent> agents) {

			if (mProgDialog != null && mProgDialog.isShowing()) {
				mProgDialog.dismiss();
			}

			// A null result keeps the previous adapter; an empty one clears the list. Both show a message.
			if(agents!=null && agents.size()>0) {
				lViewABEs.setAdapter(new AgentsAdapter(agents));
			} else {
				if(agents!=null) {
					lViewABEs.setAdapter(new AgentsAdapter(agents));
				}
				Tools.MessageBox(getResources().getString(R.string.msg_fin_busqueda), AgentsActivity.this );
			}
		}
	}
}
