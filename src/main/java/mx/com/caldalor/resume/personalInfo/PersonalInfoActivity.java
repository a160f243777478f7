/*
 * Edits the general personal data of the user's default resume. The screen loads the saved values
 * in the background, fills the form, checks every field on save and sends the data as JSON through
 * ResumeUpdateModuleAsync. The country spinner's listener rebuilds the state spinner each time a
 * country is picked, and indexPais and indexEstado carry positions across those rebuilds so a
 * loaded state survives. The birth date lives in calFechaNacimiento, which is shared by the date
 * dialog, its listener, the text field, the loaded data and the validation. Loading runs only when
 * a default resume id above zero exists; without one, saving shows an error message.
 */
package mx.com.caldalor.resume.personalInfo;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;
import mx.com.caldalor.resume.common.FieldCountry;
import mx.com.caldalor.resume.common.FieldCountryAdapter;
import mx.com.caldalor.resume.common.FieldState;
import mx.com.caldalor.resume.common.FieldStateAdapter;
import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.GenericIdDescriptionAdapter;
import mx.com.caldalor.resume.summary.ResumeSummaryActivity;

public class PersonalInfoActivity extends SherlockActivity {
	
	private Spinner spGenero, spPaises, spEstados, spMediosContacto1, spMediosContacto2;
	private EditText etNombre, etFechaNacimiento, etCalle, etColonia, etCodigoPostal, etCiudad, 
						etMediosContacto1, etMediosContacto2;
	/**
	 * Starts at the current moment and seeds the date dialog; it is overwritten by onDateSet and
	 * by the parsed date of loaded data.
	 */
	private Calendar calFechaNacimiento;
	
	/**
	 * indexPais is the country position the country listener last handled; indexEstado is the
	 * state position to restore when that same country is reported again. Both start at 0.
	 */
	private int indexPais, indexEstado;
	
	/**
	 * Created on first use in actualizarDatosObjeto and refilled from the widgets on every
	 * validation; the save handler serializes it only after validarCampos returns true.
	 */
	private PersonalInfo datos;
	private FieldCountryAdapter fieldCountryAdapter;
	private FieldStateAdapter fieldStateAdapter;
	private Button guardar;
	private DatePickerDialog.OnDateSetListener fecha;

	
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setGoogleAnalyticsScreen(this, "GeneralData");
        setContentView(R.layout.activity_datos_generales);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        calFechaNacimiento = Calendar.getInstance();
        
        etFechaNacimiento = (EditText)findViewById(R.id.editTextFechaNacimiento);
        // Must follow the lookup of etFechaNacimiento, because this method attaches listeners to
        // that field.
        setListenerFechaNacimiento();
        
        spGenero = (Spinner)findViewById(R.id.spinnerGenero);
        GenericIdDescriptionAdapter generoAdapter = GenericIdDescription.obtenerGenero(PersonalInfoActivity.this);
        spGenero.setAdapter(generoAdapter);
        spGenero.setSelection(0);
        
        spPaises = (Spinner)findViewById(R.id.spinnerPais);
        spEstados = (Spinner)findViewById(R.id.spinnerEstado);
        
        // Kept in a field before the country listener is attached, because the listener reads
        // entries back from this adapter by position.
        fieldCountryAdapter = FieldCountry.obtenerPaises(PersonalInfoActivity.this, true);
        
        spPaises.setAdapter(fieldCountryAdapter);
        
        spMediosContacto1 = (Spinner)findViewById(R.id.spinnerMediosContacto1);
        spMediosContacto2 = (Spinner)findViewById(R.id.spinnerMediosContacto2);
        GenericIdDescriptionAdapter mediosAdapter1 = GenericIdDescription.obtenerMedioContacto(PersonalInfoActivity.this);
        // Both contact spinners share one adapter instance, so they always offer the same list of
        // contact types.
        GenericIdDescriptionAdapter mediosAdapter2 = mediosAdapter1;
        spMediosContacto1.setAdapter(mediosAdapter1);
        spMediosContacto2.setAdapter(mediosAdapter2);
        
        
        etNombre = (EditText)findViewById(R.id.editTextNombreCompleto);	
        etCalle = (EditText)findViewById(R.id.editTextCalle);
        etColonia = (EditText)findViewById(R.id.editTextColonia);
        etCodigoPostal = (EditText)findViewById(R.id.editTextCodigoPostal);
        etCiudad = (EditText)findViewById(R.id.editTextCiudad);
        etMediosContacto2 = (EditText)findViewById(R.id.editTextMediosContacto2);
        etMediosContacto1 = (EditText)findViewById(R.id.editTextMediosContacto1);
                
