/*
 * Collects a name, email and password for a new account and checks them in order when the create
 * button is pressed. Only when all three pass and the terms box is checked does it start
 * AsyncCreateAccount on a background thread. The task calls CandidatesModel.newAccount and, on an
 * empty reply, CandidatesModel.googleRegistration. onPostExecute then reads the
 * "estatusRestGoogle" and "respuestaRestGoogle" preferences, which the GCM callbacks write, to
 * choose between going straight to WelcomeActivity and showing the stored Google message first. A
 * non-empty reply is shown as field errors, as a JSON error message, or as raw text.
 */
package mx.com.caldalor.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;

/**
 * Registro de nueva cuenta
 *
 */
public class AccountCreateActivity extends SherlockActivity 
{
	/**
	 * Assigned in onCreate and read by the click listener each time the button is pressed, so they
	 * always hold the current views.
	 */
	public EditText nombreCandidato;
    public EditText emailCandidato;
    public EditText contrasenaCandidato;
    public CheckBox terminosCondicionesSeleccion;
    
    private Activity mParent;

    @Override    
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        //Google Analytics
        Tools.setGoogleAnalyticsScreen(this,"NewAccount");
        
        setContentView(R.layout.activity_crear_cuenta);
		
        //Mostrar boton de Atras
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views are looked up only after setContentView, since before it findViewById has no
        // layout to search.
        nombreCandidato = (EditText) findViewById(R.id.editTextNombreCandidato);
        emailCandidato = (EditText) findViewById(R.id.editTextEmailCandidato);
        contrasenaCandidato = (EditText) findViewById(R.id.editTextPasswordCadidato);
        
        terminosCondicionesSeleccion = (CheckBox) findViewById(R.id.radioButtonTerminosCondiciones);
        
        RelativeLayout terminosCondicionesVer = (RelativeLayout) findViewById (R.id.linearLayoutTerminosCondiciones);
	    Button crearCuenta = (Button) findViewById(R.id.buttonCrearCuenta);
	    
	    
        crearCuenta.setOnClickListener(new View.OnClickListener() 
        {
	        @Override
	        public void onClick(View v) 
	        {
	            // Trimming makes whitespace-only input count as empty; the password is trimmed
	            // too, so leading or trailing spaces are never sent.
	            String nombre = nombreCandidato.getText().toString().trim();
	            String email = emailCandidato.getText().toString().trim();
	            String pass = contrasenaCandidato.getText().toString().trim();
	            Boolean terminos = terminosCondicionesSeleccion.isChecked();
	            
	            // Checks run name, email, password, then terms; the first failing field turns red
	            // and stops the rest, while fields that passed are set back to BlueOCC so an
	            // earlier red mark clears on retry. Example: name "Ana" and email "x@" leave the
	            // name blue, turn the email red, and never check the password.
	            if (Tools.isNullOrEmpty(nombre) || nombre.length() > 50)    
	            { 
	            	nombreCandidato.getBackground().setColorFilter(getResources().getColor(R.color.Red),PorterDuff.Mode.SRC_ATOP);
	            	Tools.MessageBox(getString(R.string.msg_error_created_mys29), AccountCreateActivity.this); 
	            }
	            else
	            {
	            	nombreCandidato.getBackground().setColorFilter(getResources().getColor(R.color.BlueOCC),PorterDuff.Mode.SRC_ATOP);
	            	
	            	if (Tools.isNullOrEmpty(email)|| !Tools.isValidEmail(email) || email.length() > 50)    
		            { 
	            		emailCandidato.getBackground().setColorFilter(getResources().getColor(R.color.Red),PorterDuff.Mode.SRC_ATOP);
	            		Tools.MessageBox(getString(R.string.msg_error_created_mys27), AccountCreateActivity.this); 	            		
		            }
		            else
		            {
		            	emailCandidato.getBackground().setColorFilter(getResources().getColor(R.color.BlueOCC),PorterDuff.Mode.SRC_ATOP);
		            	
		            	// An empty password is caught here before isValidPassword is called.
		            	if (pass.equals("") || !Tools.isValidPassword(pass))    
				        { 	
		            		contrasenaCandidato.getBackground().setColorFilter(getResources().getColor(R.color.Red),PorterDuff.Mode.SRC_ATOP);
		            		Tools.MessageBox(getString(R.string.msg_error_created_mys28), AccountCreateActivity.this); 
				        }
				        else
				        {
				        	contrasenaCandidato.getBackground().setColorFilter(getResources().getColor(R.color.BlueOCC),PorterDuff.Mode.SRC_ATOP);
				        	
				        	if(terminos == true)
			            	{
				        		// Argument order email, password, name, terms ("true") must match
				        		// params[0] to params[3] as passed to newAccount in
				        		// doInBackground.
				        		new AsyncCreateAccount().execute(email, pass, nombre, terminos.toString());		
				        	}	
				        	else
				        	{				        		
				        		Tools.MessageBox(getString(R.string.msg_error_created_3), AccountCreateActivity.this);					        					            			            		
				        	}          	
				        }
		            }
	            }     
	        }
	    });
      
