/*
 * Lets the user pick an industry, three areas of experience and a span of time for each, shows any
 * saved choices in those spinners, and sends the choices back when save is pressed. onCreate binds
 * the seven spinners and fills them from shared adapters, then starts a background task whose
 * result from Resume.buscarAreasExperiencia moves each spinner to the stored entry. On save,
 * actualizarObjeto copies the current selections into areasData and validarCampos checks them in a
 * fixed order. Only a form that passes is serialized with Gson and handed to
 * ResumeUpdateModuleAsync. areasData is the state those three steps share.
 */
package mx.com.caldalor.resume.professionalExperience;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;
import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.GenericIdDescriptionAdapter;
import mx.com.caldalor.resume.common.InteresAreasAdapter;
import mx.com.caldalor.resume.common.InterestArea;

public class ExperienceAreasActivity extends SherlockActivity {

	/**
	 * Slots 1, 2 and 3 pair an area spinner with the time spinner of the same number, and
	 * validation checks each pair together.
	 */
	private Spinner spIndustriaExperiencia,spAreaExperiencia1,spAreaExperiencia2,spAreaExperiencia3,	
	spTiempoExperiencia1,spTiempoExperiencia2,spTiempoExperiencia3;
	private Button guardar;
	/**
	 * Stays null until the first save press, then is reused and overwritten on every press; the
	 * loaded result from the background task is never stored here, only shown in the spinners.
	 */
	private ExperienceArea areasData;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "IndustryExperience");
		setContentView(R.layout.activity_areas_experiencia);
		// The home icon is hidden but the up arrow is shown; onOptionsItemSelected treats its tap
		// as back.
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		spIndustriaExperiencia=(Spinner)findViewById(R.id.spinnerIndustriaExperiencia);
		spAreaExperiencia1=(Spinner)findViewById(R.id.spinnerAreaExperiencia1);
		spAreaExperiencia2=(Spinner)findViewById(R.id.spinnerAreaExperiencia2);
		spAreaExperiencia3=(Spinner)findViewById(R.id.spinnerAreaExperiencia3);
		spTiempoExperiencia1=(Spinner)findViewById(R.id.spinnerTiempoExperiencia1);
		spTiempoExperiencia2=(Spinner)findViewById(R.id.spinnerTiempoExperiencia2);
		spTiempoExperiencia3=(Spinner)findViewById(R.id.spinnerTiempoExperiencia3);
		guardar=(Button)findViewById(R.id.buttonGuardarPresentacion);
		
		GenericIdDescriptionAdapter industriasAdapter=GenericIdDescription.obtenerIndustrias(this);
		spIndustriaExperiencia.setAdapter(industriasAdapter);
		// Starts on the first entry; onPostExecute may later move it to the saved industry.
		spIndustriaExperiencia.setSelection(0);
		
		InteresAreasAdapter area1Adapter,area2Adapter,area3Adapter;
		// The chained assignment makes one call and gives the same adapter instance to all three
		// area spinners, so they share one data set while each keeps its own selection.
		area2Adapter=area3Adapter=area1Adapter=InterestArea.obtenerSubAreasInteres(this);
		spAreaExperiencia1.setAdapter(area1Adapter);
		spAreaExperiencia2.setAdapter(area2Adapter);
		spAreaExperiencia3.setAdapter(area3Adapter);
		
		
		GenericIdDescriptionAdapter tiempo1Adapter,tiempo2Adapter,tiempo3Adapter;
		// As with the areas, the three time spinners share a single adapter instance from one
		// call.
		tiempo3Adapter=tiempo2Adapter=tiempo1Adapter=GenericIdDescription.obtenerAnosExperienciaIndustria(this);
		spTiempoExperiencia1.setAdapter(tiempo1Adapter);
		spTiempoExperiencia2.setAdapter(tiempo2Adapter);
		spTiempoExperiencia3.setAdapter(tiempo3Adapter);
		
		// Started only after every adapter is attached, because onPostExecute selects positions
		// inside them; the save listener is attached right after, without waiting for the task to
		// finish.
		new AsincronoObtenerAreasExperiencia().execute(new String[0]);
		setListenerGuardar();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		// The up arrow acts as back, and the item still goes on to the superclass, whose result is
		// returned.
		if(item.getItemId() == android.R.id.home)
		{
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Runs the lookup off the UI thread and applies its result to the spinners on the UI thread;
	 * the String arguments are ignored.
	 */
	private class AsincronoObtenerAreasExperiencia extends AsyncTask<String, Integer, ExperienceArea>
	{
		ProgressDialog mProgDialog;
		 
        public AsincronoObtenerAreasExperiencia()
        {
            // The dialog is built when the task is constructed, on the thread that creates it,
            // which here is the UI thread in onCreate.
            mProgDialog = Tools.getProgressBar(ExperienceAreasActivity.this,getString(R.string.pd_procesando),false);
        }
        
        @Override
        protected ExperienceArea doInBackground(String... argumentos) {
        	return Resume.buscarAreasExperiencia(ExperienceAreasActivity.this);
        }
        
        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mProgDialog != null)
            {
                mProgDialog.setProgress(values[0]);
            }
        }
        
        @Override
        protected void onPreExecute() 
        {
            if (mProgDialog != null)
            {
                mProgDialog.setProgress(0);
                mProgDialog.show();
            }
        }
        
        @Override
        protected void onPostExecute(ExperienceArea experiencia) {
            // Dismissed only if it is showing, so the task can end without the dialog having been
            // shown.
            if (mProgDialog != null && mProgDialog.isShowing()) 
            {
                mProgDialog.dismiss();
            }
                        
            // A field is applied only when it is non-null, so a missing value leaves its spinner
            // where it was, which for the industry spinner is the first entry.
            if (experiencia != null) 
            {
            	if(experiencia.getIndustriaExperiencia() != null){
            		spIndustriaExperiencia.setSelection(GenericIdDescription.getIndex(spIndustriaExperiencia, experiencia.getIndustriaExperiencia()));
            	}
            	if(experiencia.getAreaExperiencia1() != null){
            		spAreaExperiencia1.setSelection(InterestArea.getIndex(spAreaExperiencia1, experiencia.getAreaExperiencia1()));
            	}
            	if(experiencia.getAreaExperiencia2() != null){
            		spAreaExperiencia2.setSelection(InterestArea.getIndex(spAreaExperiencia2, experiencia.getAreaExperiencia2()));
            	}
            	if(experiencia.getAreaExperiencia3() != null){
            		spAreaExperiencia3.setSelection(InterestArea.getIndex(spAreaExperiencia3, experiencia.getAreaExperiencia3()));
            	}
            	if(experiencia.getTiempoExperiencia1() != null){
            		spTiempoExperiencia1.setSelection(GenericIdDescription.getIndex(spTiempoExperiencia1, experiencia.getTiempoExperiencia1()));
            	}
            	if(experiencia.getTiempoExperiencia2() != null){
            		spTiempoExperiencia2.setSelection(GenericIdDescription.getIndex(spTiempoExperiencia2, experiencia.getTiempoExperiencia2()));
            	}
            	if(experiencia.getTiempoExperiencia3() != null){
            		spTiempoExperiencia3.setSelection(GenericIdDescription.getIndex(spTiempoExperiencia3, experiencia.getTiempoExperiencia3()));
            	}
            	
			}else{
				// A null result with no stored user token ends the session with the message for
				// the key "TKE"; with a token present nothing happens and the spinners keep their
				// defaults.
				if(Tools.isNullOrEmpty(Tools.getUserToken(ExperienceAreasActivity.this)))
					Tools.closeSesion(ExperienceAreasActivity.this, Tools.findResultMessage("TKE", ExperienceAreasActivity.this));
			}
         
		}
	}
        
        
        /**
         * Copies the current selections into areasData, creating it on first use: the id of each
         * industry and time item and the valor of each area item. The casts require the adapters
         * to hold those types, and every spinner must have a selected item.
         */
        private void actualizarObjeto(){
        	if(areasData == null){
        		areasData= new ExperienceArea();
        	}
        	GenericIdDescription industria=(GenericIdDescription)spIndustriaExperiencia.getSelectedItem();
        	GenericIdDescription tiempo1= (GenericIdDescription)spTiempoExperiencia1.getSelectedItem();
        	GenericIdDescription tiempo2= (GenericIdDescription)spTiempoExperiencia2.getSelectedItem();
        	GenericIdDescription tiempo3= (GenericIdDescription)spTiempoExperiencia3.getSelectedItem();
        	InterestArea area1= (InterestArea)spAreaExperiencia1.getSelectedItem();
        	InterestArea area2= (InterestArea)spAreaExperiencia2.getSelectedItem();
        	InterestArea area3= (InterestArea)spAreaExperiencia3.getSelectedItem();
        	
        	
        	
        	areasData.setIndustriaExperiencia(industria.getId());
        	areasData.setAreaExperiencia1(area1.getValor());
        	areasData.setAreaExperiencia2(area2.getValor());
        	areasData.setAreaExperiencia3(area3.getValor());
        	areasData.setTiempoExperiencia1(tiempo1.getId());
        	areasData.setTiempoExperiencia2(tiempo2.getId());
        	areasData.setTiempoExperiencia3(tiempo3.getId());
        	
        }
        
        /**
         * Requires actualizarObjeto to have run, since areasData is read without a null check. It
         * checks in this order: industry, area 1, time 1, area 2, time 2, area 2 differs from area
         * 1, area 3, time 3, and area 3 differs from both. A value of 0 or -1 counts as unset. It
         * stops at the first failure, turns that spinner's border red and shows one message; every
         * spinner that passed before it is turned blue. Example: industry 5, area1 3, time1 2,
         * area2 3, time2 4 marks area 2 red with the equal-areas message and returns false,
         * leaving area 3's border untouched.
         */
        public Boolean validarCampos(){
        	Boolean valido=true;
        	if(areasData.getIndustriaExperiencia().equals(0) || areasData.getIndustriaExperiencia().equals(-1)){
        		valido= false;
        		Tools.changeBorder_Red(spIndustriaExperiencia, ExperienceAreasActivity.this);
        		Tools.MessageBox(getString(R.string.requerido_industria), ExperienceAreasActivity.this);  
        		
        	}else{
        		Tools.changeBorder_Blue(spIndustriaExperiencia, ExperienceAreasActivity.this);
        		
        		if(areasData.getAreaExperiencia1().equals(0) || areasData.getAreaExperiencia1().equals(-1)){
        			valido= false;
                	Tools.changeBorder_Red(spAreaExperiencia1, ExperienceAreasActivity.this);
                	Tools.MessageBox(getString(R.string.requerido_area), ExperienceAreasActivity.this);  
        		}else{
        			Tools.changeBorder_Blue(spAreaExperiencia1, ExperienceAreasActivity.this);
            		
        			if(areasData.getTiempoExperiencia1().equals(0) || areasData.getTiempoExperiencia1().equals(-1)){
            			valido= false;
                    	Tools.changeBorder_Red(spTiempoExperiencia1, ExperienceAreasActivity.this);
                    	Tools.MessageBox(getString(R.string.requerido_tiempo), ExperienceAreasActivity.this);  
            		}else{          			
            			Tools.changeBorder_Blue(spTiempoExperiencia1, ExperienceAreasActivity.this);
            			
            			if(areasData.getAreaExperiencia2().equals(0) || areasData.getAreaExperiencia2().equals(-1)){
                			valido= false;
                        	Tools.changeBorder_Red(spAreaExperiencia2, ExperienceAreasActivity.this);
                        	Tools.MessageBox(getString(R.string.requerido_area), ExperienceAreasActivity.this);  
                		}else{
                			Tools.changeBorder_Blue(spAreaExperiencia2, ExperienceAreasActivity.this);
                			
                			if(areasData.getTiempoExperiencia2().equals(0) || areasData.getTiempoExperiencia2().equals(-1)){
                    			valido= false;
                            	Tools.changeBorder_Red(spTiempoExperiencia2, ExperienceAreasActivity.this);
                            	Tools.MessageBox(getString(R.string.requerido_tiempo), ExperienceAreasActivity.this);  
                    		}else{
                    			Tools.changeBorder_Blue(spTiempoExperiencia2, ExperienceAreasActivity.this);
                    			
                    			// The duplicate check runs only once both areas are known to be
                    			// set, so two unset areas never trigger the equal-areas message.
                    			if(areasData.getAreaExperiencia1().equals(areasData.getAreaExperiencia2())){
                        			valido= false;
                    				Tools.changeBorder_Red(spAreaExperiencia2, ExperienceAreasActivity.this);
                    				Tools.MessageBox(getString(R.string.areas_iguales_experiencia), ExperienceAreasActivity.this);  
                    			}else{
                    				Tools.changeBorder_Blue(spAreaExperiencia2, ExperienceAreasActivity.this);
                    				
                    				if(areasData.getAreaExperiencia3().equals(0) || areasData.getAreaExperiencia3().equals(-1)){
                            			valido= false;
                                    	Tools.changeBorder_Red(spAreaExperiencia3, ExperienceAreasActivity.this);
                                    	Tools.MessageBox(getString(R.string.requerido_area), ExperienceAreasActivity.this);  
                            		}else{
                            			Tools.changeBorder_Blue(spAreaExperiencia3, ExperienceAreasActivity.this);
                            			
                            			if(areasData.getTiempoExperiencia3().equals(0) || areasData.getTiempoExperiencia3().equals(-1)){
                                			valido= false;
                                        	Tools.changeBorder_Red(spTiempoExperiencia3, ExperienceAreasActivity.this);
                                        	Tools.MessageBox(getString(R.string.requerido_tiempo), ExperienceAreasActivity.this);  
                                		}else{
                                			Tools.changeBorder_Blue(spTiempoExperiencia3, ExperienceAreasActivity.this);
                                			
                                			// Area 3 is compared with area 1 first and then with
                                			// area 2; either match marks spAreaExperiencia3 red.
                                			if(areasData.getAreaExperiencia1().equals(areasData.getAreaExperiencia3())){
                                    			valido= false;
                                				Tools.changeBorder_Red(spAreaExperiencia3, ExperienceAreasActivity.this);
                                				Tools.MessageBox(getString(R.string.areas_iguales_experiencia), ExperienceAreasActivity.this);  
                                			}else if(areasData.getAreaExperiencia2().equals(areasData.getAreaExperiencia3())){
                                    			valido= false;
                                				Tools.changeBorder_Red(spAreaExperiencia3, ExperienceAreasActivity.this);
                                				Tools.MessageBox(getString(R.string.areas_iguales_experiencia), ExperienceAreasActivity.this);  
                                			}else{
                                				Tools.changeBorder_Blue(spAreaExperiencia3, ExperienceAreasActivity.this);
                                			}
                                		}
                            		}
                    				
                    			}
                    		}
                		}
            		}
        		}
        	}
        	// True only when the innermost branch was reached, which means all checks passed.
        	return valido;
        }        
        
        /**
         * Wires the save button to the read, validate and send steps in that order.
         */
        private void setListenerGuardar ( ) {
    		guardar.setOnClickListener(new View.OnClickListener() 
    		{
    		    @Override
    		    public void onClick(View view) {
    		    	// Must run before validarCampos, which reads areasData rather than the
    		    	// spinners.
    		    	actualizarObjeto();
    		    	if(validarCampos()){
    		    		// With no loginID preference, or an empty one, the click does nothing and
    		    		// shows no message.
    		    		String resumeId = Tools.getPreferenceString("loginID", ExperienceAreasActivity.this);
    					if( resumeId != null && ! resumeId.equals("")){
    						// The three arguments are the default resume id for the stored loginID
    						// as a string, the JSON of areasData.creaListaArgumentos(), and the
    						// fixed value "8"; loginID is read again here rather than reusing
    						// resumeId.
    						new ResumeUpdateModuleAsync(ExperienceAreasActivity.this)
    						.execute("" + CandidatesModel.getDefaultResumeId(Tools.getPreferenceString("loginID", ExperienceAreasActivity.this), ExperienceAreasActivity.this),(new Gson()).toJson(areasData.creaListaArgumentos()),"8"); 
    					}
    		    	}
    		    }
    		});
        	
        }

}
