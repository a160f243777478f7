/*
 * Edits or creates one academic-study entry. onCreate fills a Studies object from Intent extras,
 * such as those StudiesActivity sends, or marks it new with Id "-1" when there are none. It then
 * binds the spinners and fields and prefills them for an existing entry. Saving copies the form
 * back into that object inside validarCampos, checks it, and posts its arguments as JSON through
 * ResumeUpdateModuleAsync with module code "4". Deleting posts the list from
 * Studies.creaListaArgumentos(String) with code "41".
 */
package mx.com.caldalor.resume.studies;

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

public class StudyDetailActivity extends SherlockActivity {

	private Spinner spNivelAcademico, spAnoInicio, spAnoFin;
	private TextView tvAnoFin;
	private CheckBox chEstudioActual;
	private EditText etInstituto, etComentarios;
	private Button guardar;
	/**
	 * The entry being edited. Its Id "-1" means new, and every save or delete reads from this
	 * object.
	 */
	private Studies datos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen (this, "StudyEdit");
		setContentView(R.layout.activity_estudio_academico_detalle);
		this.getSupportActionBar ().setDisplayShowHomeEnabled (false);
		this.getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
		Bundle extras = getIntent ().getExtras ();
		datos = new Studies ();

		if (extras != null) {
			datos.setId (extras.getString ("Id"));
			datos.setInstituto (extras.getString ("Institucion"));
			// Bundle getInt returns 0 for a missing key, so an absent level or year becomes 0
			// rather than null.
			datos.setNivelAcademico (extras.getInt ("NivelAcademico"));
			datos.setFechaInicio (extras.getInt ("AnoInicio"));
			datos.setFechaFin (extras.getInt ("AnoFin"));
			datos.setEstudioActual (extras.getBoolean ("EstudioActual"));
			datos.setDescripcion (extras.getString ("Comentarios"));
		} else {
			datos.setId ("-1");
		}

		etInstituto = (EditText) findViewById (R.id.editTextInstitucion);
		spNivelAcademico = (Spinner) findViewById (R.id.spinnerNivelAcademico);
		spAnoInicio = (Spinner) findViewById (R.id.spinnerAnoInicio);
		spAnoFin = (Spinner) findViewById (R.id.spinnerAnoFin);
		tvAnoFin = (TextView) findViewById (R.id.textViewAnoFin);
		chEstudioActual = (CheckBox) findViewById (R.id.checkBoxEstudioActual);
		etComentarios = (EditText) findViewById (R.id.editTextComentarios);
		guardar = (Button) findViewById (R.id.buttonGuardarEstudioAcademico);

		FieldYear year = new FieldYear ();
		FieldYearAdapter inicioAdapter = year.obtenerAnio (this),
				finAdapter = inicioAdapter;
		GenericIdDescriptionAdapter nivelAcademicoAdapter = GenericIdDescription.obtenerNivelAcademico ( this );

		spNivelAcademico.setAdapter (nivelAcademicoAdapter);
		spAnoInicio.setAdapter (inicioAdapter);
		spAnoFin.setAdapter (finAdapter);

		// Prefilling happens only for a stored entry; a new one keeps the spinners' default
		// selections.
		if (!datos.getId ().equals ("-1")) {
			etInstituto.setText (datos.getInstituto ());
			if (datos.getNivelAcademico () != null)
				spNivelAcademico.setSelection (GenericIdDescription.getIndex (spNivelAcademico, datos.getNivelAcademico ()));
			if (datos.getFechaInicio () != null)
				spAnoInicio.setSelection (year.getIndex (spAnoInicio, datos.getFechaInicio ().get (Calendar.YEAR)));
			if (datos.getFechaFin () != null)
				spAnoFin.setSelection (year.getIndex (spAnoFin, datos.getFechaFin ().get (Calendar.YEAR)));
			// The end-year widgets are hidden while the study is ongoing. The hidden spinner still
			// keeps a selection, which actualizarObjeto reads anyway.
			if (datos.getEstudioActual () != null && datos.getEstudioActual ()) {
				chEstudioActual.setChecked (datos.getEstudioActual ());
				spAnoFin.setVisibility (View.GONE);
				tvAnoFin.setVisibility (View.GONE);
			}
			etComentarios.setText (datos.getDescripcion ());
		}

