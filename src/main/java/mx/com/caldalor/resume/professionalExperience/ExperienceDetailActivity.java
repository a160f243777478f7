/*
 * Edit screen for one professional-experience entry, used both to create and to edit one. onCreate
 * rebuilds an Experience in datos from the intent extras when there are any, fills the four date
 * spinners and autofills the form. On save, validarCampos first copies the form into datos through
 * actualizarObjeto, then checks it. If it passes and a login id is stored, the argument list is
 * sent as JSON through ResumeUpdateModuleAsync with the default resume id and section code "81".
 * Delete uses the same task and section code but sends only the entry id, and it is offered only
 * when datos holds an id other than -1.
 */
package mx.com.caldalor.resume.professionalExperience;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import java.util.Calendar;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;
import mx.com.caldalor.resume.common.FieldYear;
import mx.com.caldalor.resume.common.FieldYearAdapter;
import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.GenericIdDescriptionAdapter;

public class ExperienceDetailActivity extends SherlockActivity {
    private Context 		contexto 				= null;
    /**
     * Null means a new entry until actualizarObjeto creates one. An id of -1 marks an entry that
     * was never saved, and both menu methods test for it.
     */
    private Experience datos 			 = null;
    private EditText etEmpresa 			= null;
    private EditText etGiro 					= null;
    private EditText etPuesto 			= null;
    private Spinner spAnoIngreso 		= null;
    private Spinner spMesIngreso 		= null;
    private Spinner spAnoSalida 		= null;
    private Spinner spMesSalida 		= null;
    private CheckBox chTrabajoActual 	= null;
    private EditText etFunciones 		= null;
    private Button guardar 			= null;
    private TextView tvFechaSalida 	= null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so that listeners and validation, which all use contexto,
		// never see null.
		contexto = this;
		super.onCreate( savedInstanceState );
		Tools.setGoogleAnalyticsScreen(this, "ProfessionalExperienceEdit");
		setContentView( R.layout.activity_experiencia_profesional_detalle );
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		final Bundle bundle = getIntent().getExtras();
		datos = null;
		
		// Extras mean edit mode, and the keys must match those ExperiencesActivity puts. Months
		// arrive as Calendar.MONTH values, which start at zero, so January is 0.
		if (bundle != null) {
            datos = new Experience();
			datos.setId(bundle.getInt ("Id"));
			datos.setEmpresa(bundle.getString("Empresa"));
			datos.setGiro(bundle.getString("Giro"));
			datos.setPuesto(bundle.getString("Puesto"));
			datos.setFechaIngreso(bundle.getInt ("AnoIngreso"), bundle.getInt("MesIngreso"));
			datos.setFechaSalida(bundle.getInt ("AnoSalida"), bundle.getInt("MesSalida"));
			datos.setTrabajoActual(bundle.getBoolean("TrabajoActual"));
			datos.setFunciones(bundle.getString ("Funciones"));
		}
		
		etEmpresa 			= (EditText)findViewById(R.id.editTextEmpresa);
		etGiro	 			= (EditText)findViewById(R.id.editTextGiro);
		etPuesto			= (EditText)findViewById(R.id.editTextPuesto);
		spAnoIngreso		= (Spinner)findViewById(R.id.spinnerAnoIngreso);
		spMesIngreso		= (Spinner)findViewById(R.id.spinnerMesIngreso);
		spAnoSalida			= (Spinner)findViewById(R.id.spinnerAnoSalida);
		spMesSalida			= (Spinner)findViewById(R.id.spinnerMesSalida);
		chTrabajoActual 	= (CheckBox)findViewById(R.id.checkBoxTrabajoActual);
		etFunciones			= (EditText)findViewById(R.id.editTextFunciones);
		tvFechaSalida	    =(TextView)findViewById(R.id.textViewFechaSalida);
		guardar = (Button) this.findViewById(R.id.buttonGuardarExperienciaProfesional);
		
		FieldYear year = new FieldYear();
		final FieldYearAdapter anoSalidaAdapter = year.obtenerAnio(contexto);
		// Both year spinners share one adapter instance, and both month spinners share another.
		// Any change to an adapter's data shows in both of its spinners.
		final FieldYearAdapter anoIngresoAdapter = anoSalidaAdapter;
		
		final GenericIdDescriptionAdapter mesSalidaAdapter = GenericIdDescription.obtenerMeses(contexto);
		final GenericIdDescriptionAdapter mesIngresoAdapter = mesSalidaAdapter;
		
		spAnoIngreso.setAdapter(anoIngresoAdapter);
		spAnoSalida.setAdapter(anoSalidaAdapter);
		spMesIngreso.setAdapter(mesIngresoAdapter);
		spMesSalida.setAdapter(mesSalidaAdapter);
		
