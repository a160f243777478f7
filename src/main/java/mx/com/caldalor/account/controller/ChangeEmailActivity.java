/*
 * Lets the user type a new email twice and submits it through ChangeEmailViewModel. The save
 * button runs updateMail, which checks the first field, then the second, then that they match. A
 * failing check marks the failing field invalid and shows a message; only when all checks pass are
 * both values sent as JSON, with progress shown. The observer set up in onCreate turns the view
 * model's Success state into an alert that finishes the screen, and its Error state into a message
 * box.
 */
package mx.com.caldalor.account.controller;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.uxcam.UXCam;

import java.util.HashMap;
import java.util.Map;

import mx.com.caldalor.R;
import mx.com.caldalor.account.email.ChangeEmailState;
import mx.com.caldalor.account.email.ChangeEmailViewModel;
import mx.com.caldalor.account.model.Account;
import mx.com.caldalor.component.AlertOcc;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.helper.Utils;

public class ChangeEmailActivity extends Hilt_ChangeEmailActivity {

    private EditTextOcc editTextMail;
    private EditTextOcc editTextMailConfirm;
    private static final String NEW_MAIL = "new_email1";
    private static final String NEW_MAIL_CONFIRM = "new_email2";

    private ChangeEmailViewModel viewModel;

    /**
     * Passes when non-empty, accepted by Account.isValidEmail and at most 50 characters, e.g. a
     * well-formed 51-character address still fails.
     */
    private boolean isValidMail (final String mail) {
        return !mail.isEmpty() && Account.isValidEmail(mail) && mail.length() <= 50;
    }

    private void startObserver () {
          // Observes for this activity's lifecycle. Success and Error both hide the progress
          // first; any other state is ignored.
          viewModel.getUiState().observe(this, state -> {
                if (state instanceof ChangeEmailState.Success) {
                    dismissProgress();
                    AlertOcc alert = new AlertOcc(ChangeEmailActivity.this, "", getString(R.string.chemail_correctupdate), AlertOcc.Buttons.ACCEPT_ONLY);
                    alert.setPositiveButton((dialog, which) -> finish());
                    alert.create().show();
                } else if (state instanceof ChangeEmailState.Error) {
                    dismissProgress();
                    Utils.msgBox(((ChangeEmailState.Error) state).getValue(), this);
                }
          });
    }

    private void updateMail () {
        String mail1 = "";
        String mail2 = "";

        // Null text keeps the empty default, which isValidMail rejects.
        if (editTextMail.getText() != null) mail1 = editTextMail.getText().toString();
        if (editTextMailConfirm.getText() != null) mail2 = editTextMailConfirm.getText().toString();

        // Both fields are reset to valid before checking, so marks from an earlier attempt do not
        // linger.
        editTextMail.setValidState(true);
        editTextMailConfirm.setValidState(true);

        if (isValidMail(mail1)) {
            if (isValidMail(mail2)) {
                if (mail1.equals(mail2)) {

                    // The JSON body maps new_email1 and new_email2 to the same address, since
                    // equality was checked just above.
                    final Map<String, String> fields = new HashMap<>();
                    fields.put(NEW_MAIL, mail1);
                    fields.put(NEW_MAIL_CONFIRM, mail2);
                    showProgress();
                    viewModel.changeEmail(new Gson().toJson(fields));
                    // Written right after the request is sent, before any result arrives, so it is
                    // set whatever the outcome.
                    Utils.setPreference("accionPostUpdate", "correo");
                } else {
                    editTextMail.setValidState(false);
                    editTextMailConfirm.setValidState(false);
                    Utils.msgBox(getString(R.string.candidate_account_emails_mismatch), this);
                }
            } else {
                editTextMailConfirm.setValidState(false);
                Utils.msgBox(getString(R.string.candidate_account_confemailinvalid), this);
            }
        } else {
            editTextMail.setValidState(false);
            Utils.msgBox(getString(R.string.candidate_account_emailinvalid), this);
        }
    }

    @Override
    protected void onCreate (Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_change_mail);
        // startObserver needs the view model, so it is fetched first.
        viewModel = new ViewModelProvider(this).get(ChangeEmailViewModel.class);
        startObserver();
        ActionBar toolbar = getSupportActionBar();

        if(toolbar != null) {
            String title = "";
            if (getTitle() != null) title = getTitle().toString();
            Utils.setSupportCustomBar(this, toolbar, true, false, true, title);
        }
        editTextMail = findViewById(R.id.new_mail);
         editTextMailConfirm = findViewById(R.id.edtxtNewCandidateConfirmationMail);
        Button btnSaveMail = findViewById(R.id.btnsavemail);
        btnSaveMail.setOnClickListener(view -> updateMail());
        // Hides both email fields from UXCam session recordings.
        UXCam.occludeSensitiveView(editTextMail);
        UXCam.occludeSensitiveView(editTextMailConfirm);
        // Logged each time the screen is created, not when a change succeeds.
        UXCam.logEvent("email_changed");
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow finishes the screen directly.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.sendGTMScreen(this);
    }
}
