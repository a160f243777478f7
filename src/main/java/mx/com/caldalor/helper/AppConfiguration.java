/*
 * Settings screen for the signed-in account: onCreate fills labels with the account's name, login
 * id, email and app version, then wires buttons to log out, open the email and password change
 * screens, edit notification alert options and resend the activation email. Account values come
 * from CandidatesModel keyed by the stored login id, and the activation button is greyed out once
 * the account's new-account token is "0". Log-out and resend both check connectivity first and
 * otherwise show a no-internet message. The resend runs in an inner AsyncTask whose result string
 * decides which message is shown, and can also grey out the button.
 */
package mx.com.caldalor.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mx.com.caldalor.BaseActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.account.ChangeEmailActivity;
import mx.com.caldalor.account.ChangePasswordActivity;
import mx.com.caldalor.account.LogoutAsync;
import mx.com.caldalor.candidates.CandidatesModel;

public class AppConfiguration extends BaseActivity
{
	/**
	 * Holds this activity so the anonymous listeners and the inner task can use it as their
	 * Context.
	 */
	private Activity mActivity;
	/**
	 * Kept as a field, unlike the other views, because configuraBotonActivacion changes it both
	 * from onCreate and from the task's onPostExecute.
	 */
	private Button botonCorreActivacion;

	public AppConfiguration()
	{
		// Passes the settings menu title resource up to BaseActivity.
		super(R.string.menu_settings);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_configuracion);
		Tools.setGoogleAnalyticsScreen(this, "Configuration");
		mActivity = this;

		botonCorreActivacion = (Button) findViewById(R.id.buttonCorreoActivacion);
		final Button botonLogout = (Button) findViewById(R.id.buttonLogout);
		Button botonAlertas = (Button) findViewById(R.id.buttonAlertas);
		TextView version = (TextView) findViewById(R.id.textViewVersionConfiguracion);
		TextView sesionIniciadaCon = (TextView) findViewById(R.id.textViewSesionIniciadaCon);
		TextView loginIDIniciadoCon = (TextView) findViewById(R.id.textViewLoginIdSesion);
		TextView correoIniciadoCon = (TextView) findViewById(R.id.textViewCorreoSesion);

		RelativeLayout cambioCorreo = (RelativeLayout) findViewById(R.id.RelativeLayoutCambioCorreo);
		RelativeLayout cambioContrasena = (RelativeLayout) findViewById(R.id.RelativeLayoutCambioContrasena);

		// The name is looked up with the raw "loginID" preference, while the lines below go
		// through Tools.getLoginId.
		String sesionStr = getString(R.string.tv_configuracion_inicio_sesion) + " " + CandidatesModel.getName(Tools.getPreferenceString("loginID", this), this);
		sesionIniciadaCon.setText(sesionStr);

		sesionStr = getString(R.string.tv_configuracion_login) + " " + Tools.getLoginId(this);
		loginIDIniciadoCon.setText(sesionStr);

		sesionStr = getString(R.string.tv_configuracion_correo) + " " + CandidatesModel.getEmail(Tools.getLoginId(this), this);
		correoIniciadoCon.setText(sesionStr);
		// Must run after botonCorreActivacion is assigned above, since configuraBotonActivacion
		// writes to that field.
		configuraBotonActivacion(CandidatesModel.getNewAccountToken(Tools.getLoginId(this), this));

