/*
 * Edits or creates an other-study entry and saves or deletes it through ResumeUpdateModuleAsync.
 * onCreate fills oeEdit from the intent extras when present. Whether oeEdit is null then decides
 * the title and whether the delete option appears. Saving runs validarCampos, which first copies
 * the trimmed field texts into oeEdit, then sends its argument maps as JSON with the default
 * resume id and "5". Deleting sends the oekill argument with "51".
 */
package mx.com.caldalor.resume.otherStudies;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;

public class OtherStudyDetailActivity extends SherlockActivity {

	
	private OtherStudy oeEdit;
	private Button guardar;
	private EditText etNombre;
	private EditText etDescripcion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "OtherStudiesEdit");
		setContentView(R.layout.activity_otro_estudio_detalle);	
		
		getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		Bundle extras = getIntent().getExtras();
		oeEdit = null;

		if (extras != null) {
			oeEdit = new OtherStudy();
			// If Id is missing, getInt yields 0; creaListaArgumentos then sends it as "-1", like a
			// new entry.
			oeEdit.setId(extras.getInt("Id"));
			oeEdit.setNombre(extras.getString("Nombre"));
			oeEdit.setDescripcion(extras.getString("Descripcion"));
		}
		
		guardar = (Button) findViewById(R.id.buttonGuardarOtroEstudio);		
		etNombre = (EditText) findViewById(R.id.editTextNombreCurso);
		etDescripcion = (EditText) findViewById(R.id.editTextDescripcionCurso);
		
		if(oeEdit != null){
			etNombre.setText(oeEdit.getNombre());
			etDescripcion.setText(oeEdit.getDescripcion());
		}
		
		setListenerGuardar();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only entries opened with extras get the delete option and the edit title. New entries
		// get just the new title.
		if (oeEdit != null)
		{
			getSupportMenuInflater().inflate(R.menu.menu_delete_option, menu);
			getSupportActionBar().setTitle(getResources().getString(R.string.editar_otro_estudio));
		}else{
			getSupportActionBar().setTitle(getResources().getString(R.string.nuevo_otro_estudio));
		}			
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
			case android.R.id.home:
				onBackPressed();
				break;
				
			case R.id.MenuOpcionBorrar:

				// Only a positive id refers to a saved entry, so the delete confirmation appears
				// only then.
				if (oeEdit.getId() != null && oeEdit.getId() > 0)
				{
					final CustomDialog alertDialog = new CustomDialog(OtherStudyDetailActivity.this, "", getString(R.string.borrar_otro_estudio),CustomDialog.Buttons.DEFAULT);
					
					alertDialog.setPositiveButtonClick(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							alertDialog.dismiss();

							
							new ResumeUpdateModuleAsync(OtherStudyDetailActivity.this).execute(
									""+CandidatesModel.getDefaultResumeId(Tools.getLoginId(OtherStudyDetailActivity.this), OtherStudyDetailActivity.this),
									new Gson().toJson(OtherStudy.creaListaArgumentos(oeEdit.getId())), 
									"51");
						}
					});

					alertDialog.setNegativeButtonClick(null);

					alertDialog.show();
				}
				break;
		}
				
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Creates oeEdit with id -1 on the first save of a new entry. It then overwrites name and
	 * description with the trimmed field texts, so the checks see exactly what will be sent.
	 */
	private void actualizarObjeto(){
		
		if(oeEdit == null){
			oeEdit = new OtherStudy();
		}
		
		oeEdit.setNombre(etNombre.getText().toString().trim());
		oeEdit.setDescripcion(etDescripcion.getText().toString().trim());
		
	}
	
	/**
	 * Checks run in order: name present, name at most 255 characters, description at most 8000.
	 * The first failure turns that field red, shows its message and leaves the result false. For
	 * example, a 300-character name fails before the description is examined.
	 */
	private boolean validarCampos(){
		boolean esValido = false;
		
		actualizarObjeto();
		
		if(!oeEdit.getNombre().equals("") && oeEdit.getNombre().length()>=1){
			if(oeEdit.getNombre().length()>255){
				Tools.changeBorder_Red(etNombre, OtherStudyDetailActivity.this);
				Tools.MessageBox(getString(R.string.maximo_255_caracteres), this);
			}else{
				Tools.changeBorder_Blue(etNombre, this);
				
				if(oeEdit.getDescripcion().length() > 8000){
					Tools.changeBorder_Red(etDescripcion, OtherStudyDetailActivity.this);
					Tools.MessageBox(getString(R.string.error_funciones), this);
				}else{
					Tools.changeBorder_Blue(etDescripcion, this);
					esValido = true;
				}
			}			
		}else{
			Tools.changeBorder_Red(etNombre, OtherStudyDetailActivity.this);
			Tools.MessageBox(getString(R.string.requerido_nombre), this);
		}
		
		return esValido;
	}
	
	private void setListenerGuardar(){
		guardar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// After validation, the request is sent only when a login id is stored. Otherwise
				// the click has no further effect.
				if(validarCampos()){
					String dResumeId = Tools.getLoginId(OtherStudyDetailActivity.this); 
					if(dResumeId != null && !dResumeId.equals(""))
					{
						new ResumeUpdateModuleAsync(OtherStudyDetailActivity.this).execute(
								""+CandidatesModel.getDefaultResumeId(Tools.getLoginId(OtherStudyDetailActivity.this), OtherStudyDetailActivity.this),
								new Gson().toJson(oeEdit.creaListaArgumentos()), 
								"5");						
					}
				}		
				
			}
		});
	}
	
	
}
