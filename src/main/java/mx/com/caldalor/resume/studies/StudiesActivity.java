/*
 * Shows the user's academic studies in a list and opens StudyDetailActivity to add or edit one.
 * The list is fetched off the main thread by an AsyncTask started from onResume. It is therefore
 * reloaded every time the screen returns to the foreground, including after a detail screen has
 * saved or deleted an entry. Tapping a row passes the entry's fields to the detail screen as
 * Intent extras, with dates reduced to their years.
 */
package mx.com.caldalor.resume.studies;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;

public class StudiesActivity extends SherlockActivity {
	private ListView lvStudies;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen (this, "Studies");
		setContentView(R.layout.activity_common_listview);
		this.getSupportActionBar ().setDisplayShowHomeEnabled (false);
		this.getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
		lvStudies = (ListView) findViewById (R.id.listViewCommon);

		setListenerEstudios ();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An AsyncTask instance can run only once, so each resume creates a fresh task.
		new AsincronoObtenerEstudiosAcademicos().execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.activity_agregar_fila, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId ()) {
		case android.R.id.home:
			onBackPressed ();
			break;
		case R.id.MenuOpcionAgregar:
			// Agregar nueva fila
			Tools.changeActivity (StudyDetailActivity.class, this);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void setListenerEstudios () {
		lvStudies.setOnItemClickListener (new AdapterView.OnItemClickListener () {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast assumes the adapter's items are Studies objects. Entries flagged as OCC
				// courses open nothing when tapped, so only the user's own studies reach the edit
				// screen.
				Studies study = (Studies) lvStudies.getItemAtPosition(position);
				if (!study.getEsCursoOCC ()) {
					Intent inten = new Intent (StudiesActivity.this, StudyDetailActivity.class);
					inten.putExtra ("Id", study.getId ());
					inten.putExtra ("Institucion", study.getInstituto ());
					inten.putExtra ("NivelAcademico", study.getNivelAcademico ());
					// Only the years travel in the extras, so both dates must be non-null here.
					// StudyDetailActivity rebuilds the dates from these years through the Integer
					// setters of Studies.
					inten.putExtra ("AnoInicio", study.getFechaInicio ().get (Calendar.YEAR));
					inten.putExtra ("AnoFin", study.getFechaFin ().get (Calendar.YEAR));
					inten.putExtra ("EstudioActual", study.getEstudioActual ());
					inten.putExtra ("Comentarios", study.getDescripcion ());
					startActivity (inten);
				}
			}
		});
	}

	/**
	 * The dialog is created when the task object is constructed, which happens on the main thread
	 * in onResume, so it is ready to show in onPreExecute.
	 */
	private class AsincronoObtenerEstudiosAcademicos extends AsyncTask<String, Integer, ArrayList <Studies>> {
		ProgressDialog mProgDialog = Tools.getProgressBar (StudiesActivity.this,
				getString (R.string.pd_procesando), false);

		@Override
		protected ArrayList <Studies> doInBackground(String... argumentos) {
			// Runs on a worker thread. The result may be null or empty, and onPostExecute handles
			// both.
			return Resume.buscarEstudiosAcademicos (StudiesActivity.this);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (mProgDialog != null)
				mProgDialog.setProgress (values [0]);
		}

		@Override
		protected void onPreExecute() {
			if (mProgDialog != null) {
				mProgDialog.setProgress (0);
				mProgDialog.show ();
			}
		}

		@Override
		protected void onPostExecute(ArrayList <Studies> estudios) {
			if (mProgDialog != null && mProgDialog.isShowing ())
				mProgDialog.dismiss ();

			// An empty or failed load with no user token is treated as an expired session and
			// closes it. With a token, it only means the user has no studies. An empty result
			// clears the old adapter.
			if (estudios != null && estudios.size () > 0 )
				lvStudies.setAdapter(new StudiesAdapter (estudios, StudiesActivity.this));
			else {
				// A null result, unlike an empty one, keeps the rows already shown.
				if (estudios != null)
					lvStudies.setAdapter (null);
				if (Tools.isNullOrEmpty (Tools.getUserToken (StudiesActivity.this))) 

					Tools.closeSesion (StudiesActivity.this, Tools.findResultMessage ("TKE", StudiesActivity.this));

				else
					Tools.MessageBox (getString (R.string.no_estudios_academicos), StudiesActivity.this);
			}
		}
	}
}
