/*
 * Lists the user's skills and opens SkillDetail to edit one or add a new one. Every onResume
 * starts a fresh AsincronoObtenerHabilidades, so the list loads on first display and again after
 * returning from SkillDetail. The task fetches skills with Resume.buscarHabilidades off the UI
 * thread, then onPostExecute installs a SkillAdapter or handles an empty result. A tapped row's
 * Skill is unpacked into intent extras under the keys SkillDetail reads, while the add menu item
 * starts SkillDetail with none, which puts it in new-skill mode.
 */
package mx.com.caldalor.resume.skills;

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
 * The Class SkillsActivity.
 */
public class SkillsActivity extends SherlockActivity {
	
	/**
	 * Lista de las habilidades.
	 */
	private ListView lViewHabilidades;
	
		/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "Skills");
		setContentView(R.layout.activity_common_listview);  
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
      //obtiene referencia a los controles
        lViewHabilidades = (ListView) findViewById(R.id.listViewCommon);
        // The click listener is set once here, while the adapter it reads from is replaced on each
        // reload.
        setListenerHabilidades();
    }
	
	/* (non-Javadoc)
	 * see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// An AsyncTask instance can run only once, so a new one is created on each resume.
		new AsincronoObtenerHabilidades().execute();
	}
	
	/**
	 * Listener habilidades.
	 */
	private void setListenerHabilidades() {
		this.lViewHabilidades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	          public void onItemClick(AdapterView<?> parent, final View view,
	              int position, long id) {
	        	  
	        	  // The cast relies on the list's adapter holding Skill items, as the ArrayList
	        	  // given to SkillAdapter does.
	        	  Skill idiomaSeleccionado = (Skill) lViewHabilidades.getItemAtPosition(position);
	        	  Intent inten = new Intent(SkillsActivity.this, SkillDetail.class);
	        	  // These key names must match the getInt and getString calls in
	        	  // SkillDetail.onCreate.
	        	  inten.putExtra("Id", idiomaSeleccionado.getId());
	        	  inten.putExtra("Nombre", idiomaSeleccionado.getNombre());
	        	  inten.putExtra("Comentarios", idiomaSeleccionado.getComentarios());
	        	  inten.putExtra("NivelConocimiento", idiomaSeleccionado.getNivelConocimiento());
	        	  inten.putExtra("UltimoUso", idiomaSeleccionado.getUltimoUso());
	        	  inten.putExtra("AnosExperiencia", idiomaSeleccionado.getAnosExperiencia());
	        	  startActivity(inten);
	          }
	        });
	}
	
	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onCreateOptionsMenu(com.actionbarsherlock.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getSupportMenuInflater().inflate(R.menu.activity_agregar_fila, menu);
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {        
			case android.R.id.home:
		        onBackPressed();
		        break;
		        
			case R.id.MenuOpcionAgregar:
        	    	// No extras are added, so SkillDetail finds null extras and opens as a new
        	    	// skill.
        	    	Intent inten = new Intent(SkillsActivity.this, SkillDetail.class);
        	    	startActivity(inten);
		        break;
		        
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The Class AsincronoObtenerHabilidades.
	 */
	private class AsincronoObtenerHabilidades extends AsyncTask<String, Integer, ArrayList<Skill>> {
		//Objeto de operacion de progreso.
    	ProgressDialog mProgDialog = Tools.getProgressBar(SkillsActivity.this, getString(R.string.pd_procesando), false);
		
		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@Override
		protected ArrayList<Skill> doInBackground(String... argumentos) {
			// Runs on a background thread; its return value reaches onPostExecute on the UI
			// thread.
			return Resume.buscarHabilidades(SkillsActivity.this);
		}
		 
		/* (non-Javadoc)
 		* @see android.os.AsyncTask#onProgressUpdate(java.lang.Object[])
 		*/
		@Override
	    protected void onProgressUpdate(Integer... values) {
	    	if (mProgDialog != null)
	    		mProgDialog.setProgress(values[0]);
	    }
	    
	    /* (non-Javadoc)
    	 * @see android.os.AsyncTask#onPreExecute()
    	 */
    	@Override
    	protected void onPreExecute() {
	    	// The dialog is built when the task object is constructed in onResume and shown before
	    	// the fetch begins.
	    	if (mProgDialog != null) {
	    		mProgDialog.setProgress(0);
	    		mProgDialog.show();
	    	}
    	}
    	
    	/* (non-Javadoc)
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        @Override
		protected void onPostExecute(ArrayList<Skill> otrosE) {
			// isShowing is checked so dismiss is called only on a dialog that is up.
			if (mProgDialog != null && mProgDialog.isShowing())
	    		mProgDialog.dismiss();
        	
        	// A null result leaves the previous adapter in place; an empty one clears the list. If
        	// there is also no user token, the session is closed with the "TKE" message; otherwise
        	// the user is told there are no skills.
        	if (otrosE != null && otrosE.size() == 0)
        		lViewHabilidades.setAdapter(null);
        	// The else below is taken for a null result as well as an empty one, so a failed load
        	// also goes through the token check.
        	if (otrosE != null && otrosE.size() > 0) {
				//llena los datos.
        		lViewHabilidades.setAdapter(new SkillAdapter(otrosE, SkillsActivity.this));
        	}//si no tiene habilidades.
            else 
            	if (Tools.isNullOrEmpty(Tools.getUserToken(SkillsActivity.this)))
            	{
            		Tools.closeSesion(SkillsActivity.this, Tools.findResultMessage("TKE", SkillsActivity.this));
            	}
            	else Tools.MessageBox(getString(R.string.no_habilidades),SkillsActivity.this);
        }
	}
}
