/*
 * Edits or creates one skill on a form and sends it to the server through ResumeUpdateModuleAsync.
 * onCreate decides the mode: when the launching intent carries extras, a Skill is rebuilt from
 * them and the fields and spinners are filled, and with no extras habEdit stays null until the
 * first save. Saving runs actualizarObjeto, which copies the form into habEdit, then
 * validarCampos, which reads habEdit rather than the views, so that order must hold. Deleting is
 * offered only in edit mode and sends the skill's id alone. Both requests pass the default resume
 * id, a Gson-serialised list of argument maps built by Skill, and a code string.
 */
package mx.com.caldalor.resume.skills;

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
import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.GenericIdDescriptionAdapter;

/**
 * The Class SkillDetail.
 */
public class SkillDetail extends SherlockActivity {
	
	/** Contiene los controles de pantalla. */
	private EditText etNombre, etComentarios;
	/** Combo de la lista de nivel de conocimeinto. */
	private Spinner spNivelConocimiento, spUltimoUso, spAnosExperiencia; 
	
	/** Boton para guardar registro. */
	private Button guardar;
	
	/** Objeto de edicion */
	private Skill habEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "SkillsEdit");
		setContentView(R.layout.activity_habilidad_detalle);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
		// The keys read here must match those SkillsActivity puts when a row is tapped; its
		// add-menu path starts this screen with no extras, so getExtras() returns null and habEdit
		// stays null.
		Bundle extras = getIntent().getExtras();
		this.habEdit = null;
		if (extras != null) {
			this.habEdit= new Skill();
			this.habEdit.setId(extras.getInt("Id"));
			this.habEdit.setNombre(extras.getString("Nombre"));
			this.habEdit.setComentarios(extras.getString("Comentarios"));
			this.habEdit.setNivelConocimiento(extras.getInt("NivelConocimiento"));
			this.habEdit.setUltimoUso(extras.getInt("UltimoUso"));
			this.habEdit.setAnosExperiencia(extras.getInt("AnosExperiencia"));
		}
		
		guardar = (Button) findViewById(R.id.buttonGuardarHabilidad);
		etNombre = (EditText) findViewById(R.id.editTextNombreConocimiento);
		etComentarios = (EditText) findViewById(R.id.editTextComentariosAdicionales);
		spNivelConocimiento = (Spinner) findViewById(R.id.spinnerNivelConocimiento);
		spUltimoUso = (Spinner) findViewById(R.id.spinnerUltimoUso);
		spAnosExperiencia = (Spinner) findViewById(R.id.spinnerAnosExperiencia);
		// Each spinner gets its own adapter of GenericIdDescription items; actualizarObjeto later
		// casts the selected item to that type and stores its id.
		GenericIdDescriptionAdapter gNivelConocimiento = GenericIdDescription.obtenerNivelConocimiento(this);
		GenericIdDescriptionAdapter gUltimoUso = GenericIdDescription.obtenerUltimoUso(this);
		GenericIdDescriptionAdapter gAnosExperiencia = GenericIdDescription.obtenerAnosExperiencia(this);
		spNivelConocimiento.setAdapter(gNivelConocimiento);
		spUltimoUso.setAdapter(gUltimoUso);
		spAnosExperiencia.setAdapter(gAnosExperiencia);
		
		// Selections are set only after setAdapter above, since a spinner has no positions to
		// select until it has an adapter.
		if(this.habEdit != null){
			this.etNombre.setText(this.habEdit.getNombre());
			this.etComentarios.setText(this.habEdit.getComentarios());
			this.spNivelConocimiento.setSelection(GenericIdDescription.getIndex(spNivelConocimiento, this.habEdit.getNivelConocimiento()));
			this.spUltimoUso.setSelection(GenericIdDescription.getIndex(spUltimoUso, this.habEdit.getUltimoUso()));
			this.spAnosExperiencia.setSelection(GenericIdDescription.getIndex(spAnosExperiencia, this.habEdit.getAnosExperiencia()));
		}
		setListenerGuardar();
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The delete option is inflated only in edit mode, so MenuOpcionBorrar can only be chosen
		// when habEdit was built from extras.
		if(this.habEdit != null){
			getSupportMenuInflater().inflate(R.menu.menu_delete_option, menu);
			getSupportActionBar().setTitle(getResources().getString(R.string.editar_habilidad));
		}else{
			getSupportActionBar().setTitle(getResources().getString(R.string.nueva_habilidad));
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
		        // A skill whose id is null, zero or negative, such as the -1 a new Skill starts
		        // with, has nothing to delete, so the click is ignored.
		        if(this.habEdit.getId() != null && this.habEdit.getId() > 0){
					final CustomDialog alertDialog = new CustomDialog(this, "", getString(R.string.borrar_habilidad), CustomDialog.Buttons.DEFAULT);
					alertDialog.setPositiveButtonClick(new View.OnClickListener() {						
						public void onClick(View view) {
							alertDialog.dismiss();
							// Runs only after the user confirms; the argument list holds a single
							// ockill entry carrying the id, and "71" is passed as the third
							// execute argument, unlike the "7" used for saving.
							new ResumeUpdateModuleAsync(SkillDetail.this).execute(""+CandidatesModel.getDefaultResumeId(Tools.getLoginId(SkillDetail.this),SkillDetail.this),new Gson().toJson(Skill.creaListaArgumentos(SkillDetail.this.habEdit.getId())),"71");
						}
					});
					alertDialog.setNegativeButtonClick(null);
					alertDialog.show();
		        }
		        break;
		}
		// The home case also falls through to the superclass after its own handling.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sets the variables with data in screen.
	 */
	private void actualizarObjeto()
	{
		// The casts rely on each spinner adapter holding GenericIdDescription items, as set up in
		// onCreate.
		GenericIdDescription nivelCon = (GenericIdDescription)this.spNivelConocimiento.getSelectedItem();
		GenericIdDescription ultimo = (GenericIdDescription)this.spUltimoUso.getSelectedItem();
		GenericIdDescription experiencia = (GenericIdDescription)this.spAnosExperiencia.getSelectedItem();

		// A new skill gets the no-argument constructor's id of -1, which Skill.creaListaArgumentos
		// sends as "-1"; an edited skill keeps the id taken from the extras.
		if(this.habEdit == null)
			this.habEdit= new Skill();
		
		// Trimming means a name made only of spaces becomes empty and is then rejected by
		// validarCampos.
		this.habEdit.setNombre(this.etNombre.getText().toString().trim());
		this.habEdit.setComentarios(this.etComentarios.getText().toString().trim());
		this.habEdit.setNivelConocimiento(nivelCon.getId());
		this.habEdit.setUltimoUso(ultimo.getId());
		this.habEdit.setAnosExperiencia(experiencia.getId());
	}

	/**
	 * Validate data to not allow errors in update.
	 */
	private boolean validarCampos() {
		// The checks run in order and stop at the first failure, so one message shows per click;
		// for example a 300-character name turns the name border red and reports the 255 limit
		// without the comments being checked.
		boolean valido = false;
		
		//Valida nombre vacio.
		if (this.habEdit.getNombre().equals("") || this.habEdit.getNombre().length() < 1){
			Tools.changeBorder_Red(etNombre, this);
			Tools.MessageBox(getString(R.string.requerido_nombre),this);
		}
			else{
				//Valida nombre menor a 255 caracteres.
				 if(this.habEdit.getNombre().length() > 255){
						Tools.changeBorder_Red(etNombre, this);
						Tools.MessageBox(getString(R.string.maximo_255_caracteres),this);
					}
				else{
					// The name border goes back to blue once the name passes, even if the comments
					// then fail.
					Tools.changeBorder_Blue(etNombre, this);
					//Valida comentarios menor a 8000 caracteres.
					if (this.habEdit.getComentarios().length() > 8000){
						Tools.changeBorder_Red(etComentarios, this);
			    		Tools.MessageBox(getString(R.string.error_funciones),this);
					}else{
						Tools.changeBorder_Blue(etComentarios, this);
						valido = true;
					}
					
				}
			}
				
		return valido;
	}
	/**
	 * Asigna accion al boton guardar.
	 */
	private void setListenerGuardar() {
		this.guardar.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// This must come before validarCampos, which reads habEdit; for a new skill this
				// is also where habEdit is first created.
				actualizarObjeto();
				boolean configurar = true;
				if (validarCampos())
				{
					String loginId = Tools.getPreferenceString("loginID", SkillDetail.this);
					// Without a stored loginID the save is skipped and no message is shown.
					if(loginId == null || loginId.equals(""))
						configurar = false;

					if (configurar)
					{
						// Sends "7" with the full argument list from the instance
						// creaListaArgumentos; the default resume id is looked up from the login
						// id on every save.
						new ResumeUpdateModuleAsync(SkillDetail.this).execute(""+CandidatesModel.getDefaultResumeId(Tools.getLoginId(SkillDetail.this),SkillDetail.this),new Gson().toJson(SkillDetail.this.habEdit.creaListaArgumentos()),"7");
					}
				}
			}});
	}
}
