/*
 * Lists the user's other studies and opens OtherStudyDetailActivity, with the tapped entry's id,
 * name and description as extras, or with no extras to add a new one. Every onResume runs
 * AsincronoObtenerOtrosEstudios, which loads the entries through Resume.buscarOtrosEstudios in the
 * background. It then sets an OtherStudyAdapter on the list view. No state is kept apart from the
 * list view's adapter.
 */
package mx.com.caldalor.resume.otherStudies;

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

public class OtherStudiesActivity extends SherlockActivity 
{
	private ListView lViewOtrosEstudios;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "OtherStudies");
		setContentView(R.layout.activity_common_listview);
		
		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
        lViewOtrosEstudios = (ListView) findViewById(R.id.listViewCommon);

        setListenerOtroEstudio();
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloading on each resume picks up entries saved or deleted in the detail screen.
		new AsincronoObtenerOtrosEstudios().execute();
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
			// The add action sends no extras, so the detail screen gets a null extras bundle and
			// treats the entry as new.
			case R.id.MenuOpcionAgregar:
				
				Intent inten = new Intent(OtherStudiesActivity.this, OtherStudyDetailActivity.class);				
				startActivity(inten);
				
				break;
		}	
		return super.onOptionsItemSelected(item);
	}
	
	private void setListenerOtroEstudio()
	{		
		lViewOtrosEstudios.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				// Rows are OtherStudy objects from OtherStudyAdapter. Their fields are copied into
				// extras because the detail screen rebuilds its own OtherStudy from them.
				OtherStudy idiomaSeleccionado = (OtherStudy) lViewOtrosEstudios.getItemAtPosition(position);
				
				Intent inten = new Intent(OtherStudiesActivity.this, OtherStudyDetailActivity.class);				
				inten.putExtra("Id", idiomaSeleccionado.getId());
				inten.putExtra("Nombre", idiomaSeleccionado.getNombre());
				inten.putExtra("Descripcion", idiomaSeleccionado.getDescripcion());
				startActivity(inten);									
			}
		});				
	}
	

	/**
	 * The task builds its progress dialog on creation, shows it in onPreExecute and dismisses it
	 * before handling the result.
	 */
	private class AsincronoObtenerOtrosEstudios extends AsyncTask<String, Integer, ArrayList<OtherStudy>>  
	{
		ProgressDialog mProgDialog = Tools.getProgressBar(
				OtherStudiesActivity.this,
				OtherStudiesActivity.this.getString(R.string.pd_procesando), false);
					
		@Override
		protected ArrayList<OtherStudy> doInBackground(String... argumentos) 
		{
			return Resume.buscarOtrosEstudios(OtherStudiesActivity.this);			
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) 
		{
			if (mProgDialog != null)
			{
				mProgDialog.setProgress(values[0]);
				return;
			}
		}	
		
		@Override
		protected void onPreExecute() 
		{
			if (mProgDialog != null)
			{
				mProgDialog.setProgress(0);
				mProgDialog.show();
				return;
			}
		}
		
		@Override
		protected void onPostExecute(ArrayList<OtherStudy> otrosE) 
		{	
			if (mProgDialog != null && mProgDialog.isShowing())
			{
				mProgDialog.dismiss();
			}	
			
			// Null and empty results share one path. With no user token the session is closed;
			// otherwise a message is shown, and an empty result clears the list.
			if(otrosE !=  null && otrosE.size()>0)
			{	
				lViewOtrosEstudios.setAdapter(new OtherStudyAdapter(otrosE, OtherStudiesActivity.this));				
			} else {
				
				if(Tools.isNullOrEmpty(Tools.getUserToken(OtherStudiesActivity.this))){
					Tools.closeSesion(OtherStudiesActivity.this, Tools.findResultMessage("TKE", OtherStudiesActivity.this));
					
				}else{
					if (otrosE != null) {
						lViewOtrosEstudios.setAdapter(null);
					}
					Tools.MessageBox(getString(R.string.no_otros_estudios),
							OtherStudiesActivity.this);	
				}
			}
		}		
		
		@Override
		protected void onCancelled() 
		{
			
		}
	}	
}
