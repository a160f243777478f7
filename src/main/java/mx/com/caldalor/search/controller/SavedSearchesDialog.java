package mx.com.caldalor.search.controller;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import mx.com.caldalor.R;
import mx.com.caldalor.job.controller.JobDetailActivity;

/**
 * Offered to a signed-out user on the results screen: saving the search as an alert needs an
 * account, so the dialog asks to sign in and opens the sign-in screen.
 */
public class SavedSearchesDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return JobDetailActivity.createLoginDialog(requireContext(), R.string.alert_message_login, R.string.add_alert);
    }
}
