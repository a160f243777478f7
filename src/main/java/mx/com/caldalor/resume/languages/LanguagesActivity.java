/*
 * Shows the user's languages in a list and opens LanguageDetailActivity, either to edit a tapped
 * entry or to add a new one. Every onResume starts AsincronoObtenerIdiomas, which fetches a
 * LanguageModule through Resume.buscarIdiomas in the background. Its onPostExecute stores the
 * module in idiomasInfo and fills the list. The row click handler and the add action both read
 * idiomasInfo. Rows exist only after a fetch has stored the module, and the add action stops while
 * idiomasInfo is still null. Exam scores and their record ids travel to the detail screen as
 * intent extras, alongside the language ids.
 */
package mx.com.caldalor.resume.languages;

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

import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Catalogs;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.common.GenericIdDescription;

public class LanguagesActivity extends SherlockActivity {
	
	/**
	 * Last module returned by the background fetch. It stays null until the first non-null result
	 * and is replaced by each later one.
	 */
	private LanguageModule idiomasInfo;
	private ListView lViewIdiomas;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "Languages");
		setContentView(R.layout.activity_common_listview);
		
		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		lViewIdiomas = (ListView) findViewById(R.id.listViewCommon);
		
		setListenerIdiomas();
		
	}	
	
	
	/**
	 * Each tapped row is a Language object taken from the adapter. Its ids go to the detail screen
	 * with operacion set to editar.
	 */
	private void setListenerIdiomas()
	{		
		lViewIdiomas.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Language languageSeleccionado = (Language) lViewIdiomas.getItemAtPosition(position);
				
				Intent inten = new Intent(LanguagesActivity.this, LanguageDetailActivity.class);				
				inten.putExtra("operacion", "editar");
				inten.putExtra("Id", languageSeleccionado.getId());
				inten.putExtra("IdiomaId", languageSeleccionado.getLanguageId());
				inten.putExtra("NivelIdiomaId", languageSeleccionado.getDomainId());
				// The four exam scores and their record ids are copied from idiomasInfo only for
				// language id 51. Other languages get no exam extras.
				if(languageSeleccionado.getLanguageId().equals(51)){
					inten.putExtra("TOEFL", idiomasInfo.getTOEFL());
					inten.putExtra("idTOEFL", idiomasInfo.getIdTOEFL());
					inten.putExtra("TOEIC", idiomasInfo.getTOEIC());
					inten.putExtra("idTOEIC", idiomasInfo.getIdTOEIC());
					inten.putExtra("EXCI", idiomasInfo.getEXCI());
					inten.putExtra("idEXCI", idiomasInfo.getIdEXCI());
					inten.putExtra("IELTS", idiomasInfo.getIELTS());
					inten.putExtra("idIELTS", idiomasInfo.getIdIELTS());
				}
				startActivity(inten);
				
			}
		});				
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Fetching on every resume, including the first display after onCreate, means changes
		// saved in the detail screen appear when the user returns.
		new AsincronoObtenerIdiomas().execute();		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.activity_agregar_fila, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
			case android.R.id.home:
				onBackPressed();
				break;
			
			case R.id.MenuOpcionAgregar:

				// Until the first fetch has stored a module there is nothing to count against the
				// catalog, so the add action does nothing.
				if(idiomasInfo == null){
					break;
				}

				List<GenericIdDescription> listaIdiomas = Catalogs.listaIdiomas(this);
				
				// When the user already has as many languages as the catalog lists, the message is
				// shown instead of the detail screen. For example, a catalog of 5 with 5 saved
				// stops here.
				if(totalIdiomas()>=listaIdiomas.size()){
					Tools.MessageBox(getString(R.string.no_mas_idiomas), this);
					break;
				}
				
				Intent inten = new Intent(LanguagesActivity.this, LanguageDetailActivity.class);			
				inten.putExtra("operacion", "crear");
				inten.putExtra("TOEFL", idiomasInfo.getTOEFL());
				inten.putExtra("idTOEFL", idiomasInfo.getIdTOEFL());
				inten.putExtra("TOEIC", idiomasInfo.getTOEIC());
				inten.putExtra("idTOEIC", idiomasInfo.getIdTOEIC());
				inten.putExtra("EXCI", idiomasInfo.getEXCI());
				inten.putExtra("idEXCI", idiomasInfo.getIdEXCI());
				inten.putExtra("IELTS", idiomasInfo.getIELTS());
				inten.putExtra("idIELTS", idiomasInfo.getIdIELTS());
				// The detail screen receives the language ids already saved, as the string built
				// by listaIdiomas.
				inten.putExtra("idiomas", listaIdiomas());
				startActivity(inten);
				
				break;
		}	
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Appends the language id of each saved entry followed by a semicolon, so ids 3 and 51 give
	 * "3;51;". With a null or empty list the result is the empty string.
	 */
	private String listaIdiomas(){
		String lista = "";
		
		if(idiomasInfo.getLanguages() != null && !idiomasInfo.getLanguages().isEmpty()){
			for(int i=0;i<idiomasInfo.getLanguages().size();i++){
				
				lista += idiomasInfo.getLanguages().get(i).getLanguageId();
				lista += ";";
			}
			
			lista.substring(lista.lastIndexOf(";"));
		}
		
		return lista;
	}
	
	/**
	 * Counts saved entries and treats a null list as zero. idiomasInfo must be non-null here,
	 * which onOptionsItemSelected checks before calling.
	 */
	private int totalIdiomas(){
		int total = 0;
		
		if(idiomasInfo.getLanguages() != null && !idiomasInfo.getLanguages().isEmpty()){
			total = idiomasInfo.getLanguages().size();
		}
		
		return total;
	}
	
	
	/**
	 * Each task builds its own progress dialog when it is created, so every onResume gets a new
	 * one. The dialog is shown in onPreExecute and dismissed in onPostExecute.
	 */
	private class AsincronoObtenerIdiomas extends AsyncTask<String, Integer, LanguageModule>  {
		ProgressDialog mProgDialog = Tools.getProgressBar(
				LanguagesActivity.this,
				LanguagesActivity.this.getString(R.string.pd_procesando), false);
					
		@Override
		protected LanguageModule doInBackground(String... argumentos) {
			return Resume.buscarIdiomas(LanguagesActivity.this);			
		}
		@Override
		protected void onProgressUpdate(Integer... values) {
			if (mProgDialog != null)
			{
				mProgDialog.setProgress(values[0]);
				return;
			}
		}	
		
		@Override
		protected void onPreExecute() {
			if (mProgDialog != null)
			{
				mProgDialog.setProgress(0);
				mProgDialog.show();
				return;
			}
		}
		@Override
		protected void onPostExecute(LanguageModule estudios) {
			super.onPostExecute(estudios);
			
			if (mProgDialog != null && mProgDialog.isShowing())
			{
				mProgDialog.dismiss();
			}
			
			// A null module leaves idiomasInfo and the current rows untouched. With no stored user
			// token, the session is then closed with the TKE message; otherwise the no-languages
			// message is shown.
			if(estudios !=  null)
			{									
				idiomasInfo = estudios;
				
				// With an empty list, the adapter is cleared, so no previous rows remain, and a
				// message is shown.
				if (estudios.getLanguages() != null && estudios.getLanguages().size() > 0)
				{
					lViewIdiomas.setAdapter(new LanguageAdapter(estudios.getLanguages(), LanguagesActivity.this));
				} else {
					lViewIdiomas.setAdapter(null);
					Tools.MessageBox(getString(R.string.no_idiomas),
							LanguagesActivity.this);
				}				
			} else {
				
				if(Tools.isNullOrEmpty(Tools.getUserToken(LanguagesActivity.this))){
					Tools.closeSesion(LanguagesActivity.this, Tools.findResultMessage("TKE", LanguagesActivity.this));
					
				}else{
					Tools.MessageBox(getString(R.string.no_idiomas),
							LanguagesActivity.this);	
				}
			}
		}		
		
		@Override
		protected void onCancelled() 
		{
			
		}
	}	
}
