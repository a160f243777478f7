/*
 * Lets a signed-in user change their email by typing it twice. On button press the new email and
 * then the confirmation are each checked for being non-empty, well-formed and at most 50
 * characters, and the first failing field gets the error drawable. Both values must then match and
 * differ from the current email returned by CandidatesModel.getEmail for the login id. Only then
 * is a JSON body with new_email1 and new_email2 sent through UpdateAccountAsync, and the
 * "accionPostUpdate" preference is set to "correo".
 */
package mx.com.caldalor.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;

/**
 * Cambiar el correo Electronico
 *
 */
public class ChangeEmailActivity extends SherlockActivity
{
	/**
	 * Assigned in onCreate and read fresh by the click listener on every press.
	 */
	private EditText emailCandidato;
	private EditText emailConfirmacionCandidato;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//Google Analytics
        Tools.setGoogleAnalyticsScreen(this,"ChangeEmail");
        
        setContentView(R.layout.activity_cambiar_email);
        //Mostrar boton de Atras
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        emailCandidato = (EditText) findViewById(R.id.editTextNuevoEmailCandidato);
        emailConfirmacionCandidato = (EditText) findViewById(R.id.editTextNuevoConfirmacionEmailCandidato);
		
		Button cambiarCorreo = (Button) findViewById(R.id.buttonCambiarCorreo);
		cambiarCorreo.setOnClickListener(new View.OnClickListener() 
        {
	        @Override
	        public void onClick(View v) 
	        {
	        	// Values are not trimmed, so a trailing space is passed as is to isValidEmail and
	        	// to the comparisons below.
	        	String email = emailCandidato.getText().toString();
	    		String emailCon = emailConfirmacionCandidato.getText().toString();    		
	    		String loginId = Tools.getLoginId(ChangeEmailActivity.this);    
	            
	            if (email.equals("") || !Tools.isValidEmail(email) || email.length() > 50)    
		        { 
	            	emailCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
	            	Tools.MessageBox(getString(R.string.msg_error_created_mys27), ChangeEmailActivity.this); 
		        }
		        else
		        {
		        	// Setting the normal border once the field passes clears an error mark left by
		        	// an earlier attempt.
		        	emailCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular_registro));
		        	
		        	if (emailCon.equals("") || !Tools.isValidEmail(emailCon) || emailCon.length() > 50)    
			        { 
		            	emailConfirmacionCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
			        	Tools.MessageBox(getString(R.string.msg_error_created_5), ChangeEmailActivity.this); 
			        }
			        else
			        {
			        	emailConfirmacionCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular_registro));
			        	
			        	if (email.equals(emailCon))
						{
							// Submitting the address already on record shows msg_error_created_6
							// and sends no request.
							if(!email.equals(CandidatesModel.getEmail(loginId, ChangeEmailActivity.this)))
							{
								 // Actualiza el email del usuario
						        Map<String, String> campos = new HashMap<String, String>();
						        campos.put("new_email1", email);
						        campos.put("new_email2", emailCon);
						        
						        new UpdateAccountAsync(ChangeEmailActivity.this).execute(loginId, new Gson().toJson(campos));
						        // The preference is written right after the task starts, while the
						        // update still runs in the background.
						        Tools.setPreference("accionPostUpdate", "correo", Tools.PreferenceType.STRING, ChangeEmailActivity.this);
							}
							else
							{
								Tools.MessageBox(getString(R.string.msg_error_created_6), ChangeEmailActivity.this);
							}					
						}
						else
						{
							emailCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
			            	emailConfirmacionCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
							Tools.MessageBox(ChangeEmailActivity.this.getString(R.string.msg_error_created_mys36), ChangeEmailActivity.this);
						}
			        }
		        }
	        }
	    });
	}
	
	@Override    
    public boolean onOptionsItemSelected(MenuItem item) 
    {      
      // The up arrow is routed to onBackPressed, so it acts like the back key.
      if (item.getItemId() == android.R.id.home) 
      {    
        onBackPressed();    
      }    
      return super.onOptionsItemSelected(item);    
    } 
}
