/*
 * Shows and edits the desired-job section of the user's default resume: the salaries, contract
 * types, relocation and travel answers, and three interest areas. onCreate fills the spinners, and
 * when a default resume id above zero exists it starts a background task that copies the saved
 * DesiredJob into the widgets. Pressing save runs validarCampos, which first copies every widget
 * into the shared datos field through actualizarObjeto and then checks the fields in a fixed
 * order. It stops at the first failure with a message and a red mark. On success datos becomes an
 * argument list, serialized with Gson and handed to ResumeUpdateModuleAsync with the resume id.
 */
package mx.com.caldalor.resume.desiredJob;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;
import mx.com.caldalor.resume.common.FieldCurrency;
import mx.com.caldalor.resume.common.FieldCurrencyAdapter;
import mx.com.caldalor.resume.common.FieldPaymentPeriod;
import mx.com.caldalor.resume.common.FieldPaymentPeriodAdapter;
import mx.com.caldalor.resume.common.InteresAreasAdapter;
import mx.com.caldalor.resume.common.InterestArea;

/**
 * Formulario con informacion de los "Empleos Deseados"
 */
public class DesiredJobActivity extends SherlockActivity {

	private EditText etSueldoRequeridoValor;
	private TextView tvTipoContracion;
	private EditText etSueldoDeseadoValor;
	private EditText etReubicarse;
	private EditText etViajar;

	private Spinner spSueldoRequeridoMoneda;
	private Spinner spSueldoRequeridoPeriodicidad;
	private Spinner spSueldoDeseadoMoneda;
	private Spinner spSueldoDeseadoPeriodicidad;
	private Spinner spAreaInteres1;
	private Spinner spAreaInteres2;
	private Spinner spAreaInteres3;

	private CheckBox ctTiempoCompleto;
	private CheckBox ctMedioTiempo;
	private CheckBox ctHonorarios;
	private CheckBox ctPermanente;

	private RadioGroup rgReubicarse;
	private RadioGroup rgViajar;

	/**
	 * Holds the form values that will be sent. It stays null until the first save attempt;
	 * actualizarObjeto creates it then and overwrites every field on each later attempt. The
	 * DesiredJob loaded in the background is never stored here, only copied into the widgets.
	 */
	private DesiredJob datos;
	private Button guardar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Tools.setGoogleAnalyticsScreen(this, "DesiredEmployment");

		setContentView(R.layout.activity_empleo_deseado);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		tvTipoContracion = (TextView) findViewById(R.id.textViewTipoContratacion);

		spAreaInteres1 = (Spinner) findViewById(R.id.spinnerAreasInteres1);
		spAreaInteres2 = (Spinner) findViewById(R.id.spinnerAreasInteres2);
		spAreaInteres3 = (Spinner) findViewById(R.id.spinnerAreasInteres3);

		rgReubicarse = (RadioGroup) findViewById(R.id.radioGroupReubicarse);
		rgViajar = (RadioGroup) findViewById(R.id.radioGroupViajar);

		etReubicarse = (EditText) findViewById(R.id.editTextReubicarse);
		etViajar = (EditText) findViewById(R.id.editTextViajar);

		etSueldoRequeridoValor = (EditText) findViewById(R.id.editTextSueldoRequeridoValor);
		etSueldoDeseadoValor = (EditText) findViewById(R.id.editTextSueldoDeseadoValor);
		spSueldoRequeridoMoneda = (Spinner) findViewById(R.id.spinnerSueldoRequeridoMoneda);
		spSueldoDeseadoMoneda = (Spinner) findViewById(R.id.spinnerSueldoDeseadoMoneda);
		spSueldoRequeridoPeriodicidad = (Spinner) findViewById(R.id.spinnerSueldoRequeridoPeriodicidad);
		spSueldoDeseadoPeriodicidad = (Spinner) findViewById(R.id.spinnerSueldoDeseadoPeriodicidad);

		ctHonorarios = (CheckBox) findViewById(R.id.checkedTextViewHonorarios);
		ctMedioTiempo = (CheckBox) findViewById(R.id.checkedTextViewMedioTiempo);
		ctTiempoCompleto = (CheckBox) findViewById(R.id.checkedTextViewTiempoCompleto);
		ctPermanente = (CheckBox) findViewById(R.id.checkedTextViewPermanente);