		// The listeners react only to clicks, and setChecked below does not fire them. That is why
		// the autofill block hides the exit-date views by hand for a current job.
		setListenerGuardar();
		setListenerTrabajoActual();

		//autofill
		if(datos!=null){
			etEmpresa.setText(datos.getEmpresa());
			etGiro.setText(datos.getGiro());
			etPuesto.setText(datos.getPuesto());
			etFunciones.setText(datos.getFunciones());
			chTrabajoActual.setChecked(datos.getTrabajoActual());
			if(datos.getTrabajoActual()){
				spAnoSalida.setVisibility(View.GONE);
				spMesSalida.setVisibility(View.GONE);
				tvFechaSalida.setVisibility(View.GONE);
			}
			// getIndex turns the stored year or month into a spinner position. The exit date is
			// selected even when its spinners are hidden, so unchecking the box shows the saved
			// value again.
			spAnoIngreso.setSelection(year.getIndex(spAnoIngreso, datos.getFechaIngreso().get(Calendar.YEAR)));
			spAnoSalida.setSelection(year.getIndex(spAnoSalida, datos.getFechaSalida().get(Calendar.YEAR)));
			spMesIngreso.setSelection(GenericIdDescription.getIndex(spMesIngreso, datos.getFechaIngreso().get(Calendar.MONTH)));
			spMesSalida.setSelection(GenericIdDescription.getIndex(spMesSalida, datos.getFechaSalida().get(Calendar.MONTH)));

		}
		
		
	}
	
	/**
	 * Toggles the exit-date label and both exit spinners between GONE and VISIBLE, so they match
	 * the checkbox after each click.
	 */
	private void setListenerTrabajoActual(){
		chTrabajoActual.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(chTrabajoActual.isChecked()){
					spAnoSalida.setVisibility(View.GONE);
					spMesSalida.setVisibility(View.GONE);
					tvFechaSalida.setVisibility(View.GONE);
				}else{
					spAnoSalida.setVisibility(View.VISIBLE);
					spMesSalida.setVisibility(View.VISIBLE);
					tvFechaSalida.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * Copies the whole form into datos. A new entry gets id -1, which is the value the menu
	 * methods treat as unsaved. The exit date is read from the spinners even when they are hidden.
	 */
	private void actualizarObjeto(){
		if (datos == null) {
            datos = new Experience();
			datos.setId(-1);
		}
		
		GenericIdDescription mesSalida = (GenericIdDescription) spMesSalida.getSelectedItem();
		GenericIdDescription mesIngreso = (GenericIdDescription) spMesIngreso.getSelectedItem();
		FieldYear anoIngreso = (FieldYear) spAnoIngreso.getSelectedItem();
		FieldYear anoSalida = (FieldYear) spAnoSalida.getSelectedItem();
		// The trim means input made only of spaces becomes "" and fails the required-field checks.
		datos.setEmpresa(etEmpresa.getText().toString().trim());
		datos.setGiro(etGiro.getText().toString().trim());
		datos.setPuesto(etPuesto.getText().toString().trim());
		// The year comes from the FieldYear description and the month from the
		// GenericIdDescription id. This is the same (year, month) order that onCreate uses.
		datos.setFechaIngreso(anoIngreso.getDescripcion(), mesIngreso.getId());
		datos.setFechaSalida(anoSalida.getDescripcion(), mesSalida.getId());
		datos.setTrabajoActual(chTrabajoActual.isChecked());
		datos.setFunciones(etFunciones.getText().toString().trim());
	}
	
	/**
	 * Asigna al boton guardar el envio de la experiencia profesional capturada
	 */
	public void setListenerGuardar(){
		guardar.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Validation runs before the login id is checked. With no stored id, a valid form
				// is sent nowhere and no message is shown.
				String dResumeId = Tools.getPreferenceString("loginID", contexto);
				if(validarCampos())
					if(dResumeId != null && !dResumeId.equals(""))
						new ResumeUpdateModuleAsync(ExperienceDetailActivity.this)
									.execute(new String[]{
									CandidatesModel.getDefaultResumeId(Tools.getPreferenceString("loginID",ExperienceDetailActivity.this),ExperienceDetailActivity.this)+"",
									new Gson().toJson(datos.creaListaArgumentos()),    // Datos
									"81"								// Sección del Currículum
							} );
			}
		});
	}
	
	/**
	 * Checks fields in a fixed order and returns false at the first failure, after it turns that
	 * field's border red and shows a message. Each field that passes gets a blue border. For
	 * example, a company of "  " trims to "" and stops with requerido_empresa before any other
	 * field is looked at.
	 */
	private boolean validarCampos(){
		actualizarObjeto();
		if(datos.getEmpresa()==null || datos.getEmpresa().equals("")){
			Tools.changeBorder_Red(etEmpresa, contexto);
			Tools.MessageBox(contexto.getString(R.string.requerido_empresa), contexto);
			return false;
		}
		if(datos.getEmpresa().length() > 300){
			Tools.changeBorder_Red(etEmpresa, contexto);
			Tools.MessageBox(contexto.getString(R.string.maximo_300_caracteres), contexto);
			return false;
		}
		Tools.changeBorder_Blue(etEmpresa, contexto);
		
		if(datos.getGiro()==null || datos.getGiro().equals("")){
			Tools.changeBorder_Red(etGiro, contexto);
			Tools.MessageBox(contexto.getString(R.string.requerido_giro), contexto);
			return false;
		}
		if(datos.getGiro().length() > 300){
			Tools.changeBorder_Red(etGiro, contexto);
			Tools.MessageBox(contexto.getString(R.string.maximo_300_caracteres), contexto);
			return false;
		}
		Tools.changeBorder_Blue(etGiro, contexto);
		
		if(datos.getPuesto() == null || datos.getPuesto().equals("")){
			Tools.changeBorder_Red(etPuesto, contexto);
			Tools.MessageBox(contexto.getString(R.string.requerido_puesto), contexto);
			return false;
		}

		// The limit here is 300 characters, as for the other short text fields.
		if(datos.getPuesto().length() > 300){
			Tools.changeBorder_Red(etPuesto, contexto);
			Tools.MessageBox(contexto.getString(R.string.maximo_300_caracteres), contexto);
			return false;
		}
		Tools.changeBorder_Blue(etPuesto, contexto);
		
		// The date rule applies only when the current-job box is unchecked. If isDateGraterOrEqual
		// holds for entry versus exit, the entry spinners are marked instead of the exit spinners.
		if(!datos.getTrabajoActual() && Tools.isDateGraterOrEqual(datos.getFechaIngreso(), datos.getFechaSalida())){
			Tools.changeBorder_Red(spMesIngreso, contexto);
			Tools.changeBorder_Red(spAnoIngreso, contexto);
			Tools.MessageBox(contexto.getString(R.string.error_fecha_mayor), contexto);
			return false;
		}
		Tools.changeBorder_Blue(spMesIngreso, contexto);
		Tools.changeBorder_Blue(spAnoIngreso, contexto);
		
		// The responsibilities text gets a larger cap of 8000 characters and has no required
		// check, so an empty value is accepted.
		if(datos.getFunciones().length()>8000){
			Tools.changeBorder_Red(etFunciones, contexto);
			Tools.MessageBox(contexto.getString(R.string.error_funciones), contexto);
			return false;
		}
		Tools.changeBorder_Blue(etFunciones, contexto);
		
		return true;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only a stored entry (id not -1) gets the delete item and the edit title. getId is
		// compared with equals, so a boxed id is compared by value.
		if(datos !=null && !datos.getId().equals(-1)){
			getSupportMenuInflater().inflate(R.menu.menu_delete_option, menu);
			getSupportActionBar().setTitle(getResources().getString(R.string.editar_experiencia));
		}else{
			getSupportActionBar().setTitle(getResources().getString(R.string.nueva_experiencia));
		}
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.MenuOpcionBorrar:
			// The id check is repeated here, so the delete request runs only for a stored entry.
			if(datos != null && !datos.getId().equals(-1)) {
				final CustomDialog alertDialog  = new CustomDialog(this, "", getString(R.string.borrar_experiencia_profesional), CustomDialog.Buttons.DEFAULT);
				alertDialog.setPositiveButtonClick(new Button.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The dialog is dismissed before the request starts. The request
								// carries only the id, built by Experience.creaListaArgumentos.
								alertDialog.dismiss();
								new ResumeUpdateModuleAsync( ExperienceDetailActivity.this ).execute(
										new String[]{
												CandidatesModel.getDefaultResumeId(Tools.getLoginId(ExperienceDetailActivity.this),ExperienceDetailActivity.this)+"",
												(new Gson()).toJson(Experience.creaListaArgumentos(datos.getId())),
												"81"
									});
							}
						});
				alertDialog.setNegativeButtonClick(null);
				alertDialog.show();
			}
			break;		
		default:
			break;
		}
		// Every case, home included, falls through to the superclass after it is handled.
		return super.onOptionsItemSelected(item);
	}
}
