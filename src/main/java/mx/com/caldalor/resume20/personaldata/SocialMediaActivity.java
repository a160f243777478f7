/*
 * Screen that edits or deletes one social media contact entry of a resume. onCreate reads a
 * ContactMeans from the "social" extra and an optional action name from the "action" extra. It
 * sets the hint and title from the type and fills the text field. Save and confirmed delete each
 * build an updater string with ResumeModel, show progress and call viewModel.updateResume. The
 * observer started in onCreate then either returns the updated resume as a RESULT_OK "data" extra
 * and finishes, or shows an error. Each user step also sends a tracking event.
 */
package mx.com.caldalor.resume20.personaldata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import java.util.TreeMap;

import mx.com.caldalor.R;
import mx.com.caldalor.account.model.Candidates;
import mx.com.caldalor.component.AlertOcc;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.component.TextInputLayoutOcc;
import mx.com.caldalor.helper.Utils;
import mx.com.caldalor.resume.socialmedia.SocialMediaState;
import mx.com.caldalor.resume.socialmedia.SocialMediaViewModel;
import mx.com.caldalor.resume20.ResumeModel;
import mx.com.caldalor.utils.tagManager.AWSTracking;

public class SocialMediaActivity extends Hilt_SocialMediaActivity {

    private Button btDelete;
    /**
     * Copied from the incoming entry in onCreate; getFormData writes them back so a saved entry
     * keeps its id and type.
     */
    private int mType, mId;
    private Activity mActivity;
    private EditTextOcc etSocialMedia;
    private SocialMediaViewModel viewModel;
    /**
     * Holds the "action" extra, or empty when it is absent; an empty value makes the tracking
     * calls use "editar" as the event name.
     */
    private String eventName = "";
    public static final String ACTION = "action";

    /**
     * Set from Candidates.getLocalDefaultResumeId; -1 keeps k_resumeid out of tracking events.
     */
    int mResumeId;

    /**
     * Builds a sorted map and leaves out any empty argument instead of sending a blank entry. For
     * example, ("eliminar", "click") with mResumeId 5 sends type, event_name, event_action,
     * k_scrn, k_section and k_resumeid "5", but no event_info.
     */
    private void sendSocialMediaAWSTracking(String event_name, String event_action, String event_info){
        TreeMap<String,String> map = new TreeMap<>();
        map.put("type","candidates_cv");

        if(!event_name.isEmpty()){
            map.put("event_name", event_name);
        }

        if(!event_action.isEmpty()){
            map.put("event_action", event_action);
        }

        if(!event_info.isEmpty()){
            map.put("event_info", event_info);
        }

        map.put("k_scrn", "Resume");
        map.put("k_section","presencia_en_linea");
        if(mResumeId != -1) {
            map.put("k_resumeid", String.valueOf(mResumeId));
        }

        AWSTracking.Companion.sendCTREvent(map);
    }

    private void sendSocialMediaAWSTracking(String event_name, String event_action){
        sendSocialMediaAWSTracking(event_name, event_action, "");
    }

    private View.OnClickListener deleteClick() {
        return view -> deleteData();
    }

    /**
     * Tracks the delete click first, then asks for confirmation. Only "yes" sends the "mckill"
     * updater for mId; "no" tracks a cancel and just closes the dialog.
     */
    private void deleteData(){
        sendSocialMediaAWSTracking("eliminar", "click");
        AlertOcc alert = new AlertOcc(mActivity, "", getString(R.string.alert_delete_meanscontact), AlertOcc.Buttons.YES_NO);
        alert.setPositiveButton((d, w) -> {
            sendSocialMediaAWSTracking("eliminar", "aceptar");
            d.dismiss();
            ResumeModel resumeModel = new ResumeModel();
            String updaterDelete = resumeModel.getUpdaterDelete("mckill",String.valueOf(mId));
            showProgress();
            viewModel.updateResume(updaterDelete);
        });
        alert.setNegativeButton((d, w) -> {
            sendSocialMediaAWSTracking("eliminar", "cancelar");
            d.dismiss();
        });
        alert.create().show();
    }

    private ContactMeans getFormData() {
        ContactMeans socialMedia = new ContactMeans();

        // Trims surrounding spaces so input made only of spaces counts as empty in validateData;
        // requireNonNull throws if the field has no text object.
        String value = Objects.requireNonNull(etSocialMedia.getText()).toString().trim();

        socialMedia.setId(mId);
        socialMedia.setTypeId(mType);
        socialMedia.setValue(value);

        return socialMedia;
    }

