/*
 * Lists the user's international experiences and opens the detail form for one of them. onResume
 * starts an AsyncTask each time the screen returns to the front, so the list reloads after a save
 * or delete in the detail screen. The result fills an IntlExperienceAdapter. Tapping a row copies
 * its fields into intent extras read by IntlExperienceDetailActivity, and the add item passes the
 * detail class to Tools.changeActivity.
 */
package mx.com.caldalor.resume.internationalExperience;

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

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;

/**
 * Activity para Mis Experiencias Internacionales
 *
 */
public class IntlExperiencesActivity extends SherlockActivity {
	
	private ListView lViewExperienciaProfesional;
	
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "InternationalExperience");
		this.setContentView(R.layout.activity_common_listview);
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		lViewExperienciaProfesional = (ListView)findViewById(R.id.listViewCommon);		
		// Only the click listener is set here. The list's data is loaded in onResume.
		setListenerExperienciaInternacional();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new task is needed on each resume because an AsyncTask instance can execute only once.
		AsincronoObtenerExperienciasInternacionales aEInternacional = new AsincronoObtenerExperienciasInternacionales();
		aEInternacional.execute();
	}
	
	/**
	 * Setea el listener de la lista que abre el detalle de la experiencia seleccionada
	 */
	private void setListenerExperienciaInternacional() {
		lViewExperienciaProfesional.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition returns the adapter's getItem value, an IntlExperience.
				IntlExperience EPSeleccionado = (IntlExperience)lViewExperienciaProfesional.getItemAtPosition(position);
				Intent inten = new Intent(IntlExperiencesActivity.this, IntlExperienceDetailActivity.class);
				// These four keys must match those read in IntlExperienceDetailActivity.onCreate.
				// Their presence is what puts that screen in edit mode.
				inten.putExtra("Id", EPSeleccionado.getId());
				inten.putExtra("Pais", EPSeleccionado.getPais());
				inten.putExtra("AnosExperiencia", EPSeleccionado.getAnosExperiencia());
				inten.putExtra("Comentarios", EPSeleccionado.getComentarios());
				startActivity(inten);
			}
		});		
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu that holds MenuOpcionAgregar, which opens an empty detail form.
		getSupportMenuInflater().inflate(R.menu.activity_agregar_fila, menu);
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.MenuOpcionAgregar:
				Tools.changeActivity(IntlExperienceDetailActivity.class, this);
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * AsyncTask para obtener las experiencias internacionales de un usuario
	 *
	 */
	private class AsincronoObtenerExperienciasInternacionales extends AsyncTask<String, Integer, ArrayList<IntlExperience>> {
        /**
         * The dialog is created with the task object on the UI thread. Every callback checks it
         * for null.
         */
        ProgressDialog mProgDialog = Tools.getProgressBar(IntlExperiencesActivity.this, IntlExperiencesActivity.this.getString(R.string.pd_procesando), false);
                        
        @Override
        protected ArrayList<IntlExperience> doInBackground(String... argumentos) {
        	// Runs off the UI thread and returns the user's experiences, or null or an empty list.
        	return Resume.buscarExperienciasInternacionales(IntlExperiencesActivity.this);
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mProgDialog != null) {
            	mProgDialog.setProgress(values[0]);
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
        protected void onPostExecute(ArrayList<IntlExperience> estudios) {
            if ((mProgDialog != null) && mProgDialog.isShowing()) {
                mProgDialog.dismiss();
            }
            // A non-empty result replaces the list's adapter with one built over these records.
            if (estudios != null && estudios.size() > 0) {
            	lViewExperienciaProfesional.setAdapter(new IntlExperienceAdapter(estudios));
            }else{
            	// No results and no stored token close the session with the "TKE" message. No
            	// results with a token set an empty adapter, which clears rows from a previous
            	// load, and then show no_experiencia_internacional.
            	if (Tools.isNullOrEmpty(Tools.getUserToken(IntlExperiencesActivity.this))) {
            		Tools.closeSesion(IntlExperiencesActivity.this, Tools.findResultMessage("TKE", IntlExperiencesActivity.this));
            	} else {
            		// Passing null is allowed because the adapter constructor substitutes an empty
            		// list.
            		lViewExperienciaProfesional.setAdapter(new IntlExperienceAdapter(null));
            		Tools.MessageBox(getString(R.string.no_experiencia_internacional), IntlExperiencesActivity.this);
            	}
            }
        }
    }
}