		// llena spinners con areas de interes
		InteresAreasAdapter subareasAdapter1 = InterestArea.obtenerSubAreasInteres(this);
		// All three interest-area spinners share one adapter instance, so they list the same items
		// in the same positions while each spinner keeps its own selection.
		InteresAreasAdapter subareasAdapter2 = subareasAdapter1;
		InteresAreasAdapter subareasAdapter3 = subareasAdapter1;

		spAreaInteres1.setAdapter(subareasAdapter1);
		spAreaInteres2.setAdapter(subareasAdapter2);
		spAreaInteres3.setAdapter(subareasAdapter3);

		// llena listas de moneda
		FieldCurrency fieldCurrency = new FieldCurrency();
		FieldCurrencyAdapter requierdFieldCurrencyAdapter = fieldCurrency.obtenerMoneda(this);
		// Both currency spinners share one adapter, so a currency has the same position in each.
		FieldCurrencyAdapter desiredFieldCurrencyAdapter = requierdFieldCurrencyAdapter;

		spSueldoRequeridoMoneda.setAdapter(requierdFieldCurrencyAdapter);
		spSueldoDeseadoMoneda.setAdapter(desiredFieldCurrencyAdapter);

		// llena listas de periodicidad
		FieldPaymentPeriod fieldPaymentPeriod = new FieldPaymentPeriod();
		FieldPaymentPeriodAdapter requiredPaymentPeriodAdapter = fieldPaymentPeriod.obtenerPeriodicidad(this);
		// Both period spinners share one adapter, in the same way as the currency spinners.
		FieldPaymentPeriodAdapter desiredPaymentPeriodAdapter = requiredPaymentPeriodAdapter;

		spSueldoRequeridoPeriodicidad.setAdapter(requiredPaymentPeriodAdapter);
		spSueldoDeseadoPeriodicidad.setAdapter(desiredPaymentPeriodAdapter);

		String loginId = Tools.getLoginId(this);
		int dResumeId = CandidatesModel.getDefaultResumeId(loginId, this);
		// Saved data is only loaded when a default resume exists. Otherwise the form starts with
		// the layout's defaults.
		if (dResumeId > 0) {
			new AsincronoObtenerEmpleoDeseado().execute();
		}

