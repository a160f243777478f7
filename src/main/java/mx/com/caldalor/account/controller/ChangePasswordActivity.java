/*
 * Collects the current password and a new password typed twice, checks them in a chain of methods
 * and submits them through PasswordViewModel. The update button copies the three field texts into
 * fields, resets the invalid marks and starts the chain. The chain runs: current password
 * non-empty, new password valid, confirmation valid, then both equal. The last step sends a JSON
 * body and shows progress. A failing step marks its field and shows a message. The observer turns
 * Success into an alert that finishes the screen and Error into a message box.
 */
package mx.com.caldalor.account.controller;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.uxcam.UXCam;

import java.util.HashMap;
import java.util.Map;

import mx.com.caldalor.R;
import mx.com.caldalor.account.model.Account;
import mx.com.caldalor.account.password.ChangePassState;
import mx.com.caldalor.account.password.PasswordViewModel;
import mx.com.caldalor.component.AlertOcc;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.helper.BaseActivity;
import mx.com.caldalor.helper.Utils;

public class ChangePasswordActivity extends BaseActivity {

    private static final String KEY_CURRENT_PASS = "current_password";
    private static final String KEY_NEW_PASS1 = "new_password1";
    private static final String KEY_NEW_PASS2 = "new_password2";

    /**
     * Filled by the button listener on each press and read by the validation methods, so those
     * methods must run only after the listener sets them.
     */
    private String oldPass = "";
    private String newPass = "";
    private String newConfirmationPass = "";

    private EditTextOcc newCandidatePass;
    private EditTextOcc newCandidateConfirmationPass;

    private PasswordViewModel viewModel;
    private OnBackPressedCallback onBackPressedCallback = null;

    /**
     * Last link of the chain, reached only after both new values passed Account.isValidPassword.
     * The body carries current_password, new_password1 and new_password2.
     */
    private void checkEqualsPassword () {
        if (newPass.equals(newConfirmationPass)) {
            final Map<String, String> fields = new HashMap<>();
            fields.put(KEY_CURRENT_PASS, oldPass);
            fields.put(KEY_NEW_PASS1, newPass);
            fields.put(KEY_NEW_PASS2, newConfirmationPass);
            showProgress();
            viewModel.changePassword(new Gson().toJson(fields));
        } else {
            newCandidatePass.setValidState(false);
            newCandidateConfirmationPass.setValidState(false);
            Utils.msgBox(getString(R.string.candidate_account_pass0ndiferentes), this);
        }
    }

    private void startObserver () {
        // Success and Error both hide the progress first; any other state is ignored.
        viewModel.getUiState().observe(this, state -> {
            if (state instanceof ChangePassState.Success) {
                dismissProgress();
                AlertOcc alert = new AlertOcc(ChangePasswordActivity.this, "", getString(R.string.chpass_correctupdate), AlertOcc.Buttons.ACCEPT_ONLY);
                alert.setPositiveButton((dialog, which) -> finish());
                alert.create().show();
            } else if (state instanceof ChangePassState.Error) {
                dismissProgress();
                Utils.msgBox(((ChangePassState.Error) state).getValue(), this);
            }
        });
    }

    private void validateConfirmationPassword () {
        // An empty or rejected confirmation ends the chain without sending anything.
        if (!newConfirmationPass.isEmpty() && Account.isValidPassword(newConfirmationPass)) {
            checkEqualsPassword();
        } else {
            newCandidateConfirmationPass.setValidState(false);
            Utils.msgBox(getString(R.string.candidate_account_confpassinvalid), this);
        }
    }

    private void validateNewPassword () {
        // Same rule as the confirmation check; only a passing new password moves on to it.
        if (!newPass.isEmpty() && Account.isValidPassword(newPass)) {
            validateConfirmationPassword ();
        } else {
            newCandidatePass.setValidState(false);
            Utils.msgBox(getString(R.string.candidate_account_passwordinvalid), this);
        }
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_change_pass);
        ActionBar toolbar = getSupportActionBar();
        // The observer needs the view model, so it is fetched before startObserver.
        viewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
        startObserver();
        if(toolbar != null) {
            String t = "";
            if (getTitle() != null) t = getTitle().toString();
            Utils.setSupportCustomBar(this, toolbar, true, false, true, t);
        }
        final EditTextOcc oldCandidatePass = findViewById(R.id.edtxtOldCandidatePassword);
        newCandidatePass = findViewById(R.id.edtxtNewCandidatePassword);
        newCandidateConfirmationPass = findViewById(R.id.edtxtNewCandidateConfirmationPassword);
        Button buttonUpdate = findViewById(R.id.btnUpdatePassword);

        buttonUpdate.setOnClickListener( x -> {
            // Values are read again on each press, so edits made between presses are used.
            oldPass = String.valueOf(oldCandidatePass.getText());
            newPass = String.valueOf(newCandidatePass.getText());
            newConfirmationPass = String.valueOf(newCandidateConfirmationPass.getText());

            // Clears marks from an earlier attempt before this one is checked.
            oldCandidatePass.setValidState(true);
            newCandidatePass.setValidState(true);
            newCandidateConfirmationPass.setValidState(true);

            // Only emptiness is checked for the current password. Its format is not tested here.
            if (!oldPass.isEmpty()) {
                validateNewPassword ();
            } else {
                oldCandidatePass.setValidState(false);
                Utils.msgBox(getString(R.string.candidate_account_oldpass0valid), this);
            }
        });
        // Logged each time the screen is created, not when a change succeeds.
        UXCam.logEvent("password_changed");
        // Used only by onOptionsItemSelected, which calls handleOnBackPressed directly for the Up
        // button.
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed () {
                finish();
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Set in onCreate, so it is non-null by the time a menu item can be selected.
            onBackPressedCallback.handleOnBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.sendGTMScreen(this);
    }
}