		// Stays empty if the package lookup fails, so the version label is then blank instead of
		// the screen failing.
		String versionNombre = "";
		try
		{
			versionNombre = getString(R.string.tv_version) + " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		version.setText(versionNombre);

		botonLogout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (Tools.checkConnection(mActivity))
				{
					new LogoutAsync(mActivity, false).execute();
				}
				else
				{
					String msg = getString(R.string.msg_error_no_internet);
					String title = getString(R.string.title_error_no_internet);
					Tools.MessageBox(msg, title, mActivity);
				}

			}
		});

		cambioCorreo.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				Tools.changeActivity(ChangeEmailActivity.class, mActivity);

			}
		});

		cambioContrasena.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				Tools.changeActivity(ChangePasswordActivity.class, mActivity);

			}
		});

		botonAlertas.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Inflated through the CustomStyle theme wrapper so the checkboxes and buttons
				// take that style; a fresh view is built on every click.
				View checkBoxViewAlertas = View.inflate(new ContextThemeWrapper(mActivity, R.style.CustomStyle), R.layout.alertdialog_alertas, null);
				final CheckBox cbSonido = (CheckBox) checkBoxViewAlertas.findViewById(R.id.checkboxSonido);
				final CheckBox cbVibrar = (CheckBox) checkBoxViewAlertas.findViewById(R.id.checkboxVibrar);
				final CheckBox cbLed = (CheckBox) checkBoxViewAlertas.findViewById(R.id.checkboxLed);
				Button botonAceptar = (Button) checkBoxViewAlertas.findViewById(R.id.buttonGuardar);
				Button botonCancelar = (Button) checkBoxViewAlertas.findViewById(R.id.buttonCancelar);

				// Each flag defaults to 1, so an option never saved shows as checked; only the
				// exact value 1 counts as on.
				SharedPreferences prefs = mActivity.getSharedPreferences("SysConfig", Context.MODE_PRIVATE);

				if (prefs.getInt("alertaSonido", 1) == 1)
					cbSonido.setChecked(true);
				else
					cbSonido.setChecked(false);

				if (prefs.getInt("alertaVibrar", 1) == 1)
					cbVibrar.setChecked(true);
				else
					cbVibrar.setChecked(false);

				if (prefs.getInt("alertaLed", 1) == 1)
					cbLed.setChecked(true);
				else
					cbLed.setChecked(false);

				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				// Not cancelable, so the dialog closes only through buttonGuardar or
				// buttonCancelar.
				builder.setCancelable(false);
				final AlertDialog alertDialog = builder.create();

				alertDialog.setView(checkBoxViewAlertas, 0, 0, 0, 0);
				alertDialog.show();

				botonAceptar.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Writes "1" or "0" as INT under the same keys read above; nothing is
						// saved until this button is pressed, so buttonCancelar discards any
						// changes.
						if (cbSonido.isChecked())
							Tools.setPreference("alertaSonido", "1", Tools.PreferenceType.INT, mActivity);
						else
							Tools.setPreference("alertaSonido", "0", Tools.PreferenceType.INT, mActivity);

						if (cbVibrar.isChecked())
							Tools.setPreference("alertaVibrar", "1", Tools.PreferenceType.INT, mActivity);
						else
							Tools.setPreference("alertaVibrar", "0", Tools.PreferenceType.INT, mActivity);

						if (cbLed.isChecked())
							Tools.setPreference("alertaLed", "1", Tools.PreferenceType.INT, mActivity);
						else
							Tools.setPreference("alertaLed", "0", Tools.PreferenceType.INT, mActivity);

						alertDialog.cancel();
					}
				});

				botonCancelar.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						alertDialog.cancel();
					}
				});
			}
		});

		botonCorreActivacion.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (Tools.checkConnection(mActivity))
				{
					// The email is read again at click time rather than reused from the label
					// built in onCreate.
					new AsincronoCorreoActivacion(mActivity).execute(CandidatesModel.getEmail(Tools.getLoginId(mActivity), mActivity));
				}
				else
				{
					String msg = getString(R.string.msg_error_no_internet);
					String title = getString(R.string.title_error_no_internet);
					Tools.MessageBox(msg, title, mActivity);
				}
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * Only the exact value "0" changes the button; any other token leaves it enabled with its
	 * layout text and colours, and nothing here re-enables it.
	 */
	private void configuraBotonActivacion(String cuentaNueva)
	{
		if (cuentaNueva.equals("0"))
		{
			botonCorreActivacion.setEnabled(false);
			botonCorreActivacion.setText(getString(R.string.cuenta_activa));
			botonCorreActivacion.setBackgroundColor(Color.parseColor("#E5E5E5"));
			botonCorreActivacion.setTextColor(Color.parseColor("#BFBFBF"));
		}
	}

	/**
	 * Sends the activation email off the UI thread: the constructor builds the progress dialog,
	 * onPreExecute shows it, doInBackground makes the request with the email passed to execute,
	 * and onPostExecute hides the dialog and reports the result.
	 */
	private class AsincronoCorreoActivacion extends AsyncTask<String, Integer, String>
	{
		ProgressDialog mProgDialog;
		Context Asyntaskcontext;

		private AsincronoCorreoActivacion(Context context)
		{
			Asyntaskcontext = context;
			mProgDialog = Tools.getProgressBar(mActivity, mActivity.getString(R.string.pd_procesando), false);
		}

		@Override
		protected String doInBackground(String... parametros)
		{
			return CandidatesModel.resendActivationEmail(parametros[0], Asyntaskcontext);
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{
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
		protected void onPostExecute(String respuesta)
		{
			if (mProgDialog != null && mProgDialog.isShowing())
			{
				mProgDialog.dismiss();
			}

			// An empty response means success. A response containing "errors" goes to
			// Tools.findError_Mys and shows nothing more here, except that code "MYS-68" greys the
			// button out as if active; "JSONException" maps to a generic error text; any other
			// text is shown as it came.
			if (respuesta.equals(""))
			{
				Tools.MessageBox(mActivity.getString(R.string.datos_enviados), Asyntaskcontext);
			}
			else if (respuesta.contains("errors"))
			{
				String msgError = Tools.findError_Mys(respuesta, Asyntaskcontext);
				if (msgError.equals("MYS-68"))
				{
					configuraBotonActivacion("0");
				}
			}
			else if (respuesta.equals("JSONException"))
			{

				Tools.MessageBox(Asyntaskcontext.getString(R.string.msg_error_nots_0), Asyntaskcontext);

			}
			else if (!respuesta.equals(""))
			{
				Tools.MessageBox(respuesta, Asyntaskcontext);
			}
		}

	}
	
	/**
	 * With the sliding menu closed, Back sends the user to the home screen instead of finishing
	 * this activity; with it open this method does nothing, and the superclass is never called.
	 */
	@Override
	public void onBackPressed(){
		if(!getSlidingMenu().isMenuShowing()){
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
}
