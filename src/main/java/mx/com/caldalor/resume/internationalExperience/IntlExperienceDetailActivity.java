/*
 * Form to create or edit one international experience, or delete an existing one. Intent extras,
 * when present, fill epEdit and preset the comment text and the country and years spinners. With
 * no extras, epEdit stays null until save. Save copies the form into epEdit, validates it, and
 * sends its argument list as JSON to ResumeUpdateModuleAsync with module code "91". Delete sends
 * the single "eikill" argument for the record's id under the same code. The title and the delete
 * item depend on whether epEdit holds an id other than -1.
 */
package mx.com.caldalor.resume.internationalExperience;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;
import mx.com.caldalor.resume.common.FieldCountry;
import mx.com.caldalor.resume.common.FieldCountryAdapter;
import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.GenericIdDescriptionAdapter;

/**
 * Activity que muestra detalle de la seccion de Experiencia internacional dentro del CV
 *
 */
public class IntlExperienceDetailActivity extends SherlockActivity {

	private Spinner spAnosExperiencia;
	private Spinner spPais;
	private EditText etComentarios;

	private Button guardar;
	private Context contexto;
	private IntlExperience epEdit;
	
	protected void onCreate(Bundle savedInstanceState) {		
		// validarCampos and the save listener use contexto for borders, messages and preferences.
		contexto = this;
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "InternationalExperienceEdit");
		setContentView(R.layout.activity_experiencia_internacional_detalle);
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Bundle extras = getIntent().getExtras();
		epEdit = null;
		// Any extras bundle means edit mode. The keys must match those put by
		// IntlExperiencesActivity, and getInt returns 0 for a missing key.
		if (extras != null) {
			epEdit = new IntlExperience();
			epEdit.setId(extras.getInt("Id"));
			epEdit.setPais(extras.getString("Pais"));
			epEdit.setAnosExperiencia(extras.getInt("AnosExperiencia"));
			epEdit.setComentarios(extras.getString("Comentarios"));			

		}

		etComentarios = (EditText) findViewById(R.id.editTextComentariosEI);
		spPais = (Spinner) findViewById(R.id.spinnerPaisEI);
		spAnosExperiencia = (Spinner) findViewById(R.id.spinnerAnosExperienciaEI);
		guardar = (Button) findViewById(R.id.buttonGuardarExperienciaInternacional);

		// Adapters are attached before the setSelection calls below, because getIndex receives the
		// spinner and searches its items.
		FieldCountryAdapter fieldCountryAdapter = FieldCountry.obtenerPaises(this, false);
		GenericIdDescriptionAdapter anosExperienciaAdapter = GenericIdDescription.obtenerAnosExperienciaInternacional(this);
		spPais.setAdapter(fieldCountryAdapter);
		spAnosExperiencia.setAdapter(anosExperienciaAdapter);
		
		setListenerGuardar();

		if (epEdit != null) {
			etComentarios.setText(epEdit.getComentarios());
			spPais.setSelection(FieldCountry.getIndex(spPais, epEdit.getPais()));
			spAnosExperiencia.setSelection(GenericIdDescription.getIndex(spAnosExperiencia, epEdit.getAnosExperiencia()));
		}
	}

	/**
	 * Copia los valores de los campos de la pantalla al objeto en edicion
	 */
	private void actualizarObjeto() {
		// A form opened without extras gets a fresh object whose Id is null, so
		// creaListaArgumentos sends "-1" as the record id.
		if (epEdit == null) {
			epEdit = new IntlExperience();
		}
		// The country is stored by its getValor value and the years by the item's getId.
		GenericIdDescription anos = (GenericIdDescription)spAnosExperiencia.getSelectedItem();
		FieldCountry fieldCountry = (FieldCountry)spPais.getSelectedItem();
		epEdit.setPais(fieldCountry.getValor());
		epEdit.setAnosExperiencia(anos.getId());
		// The trimmed text is never null, so validarCampos can call length on it directly.
		epEdit.setComentarios(etComentarios.getText().toString().trim());
	}
	
	/**
	 * Setea el listener del boton guardar que hace update de la seccion
	 */
	public void setListenerGuardar() {
		guardar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				actualizarObjeto();
				// Holds the "loginID" preference. The same key is read again to look up the
				// default resume id.
				String dResumeId = Tools.getPreferenceString("loginID", contexto);
				// validarCampos runs first and shows its own messages. The login check is reached
				// only when validation passes.
				if (validarCampos() && dResumeId != null && !dResumeId.equals("")){
					new ResumeUpdateModuleAsync(IntlExperienceDetailActivity.this).execute(""+CandidatesModel.getDefaultResumeId(Tools.getPreferenceString("loginID", IntlExperienceDetailActivity.this), IntlExperienceDetailActivity.this), new Gson().toJson(epEdit.creaListaArgumentos()), "91");
				}
			}
		});
	}

	/**
	 * Metodo para validar los campos de los datos a modificar
	 * @return boolean
	 */
	public boolean validarCampos(){
		boolean retorno = false;
		// The country must be non-empty, and comments must be shorter than 8000 characters: 7999
		// passes, 8000 fails with error_funciones. Each checked field's border turns blue or red
		// to match.
		if ((epEdit.getPais() != null) && !epEdit.getPais().equals("")){
			Tools.changeBorder_Blue(spPais, contexto);
			if (epEdit.getComentarios().length() >= 8000){
				Tools.changeBorder_Red(etComentarios, contexto);
				Tools.MessageBox(contexto.getString(R.string.error_funciones), contexto);
			}else{
				Tools.changeBorder_Blue(etComentarios, contexto);
				retorno = true;
			}
		}
		else {
			// With no country, the comment length is not checked at all.
			Tools.changeBorder_Red(spPais, contexto);
			Tools.MessageBox(contexto.getString(R.string.requerido_pais), contexto);
		}
		return retorno;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only a record with an id other than -1 gets the delete item and the edit title. A new
		// form gets the nueva_experiencia title.
		if ((this.epEdit != null) && (!epEdit.getId().equals(-1))) {
			getSupportMenuInflater().inflate(R.menu.menu_delete_option, menu);
			this.getSupportActionBar().setTitle(getResources().getString(R.string.editar_experiencia));
		}else{
			this.getSupportActionBar().setTitle(getResources().getString(R.string.nueva_experiencia));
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
			// Deletion needs confirmation. Only the dialog's positive button sends the kill
			// arguments for the current id.
			if (this.epEdit != null && !epEdit.getId().equals(-1)){
				final CustomDialog alertDialog = new CustomDialog(this, "", getString(R.string.borrar_experiencia_profesional), CustomDialog.Buttons.DEFAULT);
				alertDialog.setPositiveButtonClick(new View.OnClickListener() {			
					@Override
					public void onClick(View arg0) {
						// The dialog is dismissed before the update task starts.
						alertDialog.dismiss();
						new ResumeUpdateModuleAsync(IntlExperienceDetailActivity.this).execute(""+CandidatesModel.getDefaultResumeId(Tools.getPreferenceString("loginID", IntlExperienceDetailActivity.this), IntlExperienceDetailActivity.this), new Gson().toJson(IntlExperience.creaListaArgumentos(epEdit.getId())), "91");
					}
				});
				alertDialog.setNegativeButtonClick(null);
				alertDialog.show();
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