        // Reset before the listeners are attached, so the first country report selects the first
        // state unless loaded data sets it later.
        indexEstado = 0;
        setListenerPais();
        setListenerEstado();
        
		String occlogin = Tools.getLoginId(PersonalInfoActivity.this);
		// The id is read once here; the load below and the save listener both depend on it being
		// above zero.
		int resumeId = CandidatesModel.getDefaultResumeId(occlogin, PersonalInfoActivity.this);
		
		if(resumeId > 0){
			// The task fetches the data itself and does not receive resumeId.
			new AsincronoObtenerDatosGenerales().execute();
		}
        
        guardar = (Button)findViewById(R.id.buttonGuardarPresentacion);
        
        // resumeId is captured by the listener, so a value of 0 or less turns every save into an
        // error message.
        setListenerGuardar(resumeId);
    }
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action-bar up arrow behaves like the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	//Fecha nacimiento
    public void setListenerFechaNacimiento(){
        fecha = new DatePickerDialog.OnDateSetListener(){
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                    int dayOfMonth) {
            	calFechaNacimiento.set(Calendar.YEAR, year);
            	calFechaNacimiento.set(Calendar.MONTH, monthOfYear);
            	calFechaNacimiento.set(Calendar.DAY_OF_MONTH,dayOfMonth);
            	
            	// Older platforms cannot restrict the picker's range, so the chosen date is
            	// checked here instead. If Tools reports it as not before now, or as at or before
            	// the limit of 149 years back, it is replaced with today. For example, a year 160
            	// years back falls below the limit and becomes today's date.
            	if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB){
	            	Calendar limiteMin = Calendar.getInstance();
	                limiteMin.set(Calendar.YEAR,(limiteMin.get(Calendar.YEAR) - 149));
	                if(Tools.isDateGraterOrEqual(calFechaNacimiento,Calendar.getInstance())||
	                	Tools.isDateLowerOrEqual(calFechaNacimiento, limiteMin)){
	                	Calendar hoy = Calendar.getInstance();
	                	calFechaNacimiento.set(Calendar.YEAR, hoy.get(Calendar.YEAR));
	                    calFechaNacimiento.set(Calendar.MONTH, hoy.get(Calendar.MONTH));
	                    calFechaNacimiento.set(Calendar.DAY_OF_MONTH,hoy.get(Calendar.DAY_OF_MONTH));
	                }
            	}
                // Always writes the calendar back to the text field, whether the date was kept or
                // reset.
                actualizarFecha();                
            }                   
        };
        
        // A tap on a field that already has focus produces a click, while the first tap gives
        // focus, so both listeners open the dialog. Each one builds a new dialog from the current
        // calendar.
        etFechaNacimiento.setOnClickListener(new View.OnClickListener(){			
			@Override
			public void onClick(View v) {
				dialogoFecha().show();
			}
		});
        
        etFechaNacimiento.setOnFocusChangeListener(new View.OnFocusChangeListener() {			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus){
					dialogoFecha().show();
				}
			}
		});
    }
    
    /**
     * Builds a new picker seeded from calFechaNacimiento. On Honeycomb and later the picker itself
     * is limited to the range from 149 years back up to the moment it is built.
     */
    private DatePickerDialog dialogoFecha(){
    	DatePickerDialog dmProgDialog = new DatePickerDialog(this, fecha,
                calFechaNacimiento.get(Calendar.YEAR),
                calFechaNacimiento.get(Calendar.MONTH),
                calFechaNacimiento.get(Calendar.DAY_OF_MONTH));
    	
    	if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			DatePicker datePicker = dmProgDialog.getDatePicker();
			
	        //Get the calendar with today's date
	        Calendar calendar = Calendar.getInstance();
	        datePicker.setMaxDate(calendar.getTimeInMillis());

	        //Rewind 149 years for the earliest selectable date
	        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 149);
	        datePicker.setMinDate(calendar.getTimeInMillis());
		}
    	
    	return dmProgDialog;
    }

    private void actualizarFecha() {
        // The same pattern is used to parse loaded data in onPostExecute, so text and calendar
        // convert both ways. Calendar months count from 0, so monthOfYear 2 with day 5 is shown as
        // 05/03/yyyy.
        String formato = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formato);
        etFechaNacimiento.setText(sdf.format(calFechaNacimiento.getTime()));
    }
    
    /**
     * Refreshes datos from the widgets, then checks fields in a fixed order and stops at the first
     * failure. A failure marks the widget red, shows a message and returns false. A field that
     * passes is marked blue, and widgets after the failing one keep their previous border.
     */
    private Boolean validarCampos(){
    	actualizarDatosObjeto();
    	
    	// The two conditions together are true only for the empty string; the value is already
    	// trimmed, so a name of only spaces also counts as missing.
    	if((datos.getNombre().equals("")) && datos.getNombre().length() < 1){
    		Tools.changeBorder_Red(etNombre, this);
    		Tools.MessageBox(getString(R.string.requerido_nombre), PersonalInfoActivity.this);
    		return false;
    	}else{
    		// The name may be at most 50 characters.
    		if(datos.getNombre().length() > 50){
    			Tools.changeBorder_Red(etNombre, this);
    			Tools.MessageBox(getString(R.string.longitud_nombre), PersonalInfoActivity.this);
    			return false;
    		}else{
    			Tools.changeBorder_Blue(etNombre, this);
        		// Tests the calendar, not the text, so the date must be earlier than now; a date
        		// reset to today on older platforms fails here.
        		if(Tools.isDateGraterOrEqual(calFechaNacimiento,Calendar.getInstance())){
        			Tools.changeBorder_Red(etFechaNacimiento, this);
        			Tools.MessageBox(getString(R.string.mayor_fecha_nacimiento), PersonalInfoActivity.this);
	        		return false;
        		}else{        			
		    		if(datos.getFechaNacimiento().equals("")){
		    			Tools.changeBorder_Red(etFechaNacimiento, this);
		    			Tools.MessageBox(getString(R.string.requerido_fechanacimiento), PersonalInfoActivity.this);
		    			return false;
		    		}else{
		    			Tools.changeBorder_Blue(etFechaNacimiento,this);
			    		// Id 0 counts as no gender chosen, which is the entry selected in
			    		// onCreate.
			    		if(datos.getGenero().equals(0)){
			    			Tools.changeBorder_Red(spGenero, this);
			    			Tools.MessageBox(getString(R.string.requerido_genero), PersonalInfoActivity.this);
			    			return false;
			    		}else{
			    			Tools.changeBorder_Blue(spGenero, this);
				    		if((datos.getCalle().equals("")) && datos.getCalle().length() < 1){
				    			Tools.changeBorder_Red(etCalle, this);
				    			Tools.MessageBox(getString(R.string.requerido_calle), PersonalInfoActivity.this);
				    			return false;
				    		}else{
				    			// The street may have at most 30 characters; colonia below is
				    			// optional but limited to 50.
				    			if(datos.getCalle().length() > 30){
				    				Tools.changeBorder_Red(etCalle, this);
				    				Tools.MessageBox(getString(R.string.longitud_calle), PersonalInfoActivity.this);
				    				return false;
				    			}else{
				    				Tools.changeBorder_Blue(etCalle, this);	
						    		if(datos.getColonia().length() > 50){
						    			Tools.changeBorder_Red(etColonia, this);
						    			Tools.MessageBox(getString(R.string.longitud_colonia), PersonalInfoActivity.this);
						    			return false;
						    		}else{
						    			Tools.changeBorder_Blue(etColonia, this);
							    		if((datos.getCP().equals("")) && datos.getCP().length() < 1){
							    			Tools.changeBorder_Red(etCodigoPostal, this);
							    			Tools.MessageBox(getString(R.string.requerido_cp), PersonalInfoActivity.this);
							    			return false;
							    		}
							    		else{
							    			// Postal code length must be from 5 to 20 inclusive:
							    			// "1234" fails and "12345" passes.
							    			if((datos.getCP().length() <5) || (datos.getCP().length() > 20)){
							    				Tools.changeBorder_Red(etCodigoPostal, this);
							    				Tools.MessageBox(getString(R.string.longitud_codigo_postal), PersonalInfoActivity.this);
							    				return false;
							    			}else{
							    				Tools.changeBorder_Blue(etCodigoPostal, this);
								    			if((datos.getPais().equals(""))){
								    				Tools.changeBorder_Red(spPaises, this);
								    				Tools.MessageBox(getString(R.string.requerido_pais), PersonalInfoActivity.this);
								    				return false;
								    			}
								    			else{
								    				Tools.changeBorder_Blue(spPaises, this);
									    			// A state is required only for the six listed
									    			// country codes; other countries may save an empty
									    			// state value.
									    			if((datos.getEstado().equals("")) && 
									    					(datos.getPais().equals("AU") || datos.getPais().equals("CA") || datos.getPais().equals("CO") ||
									    					datos.getPais().equals("MX") || datos.getPais().equals("US")	||datos.getPais().equals("PA"))){
									    				Tools.changeBorder_Red(spEstados, this);
									    				Tools.MessageBox(getString(R.string.requerido_estado), PersonalInfoActivity.this);
									    				return false;
									    			}
									    			else{
									    				Tools.changeBorder_Blue(spEstados, this);
										    			if((datos.getCiudad().equals("")) && datos.getCiudad().length() < 1){
										    				Tools.changeBorder_Red(etCiudad, this);
										    				Tools.MessageBox(getString(R.string.requerido_ciudad), PersonalInfoActivity.this);
										    				return false;
										    			}else{
										    				// The city may be at most 50 characters.
										    				if(datos.getCiudad().length() > 50){
										    					Tools.changeBorder_Red(etCiudad, this);
										    					Tools.MessageBox(getString(R.string.longitud_ciudad), PersonalInfoActivity.this);
										    					return false;
										    				}else{
										    					Tools.changeBorder_Blue(etCiudad, this);
											    				// The first contact needs both a value and a contact
											    				// type whose id is not 0.
											    				if((datos.getMedioValor1().equals("")) && datos.getMedioValor1().length() < 1){
											    					Tools.changeBorder_Red(etMediosContacto1, this);
											    					Tools.MessageBox(getString(R.string.requerido_mediosvalor), PersonalInfoActivity.this);
											    					return false;
											    				}else{
											    					Tools.changeBorder_Blue(etMediosContacto1, this);
												    				if((datos.getMedioId1().equals(0))){
												    					Tools.changeBorder_Red(spMediosContacto1, this);
												    					Tools.MessageBox(getString(R.string.requerido_mediosid), PersonalInfoActivity.this);
												    					return false;
												    				}else{
												    					Tools.changeBorder_Blue(spMediosContacto1, this);
													    				// The second contact is optional but must be
													    				// complete. A type chosen with an empty value fails
													    				// here; a value with type id 0 fails in the next
													    				// check.
													    				if((datos.getMedioValor2().equals("")) && !(datos.getMedioId2().equals(0))){
													    					Tools.changeBorder_Red(etMediosContacto2, this);
													    					Tools.MessageBox(getString(R.string.requerido_medios_valor), PersonalInfoActivity.this);
													    					return false;
													    				}else{
													    					Tools.changeBorder_Blue(etMediosContacto2, this);
														    				if(!(datos.getMedioValor2().equals("")) && datos.getMedioValor2().length() >= 1 &&
														    					(datos.getMedioId2().equals(0))){
														    					Tools.changeBorder_Red(spMediosContacto2, this);
														    					Tools.MessageBox(getString(R.string.requerido_mediosid), PersonalInfoActivity.this);
														    					return false;
														    				}else{
														    					Tools.changeBorder_Blue(spMediosContacto2, this);
														    					return true;
														    				}	
													    				}
												    				}
											    				}
										    				}
										    			}
									    			 }
								    			 }
							    			 }
							    		}
				    				}
				    			}
				    		 }
			    		}	
		    		 }	
        		 }
    		}
    	}
    }

	//Eventos teclas
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back opens the resume summary and finishes this screen before the default handling runs.
		if(keyCode ==  KeyEvent.KEYCODE_BACK)
		{
			Tools.changeActivity(ResumeSummaryActivity.class, this);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * For a country with a non-zero ID, loads that country's states and installs a new adapter,
	 * which resets the state selection. If the position equals indexPais, the remembered
	 * indexEstado is selected again; otherwise the new position is stored and the first state is
	 * selected. For example, after loaded data sets indexPais 5 and indexEstado 3, a report for
	 * position 5 keeps state 3.
	 */
	private void setListenerPais(){
		spPaises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterView, View view,int posicion, long id) {
				if(fieldCountryAdapter != null){
					FieldCountry paises=fieldCountryAdapter.getItem(posicion);
			        if(paises.getID() != 0){
			        	FieldState est = new FieldState();
				        fieldStateAdapter = est.obtenerEstados(paises.getValor(), PersonalInfoActivity.this);	
				        spEstados.setAdapter(fieldStateAdapter);
				        if(posicion == indexPais){
				        	spEstados.setSelection(indexEstado);
				        }else{
				        	indexPais = posicion;
				        	spEstados.setSelection(0);
				        }  	
			        }
			        else{
	        			// A country with ID 0 gets a one-entry state list that shows the sp_estado
	        			// prompt, so the selected state's value is empty.
	        			spEstados.setSelection(0);
	        			List<FieldState> listaFieldStateInicial = new ArrayList<FieldState>();
	        			listaFieldStateInicial.add(new FieldState(0,"","",getString(R.string.sp_estado),1));
	        			FieldStateAdapter arrayAdapter = new FieldStateAdapter(PersonalInfoActivity.this, android.R.layout.simple_spinner_item,
	        					listaFieldStateInicial);
	        			arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			        	spEstados.setAdapter(arrayAdapter);
			        }
		        }
			}
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}
	
	/**
	 * Records every state choice so the country listener can restore it after rebuilding the list.
	 */
	private void setListenerEstado(){
		spEstados.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterView,View view, int posicion, long id) {
				indexEstado = posicion;
			}
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}
	
	/**
	 * Loads the saved general data off the UI thread, with a progress dialog built in the
	 * constructor on the UI thread.
	 */
	private class AsincronoObtenerDatosGenerales extends AsyncTask<String,Integer,PersonalInfo>{
		ProgressDialog mProgDialog;
		
		public AsincronoObtenerDatosGenerales(){
			mProgDialog = Tools.getProgressBar(PersonalInfoActivity.this, getString(R.string.pd_procesando), false);
		}

		@Override
		protected PersonalInfo doInBackground(String... argumentos) {
			// Returns null when no data comes back; onPostExecute treats that case separately.
			return Resume.buscarDatosGenerales(PersonalInfoActivity.this);
		}
		
		@Override
		protected void onProgressUpdate(Integer... values){
			if(mProgDialog != null)
				mProgDialog.setProgress(values[0]);
		}	
		
		@Override
        protected void onPreExecute(){
			if(mProgDialog != null){
				mProgDialog.setProgress(0);
				mProgDialog.show();
			}
        }
		
        @Override
        protected void onPostExecute(PersonalInfo hmDatosGenerales) {
        	if(mProgDialog != null)
        		if(mProgDialog.isShowing())
        			mProgDialog.dismiss();

	        if(hmDatosGenerales != null){
        		FieldState fieldState = new FieldState();
        		if(hmDatosGenerales.getPais() != null){
        			// A missing country falls back to "MX" for both the country position and the
        			// state list below.
        			indexPais = FieldCountry.getIndex(spPaises, hmDatosGenerales.getPais());
	        	}
				else{
					indexPais = FieldCountry.getIndex(spPaises, "MX");
				}
		        
		        spPaises.setSelection(indexPais);
	    		etNombre.setText(hmDatosGenerales.getNombre());
				etFechaNacimiento.setText(hmDatosGenerales.getFechaNacimiento());
				
				// The stored gender id is used directly as the spinner position, so the gender
				// list's positions must match its ids.
				if(hmDatosGenerales.getGenero() != null)
					spGenero.setSelection(hmDatosGenerales.getGenero());
				
				etCalle.setText(hmDatosGenerales.getCalle());
				etColonia.setText(hmDatosGenerales.getColonia());
				etCodigoPostal.setText(hmDatosGenerales.getCP());
				etMediosContacto1.setText(hmDatosGenerales.getMedioValor1());
				etMediosContacto2.setText(hmDatosGenerales.getMedioValor2());
				etCiudad.setText(hmDatosGenerales.getCiudad());
				
				// The contact type ids are likewise used as positions in the shared contact
				// adapter.
				if(hmDatosGenerales.getMedioId1() != null)
					spMediosContacto1.setSelection(hmDatosGenerales.getMedioId1());
				
				if(hmDatosGenerales.getMedioId2() != null)
					spMediosContacto2.setSelection(hmDatosGenerales.getMedioId2());
				
				if(hmDatosGenerales.getPais() != null)
					fieldStateAdapter = fieldState.obtenerEstados(hmDatosGenerales.getPais(), PersonalInfoActivity.this);				
				else
					fieldStateAdapter = fieldState.obtenerEstados("MX", PersonalInfoActivity.this);	
				
				// Installs the state list and selects the saved state now. When the country
				// listener later reports the same position it rebuilds the list and reapplies
				// indexEstado.
				spEstados.setAdapter(fieldStateAdapter);
				
				if(hmDatosGenerales.getEstado() != null){
					indexEstado = fieldState.getIndex(spEstados, hmDatosGenerales.getEstado());
					spEstados.setSelection(indexEstado);
				}
				
				try {
					// Parses the stored text so the dialog opens on it and validation compares it;
					// if parsing fails, the calendar keeps its previous value.
					calFechaNacimiento.setTime(new SimpleDateFormat("dd/MM/yyyy").parse(hmDatosGenerales.getFechaNacimiento()));
				} catch (Exception ex) {
					ex.getStackTrace();
				}
    		}else{
        		// A null result with no user token is treated as an ended session and closes it
        		// with the TKE message.
        		if(Tools.isNullOrEmpty(Tools.getUserToken(PersonalInfoActivity.this)))
            		Tools.closeSesion(PersonalInfoActivity.this, Tools.findResultMessage("TKE", PersonalInfoActivity.this));
        	}						
        }
	}

	
	/**
	 * Copies the form into datos with trimmed text and the ids or values of the selected spinner
	 * entries. Each spinner's selected item is cast to the model type of its adapter.
	 */
	private void actualizarDatosObjeto(){
		GenericIdDescription gen = (GenericIdDescription) spGenero.getSelectedItem();
		FieldCountry pa = (FieldCountry) spPaises.getSelectedItem();
		FieldState est = (FieldState) spEstados.getSelectedItem();
		GenericIdDescription cont1 = (GenericIdDescription) spMediosContacto1.getSelectedItem();
		GenericIdDescription cont2 = (GenericIdDescription) spMediosContacto2.getSelectedItem();
		
		if(datos == null){
			datos = new PersonalInfo();
		}
		
		datos.setNombre(etNombre.getText().toString().trim());
		datos.setFechaNacimiento(etFechaNacimiento.getText().toString().trim());
		datos.setGenero(gen.getId());
		datos.setCalle(etCalle.getText().toString().trim());
		datos.setColonia(etColonia.getText().toString().trim());
		datos.setCP(etCodigoPostal.getText().toString().trim());
		datos.setPais(pa.getValor());
		datos.setEstado(est.getValor());
		datos.setCiudad(etCiudad.getText().toString().trim());
		datos.setMedioValor1(etMediosContacto1.getText().toString().trim());
		datos.setMedioId1(cont1.getId());
		datos.setMedioValor2(etMediosContacto2.getText().toString().trim());
		datos.setMedioId2(cont2.getId());
	}
	
	
    /**
     * On a valid save, sends the resume id as text, the JSON of datos.creaListaArgumentos() and
     * "0" to ResumeUpdateModuleAsync. Validation runs first, so datos always reflects the current
     * form.
     */
    private void setListenerGuardar(final int dResumeId){
    	guardar.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(dResumeId > 0){
		    	    if(validarCampos()){
		    	    	new ResumeUpdateModuleAsync(PersonalInfoActivity.this).execute(""+dResumeId,
		    	    			new Gson().toJson(datos.creaListaArgumentos()).toString(),"0");
		    	    }
				}else{
					Tools.MessageBox(getString(R.string.error_curriculo), PersonalInfoActivity.this);
				}
			}
		});
    }
	
}