		setListenerGuardar ();
		setListenerEstudioActual ();
	}

	private void setListenerEstudioActual () {
		chEstudioActual.setOnClickListener (new View.OnClickListener () {
			@Override
			public void onClick(View v) {
				// Shows or hides the end-year spinner and its label together with the checkbox,
				// matching the state set in onCreate.
				if (chEstudioActual.isChecked ()){
					spAnoFin.setVisibility (View.GONE);
					tvAnoFin.setVisibility (View.GONE);
				} else {
					spAnoFin.setVisibility (View.VISIBLE);
					tvAnoFin.setVisibility (View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Copies every widget into datos while keeping its Id, so the object that is sent matches the
	 * screen. EsCursoOCC is always set false, since a row reaches this screen only when it is not
	 * an OCC course, or when a new entry is added.
	 */
	private void actualizarObjeto () {
		GenericIdDescription na = (GenericIdDescription) spNivelAcademico.getSelectedItem ();
		FieldYear aInicio = (FieldYear) spAnoInicio.getSelectedItem (),
				aFin = (FieldYear) spAnoFin.getSelectedItem ();

		if (datos == null)
			datos = new Studies ();

		datos.setInstituto (etInstituto.getText ().toString ().trim ());
		datos.setNivelAcademico (na.getId ());
		datos.setFechaInicio (aInicio.getFecha ());
		datos.setFechaFin (aFin.getFecha ());
		datos.setEstudioActual (chEstudioActual.isChecked ());
		datos.setEsCursoOCC (false);
		datos.setDescripcion (etComentarios.getText ().toString ().trim ());
	}

	public void setListenerGuardar () {
		guardar.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				final String loginId = Tools.getLoginId (StudyDetailActivity.this);

				// Nothing is sent unless every check passes and a login id is stored.
				// validarCampos runs first and has already refreshed datos from the form.
				if (validarCampos () && loginId != null && !loginId.equals ("")) {
					ResumeUpdateModuleAsync upd = new ResumeUpdateModuleAsync (StudyDetailActivity.this);
					// Arguments: the default resume id for this login as text, the field arguments
					// serialized by Gson, and module code "4".
					upd.execute (CandidatesModel.getDefaultResumeId (loginId, StudyDetailActivity.this)+"",
							new Gson ().toJson(datos.creaListaArgumentos ()), "4");
				}
			}

		});
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which gets a red border and a
	 * message; each check that passes resets its field's border to blue. The method returns true
	 * only when all checks pass. Example: an institution name of 300 characters fails the 255
	 * limit. A start of 2012 with an end of 2010 fails the year check and marks the start-year
	 * spinner.
	 */
	public boolean validarCampos () {
		boolean regreso = false;
		// This must run before the checks, which read datos rather than the widgets.
		actualizarObjeto ();

		if (datos.getInstituto () == null || datos.getInstituto ().equals ("")) {
			Tools.changeBorder_Red (etInstituto, StudyDetailActivity.this);
			Tools.MessageBox (getString (R.string.requerido_institucion), StudyDetailActivity.this);
		} else {
			Tools.changeBorder_Blue (etInstituto, StudyDetailActivity.this);
			if (datos.getInstituto ().length () > 255) {
				Tools.changeBorder_Red (etInstituto, StudyDetailActivity.this);
				Tools.MessageBox (getString (R.string.longitud_institucion), StudyDetailActivity.this);
			} else {
				Tools.changeBorder_Blue (etInstituto, StudyDetailActivity.this);
				// The selected level id must be positive.
				if (datos.getNivelAcademico ().intValue () <= 0) {
					Tools.changeBorder_Red (spNivelAcademico, StudyDetailActivity.this);
					Tools.MessageBox (getString (R.string.requerido_nivel_academico), StudyDetailActivity.this);
				} else {
					Tools.changeBorder_Blue (spNivelAcademico, StudyDetailActivity.this);
					// Only years are compared, so equal start and end years pass.
					if (datos.getFechaFin ().get (Calendar.YEAR) < datos.getFechaInicio ().get (Calendar.YEAR)) {
						Tools.changeBorder_Red (spAnoInicio, StudyDetailActivity.this);
						Tools.MessageBox (getString (R.string.error_fecha_incorrecta), StudyDetailActivity.this);
					} else {
						Tools.changeBorder_Blue (spAnoInicio, StudyDetailActivity.this);
						if (datos.getDescripcion ().length () > 8000) {
							Tools.changeBorder_Red (etComentarios, StudyDetailActivity.this);
							Tools.MessageBox (getString (R.string.longitud_comentarios_estudio), StudyDetailActivity.this);
						} else {
							Tools.changeBorder_Blue (etComentarios, StudyDetailActivity.this);
							regreso = true;
						}
					}
				}
			}
		}
		return regreso;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only a stored entry can be deleted, so the delete option and the edit title depend on
		// the Id.
		if (!datos.getId ().equals ("-1")) {
			getSupportMenuInflater().inflate(R.menu.menu_delete_option, menu);
			getSupportActionBar ().setTitle (getResources ().getString (R.string.editar_estudio));
		} else
			getSupportActionBar ().setTitle (getResources ().getString (R.string.nuevo_estudio));

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId ()) {
		case android.R.id.home:
			onBackPressed ();
			break;
		case R.id.MenuOpcionBorrar:
			// Deletion needs confirmation; the request is sent only from the dialog's positive
			// button.
			if (!datos.getId ().equals ("-1")) {
				final CustomDialog alertDialog = new CustomDialog(this, "", getString(R.string.borrar_estudio_academico), CustomDialog.Buttons.DEFAULT);
				alertDialog.setPositiveButtonClick (new View.OnClickListener () {
					@Override
					public void onClick (View arg0) {
						alertDialog.dismiss();
						// Reads the login id from the "loginID" preference, whereas saving uses
						// Tools.getLoginId.
						final String loginId = Tools.getPreferenceString("loginID", StudyDetailActivity.this);
						ResumeUpdateModuleAsync upd = new ResumeUpdateModuleAsync (StudyDetailActivity.this);
						upd.execute (CandidatesModel.getDefaultResumeId (loginId, StudyDetailActivity.this)+"",
								new Gson ().toJson(Studies.creaListaArgumentos (datos.getId ())), "41");
					}
				});

				alertDialog.setNegativeButtonClick(null);
				alertDialog.show();
			}
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
