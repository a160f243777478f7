/*
 * Lets the user change their password from a form with three fields: the current password, the new
 * password and its confirmation. Clicking the button checks the fields in a fixed order and stops
 * at the first one that fails, giving that field an error background and showing a message. When
 * every check passes, the three values go into a JSON object that is sent, with the stored login
 * ID, to UpdateAccountAsync. The action-bar up arrow goes back to the previous screen.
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
import mx.com.caldalor.helper.Tools;

public class ChangePasswordActivity extends SherlockActivity
{
    /**
     * These are assigned in onCreate after setContentView, and the click handler reads them only
     * when the button is clicked.
     */
    private EditText contrasenaAnteriorCandidato, contrasenaNuevaCandidato, contrasenaNuevaConfirmacionCandidato;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Tools.setGoogleAnalyticsScreen(this, "ChangePassword");
        setContentView(R.layout.activity_cambiar_contrasena);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // This shows the up arrow; onOptionsItemSelected handles its click through
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contrasenaAnteriorCandidato = (EditText) findViewById(R.id.editTextContrasenaAnetiorCandidato);
        contrasenaNuevaCandidato = (EditText) findViewById(R.id.editTextNuevaContrasenaCandidato);
        contrasenaNuevaConfirmacionCandidato = (EditText) findViewById(R.id.editTextNuevaContrasenaConfirmacionCandidato);

        Button cambiarContrasena = (Button) findViewById(R.id.buttonCambiarContrasena);
        cambiarContrasena.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String contrasenaAnterior = contrasenaAnteriorCandidato.getText().toString();
                String nuevaContrasena = contrasenaNuevaCandidato.getText().toString();
                String nuevaContrasenaConfirmacion = contrasenaNuevaConfirmacionCandidato.getText().toString();
                // The login ID is read from preferences on each click rather than once at startup,
                // and it is passed as the first argument to the task.
                String loginId = Tools.getPreferenceString("loginID", ChangePasswordActivity.this);

                // Each check that passes restores that field's normal border, so an error
                // highlight from an earlier attempt is cleared. For example, if the current
                // password is filled and the new one is empty, the current field is reset, the new
                // field is marked, msg_error_created_mys28 is shown, and the confirmation field is
                // left unchanged.
                if (!contrasenaAnterior.equals(""))
                {
                    contrasenaAnteriorCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular_registro));
                    if (!nuevaContrasena.equals("") && Tools.isValidPassword(nuevaContrasena))
                    {
                        contrasenaNuevaCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular_registro));
                        // The confirmation gets the same emptiness and Tools.isValidPassword
                        // checks as the new password before the two are compared.
                        if (!nuevaContrasenaConfirmacion.equals("") && Tools.isValidPassword(nuevaContrasenaConfirmacion))
                        {
                            contrasenaNuevaConfirmacionCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular_registro));
                            // The comparison is exact and case-sensitive. On a mismatch both
                            // new-password fields are marked, because either one could be the
                            // wrong one.
                            if (nuevaContrasena.equals(nuevaContrasenaConfirmacion))
                            {
                                contrasenaNuevaCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular_registro));
                                contrasenaNuevaConfirmacionCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular_registro));
                                // Gson turns this map into one JSON object with keys
                                // current_password, new_password1 and new_password2. HashMap gives
                                // no fixed key order.
                                Map<String, String> campos = new HashMap<String, String>();
                                campos.put("current_password", contrasenaAnterior);
                                campos.put("new_password1", nuevaContrasena);
                                campos.put("new_password2", nuevaContrasenaConfirmacion);
                                // The order of the arguments matters: the login ID first, then the
                                // JSON string.
                                new UpdateAccountAsync(ChangePasswordActivity.this).execute(loginId, new Gson().toJson(campos).toString());
                            } else
                            {
                                contrasenaNuevaCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
                                contrasenaNuevaConfirmacionCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
                                Tools.MessageBox(getString(R.string.msg_error_created_mys33), ChangePasswordActivity.this);
                            }
                        } else
                        {
                            contrasenaNuevaConfirmacionCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
                            Tools.MessageBox(getString(R.string.msg_error_created_4), ChangePasswordActivity.this);
                        }
                    } else
                    {
                        contrasenaNuevaCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
                        Tools.MessageBox(getString(R.string.msg_error_created_mys28), ChangePasswordActivity.this);
                    }
                } else
                {
                    contrasenaAnteriorCandidato.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error));
                    Tools.MessageBox(getString(R.string.msg_error_created_7), ChangePasswordActivity.this);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The item is still passed to super, and this method returns super's result even after
        // going back.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super
                .onOptionsItemSelected(item);
    }
}
