/*
 * Screen where the user edits the title and objective of their default résumé. onCreate binds the
 * two text fields and, only when the logged-in user's default résumé id is above zero, starts
 * AsincronoObtenerPresentacion to fill them from Resume.buscarPresentacion. The save button looks
 * up the default résumé id again on every click and checks the title, then the objective. If both
 * are present, it sends them as a JSON array of arguments to ResumeUpdateModuleAsync. Back and the
 * action bar's Up button both end in finish().
 */
package mx.com.caldalor.resume.presentation;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;

public class PresentationActivity extends SherlockActivity
{
    //UI
    private Button guardar;
    private EditText titulo;
    private EditText objetivo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tools.setGoogleAnalyticsScreen(this, "Presentation");
        setContentView(R.layout.activity_presentacion);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        titulo=  (EditText) findViewById(R.id.editTextTitulo);
		objetivo= (EditText) findViewById(R.id.editTextObjetivo);

		String loginId= Tools.getLoginId(PresentationActivity.this);
		// The id comes from CandidatesModel for the current login; zero or negative means there is
		// no résumé, so the fields are left empty and nothing is fetched.
		int iResumeId= CandidatesModel.getDefaultResumeId(loginId, PresentationActivity.this);
		if(iResumeId> 0)
		{
            // No arguments are passed because doInBackground ignores them and reads everything
            // through the activity context.
            new AsincronoObtenerPresentacion().execute();
		}

		// The button is bound after the load task starts, but the task only touches the text
		// fields, so the order does not matter for the listener.
		guardar= (Button) findViewById(R.id.buttonGuardarPresentacion);
		setListenerGuardar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if(item.getItemId() == android.R.id.home)
        {
            // Up is routed through onBackPressed so both paths share the same finish() behaviour.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onBackPressed()
    {
    	// Only finish() is called, without super.onBackPressed().
    	finish();
    }
    
    //METODOS PRIVADOS=======================================
    private void setListenerGuardar()
	{
		//Leer Login
		final String loginId= Tools.getLoginId(PresentationActivity.this);	
		
		//Set Listener
		guardar.setOnClickListener(new View.OnClickListener() 
		{			
			public void onClick(View v) 
			{
				// The id is looked up at click time rather than reusing the value from onCreate,
				// so a résumé that became the default after the screen opened is the one updated.
				int dResumeId= CandidatesModel.getDefaultResumeId(loginId, PresentationActivity.this);
				if(dResumeId > 0)
				{
					String sTitulo = titulo.getText().toString().trim();
		            String sObjetivo = objetivo.getText().toString().trim();
		            // Validation stops at the first blank field: with an empty title, the
		            // objective is neither checked nor re-coloured, and only the title message
		            // appears.
		            if(!sTitulo.equals("")) 
		            {
		            	Tools.changeBorder_Blue(titulo, PresentationActivity.this);
		            	if(!sObjetivo.equals(""))
		            	{
		            		Tools.changeBorder_Blue(objetivo, PresentationActivity.this);
		            		
		            		//Crea los argumentos del query
		            		List<Map<String,String>> lArgumentos= new ArrayList<Map<String,String>>();
		    		        // Each argument is built with an empty third value; the experience
		    		        // screens pass a record id in that position instead.
		    		        lArgumentos.add(Tools.createArgument("dgdoctitle", sTitulo, ""));
		    		        lArgumentos.add(Tools.createArgument("resumeobjective", sObjetivo, ""));

		    		        //Convertir List a String
		            		String sArgumentos= 
		            				new Gson().toJson(lArgumentos); 

		            		//Actualizar en servicio
		            		new ResumeUpdateModuleAsync(PresentationActivity.this)
		                        .execute(dResumeId+"", sArgumentos, "0");
		            	}
		            	else
		    			{
		    				Tools.changeBorder_Red(objetivo, PresentationActivity.this);
		    				Tools.MessageBox(getString(R.string.objetivo_requerido), PresentationActivity.this);
		    			}
		    		} 
		    		else 
		    		{
		    			Tools.changeBorder_Red(titulo, PresentationActivity.this);
		    			Tools.MessageBox(getString(R.string.titulo_requerido), PresentationActivity.this);
		    		}
				}
				else
				{
					Tools.MessageBox(getString(R.string.error_curriculo), PresentationActivity.this);
				}
			}
		});
	}
    
    //ASYNCRONOS===========================================
    private class AsincronoObtenerPresentacion extends AsyncTask<String, Integer, HashMap<String, String>> 
    {
        /**
         * The field initializer runs when the task is constructed in onCreate, so the dialog is
         * created on the UI thread before execute() is called.
         */
        ProgressDialog mProgDialog = Tools.getProgressBar(PresentationActivity.this, 
        		getString(R.string.pd_procesando), false);

        @Override
        protected HashMap<String, String> doInBackground(String... argumentos)
        {
            // Runs off the UI thread; onPostExecute expects a map with the keys "titulo" and
            // "objetivo", or null or empty when nothing was found.
            return Resume.buscarPresentacion(PresentationActivity.this);
        }

        @Override
        protected void onProgressUpdate(Integer... progress)
        {
            if(mProgDialog != null)
            {
                mProgDialog.setProgress(progress[0]);
            }
        }

        @Override
        protected void onPreExecute() 
        {
            if(mProgDialog != null)
            {
                // The progress is reset before showing, so a reused dialog does not show a
                // leftover value.
                mProgDialog.setProgress(0);
                mProgDialog.show();
            }
        }

        @Override
        protected void onPostExecute(HashMap<String, String> hmPresentacion) 
        {
            // The dialog is dismissed first, whether or not any data came back.
            if(mProgDialog != null && mProgDialog.isShowing())
            {
                mProgDialog.dismiss();
            }

            if(hmPresentacion != null && !hmPresentacion.isEmpty())
            {
            	// A missing key gives null from the map, which leaves that field empty.
            	titulo.setText(hmPresentacion.get("titulo"));
            	objetivo.setText(hmPresentacion.get("objetivo"));
            }
            else
            {
            	//sin datos. checar token
            	if(Tools.isNullOrEmpty(Tools.getUserToken(PresentationActivity.this)))
        		{
        			Tools.closeSesion(PresentationActivity.this, Tools.findResultMessage("TKE", PresentationActivity.this));
        		}
            }
        }
	}
    
}