		guardar = (Button) findViewById(R.id.buttonGuardarPresentacion);
		// The id is read here once and captured by the click listener, so every later click uses
		// this value.
		setListenerGuardar(CandidatesModel.getDefaultResumeId(loginId, this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in onCreate acts like the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Metodo que actualiza el objeto "DesiredJob" con los datos del formulario
	 */
	private void actualizarObjeto() {
		// The selected items are cast to the types held by the adapters set in onCreate, and only
		// their getValor values are stored.
		FieldPaymentPeriod deseadotipo = (FieldPaymentPeriod) spSueldoDeseadoPeriodicidad.getSelectedItem();
		FieldPaymentPeriod requeridotipo = (FieldPaymentPeriod) spSueldoRequeridoPeriodicidad.getSelectedItem();
		FieldCurrency desiredFieldCurrency = (FieldCurrency) spSueldoDeseadoMoneda.getSelectedItem();
		FieldCurrency requiredFieldCurrency = (FieldCurrency) spSueldoRequeridoMoneda.getSelectedItem();

		InterestArea area1 = (InterestArea) spAreaInteres1.getSelectedItem();
		InterestArea area2 = (InterestArea) spAreaInteres2.getSelectedItem();
		InterestArea area3 = (InterestArea) spAreaInteres3.getSelectedItem();

		if (datos == null)
			datos = new DesiredJob();

		datos.setSalarioDeseadoTipo(deseadotipo.getValor());
		// The salary text is trimmed and converted with Tools.stringToInteger. validarCampos
		// treats a null or zero result as a missing salary.
		datos.setSalarioDeseadoValor(Tools.stringToInteger(etSueldoDeseadoValor.getText().toString().trim()));
		datos.setSalarioDeseadoMoneda(desiredFieldCurrency.getValor());
		datos.setSalarioRequeridoTipo(requeridotipo.getValor());
		datos.setSalarioRequeridoValor(Tools.stringToInteger(etSueldoRequeridoValor.getText().toString().trim()));
		datos.setSalarioRequeridoMoneda(requiredFieldCurrency.getValor());

		datos.setAreaInteres1(area1.getValor());
		datos.setAreaInteres2(area2.getValor());
		datos.setAreaInteres3(area3.getValor());
		datos.setContratacionPermanente(ctPermanente.isChecked());
		datos.setContratacionTiempoCompleto(ctTiempoCompleto.isChecked());
		datos.setContratacionHonorarios(ctHonorarios.isChecked());
		datos.setContratacionMedioTiempo(ctMedioTiempo.isChecked());
		datos.setReubicarseDescripcion(etReubicarse.getText().toString().trim());
		// The stored value is the checked button's position inside its group, not its view id.
		// onPostExecute reads 0, 1 and 2 back as No, Si and Quiza, so the button order in the
		// layout must match that mapping. With no button checked, the lookup gets no view and the
		// index comes out as -1, which the load switch ignores.
		datos.setReubicarseValor(rgReubicarse.indexOfChild(findViewById(rgReubicarse.getCheckedRadioButtonId())));
		datos.setViajarDescripcion(etViajar.getText().toString().trim());
		datos.setViajarValor(rgViajar.indexOfChild(findViewById(rgViajar.getCheckedRadioButtonId())));
	}

	/**
	 * Obtencion de la informacion de las cajas de texto y la adicion de un
	 * listener donde se almacena la informacion de cajas de texto
	 * 
	 * @param dResumeId ID del Curriculo
	 */
	private void setListenerGuardar(final int dResumeId) {
		guardar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (dResumeId > 0) {
					if (validarCampos()) {
						// validarCampos must run first, because it rebuilds datos from the
						// widgets. Without it datos could still be null or hold stale values. The
						// resume id is passed as text, together with the JSON form of the argument
						// list.
						new ResumeUpdateModuleAsync(DesiredJobActivity.this).execute(dResumeId + "", new Gson().toJson(datos.creaListaArgumentos()).toString(), "0");
					}
				} else {
					// With no default resume, nothing is validated or sent and only an error
					// message is shown.
					Tools.MessageBox(getString(R.string.error_curriculo), DesiredJobActivity.this);
				}
			}
		});
	}

	/**
	 * Metodo utilizado para validar los campos antes de enviar los datos e informarle al usuario mediante un mensaje cuales no cumplen con las validaciones
	 * 
	 * @return regresa un boleano el cual indica si la clase "DesiredJob" cumple con todas
	 * las validaciones que se requieren
	 */
	private boolean validarCampos() {

		// The checks run in this order: contract type, then required salary value, currency and
		// period, then the same for desired salary, then the three interest areas and finally
		// their distinctness. Each passed check resets its widget to black or blue, so red marks
		// from an earlier attempt clear once the user fixes them. Widgets after the first failure
		// keep whatever colour they had.
		actualizarObjeto();
		// validar requerido tipo de jornada
		if (!(datos.getContratacionHonorarios() || datos.getContratacionMedioTiempo() || datos.getContratacionPermanente() || datos.getContratacionTiempoCompleto())) {
			// At least one of the four contract checkboxes must be ticked. The label is coloured
			// instead of a single box because the rule spans all four.
			Tools.changeColor_Red(tvTipoContracion, this);
			Tools.MessageBox(getString(R.string.requerido_contratacion), this);

			return false;
		} else {
			Tools.changeColor_Black(tvTipoContracion, this);

			// validar requerido sueldo requerido
			if (datos.getSalarioRequeridoValor() == null || datos.getSalarioRequeridoValor().equals(0)) {
				Tools.changeBorder_Red(etSueldoRequeridoValor, this);
				Tools.MessageBox(getString(R.string.requerido_sueldo_requerido), this);

				return false;
			} else {
				// From here on, an empty getValor string from a currency or period spinner counts
				// as no choice made.
				Tools.changeBorder_Blue(etSueldoRequeridoValor, this);

				// validar requerido sueldo moneda
				if (datos.getSalarioRequeridoMoneda().equals("")) {
					Tools.changeBorder_Red(spSueldoRequeridoMoneda, this);
					Tools.MessageBox(getString(R.string.requerido_sueldo_moneda), this);

					return false;
				} else {
					Tools.changeBorder_Blue(spSueldoRequeridoMoneda, this);

					// validar requerido sueldo periodicidad
					if (datos.getSalarioRequeridoTipo().equals("")) {
						Tools.changeBorder_Red(spSueldoRequeridoPeriodicidad, this);
						Tools.MessageBox(getString(R.string.requerido_sueldo_tipo), this);

						return false;
					} else {
						Tools.changeBorder_Blue(spSueldoRequeridoPeriodicidad, this);

						// validaciones salario deseado

						// validar requerido sueldo deseado
						if (datos.getSalarioDeseadoValor() == null || datos.getSalarioDeseadoValor().equals(0)) {
							Tools.changeBorder_Red(etSueldoDeseadoValor, this);
							Tools.MessageBox(getString(R.string.requerido_sueldo_deseado), this);

							return false;
						} else {
							Tools.changeBorder_Blue(etSueldoDeseadoValor, this);

							// validar requerido sueldo moneda
							if (datos.getSalarioDeseadoMoneda().equals("")) {
								Tools.changeBorder_Red(spSueldoDeseadoMoneda, this);
								Tools.MessageBox(getString(R.string.requerido_sueldo_moneda), this);

								return false;
							} else {
								Tools.changeBorder_Blue(spSueldoDeseadoMoneda, this);

								// validar requerido sueldo periodicidad
								if (datos.getSalarioDeseadoTipo().equals("")) {
									Tools.changeBorder_Red(spSueldoDeseadoPeriodicidad, this);
									Tools.MessageBox(getString(R.string.requerido_sueldo_tipo), this);

									return false;
								} else {
									// validaciones de areas de interes
									// obligatoriedad de areas de interes
									Tools.changeBorder_Blue(spSueldoDeseadoPeriodicidad, this);
									// An area value of zero or less counts as not chosen, so
									// adapter entries with such values act as placeholders.
									if (datos.getAreaInteres1() <= 0) {
										Tools.changeBorder_Red(spAreaInteres1, this);
										Tools.MessageBox(getString(R.string.requerido_areas_interes), this);

										return false;

									} else {
										Tools.changeBorder_Blue(spAreaInteres1, this);
										if (datos.getAreaInteres2() <= 0) {
											Tools.changeBorder_Red(spAreaInteres2, this);
											Tools.MessageBox(getString(R.string.requerido_areas_interes), this);

											return false;

										} else {
											Tools.changeBorder_Blue(spAreaInteres2, this);
											if (datos.getAreaInteres3() <= 0) {
												Tools.changeBorder_Red(spAreaInteres3, this);
												Tools.MessageBox(getString(R.string.requerido_areas_interes), this);

												return false;
											} else {
												Tools.changeBorder_Blue(spAreaInteres3, this);
												// Que las 2 no sean las mismas
												// areas del interes
												if (datos.getAreaInteres1() == datos.getAreaInteres2()) {
													Tools.changeBorder_Red(spAreaInteres2, this);
													Tools.MessageBox(getString(R.string.areas_iguales), this);

													return false;
												} else {
													Tools.changeBorder_Blue(spAreaInteres2, this);

													// validar que las 3 no
													// sean iguales
													if (datos.getAreaInteres1() == datos.getAreaInteres3() || datos.getAreaInteres2() == datos.getAreaInteres3()) {
														Tools.changeBorder_Red(spAreaInteres3, this);
														Tools.MessageBox(getString(R.string.areas_iguales), this);

														return false;
													} else {
														Tools.changeBorder_Blue(spAreaInteres3, this);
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

		// Reached only when every check passed and every checked widget has been reset to its
		// normal colour.
		return true;
	}

	/**
	 * Clase asincrona para obtencion del empleo deseado
	 */
	private class AsincronoObtenerEmpleoDeseado extends AsyncTask<String, Integer, DesiredJob> {

		/**
		 * The dialog is built when the task object is constructed on the UI thread, before execute
		 * runs. The later callbacks use this same instance.
		 */
		ProgressDialog mProgDialog = Tools.getProgressBar(DesiredJobActivity.this, getString(R.string.pd_procesando), false);

		@Override
		protected DesiredJob doInBackground(String... arg0) {
			// Runs off the UI thread. Its result, which may be null, is delivered to onPostExecute
			// on the UI thread.
			return Resume.buscarEmpleoDeseado(DesiredJobActivity.this);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

			if (mProgDialog != null) {
				mProgDialog.setProgress(values[0]);
			}
		}

		@Override
		protected void onPreExecute() {

			if (mProgDialog != null) {
				mProgDialog.setProgress(0);
				mProgDialog.show();
			}
		}

		@Override
		protected void onPostExecute(DesiredJob hmEmpleoDeseado) {

			// The dialog is closed before the widgets are filled, whether or not data arrived.
			if (mProgDialog != null && mProgDialog.isShowing()) {
				mProgDialog.dismiss();
			}

			if (hmEmpleoDeseado != null) {

				// Maps the stored position back to a radio button. A value outside 0 to 2, such as
				// -1 from a save with nothing checked, leaves the group unchanged.
				switch (hmEmpleoDeseado.getReubicarseValor()) {
				case 0:
					rgReubicarse.check(R.id.radioReubicarseNo);
					break;
				case 1:
					rgReubicarse.check(R.id.radioReubicarseSi);
					break;
				case 2:
					rgReubicarse.check(R.id.radioReubicarseQuiza);
					break;
				default:
					break;
				}

				switch (hmEmpleoDeseado.getViajarValor()) {
				case 0:
					rgViajar.check(R.id.radioViajarNo);
					break;
				case 1:
					rgViajar.check(R.id.radioViajarSi);
					break;
				case 2:
					rgViajar.check(R.id.radioViajarQuiza);
					break;
				default:
					break;
				}

				etReubicarse.setText(hmEmpleoDeseado.getReubicarseDescripcion());
				etViajar.setText(hmEmpleoDeseado.getViajarDescripcion());

				// Saved contract types only ever tick boxes and never untick them. Because the
				// load runs once on a freshly built form, boxes not saved as true stay as the
				// layout left them.
				if (hmEmpleoDeseado.getContratacionPermanente())
					ctPermanente.setChecked(true);
				if (hmEmpleoDeseado.getContratacionTiempoCompleto())
					ctTiempoCompleto.setChecked(true);
				if (hmEmpleoDeseado.getContratacionHonorarios())
					ctHonorarios.setChecked(true);
				if (hmEmpleoDeseado.getContratacionMedioTiempo())
					ctMedioTiempo.setChecked(true);

				// The saved integers are shown as plain text, for example 15000 becomes "15000",
				// which actualizarObjeto later converts back.
				etSueldoRequeridoValor.setText(hmEmpleoDeseado.getSalarioRequeridoValor().toString());
				etSueldoDeseadoValor.setText(hmEmpleoDeseado.getSalarioDeseadoValor().toString());

				// getIndex finds the spinner position whose item matches the saved value. Each
				// spinner gets its own selection even where an adapter is shared.
				spAreaInteres1.setSelection(InterestArea.getIndex(spAreaInteres1, hmEmpleoDeseado.getAreaInteres1()));
				spAreaInteres2.setSelection(InterestArea.getIndex(spAreaInteres2, hmEmpleoDeseado.getAreaInteres2()));
				spAreaInteres3.setSelection(InterestArea.getIndex(spAreaInteres3, hmEmpleoDeseado.getAreaInteres3()));
				spSueldoRequeridoMoneda.setSelection(FieldCurrency.getIndex(spSueldoRequeridoMoneda, hmEmpleoDeseado.getSalarioRequeridoMoneda()));
				spSueldoDeseadoMoneda.setSelection(FieldCurrency.getIndex(spSueldoDeseadoMoneda, hmEmpleoDeseado.getSalarioDeseadoMoneda()));
				spSueldoRequeridoPeriodicidad.setSelection(FieldPaymentPeriod.getIndex(spSueldoRequeridoPeriodicidad, hmEmpleoDeseado.getSalarioRequeridoTipo()));
				spSueldoDeseadoPeriodicidad.setSelection(FieldPaymentPeriod.getIndex(spSueldoDeseadoPeriodicidad, hmEmpleoDeseado.getSalarioDeseadoTipo()));

			} else {
				// A null result together with no stored user token ends the session, using the
				// message Tools.findResultMessage returns for the "TKE" key. With a token present,
				// the form is simply left unfilled.
				if (Tools.isNullOrEmpty(Tools.getUserToken(DesiredJobActivity.this))) {
					Tools.closeSesion(DesiredJobActivity.this, Tools.findResultMessage("TKE", DesiredJobActivity.this));
				}
			}
		}
	}
}
