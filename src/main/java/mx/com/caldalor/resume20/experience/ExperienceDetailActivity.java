/*
 * Screen for adding or editing one work-experience entry of the user's resume. onCreate reads an
 * optional Experience and an action string from the launching intent, fills the form, and shows a
 * delete button only when the entry has a positive id. Typing in the position field asks the
 * presenter for suggestions, and showSuggestions loads them into the autocomplete adapter. Saving
 * builds an Experience from the inputs and runs validateForm; if it passes, PersonalDataService
 * builds a request body and SkillUpdater submits it. Delete goes through a confirmation dialog to
 * the same updater, and each user step sends an analytics event tagged with this section and the
 * resume id.
 */
package mx.com.caldalor.resume20.experience;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;

import com.uxcam.UXCam;

import mx.com.caldalor.account.ProfileInfo;
import mx.com.caldalor.analytics.AnalyticsTracker;

import kotlin.Unit;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import mx.com.caldalor.resume20.CatalogAdapter;
import mx.com.caldalor.component.AlertOcc;






import mx.com.caldalor.R;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.SwitchCompatOcc;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.core.model.lookup.CatalogItem;
import mx.com.caldalor.helper.catalogs.LookUpCatalogs;
import mx.com.caldalor.helper.HelperUtils;

import mx.com.caldalor.resume20.PersonalDataService;
import mx.com.caldalor.resume20.SkillUpdater;
import mx.com.caldalor.utils.ViewUtils;

/**
 * Implements ExperienceView so the presenter created in onCreate can call back into this screen.
 */
public class ExperienceDetailActivity extends AppCompatActivity implements ExperienceView {

    private EditTextOcc companyNameInput;
    private EditTextOcc lineOfBusinessInput;
    private AppCompatAutoCompleteTextView positionInput;
    private AppCompatImageView clearPositionButton;
    private EditTextOcc functionsInput;
    private SpinnerOcc startYearSpinner;
    private SpinnerOcc startMonthSpinner;
    private TextViewOcc endDateLabel;
    private SpinnerOcc endYearSpinner;
    private SpinnerOcc endMonthSpinner;
    private SwitchCompatOcc currentJobSwitch;
    /**
     * Backs the position autocomplete and is shared with the presenter callback; it is created in
     * initViews, so showSuggestions must not run before onCreate.
     */
    private ArrayAdapter<String> suggestionAdapter;
    /**
     * Scratch list of suggestion labels, rebuilt from scratch on each showSuggestions call.
     */
    private ArrayList<String> suggestionItems;
    private ExperiencePresenter presenter;
    /**
     * Always this activity, set in onCreate, and used as the Context for strings, dialogs and the
     * updater.
     */
    private Activity hostActivity;
    /**
     * Set by populateForm: -1 for a new entry, otherwise the id of the passed Experience; a value
     * above 0 enables delete and picks the edit title.
     */
    private int experienceId;
    /**
     * Comes from the intent extra "action"; an empty value makes save and back events report
     * "editar" instead.
     */
    private String action;
    /**
     * Read from ProfileInfo in onCreate; a value of -1 leaves the resume id out of tracking
     * events.
     */
    private int resumeId;