        terminosCondicionesVer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// Opens the terms screen without touching the form, so typed values stay when the
				// user returns.
				Tools.changeActivity(TermsAndConditionsActivity.class, AccountCreateActivity.this);
			}
		});
              
   } 
    
    @Override    
    public boolean onOptionsItemSelected(MenuItem item) 
    {      
      // The action bar up arrow is handled the same way as the hardware back key.
      if (item.getItemId() == android.R.id.home) 
      {    
        onBackPressed();    
      }    
      return super.onOptionsItemSelected(item);    
    }  
    
    @Override
    public void onBackPressed() 
    {
    	super.onBackPressed();
	    // Tells the calling activity that no account was created.
	    setResult(Activity.RESULT_CANCELED);
	    finish();
    }
    
    /**
	 * Registra una nueva cuenta de usuario en OCC
	 *
	 */
	public class AsyncCreateAccount extends AsyncTask<String, Integer, String> 
	{
		/**
		 * Built in the constructor, which runs where the task is created in the click listener,
		 * shown in onPreExecute and dismissed in onPostExecute.
		 */
		private ProgressDialog mProgDialog;
		
		public AsyncCreateAccount()
		{
			// Mostramos el cuadro de dialogo
			mProgDialog = Tools.getProgressBar(AccountCreateActivity.this, getString(R.string.pd_procesando), false);
		}

		@Override
		protected String doInBackground(String... params) 
		{
			// The busy flag covers only the account call; device registration below runs after it
			// is cleared.
			Tools.setThreadBussy(AccountCreateActivity.this, true);
			String respuesta = CandidatesModel.newAccount(params[0], params[1], params[2], params[3], AccountCreateActivity.this);
			Tools.setThreadBussy(AccountCreateActivity.this, false);
			// An empty reply means success; any other text is an error payload that onPostExecute
			// sorts out.
			if (respuesta.equals(""))
			{
				// Asociamos el id del dispositivo con la cuenta de usuario en OCC
				CandidatesModel.googleRegistration(AccountCreateActivity.this, Tools.getLoginId(AccountCreateActivity.this));
			}
			return respuesta;
		}

		@Override
		protected void onProgressUpdate(Integer... valores) 
		{
			if (mProgDialog != null)
			{
				mProgDialog.setProgress(valores[0]);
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
		protected void onPostExecute(String result) 
		{
			// Si el cuadro de carga esta activo lo cerramos
			if (mProgDialog != null)
			{
				if (mProgDialog.isShowing())
				{
					mProgDialog.dismiss();
				}
			}
			// RESULT_OK is set before either success path finishes the activity, so the caller
			// sees success even if the Google step failed.
			if (result.equals(""))
			{
				// Se regento la cuenta con exito
				setResult(RESULT_OK);
				// The GCM callbacks store "OK" after a registration with a non-empty id or an
				// unregistration, and "ERROR" after onError or an empty id.
				if (Tools.getPreferenceString("estatusRestGoogle", AccountCreateActivity.this).equals("OK"))
				{
					// El Id del dispositivo se asociado con su cuenta OCC
					AccountCreateActivity.this.finish();
					Tools.changeActivity(WelcomeActivity.class, AccountCreateActivity.this);
				}
				else
				{
					// La cuenta no fue asociada con el dispositivo mostramos el mensaje de error correspondientes
					String msg = AccountCreateActivity.this.getString(R.string.error_google_registration).replace("*", Tools.getPreferenceString("respuestaRestGoogle", AccountCreateActivity.this));
					final CustomDialog cad = new CustomDialog(AccountCreateActivity.this, "", msg, CustomDialog.Buttons.CONTINUE);
					// Navigation waits until the user presses continue, so the error is always
					// seen before leaving.
					cad.setPositiveButtonClick(new View.OnClickListener() {
						@Override
						public void onClick(View v) 
						{
							cad.cancel();
							AccountCreateActivity.this.finish();
							Tools.changeActivity(WelcomeActivity.class, AccountCreateActivity.this);
						}
					});
					cad.show();
				}
			}
			// La cuenta no fue creada con exito
			else
			{
				// Replies are matched in order: any containing "errors" go to field-level parsing,
				// the exact text "JSONException" gets a generic message, and anything else is
				// shown as it came.
				if (result.contains("errors"))
				{
					// Errores de validacion
					Tools.findError_Mys(result, AccountCreateActivity.this);
				}
				else if (result.equals("JSONException"))
				{
					// Hubo un error al procesar el JSON de la respuesta
					Tools.MessageBox(AccountCreateActivity.this.getString(R.string.msg_error_nots_0), AccountCreateActivity.this);
				}
				else if (!result.equals(""))
				{
					// Se obtuvieron errores especificos del WS de OCC
					Tools.MessageBox(result, AccountCreateActivity.this);
				}
			}
		}
	}	   
 
}
