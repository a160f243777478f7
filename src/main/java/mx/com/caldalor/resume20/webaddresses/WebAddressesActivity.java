/*
 * Adds, edits or deletes one of the user's web addresses. A "webaddress" extra puts the screen in
 * edit mode with that entry's id and URL and reveals a delete button; without it addressId is -1
 * and the screen adds a new entry. Saving trims and validates the text, checks connectivity and
 * sends the address as JSON through LinkRequest. Deleting asks for confirmation and then sends the
 * id under the "mckill" key; both requests carry the session's user id.
 */
package mx.com.caldalor.resume20.webAddresses;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import dialog.OccDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import links.JsonBuilder;
import links.LinkRequest;
import mx.com.caldalor.R;
import mx.com.caldalor.component.EditTextOcc;

import util.Utils;

import linkmodel.WebAddress;

public class WebAddressesActivity extends AppCompatActivity {
    /**
     * addressId is -1 in add mode and the stored entry's id in edit mode; the titles and
     * confirmDelete test addressId <= 0.
     */
    private int userId, addressId;
    private EditTextOcc addressInput;
    private Activity activity;

    /**
     * Does nothing in add mode, since no stored entry exists to delete.
     */
    private void confirmDelete() {
        if (addressId <= 0) {
            return;
        }
        final OccDialog deleteDialog = new OccDialog(activity, "", activity.getString(R.string.text_delete_link), OccDialog.ButtonType.YES_NO);
        // Only the Yes button acts; deleteAddress closes the dialog before sending the request.
        deleteDialog.setPositiveListener(this::deleteAddress);
        deleteDialog.setNegativeListener(null);
        deleteDialog.create().show();
    }

    private void deleteAddress(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        final JsonBuilder dataStructureUtil = new JsonBuilder();
        // The id is sent as text, so id 17 goes out as "17" under the key "mckill".
        final String jsonMarkedForKill = dataStructureUtil.buildKeyValue("mckill", String.valueOf(addressId));
        new LinkRequest().send(activity, userId, jsonMarkedForKill);
    }

    private void onDeleteClick(final View view) {
        confirmDelete();
    }

    private static void dismissDialog(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }

    /**
     * Stops at the first failure: isValidUrl shows its own error dialog and being offline shows a
     * no-internet message; no request is sent in either case.
     */
    private void saveAddress() {
        final String address = addressInput.getText().toString().trim();
        if (!isValidUrl(address)) {
            return;
        }
        if (!Utils.isOnline(activity)) {
            Utils.showMessage(getString(R.string.text_no_internet),
                                getString(R.string.title_no_internet),
                                activity);
            return;
        }
        final WebAddress body = new WebAddress(addressId, 6, address);
        final String jsonBody = new JsonBuilder().buildWebAddress(body);
        new LinkRequest().send(activity, userId, jsonBody);
    }

    /**
     * Returns true when the pattern accepts the URL; otherwise marks the input invalid, shows a
     * "required" error for empty text or an "invalid" error otherwise, and returns false. The
     * valid state is reset to true first so an earlier error clears.
     */
    private boolean isValidUrl(final String url) {
        final OccDialog alertDialog = new OccDialog(activity, OccDialog.ButtonType.ACCEPT_ONLY);
        alertDialog.setPositiveListener(WebAddressesActivity::dismissDialog);
        addressInput.setValidState(true);
        int messageId;
        if (url.isEmpty()) {
            addressInput.setValidState(false);
            messageId = R.string.error_linkks_required;
        }
        else {
            final Pattern regularExpressionForUrl = Pattern.compile("^(https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9]\\.[^\\s]{2,})$");
            final Matcher matcher = regularExpressionForUrl.matcher(url);
            if (matcher.find()) {
                return true;
            }
            else {
                addressInput.setValidState(false);
                messageId = R.string.error_linkks_invalid;
            }
        }
        alertDialog.setMessage(getString(messageId));
        alertDialog.create().show();
        return false;
    }

    /**
     * Leaving by back or by the up arrow reports RESULT_CANCELED to the caller.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics.ScreenTracker.INSTANCE.trackScreen(this, "web_addresses", true);
        setContentView(R.layout.activity_web_addresses);
        activity = this;
        addressInput = findViewById(R.id.etWebAddress);
        userId = session.SessionPrefs.getUserId(activity);
        String actionBarTitle;
        final WebAddress addressData = getIntent().getParcelableExtra("webaddress");
        if (addressData == null) {
            addressId = -1;
        }
        else {
            addressId = addressData.getId();
            addressInput.setText(addressData.getUrl());
        }
        // Only in edit mode is the delete button wired and made visible.
        if (addressId <= 0) {
            actionBarTitle = activity.getString(R.string.text_add_web_address);
        }
        else {
            actionBarTitle = activity.getString(R.string.text_edit_web_address);
            final Button deleteBtn = findViewById(R.id.btWebAddressDelete);
            deleteBtn.setOnClickListener(this::onDeleteClick);
            deleteBtn.setVisibility(View.VISIBLE);
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Utils.setupActionBar(this, actionBar, true, false, true, actionBarTitle);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final ActionBar actionBar = getSupportActionBar();
        getMenuInflater().inflate(R.menu.menu_save_option, menu);
        // Sets the title again using the same add/edit rule as onCreate.
        final String actionBarTitle = addressId <= 0 ? activity.getString(R.string.text_add_web_address) : activity.getString(R.string.text_edit_web_address);
        if (actionBar != null) {
            actionBar.setTitle(actionBarTitle);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // After saveAddress the item still falls through to the superclass handler.
        if (item.getItemId() == R.id.MenuOpcionGuardar) {
            saveAddress();
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