    public ExperienceDetailActivity() {
        suggestionItems = new ArrayList<>();
        // Starts as an empty string rather than null so the isEmpty checks in tracking code are
        // safe even before onCreate sets it.
        action = "";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsTracker.INSTANCE.startScreen(this, "experience", true);
        setContentView(R.layout.activity_experience_detail);
        hostActivity = this;
        resumeId = ProfileInfo.getResumeId(this);
        presenter = new ExperiencePresenterImpl(this, this);
        // initViews must run before populateForm, because populateForm sets spinner selections
        // through adapters that initViews installs.
        initViews();
        Experience experience = getIntent().getParcelableExtra("experience");
        String actionExtra = getIntent().getStringExtra("action");
        action = actionExtra != null ? actionExtra : "";
        // A null experience marks a new entry; populateForm then sets experienceId to -1, which
        // the delete-button check below depends on.
        populateForm(experience);
        Button deleteButton = findViewById(R.id.buttonEliminarExperienciaProfesional);
        if(experienceId > 0) {
            deleteButton.setOnClickListener(this::onDeleteButtonClicked);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        // Hides the company name field from UXCam session recordings.
        UXCam.occludeSensitiveView(companyNameInput);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String title;
        // Uses experienceId, which onCreate has already set through populateForm before the menu
        // is built.
        if(experienceId <= 0) {
            title = hostActivity.getString(R.string.nueva_experiencia);
        } else {
            title = hostActivity.getString(R.string.editar_experiencia);
        }
        getMenuInflater().inflate(R.menu.menu_save_option, menu);
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            HelperUtils.setupActionBar(this, actionBar, true, false, true, title);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item, such as the action bar's up button, is treated as back, which cancels
        // and finishes the screen.
        if(menuItem.getItemId() == R.id.MenuOpcionGuardar) {
            saveExperience();
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void showError(int field) {
    }

    @Override
    public void hideError(int field) {
    }

    @Override
    public void showSuggestions(List<SuggestionItem> list) {
        // Clears both the adapter and the label buffer, so results from an earlier query never mix
        // with the new ones.
        suggestionAdapter.clear();
        suggestionItems.clear();
        for(SuggestionItem item : list) {
            suggestionItems.add(item.getLabel());
        }
        suggestionAdapter.addAll(suggestionItems);
        suggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public ExperienceData getData() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Cancelling reports a "cancelar" event under the launch action, then returns
        // RESULT_CANCELED to the caller.
        trackEvent(action.isEmpty() ? "editar" : action, "cancelar");
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void initViews() {
        suggestionAdapter = new ArrayAdapter<>(this, R.layout.suggestion_item);
        // With notify-on-change on, clear and addAll in showSuggestions each refresh the dropdown.
        suggestionAdapter.setNotifyOnChange(true);
        companyNameInput = findViewById(R.id.etExpCompanyName);
        lineOfBusinessInput = findViewById(R.id.etExpLineOfBusiness);
        positionInput = findViewById(R.id.etExpPosition);
        clearPositionButton = findViewById(R.id.clearTextTitleSuggestion);
        // The dropdown opens only after three typed characters, although updateClearButton
        // requests suggestions for any non-empty text.
        positionInput.setThreshold(3);
        positionInput.setOnFocusChangeListener(this::onPositionFocusChanged);
        ViewUtils.onTextChanged(positionInput, this::onPositionTextChanged);
        positionInput.setAdapter(suggestionAdapter);
        // The clear action empties the field, which fires the text listener and so hides the clear
        // button again.
        ViewUtils.setOnClearListener(positionInput, this::clearPosition);
        startYearSpinner = findViewById(R.id.spExpStartDateYear);
        startMonthSpinner = findViewById(R.id.spExpStartDateMonth);
        endDateLabel = findViewById(R.id.tvExperienceEndDate);
        endYearSpinner = findViewById(R.id.spExperienceEndDateYear);
        endMonthSpinner = findViewById(R.id.spExperienceEndDateMonth);
        currentJobSwitch = findViewById(R.id.experienceCurrentJob);
        functionsInput = findViewById(R.id.etExpFunctions);
        List<CatalogItem> years = LookUpCatalogs.getYears(this);
        List<CatalogItem> months = LookUpCatalogs.getMonths(this);
        // Placeholder entry, so position 0 means no month selected
        months.add(0, new CatalogItem("-1", getString(R.string.text_month), ""));
        // One adapter per catalog is shared by the start and end spinners, so a position found on
        // either adapter is valid for both.
        CatalogAdapter yearAdapter = new CatalogAdapter(this, years);
        CatalogAdapter monthAdapter = new CatalogAdapter(this, months);
        startYearSpinner.setAdapter(yearAdapter);
        startMonthSpinner.setAdapter(monthAdapter);
        endYearSpinner.setAdapter(yearAdapter);
        endMonthSpinner.setAdapter(monthAdapter);
        // Toggling "current job" hides or shows the end-date controls; populateForm sets the same
        // visibility for loaded entries.
        currentJobSwitch.setOnCheckedChangeListener(this::onCurrentJobChecked);
    }

    private void onPositionFocusChanged(View view, boolean hasFocus) {
        if(hasFocus) {
            // Runs on focus gain so the clear button matches text that was set by populateForm
            // while the field had no focus.
            updateClearButton(positionInput.getText().toString());
        }
    }

    private Unit onPositionTextChanged(CharSequence charSequence) {
        updateClearButton(charSequence.toString());
        return null;
    }

    private void updateClearButton(String positionText) {
        // Empty text hides the clear button and sends no request; any other text requests
        // suggestions and shows the button.
        if(positionText.isEmpty()) {
            clearPositionButton.setVisibility(View.GONE);
        } else {
            presenter.requestSuggestions(positionText);
            clearPositionButton.setVisibility(View.VISIBLE);
        }
    }

    private Unit clearPosition() {
        positionInput.setText("");
        return null;
    }

    private void onCurrentJobChecked(CompoundButton compoundButton, boolean isChecked) {
        // A checked switch means the job is ongoing, so the end-date label and both spinners are
        // hidden; unchecking shows them again.
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        endYearSpinner.setVisibility(visibility);
        endMonthSpinner.setVisibility(visibility);
        endDateLabel.setVisibility(visibility);
    }

    private void confirmDelete() {
        // Returns early for a new entry, since there is no stored id to delete.
        if(experienceId <= 0) {
            return;
        }
        trackEvent("eliminar", "click");

        // Yes/no dialog: "no" and dismissing the dialog by cancel both log "cancelar", and "yes"
        // runs the delete.
        AlertOcc builder = new AlertOcc(hostActivity, "", hostActivity.getString(R.string.borrar_experiencia_profesional), AlertOcc.Buttons.YES_NO);
        builder.setNegativeButton(this::onDeleteCancelClicked);
        builder.setPositiveButton(this::onDeleteConfirmed);
        builder.setOnCancelListener(this::onDeleteDialogCancelled);
        builder.create().show();
    }

    private void onDeleteButtonClicked(View view) {
        confirmDelete();
    }

    private void onDeleteCancelClicked(DialogInterface dialogInterface, int i) {
        trackEvent("eliminar", "cancelar");
        dialogInterface.dismiss();
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        // Dismisses the dialog before submitting, so the dialog is closed while the delete request
        // runs.
        dialogInterface.dismiss();
        trackEvent("eliminar", "aceptar");
        PersonalDataService service = new PersonalDataService();
        // The experience id is turned into a string and passed with a fixed operation key to build
        // the delete request body.
        String requestBody = service.buildDeleteBody("tlkill", experienceId + "");
        SkillUpdater updater = new SkillUpdater();
        // SkillUpdater gets the host activity and resume id, plus the event labels, screen and
        // section names that this screen also uses for tracking.
        updater.submit(hostActivity, resumeId, requestBody, "eliminar", "guardar", "Resume", "experiencia_profesional");
    }

    private void onDeleteDialogCancelled(DialogInterface dialogInterface) {
        trackEvent("eliminar", "cancelar");
    }

    public void saveExperience() {
        trackEvent(action.isEmpty() ? "editar" : action, "click");
        // experienceId is passed through, so an existing entry keeps its id and a new one is sent
        // with -1.
        Experience data = buildExperience(experienceId);
        // Validation shows its own dialog on failure, so the save simply stops here.
        if(!validateForm(data)) {
            return;
        }
        PersonalDataService service = new PersonalDataService();
        String requestBody = service.buildSaveBody(data);
        SkillUpdater updater = new SkillUpdater();
        updater.submit(hostActivity, resumeId, requestBody, "guardar", "aceptar", "Resume", "experiencia_profesional");
    }

    /**
     * Static handler for the single accept button of the validation dialog; it only closes the
     * dialog.
     */
    private static void onAlertDismissed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    // Shows the first validation error in a dialog and marks the offending field
    private boolean validateForm(Experience experience) {
        // Checks fields in a fixed order: position, company, line of business, functions, start
        // date, then end date. Each field's error mark is cleared just before it is checked, so
        // fixed fields lose their mark, while fields after the first failure keep any mark from an
        // earlier attempt. Each failure logs an "error_de_usuario" event that carries the message
        // text.
        int messageId;
        String message;

        AlertOcc builder = new AlertOcc(hostActivity, AlertOcc.Buttons.ACCEPT_ONLY);
        builder.setPositiveButton(ExperienceDetailActivity::onAlertDismissed);
        ViewUtils.setFieldValid(positionInput, true);
        // Checks the trimmed text from buildExperience, so input made only of spaces counts as
        // empty.
        if(experience.getPosition().isEmpty()) {
            messageId = R.string.text_job_position_required;
            trackEventWithInfo("error_de_usuario", "", getString(messageId));
            ViewUtils.setFieldValid(positionInput, false);
            message = getString(messageId);
        } else {
            companyNameInput.setValidState(true);
            if(experience.getCompanyName().isEmpty()) {
                messageId = R.string.text_company_required;
                trackEventWithInfo("error_de_usuario", "", getString(messageId));
                companyNameInput.setValidState(false);
                message = getString(messageId);
            } else {
                lineOfBusinessInput.setValidState(true);
                if(experience.getLineOfBusiness().isEmpty()) {
                    messageId = R.string.text_line_of_business_required;
                    trackEventWithInfo("error_de_usuario", "", getString(messageId));
                    lineOfBusinessInput.setValidState(false);
                    message = getString(messageId);
                } else {
                    functionsInput.setValidState(true);
                    if(experience.getFunctions().isEmpty()) {
                        messageId = R.string.text_functions_required;
                        trackEventWithInfo("error_de_usuario", "", getString(messageId));
                        functionsInput.setValidState(false);
                        message = getString(messageId);
                    } else {
                        startMonthSpinner.setValidState(true);
                        startYearSpinner.setValidState(true);
                        // A start date that will not parse falls back to the spinners, and a
                        // placeholder month or a year at position 0 is reported as missing.
                        Calendar startDate = HelperUtils.parseDate(experience.getStartDate());
                        if(startDate == null) {
                            if(startMonthSpinner.getSelectedItemPosition() == 0) {
                                messageId = R.string.text_start_date_required;
                                trackEventWithInfo("error_de_usuario", "", getString(messageId));
                                startMonthSpinner.setValidState(false);
                                message = getString(messageId);
                                builder.setMessage(message);
                                builder.create().show();
                                return false;
                            }
                            if(startYearSpinner.getSelectedItemPosition() == 0) {
                                messageId = R.string.text_start_date_required;
                                trackEventWithInfo("error_de_usuario", "", getString(messageId));
                                startYearSpinner.setValidState(false);
                                message = getString(messageId);
                                builder.setMessage(message);
                                builder.create().show();
                                return false;
                            }
                        } else if(startDate.after(Calendar.getInstance())) {
                            messageId = R.string.error_start_date_invalid;
                            trackEventWithInfo("error_de_usuario", "", getString(messageId));
                            startYearSpinner.setValidState(false);
                            startMonthSpinner.setValidState(false);
                            message = getString(messageId);
                            builder.setMessage(message);
                            builder.create().show();
                            return false;
                        }
                        endMonthSpinner.setValidState(true);
                        endYearSpinner.setValidState(true);
                        // For a current job the end date is not checked at all; its marks are
                        // cleared just above so stale errors do not stay.
                        if(experience.isCurrentJob()) {
                            return true;
                        }
                        Calendar endDate = HelperUtils.parseDate(experience.getEndDate());
                        if(endDate == null) {
                            if(endMonthSpinner.getSelectedItemPosition() == 0) {
                                messageId = R.string.text_end_date_required;
                                trackEventWithInfo("error_de_usuario", "", getString(messageId));
                                endMonthSpinner.setValidState(false);
                                message = getString(messageId);
                                builder.setMessage(message);
                                builder.create().show();
                                return false;
                            }
                            if(endYearSpinner.getSelectedItemPosition() == 0) {
                                messageId = R.string.text_end_date_required;
                                trackEventWithInfo("error_de_usuario", "", getString(messageId));
                                endYearSpinner.setValidState(false);
                                message = getString(messageId);
                                builder.setMessage(message);
                                builder.create().show();
                                return false;
                            }
                        } else if(endDate.after(Calendar.getInstance())) {
                            messageId = R.string.error_end_date_invalid;
                            trackEventWithInfo("error_de_usuario", "", getString(messageId));
                            endMonthSpinner.setValidState(false);
                            endYearSpinner.setValidState(false);
                            message = getString(messageId);
                            builder.setMessage(message);
                            builder.create().show();
                            return false;
                        } else if(endDate.before(startDate)) {
                            messageId = R.string.error_enddate_lower;
                            trackEventWithInfo("error_de_usuario", "", getString(messageId));
                            endMonthSpinner.setValidState(false);
                            endYearSpinner.setValidState(false);
                            message = getString(messageId);
                            builder.setMessage(message);
                            builder.create().show();
                            return false;
                        }
                        return true;
                    }
                }
            }
        }
        // Shared exit for the four text-field failures, which set message but return through here
        // instead of inline.
        builder.setMessage(message);
        builder.create().show();
        return false;
    }

    private void populateForm(Experience experience) {
        // A new entry fills no fields, so the spinners keep their default positions and
        // experienceId becomes -1.
        if(experience == null) {
            experienceId = -1;
            return;
        }
        experienceId = experience.getId();
        companyNameInput.setText(experience.getCompanyName());
        lineOfBusinessInput.setText(experience.getLineOfBusiness());
        positionInput.setText(experience.getPosition());
        currentJobSwitch.setChecked(experience.isCurrentJob());
        functionsInput.setText(experience.getFunctions());
        Calendar startDate = HelperUtils.parseDate(experience.getStartDate());
        if(startDate != null) {
            // Positions are found by matching the catalog id against the year number, and against
            // the Calendar month value for the month.
            int year = ((CatalogAdapter) startYearSpinner.getAdapter()).findPosition(String.valueOf(startDate.get(Calendar.YEAR)));
            // Reads the end month spinner's adapter, which is the same month adapter the start
            // month spinner uses, so the position fits both.
            int month = ((CatalogAdapter) endMonthSpinner.getAdapter()).findPosition(String.valueOf(startDate.get(Calendar.MONTH)));
            startYearSpinner.setSelection(year);
            startMonthSpinner.setSelection(month);
        }
        // A current job resets the end spinners to position 0 and hides the end-date controls, so
        // stale end values are not shown.
        if(experience.isCurrentJob()) {
            endYearSpinner.setSelection(0);
            endMonthSpinner.setSelection(0);
            endYearSpinner.setVisibility(View.GONE);
            endMonthSpinner.setVisibility(View.GONE);
            endDateLabel.setVisibility(View.GONE);
        } else {
            Calendar endDate = HelperUtils.parseDate(experience.getEndDate());
            if(endDate != null) {
                int year = ((CatalogAdapter) endYearSpinner.getAdapter()).findPosition(String.valueOf(endDate.get(Calendar.YEAR)));
                int month = ((CatalogAdapter) endMonthSpinner.getAdapter()).findPosition(String.valueOf(endDate.get(Calendar.MONTH)));
                endYearSpinner.setSelection(year);
                endMonthSpinner.setSelection(month);
            }
        }
    }

    private Experience buildExperience(int id) {
        Experience experience = new Experience();
        // Reads all four spinners even for a current job; validateForm then ignores the end date
        // when the switch is on.
        CatalogItem selectedEndMonth = (CatalogItem) endMonthSpinner.getSelectedItem();
        CatalogItem selectedEndYear = (CatalogItem) endYearSpinner.getSelectedItem();
        CatalogItem selectedStartMonth = (CatalogItem) startMonthSpinner.getSelectedItem();
        CatalogItem selectedStartYear = (CatalogItem) startYearSpinner.getSelectedItem();

        // Pattern letters give year, month and day, and the digits and colons after them are
        // copied as they are, so every date ends in a fixed midnight time.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        
        int startYear = HelperUtils.toInt(selectedStartYear.getId());
        int startMonth = HelperUtils.toInt(selectedStartMonth.getId());
        int endYear = HelperUtils.toInt(selectedEndYear.getId());
        int endMonth = HelperUtils.toInt(selectedEndMonth.getId());

        // Both dates use day 1 of the chosen month; catalog ids are converted to ints and passed
        // to HelperUtils.buildCalendar.
        Calendar startCalendar = HelperUtils.buildCalendar(startYear, startMonth, 1);
        Calendar endCalendar = HelperUtils.buildCalendar(endYear, endMonth, 1);
        // When start and end fall in the same month the calendars are equal, and the end is moved
        // one hour later.
        if(startCalendar != null && endCalendar != null && startCalendar.getTime().equals(endCalendar.getTime())) {
            endCalendar.add(Calendar.HOUR, 1);
        }
        
        // A null calendar becomes an empty string, which is what validateForm then passes to
        // HelperUtils.parseDate.
        String startDate = startCalendar == null ? "" : format.format(startCalendar.getTime());
        String endDate = endCalendar == null ? "" : format.format(endCalendar.getTime());
        
        experience.setStartDate(startDate);
        experience.setEndDate(endDate);
        experience.setId(id);
        // Text fields are trimmed here, which is why the empty checks in validateForm also reject
        // input made only of spaces.
        experience.setCompanyName(companyNameInput.getText().toString().trim());
        experience.setLineOfBusiness(lineOfBusinessInput.getText().toString().trim());
        experience.setPosition(positionInput.getText().toString().trim());
        experience.setCurrentJob(currentJobSwitch.isChecked());
        experience.setFunctions(functionsInput.getText().toString().trim());
        return experience;
    }

    /**
     * The parameter named action shadows the field of the same name, so the label passed in is
     * used, not the intent action.
     */
    private void trackEvent(String eventName, String action) {
        trackEventWithInfo(eventName, action, "");
    }

    private void trackEventWithInfo(String eventName, String action, String info) {
        // TreeMap keeps the keys sorted; the type, screen and section keys are always set, and
        // every other key is added only when its value is present.
        TreeMap<String, String> tracking = new TreeMap<>();
        tracking.put("type", "candidates_cv");
        if(!eventName.isEmpty())
        {
            tracking.put("event_name", eventName);
        }
        if(!action.isEmpty())
        {
            tracking.put("event_action", action);
        }
        if(!info.isEmpty())
        {
            tracking.put("event_info", info);
        }
        tracking.put("k_scrn", "Resume");
        tracking.put("k_section", "experiencia_profesional");
        // A resume id of -1 is left out of the event, so the event has no k_resumeid key.
        if(resumeId != -1)
        {
            tracking.put("k_resumeid", String.valueOf(resumeId));
        }
        AnalyticsTracker.INSTANCE.track(tracking);
    }

}