    /**
     * Types 8, 9 and 10 pick the Facebook, LinkedIn and Twitter hint and title; any other type
     * leaves both empty.
     */
    private void init(int type) {
        TextInputLayoutOcc txSocialMedia = findViewById(R.id.txContactMeans);
        etSocialMedia = findViewById(R.id.etValue);
        btDelete = findViewById(R.id.btDelete);
        String hint = "";
        String toolbarTitle = "";
        switch (type){
            case 8:
                hint = getString(R.string.hint_enter_social_media_facebook);
                toolbarTitle=getString(R.string.title_facebook);
                break;
            case 9:
                hint = getString(R.string.hint_enter_social_media_linkedin);
                toolbarTitle=getString(R.string.title_linkedin);
                break;
            case 10:
                hint = getString(R.string.hint_enter_social_media_twitter);
                toolbarTitle=getString(R.string.title_twitter);
                break;
        }

        txSocialMedia.setHint(hint);

        ActionBar actionBar = getSupportActionBar();
        // The custom bar is applied only when the activity has an action bar; otherwise the title
        // is not shown.
        if (actionBar != null) Utils.setSupportCustomBar(this, actionBar, true, false, true,toolbarTitle);
    }

    private void startObserver() {
        // Only the updated and error states are handled; any other state is ignored and leaves the
        // progress indicator as it is.
        viewModel.getUiState().observe(this, state -> {
            if(state instanceof SocialMediaState.ResumeUpdated){
                dismissProgress();
                Intent resultData = new Intent();
                resultData.putExtra("data",((SocialMediaState.ResumeUpdated)state).getResume());
                setResult(Activity.RESULT_OK, resultData);
                finish();
            }else if(state instanceof SocialMediaState.ResumeUpdaterError){
                dismissProgress();
                showMessage(etSocialMedia,getString(R.string.ERROR_USER));
            }
        });
    }

    /**
     * Validation runs before tracking, so invalid input sends only the error event and no click
     * event.
     */
    private void save() {
        ContactMeans socialMedia  = getFormData();
        if (!validateData(socialMedia)) return;
        String trackedEventName = eventName.isEmpty() ? "editar" : eventName;
        sendSocialMediaAWSTracking(trackedEventName,"click");
        ResumeModel resumeModel = new ResumeModel();
        String updaterContactMeans = resumeModel.getUpdaterContactMeans(socialMedia);
        showProgress();
        viewModel.updateResume(updaterContactMeans);
    }

    private void setFormData(ContactMeans socialMedia) {
        etSocialMedia.setText(socialMedia.getValue());
    }

    /**
     * Clears the field's error state first so a previous failure does not stay marked. An empty
     * value gets a type-specific message, and unknown types fall back to the Twitter message. The
     * alert is built on every call but shown only when the value is empty.
     */
    private boolean validateData(ContactMeans socialMedia) {
        boolean valid = true;
        AlertOcc alert = new AlertOcc(mActivity, AlertOcc.Buttons.ACCEPT_ONLY);
        alert.setPositiveButton((d, w) -> d.dismiss());

        etSocialMedia.setValidState(true);
        if (socialMedia.getValue().isEmpty()) {
            valid = false;
            etSocialMedia.setValidState(false);
            String message;
            switch(socialMedia.getTypeId()){
                case 8:
                    message = getString(R.string.ERROR_FACEBOOK_FIELD_EMPTY);
                    break;
                case 9:
                    message = getString(R.string.ERROR_LINKEDIN_FIELD_EMPTY);
                    break;
                case 10:
                    message = getString(R.string.ERROR_TWITTER_FIELD_EMPTY);
                    break;
                default:
                    message = getString(R.string.ERROR_TWITTER_FIELD_EMPTY);
                    break;
            }
            // The empty action argument is left out of the sent map, so this event carries only
            // the name and the message as info.
            sendSocialMediaAWSTracking("error_de_usuario","",message);
            alert.setMessage(message);
            alert.create().show();
        }
        return valid;
    }

    /**
     * Tracks a cancel under the same event name that save uses, then returns RESULT_CANCELED with
     * no data.
     */
    @Override
    public void onBackPressed() {
        String trackedEventName = eventName.isEmpty() ? "editar" : eventName;
        sendSocialMediaAWSTracking(trackedEventName,"cancelar");
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);
        // The observer is registered before any updateResume call can happen, so no state change
        // is missed.
        viewModel = new ViewModelProvider(this).get(SocialMediaViewModel.class);
        startObserver();
        mActivity = this;
        mResumeId = Candidates.getLocalDefaultResumeId(this);
        // The intent must carry a ContactMeans under "social"; its id and type are read right
        // after without a null check.
        ContactMeans socialMedia = getIntent().getParcelableExtra("social");
        String action = getIntent().getStringExtra(ACTION);
        eventName = action != null ? action : "";
        mId = socialMedia.getId();
        mType = socialMedia.getTypeId();
        init(socialMedia.getTypeId());
        setFormData(socialMedia);
        // Only entries with a positive id get the delete listener and are made visible; new
        // entries (id -1) do not.
        if(mId > 0){
            btDelete.setOnClickListener(deleteClick());
            btDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_resume, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_save:
                save();
                break;
            // Handles the toolbar back button the same way as the device back button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns the superclass result even after handling save or back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the screen-view event each time the activity comes to the foreground, not only on
        // first creation.
        viewModel.sendGTMScreen(this);
    }
}
