/*
 * Runs the sign-in screen: on each resume it either moves straight to the messages screen when a
 * session exists or, if a user token is stored, retries login silently; otherwise it waits for
 * credentials, a Facebook login, a password-recovery request, or a jump to account creation or job
 * search. Every login path ends in AsyncLogin with four positional strings (login id, password,
 * Facebook token, user token), which calls CandidatesModel off the UI thread and reads the
 * returned string on it: empty means success, JSON with an errors array maps to localized
 * messages, and fixed words trigger specific alerts. An obsolete-client error starts LogoutAsync,
 * which reopens this screen with the version_expired extra read in onCreate.
 */
package mx.com.caldalor.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gcm.GCMRegistrar;

import java.util.Arrays;
import java.util.regex.Pattern;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.chats.ChatsCountAsync;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.messages.MessagesActivity;
import mx.com.caldalor.search.SearchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginActivity extends Activity
{

	/**
	 * Screen opened after a successful login, whether it comes from checkSession, the login button
	 * or the Facebook callback.
	 */
	private final Class<MessagesActivity> destinationActivity = MessagesActivity.class;
	private EditText etLoginId;
	private EditText etPassword;
	private Activity mActivity;
	/**
	 * Receives Facebook login results; it is fed from onActivityResult, and onFbLogin registers
	 * its callback on it.
	 */
	private CallbackManager mFbCallbackMngr;
	/**
	 * Request code passed by changeActivity when it uses startActivityForResult; onActivityResult
	 * does not inspect it and forwards every result to the Facebook callback manager.
	 */
	private static final int CODE_NEW_ACCOUNT = 1;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Initialized before CallbackManager is created below and before any Facebook login can be
		// started.
		FacebookSdk.sdkInitialize(getApplicationContext());

		setContentView(R.layout.activity_login);

		mFbCallbackMngr = CallbackManager.Factory.create();

		// Kept so the anonymous listeners and the inner tasks can reach this activity as their
		// Context.
		mActivity = this;

		Tools.setGoogleAnalyticsScreen(this, "Login");

		etLoginId = (EditText)findViewById(R.id.editTextLoginID);
		etPassword = (EditText)findViewById(R.id.editTextContrasena);

		setLoginButton();
		setFbButton();
		setNewAccountButton();
		setRecoverPwdButton();
		setSearchButton();
		setVersionLabel();

		// Push-messaging manifest and device checks; any exception is only printed, so onCreate
		// goes on to set up the rest of the screen.
		try
		{
			//metodos para verificar la configuración de la aplicación 
			GCMRegistrar.checkManifest(mActivity);
			GCMRegistrar.checkDevice(mActivity);
		}catch (Exception e)
		{
			e.printStackTrace();
		}

		//recuperando el mensaje de versión vencida cuando se hace logout
		boolean expiredVersion = getIntent().getBooleanExtra("version_expired", false);
		showExpiredAppAlert(expiredVersion);

		StartAnimations();
	}

	private void StartAnimations()
	{
		// reset rewinds the animation and clearAnimation stops any running one, so the slide-in
		// always plays from its first frame.
		final Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate);
		anim.reset();
		final LinearLayout lloLogin = (LinearLayout) findViewById(R.id.lloLogin);
		lloLogin.clearAnimation();
		lloLogin.startAnimation(anim);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Checked on every resume, not only on create, so a session or stored token that appears
		// while another screen is on top is acted on when the user returns.
		checkSession();
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forwarding the Facebook login started in onFbLogin would never reach the
		// callback registered there.
		mFbCallbackMngr.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		// Back sends the user to the home screen instead of finishing this activity, so the login
		// screen is not popped.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/*
	 * Metodo asincrono para login Funciona con qualquier pantalla por medio del
	 * parametro de clase
	 */
	public class AsyncLogin extends AsyncTask<String, Integer, String>
	{
		/**
		 * Raw Class so the same task serves checkSession, the button, the account-linking dialog
		 * and the Facebook callback.
		 */
		private final Class mDestActivity;
		private ProgressDialog mProgDialog;

		public AsyncLogin(Class destinationActivity)
		{
			this.mDestActivity = destinationActivity;

			// Built in the constructor, which runs on the UI thread because every caller creates
			// the task from a lifecycle method or listener.
			mProgDialog = Tools.getProgressBar(mActivity, getString(R.string.pd_procesando), false);
		}

		@Override
		protected String doInBackground(String... params)
		{
			// params are login id, password, Facebook token and user token in that order; callers
			// fill unused slots with empty strings, e.g. a Facebook login sends ("", "", token,
			// "").
			String tokenFacebook = params[2];
			String token = params[3];
			String respuesta;

			// Busy flag brackets the server call; LogoutAsync reads it and refuses to log out
			// while it is set.
			Tools.setThreadBussy(mActivity, true); //activando el flag de ocupado para el hilo
			respuesta = CandidatesModel.registerCandidate(params[0], params[1], tokenFacebook, token, mActivity);
			Tools.setThreadBussy(mActivity, false); //desactivando el flag de ocupado para el hilo

			// Only an empty reply counts as success, and only then is the device registered for
			// push using Tools.getLoginId; onPostExecute later reads the estatusRestGoogle
			// preference to decide how to continue.
			if (respuesta.equals (""))
				CandidatesModel.googleRegistration(mActivity, Tools.getLoginId(mActivity));

			return respuesta;
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{
			if (mProgDialog != null)
				mProgDialog.setProgress(values[0]);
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
		protected void onPostExecute(String result)
		{
			// Resources fetched once for the many message lookups in the branches below.
			Resources rs = getResources();

			//Desactivamos la barra de progreso
			if (mProgDialog != null && mProgDialog.isShowing())
				mProgDialog.dismiss();

			//Si la variable es vacia, el login se ejecuto correctamente
			if (result.equals (""))
			{
				//Inicia Conteo de Mensajes Sin Leer (Chats)
				new ChatsCountAsync(mActivity).execute();

				// Only the exact value OK moves on directly; any other status shows the stored
				// respuestaRestGoogle text in place of the underscore in the message, and the user
				// still moves on after tapping continue.
				if (Tools.getPreferenceString("estatusRestGoogle", mActivity).equals ("OK"))
				{
					changeActivity(mDestActivity, true);
				}
				else
				{
					//Mostrara el mensaje de error (google registration) 
					String msg = rs.getString(R.string.error_google_registration).replace("_", Tools.getPreferenceString("respuestaRestGoogle", mActivity));
					final CustomDialog cad = new CustomDialog(mActivity, "", msg, CustomDialog.Buttons.CONTINUE);
					cad.setPositiveButtonClick(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							cad.dismiss();
							//Pasa a la actividad 
							finish();
							// Unlike the direct path, this one finishes the login screen before
							// opening the destination.
							changeActivity(mDestActivity, true);
						}
					});
					cad.show();
				}

				//Establece la pocicion predeterminada que el menu
				Tools.setPreference("menu_pos", "2", Tools.PreferenceType.STRING, mActivity);
			}

			//En caso de existir la palabra "errors" dentro de la variable
			else if(result.contains("errors"))
			{
				try
				{
					// The reply must be a JSON object with an errors array of objects carrying
					// description; any parse failure or missing field lands in the catch below.
					JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
					JSONArray jArrayErrors = json.getJSONArray("errors");

					//Estructura que concatena los mensajes de error
					String s ="";

					// Index into the errors array; each description is matched independently, so a
					// reply with several errors builds a multi-line message.
					int x=0;

					//Se recuperan cada uno de los errores
					while(x < jArrayErrors.length())
					{
						JSONObject jsonError = jArrayErrors.getJSONObject(x);
						String description = jsonError.getString("description");

						// Descriptions not listed here add nothing, so a reply whose errors are
						// all unknown ends with no message at all.
						if (description.equals("Service exception"))
							s += rs.getString(R.string.msg_error_servicios_exepcion) + "\n";
						if (description.equals("Invalid authentication credentials"))
							s += rs.getString(R.string.msg_error_credenciales) + "\n";
						if (description.equals("Invalid token resource"))
							s += rs.getString(R.string.msg_error_servicios_token_invalido) + "\n";
						if (description.equals("Bad parameters or parameters not found"))
							s += rs.getString(R.string.msg_error_servicios_parametros_erroneos) + "\n";
						if (description.equals("Invalid facebook token"))
							s += rs.getString(R.string.msg_error_servicios_face_token_invalido) + "\n";
						if (description.equals("Datasource exception"))
							s += rs.getString(R.string.msg_error_servicios_db_exepcion) + "\n";
						if (description.equals("Invalid signature"))
							s += rs.getString(R.string.msg_error_servicios_firma_incorrecta) + "\n";

						// Missing account link discards messages gathered so far and opens a
						// dialog asking for site credentials; errors later in the array can still
						// append to the message.
						if (description.equals("Facebook and OCCM account relation not found"))
						{
							//Pedir credenciales para vincular la cuenta
							s = "";

							AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
							builder.setCancelable(false);

							LayoutInflater inflater = mActivity.getLayoutInflater();
							View layout = inflater.inflate(R.layout.alertdialog_facebook, null);

							final EditText etLoginID = (EditText) layout.findViewById(R.id.editTextLoginIDFacebook);
							final EditText etPassword = (EditText) layout.findViewById(R.id.editTextContrasenaFacebook);

							builder.setPositiveButton(rs.getString(R.string.fb_link_account), new DialogInterface.OnClickListener() 
							{
								@Override
								public void onClick(DialogInterface dialog, int which) 
								{
									// Both fields are required; the retry is a plain credential
									// login with empty token slots, so the Facebook token is not
									// sent again.
									if (!Tools.isNullOrEmpty(etLoginID.getText().toString()) &&
											!Tools.isNullOrEmpty(etPassword.getText().toString())) {
										if (Tools.checkConnection(mActivity)) {
											new AsyncLogin(mDestActivity).execute(etLoginID.getText().toString(), etPassword.getText().toString(), "", "");
										} else {
											String msg = rs.getString(R.string.msg_error_no_internet);
											String title = rs.getString(R.string.title_error_no_internet);
											Tools.MessageBox(msg, title, mActivity);
										}
									} else {
										Tools.MessageBox(rs.getString(R.string.msg_error_requiere_credenciales), mActivity);
									}
								}
							});

							// Cancel has no extra action; the dialog just closes.
							builder.setNegativeButton(rs.getString(R.string.btn_cancelar), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});

							builder.setView(layout);

							builder.create().show();
						}

						// Obsolete client starts a logout with the expire flag set, and the return
						// skips the remaining errors and any message built so far; LogoutAsync
						// then reopens this screen with the update alert.
						if (description.equals("Obsolete Client"))
						{
							new LogoutAsync(mActivity, true).execute();

							return;
						}
						x++;
					}

					// Trimming removes the trailing newlines, so only a message with real text is
					// shown.
					if (!s.trim().equals(""))
					{
						Tools.MessageBox(s, mActivity);
					}
				}
				catch (JSONException e)
				{
					// Malformed JSON in an errors reply gets one generic message.
					Tools.MessageBox(rs.getString(R.string.msg_error_servicios_json_error) + "\n", mActivity);
				}
			}
			else if(result.equals("JSONException"))
			{
				// The literal string JSONException is a sentinel reply, checked only after the
				// contains("errors") test above.
				Tools.MessageBox(rs.getString(R.string.msg_error_nots_0), mActivity);
			}

			//alerta cuando es reclutador
			else if (result.equals("recruiter"))
			{
				// Reply recruiter means the account belongs to a recruiter, which this app does
				// not sign in.
				String msg = rs.getString(R.string.msg_error_cuenta_reclutador);
				Tools.MessageBox(msg, mActivity);
			}
			//Si la variable no es vacia, mostrara el error generado
			else  if (!result.equals(""))
			{
				// Any other non-empty reply is shown to the user verbatim.
				Tools.MessageBox(result, mActivity);				
			}
		}
	}

	/**
	 * Password recovery task; follows the same reply convention as AsyncLogin, plus a BADREQUEST
	 * sentinel for illegal characters.
	 */
	private class AsyncRecoverPassword extends AsyncTask<String, Integer, String>
	{
		private ProgressDialog mProgDialog;

		public AsyncRecoverPassword()
		{
			mProgDialog = Tools.getProgressBar(mActivity, getString(R.string.pd_procesando), false);
		}

		@Override
		protected String doInBackground(String... parametros)
		{
			// parametros[0] is the trimmed user name or email typed in the recovery dialog.
			return CandidatesModel.recoverPassword(parametros[0], mActivity);
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{ 
			if (mProgDialog != null)
				mProgDialog.setProgress(values[0]);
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
				mProgDialog.dismiss();

			// Order matters: an errors reply goes to Tools.findError_Mys before the exact sentinel
			// strings are compared.
			if (respuesta.equals(""))
				Tools.MessageBox(mActivity.getString(R.string.datos_enviados), mActivity);
			else if(respuesta.contains("errors"))
				Tools.findError_Mys(respuesta, mActivity);
			else if(respuesta.equals("JSONException"))
				Tools.MessageBox(mActivity.getString(R.string.msg_error_nots_0), mActivity);
			else if(respuesta.equals("BADREQUEST"))
				Tools.MessageBox(getString(R.string.error_request_illegal_characters), mActivity);
			else if (!respuesta.equals(""))
				Tools.MessageBox(respuesta, mActivity);
		}
	}

	/*
	 * Validacion de sesion Si esta registrado mandara el mensaje Si no se mandara
	 * a la pantalla del login
	 */
	private void checkSession()
	{
		boolean isRegister;
		
		// Local flag decides the branch; no network call is made when a session already exists.
		isRegister = CandidatesModel.getIsLogged(this);
		
		if (isRegister)
		{
			//Borramos cualquier push pendiente en el centro de notificacion y preferencias
			if (Tools.getPushCount(this)>0)
				Tools.resetPushCount(this);

			// Menu position reset to the same value a fresh login stores.
			Tools.setPreference("menu_pos", "2", Tools.PreferenceType.STRING, mActivity);
			changeActivity(destinationActivity, true);
		}
		else
		{
			// Stored user token lets the login be retried without typing credentials.
			String token = Tools.getUserToken(this);
			
			if (!Tools.checkConnection (this))
			{
				// Offline, the token is deleted, so a later resume with a connection will not try
				// the silent token login.
				Tools.deleteUserToken(this);
				
				String msg = getString(R.string.msg_error_no_internet);
				String title = getString(R.string.title_error_no_internet);
				Tools.MessageBox(msg, title, this);
			}
			else
			{
				// An existing push registration is dropped before the token login; a successful
				// login registers the device again in doInBackground.
				if (!GCMRegistrar.getRegistrationId(this).equals(""))
					Tools.Google_Deregister(this);

				// Silent login fills only the user-token slot, e.g. ("", "", "", token).
				if (!Tools.isNullOrEmpty(token))
					new AsyncLogin(destinationActivity).execute("", "", "", token);		
			}
		}
	}

	/**
	 * With finishCurrent true the target starts through startActivity, with false through
	 * startActivityForResult using CODE_NEW_ACCOUNT; neither branch calls finish on this activity.
	 */
	public void changeActivity(Class<?> clase, boolean finishCurrent)
	{
		Intent intent = new Intent(mActivity, clase);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		if (finishCurrent)
			startActivity(intent);
		else
			startActivityForResult(intent, CODE_NEW_ACCOUNT);
	}

	private void setLoginButton()
	{
		Button btnLogin = (Button) findViewById(R.id.btnLogin);
		btnLogin.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Concatenating with an empty string turns the Editable into a String and yields
				// "" rather than null if the text is null.
				String loginId = ""+etLoginId.getText();
				String psswd = ""+etPassword.getText();
				
				//validar campos de login y contraseña
				if (Tools.isNullOrEmpty(loginId) && Tools.isNullOrEmpty(psswd))
				{
					// Both fields empty shakes the whole block; a single empty field shakes only
					// that field.
					LinearLayout layoutLogin = (LinearLayout)mActivity.findViewById(R.id.layoutLogin); 
					layoutLogin.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake));
				}
				else if (Tools.isNullOrEmpty(loginId))
				{
					etLoginId.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake));
				}
				else if (Tools.isNullOrEmpty(psswd))
				{
					etPassword.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake));
				}
				else if (!Tools.checkConnection(mActivity))
				{
					String msg = getString(R.string.msg_error_no_internet);
					String title = getString(R.string.title_error_no_internet);
					Tools.MessageBox(msg, title, mActivity);
				}
				else
				{
					Tools.setGoogleAnalyticsEvent(mActivity,"Login", "Button", "LoginAttempt", "Login Attempt");
					// Credential login leaves both token slots empty.
					new AsyncLogin(destinationActivity).execute(loginId, psswd, "", "");
				}
			}
		});
	}

	//Cambiar a la pantalla de crear cuenta
	private void setNewAccountButton()
	{
		Button _btnNewAccount = (Button) findViewById(R.id.btnNewAccount);
		_btnNewAccount.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opened with startActivityForResult, so the login screen stays underneath and
				// checkSession runs again on return.
				changeActivity (AccountCreateActivity.class, false);
			}
		});
	}

	private void setRecoverPwdButton()
	{
		Button _btnRecoverPwd = (Button) findViewById(R.id.btnRecoverPwd);
		_btnRecoverPwd.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				// Connectivity is checked before the dialog opens, so an offline user is never
				// asked for input.
				if (Tools.checkConnection(mActivity))
				{
					Tools.setGoogleAnalyticsEvent(mActivity,"Login", "Button", "ForgetPassword", "Forget Password Attempt");
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
					alertDialog.setMessage(mActivity.getString(R.string.ingresa_usuario_correo));

					// Single-line field built in code and used as the whole dialog body.
					final EditText input = new EditText(mActivity);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					input.setLayoutParams(lp);
					input.setSingleLine(); 
					alertDialog.setView(input);
					alertDialog.setPositiveButton(mActivity.getString(R.string.btn_aceptar), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							//Eliminando espacios en blanco
							String userOrEmail = input.getText().toString().trim();

							//Patron de busqueda de expresion regular (ESPACIOS EN BLANCO)
							Pattern whitespace = Pattern.compile ("\\s");

							//Verificamos si hay espacios en blanco despues de haberlos eliminado			
							if (whitespace.matcher(userOrEmail).find())
							{
								// Whitespace left after trim sits inside the text, e.g. "a b" is
								// rejected; input that is empty after trim does nothing.
								Tools.MessageBox(getString(R.string.error_recover_password_white_spaces), mActivity);
							} 
							else if (!Tools.isNullOrEmpty(userOrEmail))
							{
								dialog.dismiss();
								// The dialog is dismissed before the task runs, so its progress
								// dialog is the only one on screen.
								new AsyncRecoverPassword().execute(userOrEmail);
							}
						}
					});
					alertDialog.setNegativeButton(mActivity.getString(R.string.btn_cancelar), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.cancel();
						}
					});
					alertDialog.show();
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

	private void setSearchButton()
	{
		Button _btnSearch = (Button) findViewById(R.id.btnJobSearch);
		_btnSearch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Job search is reachable without logging in and returns to this screen.
				changeActivity(SearchActivity.class, false);
			}
		});
	}

	private void setVersionLabel()
	{
		// Label text followed by the version returned by Tools.getAppVersion.
		String versionName = getString(R.string.tv_version) + " " + Tools.getAppVersion(this);

		TextView _tvVersion = (TextView) findViewById(R.id.textViewVersion);
		_tvVersion.setText(versionName);
	}

	private void setFbButton()
	{
		Button btnFbLogin = (Button) findViewById(R.id.btnLoginFb);
		btnFbLogin.setOnClickListener (new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!Tools.checkConnection(mActivity))
				{
					String msg = getString(R.string.msg_error_no_internet);
					String title = getString(R.string.title_error_no_internet);
					Tools.MessageBox(msg, title, mActivity);
				}
				else
				{
					Tools.setGoogleAnalyticsEvent(mActivity,"Login", "Button", "FBLoginAttempt", "FB Login Attempt");
					onFbLogin();
				}
			}
		});
	}

	private void onFbLogin()
	{
		// Asks for email and public_profile read permissions; the result comes back through
		// onActivityResult to the callback registered on the next line.
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email" , "public_profile"));
		LoginManager.getInstance().registerCallback(mFbCallbackMngr, new FacebookCallback<LoginResult>()
		{
			@Override
			public void onSuccess(LoginResult loginResult)
			{
				// Only the Facebook access token is sent, in the third slot.
				new AsyncLogin (destinationActivity).execute("", "", loginResult.getAccessToken().getToken(), "");
			}

			@Override
			public void onCancel()
			{
				// Cancelling only logs, leaving the screen as it was.
				Log.d("Cancel: ", "On cancel");
			}

			@Override
			public void onError(FacebookException exception) 
			{
				// Facebook errors get one generic message regardless of the exception.
				Tools.MessageBox(getString(R.string.msg_error_generico_facebook), LoginActivity.this);
			}
		});
	}

	private void showExpiredAppAlert(boolean showAlert)
	{
		if (showAlert)
		{
			String msg=getString(R.string.msg_expired_version);

			final CustomDialog alert = new CustomDialog(this, "", msg, CustomDialog.Buttons.UPDATE_CANCEL);
			// Null listener for the cancel button; only the update button has an action.
			alert.setNegativeButtonClick(null);
			alert.setPositiveButtonClick(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					alert.dismiss();
					// Opens the store page so the user can install a newer version.
					Tools.openGooglePlay(mActivity);
				}
			});
			alert.show();
		}
	}
}
