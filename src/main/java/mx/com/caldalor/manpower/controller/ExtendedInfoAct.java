/*
 * Shows a form for extra personal, identity, address and education details, fills its dropdowns
 * from remote catalogs, and submits the result under the resume id of the ApplyData passed in the
 * launching intent. Loading runs as a cascade. bindViews starts the country load, and mainCallback
 * fills both country spinners and selects their first real entry when one exists. The country
 * listeners then load states, impairments, academic levels, schools and careers, and the residence
 * state listener loads cities. Every adapter set here is headed by a placeholder built from a
 * label's text, so position 0 means nothing chosen. On send, collectFormData reads all views,
 * validateForm stops at the first invalid field, and submitForm hands the data to
 * ApplicationSubmitter, whose reply arrives in onResponse.
 */
package mx.com.caldalor.manpower.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import mx.com.caldalor.resume20.CatalogAdapter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mx.com.caldalor.R;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.SwitchCompatOcc;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.core.model.lookup.CatalogItem;

import mx.com.caldalor.helpers.ContextHelper;
import mx.com.caldalor.account.SessionTasks;

import mx.com.caldalor.helper.BaseActivity;
import mx.com.caldalor.utils.UiUtils;

import mx.com.caldalor.core.model.apply.ApplyData;

import mx.com.caldalor.manpower.controller.ApplicationSubmitter;
import mx.com.caldalor.manpower.controller.CatalogCallback;
import mx.com.caldalor.manpower.controller.CatalogService;
import mx.com.caldalor.manpower.ExtendedInfo;
import mx.com.caldalor.manpower.controller.FormListener;

import mx.com.caldalor.api.ServiceResponse;

import mx.com.caldalor.analytics.AnalyticsTracker;

/**
 * Implements FormListener so ApplicationSubmitter can report the submit result back through
 * onResponse. The same instance also serves as the Context for catalog loads and for the
 * re-authentication task.
 */
@Instrumented
public class ExtendedInfoAct extends BaseActivity implements FormListener {
    /**
     * Set to this in onCreate and captured by every listener and callback below for adapters,
     * toasts and catalog loads; it is null until onCreate runs.
     */
    private Context context;
    // Views
    private EditTextOcc nameField;
    private EditTextOcc lastNameField;
    private EditTextOcc secondLastNameField;
    private EditTextOcc socialSecurityField;
    /**
     * Its text is forced to upper case by a watcher added in bindViews, and validateForm checks it
     * against a fixed pattern.
     */
    private EditTextOcc curpField;
    private EditTextOcc streetField;
    private EditTextOcc streetNumberField;
    private EditTextOcc apartmentField;
    /**
     * Upper-cased by the same kind of watcher as curpField and checked against its own date-aware
     * pattern in validateForm.
     */
    private EditTextOcc rfcField;
    private EditTextOcc neighborhoodField;
    /**
     * Its checked state decides both the container's visibility and whether validateForm requires
     * an impairment selection.
     */
    private SwitchCompatOcc impairmentSwitch;
    private SpinnerOcc impairmentSpinner;
    /**
     * Set to GONE in bindViews and shown only while impairmentSwitch is on; collectFormData reads
     * impairmentSpinner whatever this visibility is.
     */
    private View impairmentContainer;
    /**
     * Kept as a field, unlike most labels, because mainCallback reads its text for the country
     * placeholder and the country listener updates it on each selection.
     */
    private TextViewOcc birthCountryLabel;
    private SpinnerOcc birthCountrySpinner;
    private SpinnerOcc birthStateSpinner;
    private TextViewOcc residenceCountryLabel;
    private SpinnerOcc residenceCountrySpinner;
    private SpinnerOcc residenceStateSpinner;
    private SpinnerOcc residenceCitySpinner;
    private SpinnerOcc academicLevelSpinner;
    private SpinnerOcc schoolSpinner;
    private SpinnerOcc careerSpinner;
    /**
     * Anchor view for the validation snackbar shown by focusInvalidField.
     */
    private View scrollView;
    // Info
    private ApplyData applyData;
    // Helpers
    private ApplicationSubmitter submitter;
    //All catalog service
    private CatalogService catalogService;
    //All callbacks
    private CatalogCallback mainCallback;
    /**
     * Assigned in createCallbacks. Each dependent callback replaces its spinner's adapter with a
     * placeholder plus the loaded items and routes errors to handleFailure, which keeps the screen
     * open; only mainCallback closes the activity on an unrecognised error.
     */
    private CatalogCallback birthStateCallback;
    private CatalogCallback residenceStateCallback;
    private CatalogCallback residenceCityCallback;
    private CatalogCallback impairmentCallback;
    private CatalogCallback schoolCallback;
    private CatalogCallback academicLevelCallback;
    private CatalogCallback careerCallback;
    //Labels
    private String birthStateLabelText;
    /**
     * Captured once from the layout labels in bindViews before any adapter is built, and reused as
     * placeholder text whenever a parent selection resets a list or a catalog finishes loading.
     */
    private String residenceStateLabelText;
    private String residenceCityLabelText;
    private String impairmentLabelText;
    private String schoolLabelText;
    private String academicLevelLabelText;
    private String careerLabelText;

    /**
     * Consumes only ACTION_UP and turns it into performClick, which toggles a compound button and
     * so reaches onImpairmentToggled. Returning true stops the switch's own up handling from
     * clicking a second time, while down and move events return false so the switch still receives
     * them.
     */
    private static boolean onSwitchTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard, then reads, validates and submits, in that order. A failed validation
     * has already shown a message and focused the field, so this method just returns without
     * submitting.
     */
    private void onSendClicked(View v) {
        UiUtils.hideKeyboard(v);
        ExtendedInfo data = collectFormData();
        if (!validateForm(data)) {
            return;
        }
        submitForm(data);
    }

    private void onImpairmentToggled(CompoundButton buttonView, boolean isChecked) {
        impairmentContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a fixed privacy notice address in whatever app handles ACTION_VIEW for it; the form
     * stays underneath.
     */
    private void openPrivacyNotice(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        String url = "https://www.partner.example/legal/privacy-notice";
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Attached in mainCallback after the birth-country adapter exists. Each selection first resets
     * birth state and impairment to placeholder-only lists, so a state from the previous country
     * can never stay selected. Then, for a real country, it loads both catalogs for that country's
     * id; choosing the placeholder leaves both children empty.
     */
    private AdapterView.OnItemSelectedListener createCountryListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UiUtils.updateLabelForSelection(birthCountryLabel, position);
                ArrayList<CatalogItem> states = withDefaultItem(birthStateLabelText, null);
                ArrayList<CatalogItem> disabilities = withDefaultItem(impairmentLabelText, null);
                birthStateSpinner.setAdapter(new CatalogAdapter(context, states));
                impairmentSpinner.setAdapter(new CatalogAdapter(context, disabilities));
                // A fresh adapter with selection 0 means the placeholder is what collectFormData
                // reads until the user picks from the loaded list.
                birthStateSpinner.setSelection(0);
                impairmentSpinner.setSelection(0);
                // Position 0 is the placeholder, so only a real country triggers loads. Example:
                // for the list [label, A, B], choosing B gives position 2 and loads B's states and
                // impairments.
                if (position > 0) {
                    showProgress();
                    CatalogItem selectedItem = (CatalogItem) parent.getSelectedItem();
                    String countryId = selectedItem.getId();
                    catalogService.loadStates(context, countryId, birthStateCallback);
                    catalogService.loadImpairments(context, countryId, impairmentCallback);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /**
     * Used by spinners whose choice has no dependents; it only keeps the given label in step with
     * the selection.
     */
    private AdapterView.OnItemSelectedListener createLabeledListener(TextViewOcc label) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UiUtils.updateLabelForSelection(label, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /**
     * Resets every spinner that depends on the residence country, including city, whose parent
     * state is being reset as well. For a real country it then loads states, academic levels,
     * schools and careers. The education catalogs follow the residence country, not the birth
     * country.
     */
    private AdapterView.OnItemSelectedListener createResidenceCountryListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UiUtils.updateLabelForSelection(residenceCountryLabel, position);
                ArrayList<CatalogItem> states = withDefaultItem(residenceStateLabelText, null);
                ArrayList<CatalogItem> cities = withDefaultItem(residenceCityLabelText, null);
                ArrayList<CatalogItem> schools = withDefaultItem(schoolLabelText, null);
                ArrayList<CatalogItem> levels = withDefaultItem(academicLevelLabelText, null);
                ArrayList<CatalogItem> careers = withDefaultItem(careerLabelText, null);
                residenceStateSpinner.setAdapter(new CatalogAdapter(context, states));
                residenceCitySpinner.setAdapter(new CatalogAdapter(context, cities));
                schoolSpinner.setAdapter(new CatalogAdapter(context, schools));
                academicLevelSpinner.setAdapter(new CatalogAdapter(context, levels));
                careerSpinner.setAdapter(new CatalogAdapter(context, careers));
                residenceStateSpinner.setSelection(0);
                residenceCitySpinner.setSelection(0);
                schoolSpinner.setSelection(0);
                academicLevelSpinner.setSelection(0);
                careerSpinner.setSelection(0);
                // Four loads start after a single showProgress, and each of their callbacks calls
                // dismissProgress when it finishes.
                if (position > 0) {
                    showProgress();
                    CatalogItem selectedItem = (CatalogItem) parent.getSelectedItem();
                    String countryId = selectedItem.getId();
                    catalogService.loadStates(context, countryId, residenceStateCallback);
                    catalogService.loadAcademicLevels(context, countryId, academicLevelCallback);
                    catalogService.loadSchools(context, countryId, schoolCallback);
                    catalogService.loadCareers(context, countryId, careerCallback);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /**
     * Resets the city list on every state change. For a real state it then loads cities using two
     * ids carried by the selected state item: its parent id as the country and its own id as the
     * state. The residence country spinner is not read here.
     */
    private AdapterView.OnItemSelectedListener createResidenceStateListener(TextViewOcc label) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UiUtils.updateLabelForSelection(label, position);
                ArrayList<CatalogItem> cities = withDefaultItem(residenceCityLabelText, null);
                residenceCitySpinner.setAdapter(new CatalogAdapter(context, cities));
                residenceCitySpinner.setSelection(0);
                if (position > 0) {
                    showProgress();
                    CatalogItem selectedItem = (CatalogItem) parent.getSelectedItem();
                    String countryId = selectedItem.getIdParent();
                    String stateId = selectedItem.getId();
                    catalogService.loadCities(context, countryId, stateId, residenceCityCallback);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /**
     * Rewrites the field in upper case whenever the text contains lowercase letters, using
     * setTextKeepState so the cursor position is kept. Setting the text fires afterTextChanged
     * again, and the equality check then finds nothing to change, which ends the recursion.
     * Example: typing "ab" sets "AB" once, and the second call returns without changes.
     */
    private TextWatcher createUpperCaseWatcher(EditTextOcc field) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                String text = s.toString();
                if (!text.equals(text.toUpperCase())) {
                    String converted = text.toUpperCase();
                    field.setTextKeepState(converted);
                }
            }
        };
    }

    /**
     * Maps a status other than OK to feedback: "403-1" starts a re-authentication task, "TKE"
     * shows the message through UiUtils.showError, and anything else shows the server message in a
     * long snackbar on the form root. In every case the activity stays open, so the user can send
     * again.
     */
    private void handleSubmitError(String code, String message) {
        switch (code) {
            case "403-1":
                dismissProgress();
                AsyncTaskInstrumentation.execute(new SessionTasks.ReauthTask(this, true), new Void[0]);
                break;
            case "TKE":
                dismissProgress();
                UiUtils.showError(context, message);
                break;
            default:
                View root = findViewById(R.id.manpowerForm);
                dismissProgress();
                UiUtils.makeSnackbar(root, message, Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Reached only from onResponse with status OK. It records the success event, hides progress
     * and closes with RESULT_OK, so the caller can tell a submitted form from a cancelled one.
     */
    private void finishWithSuccess() {
        AnalyticsTracker.instance.trackEvent("informacion_extra", "successful", "partner", true);
        dismissProgress();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Splits the stored user name on whitespace into first name, last name and second last name.
     * Up to three tokens map in order; with four or more, the last two are the last names and
     * everything before them is joined into the first name. Example: "Ana Maria Lopez Perez" gives
     * "Ana Maria", "Lopez", "Perez", and a single "Ana" gives "Ana" and two empty strings. The
     * result always has three entries.
     */
    private String[] splitFullName(String name) {
        String lastName = "";
        String secondLastName = "";
        String firstName = "";
        String[] names = name.split("\\s");
        switch (names.length) {
            case 0:
                break;
            case 1:
                firstName = names[0];
                break;
            case 2:
                firstName = names[0];
                lastName = names[1];
                break;
            case 3:
                firstName = names[0];
                lastName = names[1];
                secondLastName = names[2];
                break;
            // Each earlier token is prefixed with a space, so trim only has to remove the leading
            // one: for Ana and Maria the builder holds " Ana Maria" and trim yields "Ana Maria".
            default:
                secondLastName = names[names.length - 1];
                lastName = names[names.length - 2];
                StringBuilder sb = new StringBuilder();
                for (int x = 0; x < names.length - 2; x++) {
                    sb.append(" ");
                    sb.append(names[x]);
                }
                firstName = sb.toString().trim();
                break;
        }
        return new String[]{firstName, lastName, secondLastName};
    }

    /**
     * Shows the message, then focuses the field and asks its parents to scroll it into view.
     */
    private void focusInvalidField(View field, String message) {
        // Message
        showSnackbar(scrollView, message);
        // Scroll to view
        field.requestFocus();
        // The rectangle is in the field's own coordinates and starts one field height above it, so
        // scrolling also reveals the space above the field. Passing false allows an animated
        // scroll rather than an immediate jump.
        Rect viewRect = new Rect(0, -field.getHeight(), field.getWidth(), field.getHeight());
        field.requestRectangleOnScreen(viewRect, false);
    }

    /**
     * Shows progress and sends the string form of the data together with the resume id from
     * applyData. Because this activity is passed as the listener, the reply comes back through
     * onResponse.
     */
    private void submitForm(ExtendedInfo data) {
        // Submit data
        showProgress();
        String jsonData = data.toString();
        submitter.submit(this, applyData.getResumeid(), jsonData, this);
    }

    /**
     * Order matters here. The services and callbacks must exist before bindViews, because
     * bindViews ends by starting the country load with mainCallback. The name fields can only be
     * pre-filled after bindViews has found them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_manpower);
        context = this;
        //Tracking
        AnalyticsTracker.instance.trackEvent("informacion_extra", "impresion", "partner", true);
        // Toolbar
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // A null title is turned into an empty string before setupToolbar receives it.
            UiUtils.setupToolbar(this, supportActionBar, true, false, true, getTitle() == null ? "" : getTitle().toString());
        }
        // Get application info
        Intent prevIntent = getIntent();
        // applyData is read only later, in submitForm, for its resume id.
        applyData = (ApplyData) prevIntent.getParcelableExtra("applydata");
        submitter = new ApplicationSubmitter();
        catalogService = new CatalogService();
        // Create all callbacks
        createCallbacks();
        // Find views
        bindViews();
        // Pre fill user data
        String userName = ContextHelper.getUserName(context);
        // The user name is split so the three name fields start pre-filled; the user can still
        // edit them before sending.
        String[] names = splitFullName(userName);
        nameField.setText(names[0]);
        lastNameField.setText(names[1]);
        secondLastNameField.setText(names[2]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button is routed to onBackPressed, so it behaves exactly like the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            // Cancel activity
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes with RESULT_CANCELED without calling the superclass, so leaving by back or home
        // is reported as a cancel.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void setupSendButton(Button button) {
        button.setOnClickListener(v -> ExtendedInfoAct.this.onSendClicked(v));
    }

    /**
     * The two listeners work together: the touch listener turns a finger lift into a click, and
     * the resulting checked change shows or hides the impairment container.
     */
    private void setupImpairmentSwitch(SwitchCompatOcc sw) {
        sw.setOnTouchListener((v, event) -> onSwitchTouch(v, event));
        sw.setOnCheckedChangeListener((buttonView, isChecked) -> onImpairmentToggled(buttonView, isChecked));
    }

    /**
     * Checks the rules in a fixed order, from the top of the form to the bottom, and stops at the
     * first failure. It records the view to focus and a string resource for the message. If
     * nothing fails, invalidField stays null and the method returns true. Spinner rules test the
     * id of the selected item for emptiness.
     */
    private boolean validateForm(ExtendedInfo data) {
        View invalidField = null;
        // The value 0 is never passed to getString, because message is read only when invalidField
        // was set together with a real resource.
        int message = 0;
        if (data.getName().isEmpty()) {
            invalidField = nameField;
            message = R.string.input_your_name;
        } else if (data.getLastName().isEmpty()) {
            invalidField = lastNameField;
            message = R.string.input_your_firts_name;
        } else if (data.getSecondLastName().isEmpty()) {
            invalidField = secondLastNameField;
            message = R.string.input_your_second_name;
        } else if (data.getBirthCountry().isEmpty()) {
            invalidField = birthCountrySpinner;
            message = R.string.input_your_contry_birth;
        } else if (data.getBirthState().isEmpty()) {
            invalidField = birthStateSpinner;
            message = R.string.input_your_town_birth;
        } else if (data.getNationalId().isEmpty()) {
            invalidField = curpField;
            message = R.string.input_your_curp;
        } else if (doesNotMatch(data.getNationalId(), "^[A-Z]{1}[AEIOU]{1}[A-Z]{2}[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|1[0-9]|2[0-9]|3[0-1])[HM]{1}(AS|BC|BS|CC|CS|CH|CL|CM|DF|DG|GT|GR|HG|JC|MC|MN|MS|NT|NL|OC|PL|QT|QR|SP|SL|SR|TC|TS|TL|VZ|YN|ZS|NE)[B-DF-HJ-NP-TV-Z]{3}[0-9A-Z]{1}[0-9]{1}$")) {
            invalidField = curpField;
            message = R.string.error_your_curp;
        } else if (data.getRfc().isEmpty()) {
            invalidField = rfcField;
            message = R.string.input_your_rfc;
        } else if (doesNotMatch(data.getRfc(), "^(?:(([A-ZÑ&]{4})([0-9]{2})([0][13578]|[1][02])(([0][1-9]|[12][\\d])|[3][01])([A-Z0-9]{3}))|(([A-ZÑ&]{4})([0-9]{2})([0][13456789]|[1][012])(([0][1-9]|[12][\\d])|[3][0])([A-Z0-9]{3}))|(([A-ZÑ&]{4})([02468][048]|[13579][26])[0][2]([0][1-9]|[12][\\d])([A-Z0-9]{3}))|(([A-ZÑ&]{4})([0-9]{2})[0][2]([0][1-9]|[1][0-9]|[2][0-8])([A-Z0-9]{3})))$")) {
            invalidField = rfcField;
            message = R.string.error_your_rfc;
        } else if (impairmentSwitch.isChecked() && impairmentSpinner.getCount() > 1 && data.getImpairment().isEmpty()) {
            invalidField = impairmentSpinner;
            message = R.string.input_your_disability;
        } else if (data.getSocialSecurityNumber().isEmpty()) {
            invalidField = socialSecurityField;
            message = R.string.input_your_social_number;
        } else if (data.getSocialSecurityNumber().length() < 11) {
            invalidField = socialSecurityField;
            message = R.string.error_your_social_number;
        } else if (doesNotMatch(data.getSocialSecurityNumber(), "[0-9]+")) {
            invalidField = socialSecurityField;
            message = R.string.error_your_social_number_format;
        } else if (data.getResidenceCountry().isEmpty()) {
            invalidField = residenceCountrySpinner;
            message = R.string.input_your_contry;
        } else if (data.getResidenceState().isEmpty()) {
            invalidField = residenceStateSpinner;
            message = R.string.input_your_town;
        } else if (data.getResidenceCity().isEmpty()) {
            invalidField = residenceCitySpinner;
            message = R.string.input_your_township;
        } else if (data.getNeighborhood().isEmpty()) {
            invalidField = neighborhoodField;
            message = R.string.input_your_colony;
        } else if (data.getStreet().isEmpty()) {
            invalidField = streetField;
            message = R.string.input_your_street;
        } else if (data.getStreetNumber().isEmpty()) {
            invalidField = streetNumberField;
            message = R.string.input_your_number;
        } else if (academicLevelSpinner.getCount() > 1 && data.getAcademicLevel().isEmpty()) {
            invalidField = academicLevelSpinner;
            message = R.string.input_your_education_level;
        } else if (schoolSpinner.getCount() > 1 && data.getSchool().isEmpty()) {
            invalidField = schoolSpinner;
            message = R.string.input_your_institute;
        } else if (careerSpinner.getCount() > 1 && data.getCareer().isEmpty()) {
            invalidField = careerSpinner;
            message = R.string.input_your_career;
        }
        if (invalidField == null) {
            return true;
        }

        // The message is resolved from its string resource only once a failing field is known.
        focusInvalidField(invalidField, getString(message));
        return false;
    }

    /**
     * Finds every view, hides the spinner labels until a choice is made, and upper-cases two text
     * fields. It ties each spinner to its label and gives every dependent spinner a
     * placeholder-only adapter, so getSelectedItem has an item before any catalog arrives. The
     * country spinners get no adapter here; mainCallback gives them one together with their
     * listeners.
     */
    private void bindViews() {
        // Find containers
        scrollView = findViewById(R.id.manpowerScroll);
        // Find views
        nameField = findViewById(R.id.manpowerName);
        lastNameField = findViewById(R.id.manpowerLastName);
        secondLastNameField = findViewById(R.id.manpowerSecondLastName);
        socialSecurityField = findViewById(R.id.manpowerSocialSecurityNumber);
        streetField = findViewById(R.id.manpowerStreet);
        streetNumberField = findViewById(R.id.manpowerStreetNumber);
        apartmentField = findViewById(R.id.manpowerApartmentNumber);
        birthCountryLabel = findViewById(R.id.manpowerBirthCountryLabel);
        // INVISIBLE rather than GONE keeps each label's space in the layout, so revealing a label
        // later does not shift the form.
        birthCountryLabel.setVisibility(View.INVISIBLE);
        birthCountrySpinner = findViewById(R.id.manpowerBirthCountry);
        TextViewOcc birthStateLabel = findViewById(R.id.manpowerBirthStateLabel);
        birthStateLabel.setVisibility(View.INVISIBLE);
        birthStateSpinner = findViewById(R.id.manpowerBirthState);
        residenceCountryLabel = findViewById(R.id.manpowerResidenceCountryLabel);
        residenceCountryLabel.setVisibility(View.INVISIBLE);
        residenceCountrySpinner = findViewById(R.id.manpowerResidenceCountry);
        TextViewOcc residenceStateLabel = findViewById(R.id.manpowerResidenceStateLabel);
        residenceStateLabel.setVisibility(View.INVISIBLE);
        residenceStateSpinner = findViewById(R.id.manpowerResidenceState);
        TextViewOcc residenceCityLabel = findViewById(R.id.manpowerResidenceCityLabel);
        residenceCityLabel.setVisibility(View.INVISIBLE);
        residenceCitySpinner = findViewById(R.id.manpowerResidenceCity);
        rfcField = findViewById(R.id.manpowerRFC);
        rfcField.addTextChangedListener(createUpperCaseWatcher(rfcField));
        curpField = findViewById(R.id.manpowerNationalId);
        curpField.addTextChangedListener(createUpperCaseWatcher(curpField));
        neighborhoodField = findViewById(R.id.manpowerNeighborhood);
        impairmentContainer = findViewById(R.id.manpowerImpairmentContainer);
        impairmentContainer.setVisibility(View.GONE);
        TextViewOcc impairmentLabel = findViewById(R.id.manpowerImpairmentLabel);
        impairmentSpinner = findViewById(R.id.manpowerImpairment);
        impairmentSwitch = findViewById(R.id.manpowerImpairmentSwitch);
        setupImpairmentSwitch(impairmentSwitch);
        TextViewOcc academicLabel = findViewById(R.id.manpowerAcademicLevelLabel);
        academicLabel.setVisibility(View.INVISIBLE);
        academicLevelSpinner = findViewById(R.id.manpowerAcademicLevel);
        TextViewOcc schoolLabel = findViewById(R.id.manpowerSchoolLabel);
        schoolLabel.setVisibility(View.INVISIBLE);
        schoolSpinner = findViewById(R.id.manpowerSchool);
        TextViewOcc careerLabel = findViewById(R.id.manpowerCareerLabel);
        careerLabel.setVisibility(View.INVISIBLE);
        careerSpinner = findViewById(R.id.manpowerCareer);
        // Important, bind spinners
        birthCountrySpinner.registerLabel(birthCountryLabel);
        birthStateSpinner.registerLabel(birthStateLabel);
        residenceCountrySpinner.registerLabel(residenceCountryLabel);
        residenceStateSpinner.registerLabel(residenceStateLabel);
        residenceCitySpinner.registerLabel(residenceCityLabel);
        impairmentSpinner.registerLabel(impairmentLabel);
        academicLevelSpinner.registerLabel(academicLabel);
        schoolSpinner.registerLabel(schoolLabel);
        careerSpinner.registerLabel(careerLabel);
        // Save labels, to use in adapters
        birthStateLabelText = birthStateLabel.getText().toString();
        residenceStateLabelText = residenceStateLabel.getText().toString();
        residenceCityLabelText = residenceCityLabel.getText().toString();
        impairmentLabelText = impairmentLabel.getText().toString();
        schoolLabelText = schoolLabel.getText().toString();
        academicLevelLabelText = academicLabel.getText().toString();
        careerLabelText = careerLabel.getText().toString();
        // Create adapters, using labels
        ArrayList<CatalogItem> birthStates = withDefaultItem(birthStateLabelText, null);
        ArrayList<CatalogItem> residenceStates = withDefaultItem(residenceStateLabelText, null);
        ArrayList<CatalogItem> residenceCities = withDefaultItem(residenceCityLabelText, null);
        ArrayList<CatalogItem> impairments = withDefaultItem(impairmentLabelText, null);
        ArrayList<CatalogItem> schools = withDefaultItem(schoolLabelText, null);
        ArrayList<CatalogItem> academicLevels = withDefaultItem(academicLevelLabelText, null);
        ArrayList<CatalogItem> careers = withDefaultItem(careerLabelText, null);
        birthStateSpinner.setAdapter(new CatalogAdapter(context, birthStates));
        residenceStateSpinner.setAdapter(new CatalogAdapter(context, residenceStates));
        residenceCitySpinner.setAdapter(new CatalogAdapter(context, residenceCities));
        impairmentSpinner.setAdapter(new CatalogAdapter(context, impairments));
        schoolSpinner.setAdapter(new CatalogAdapter(context, schools));
        academicLevelSpinner.setAdapter(new CatalogAdapter(context, academicLevels));
        careerSpinner.setAdapter(new CatalogAdapter(context, careers));
        // Listeners
        birthStateSpinner.setOnItemSelectedListener(createLabeledListener(birthStateLabel));
        residenceStateSpinner.setOnItemSelectedListener(createResidenceStateListener(residenceStateLabel));
        residenceCitySpinner.setOnItemSelectedListener(createLabeledListener(residenceCityLabel));
        impairmentSpinner.setOnItemSelectedListener(createLabeledListener(impairmentLabel));
        schoolSpinner.setOnItemSelectedListener(createLabeledListener(schoolLabel));
        academicLevelSpinner.setOnItemSelectedListener(createLabeledListener(academicLabel));
        careerSpinner.setOnItemSelectedListener(createLabeledListener(careerLabel));
        // Privacy
        LinearLayout linearNoticePrivacy = findViewById(R.id.llNoticePrivacyManpower);
        // Tapping the privacy row opens the notice through openPrivacyNotice.
        linearNoticePrivacy.setOnClickListener(this::openPrivacyNotice);
        // Send button
        AppCompatButton button = findViewById(R.id.manpowerButtonSend);
        setupSendButton(button);
        // Now this last step, start all with the catalog of countries (This load will fire all others
        showProgress();
        // This showProgress is matched by a dismissProgress in every branch of mainCallback.
        catalogService.loadCountries(context, mainCallback);
    }

    /**
     * Copies every view into a new ExtendedInfo. Text fields are trimmed, and spinners contribute
     * the id of their selected item rather than its text. requireNonNull throws at once if an
     * EditText reports null text. The apartment number is collected, but no rule in validateForm
     * checks it, so it may be empty.
     */
    private ExtendedInfo collectFormData() {
        ExtendedInfo data = new ExtendedInfo();
        data.setName(Objects.requireNonNull(nameField.getText()).toString().trim());
        data.setLastName(Objects.requireNonNull(lastNameField.getText()).toString().trim());
        data.setSecondLastName(Objects.requireNonNull(secondLastNameField.getText()).toString().trim());
        data.setBirthCountry(((CatalogItem) birthCountrySpinner.getSelectedItem()).getId());
        data.setBirthState(((CatalogItem) birthStateSpinner.getSelectedItem()).getId());
        data.setResidenceCountry(((CatalogItem) residenceCountrySpinner.getSelectedItem()).getId());
        data.setResidenceState(((CatalogItem) residenceStateSpinner.getSelectedItem()).getId());
        data.setResidenceCity(((CatalogItem) residenceCitySpinner.getSelectedItem()).getId());
        data.setRfc(Objects.requireNonNull(rfcField.getText()).toString().trim());
        data.setSocialSecurityNumber(Objects.requireNonNull(socialSecurityField.getText()).toString().trim());
        data.setNationalId(Objects.requireNonNull(curpField.getText()).toString().trim());
        data.setNeighborhood(Objects.requireNonNull(neighborhoodField.getText()).toString().trim());
        data.setStreet(Objects.requireNonNull(streetField.getText()).toString().trim());
        data.setApartmentNumber(Objects.requireNonNull(apartmentField.getText()).toString().trim());
        data.setStreetNumber(Objects.requireNonNull(streetNumberField.getText()).toString().trim());
        data.setImpairment(((CatalogItem) impairmentSpinner.getSelectedItem()).getId());
        data.setAcademicLevel(((CatalogItem) academicLevelSpinner.getSelectedItem()).getId());
        data.setSchool(((CatalogItem) schoolSpinner.getSelectedItem()).getId());
        data.setCareer(((CatalogItem) careerSpinner.getSelectedItem()).getId());
        return data;
    }

    /**
     * Builds the eight catalog callbacks once. They capture fields such as the spinners and label
     * texts, which bindViews fills later, and read them only when a load completes.
     */
    private void createCallbacks() {
        // Receives the country catalog, which both country spinners share: each gets its own list
        // with its label's placeholder first, followed by the same items.
        mainCallback = new CatalogCallback() {
            @Override
            public void onLoaded(ArrayList<CatalogItem> items) {
                // Start each list with its label as the default item
                ArrayList<CatalogItem> birthCountries = withDefaultItem(birthCountryLabel.getText().toString(), null);
                ArrayList<CatalogItem> residenceCountries = withDefaultItem(residenceCountryLabel.getText().toString(), null);
                // Add the rest of items
                birthCountries.addAll(items);
                residenceCountries.addAll(items);
                // Create adapters and assign lists
                birthCountrySpinner.setAdapter(new CatalogAdapter(context, birthCountries));
                residenceCountrySpinner.setAdapter(new CatalogAdapter(context, residenceCountries));
                // Add listeners
                birthCountrySpinner.setOnItemSelectedListener(createCountryListener());
                residenceCountrySpinner.setOnItemSelectedListener(createResidenceCountryListener());
                // We finished our task
                dismissProgress();
                // Selecting index 1 picks the first loaded country and fires the country
                // listeners, which start the dependent loads. With an empty catalog the lists hold
                // only the placeholder, and nothing more is loaded.
                if (birthCountries.size() > 1) {
                    birthCountrySpinner.setSelection(1);
                }
                if (residenceCountries.size() > 1) {
                    residenceCountrySpinner.setSelection(1);
                }
            }

            @Override
            public void onError(String errorKey, String message) {
                switch (errorKey) {
                    case "403-1":
                        dismissProgress();
                        AsyncTaskInstrumentation.execute(new SessionTasks.ReauthTask(ExtendedInfoAct.this, true), new Void[0]);
                        break;
                    case "TKE":
                        dismissProgress();
                        UiUtils.showError(context, message);
                        break;
                    default:
                        dismissProgress();
                        Toast.makeText(context, getString(R.string.msg_error_generico_occ), Toast.LENGTH_LONG).show();
                        // Any error, we end this activity, with no choice
                        finish();
                        break;
                }
            }
        };
        // All dependent callbacks share one shape: a new list headed by the saved label text, the
        // loaded items appended, a fresh adapter set, and progress dismissed. Errors go to
        // handleFailure.
        birthStateCallback = new CatalogCallback() {
            @Override
            public void onLoaded(ArrayList<CatalogItem> items) {
                ArrayList<CatalogItem> all = withDefaultItem(birthStateLabelText, null);
                all.addAll(items);
                // The new adapter replaces the placeholder-only list that the country listener
                // installed before the load.
                birthStateSpinner.setAdapter(new CatalogAdapter(context, all));
                // We finished our task
                dismissProgress();
            }

            @Override
            public void onError(String errorKey, String message) {
                handleFailure(errorKey, message);
            }
        };
        residenceStateCallback = new CatalogCallback() {
            @Override
            public void onLoaded(ArrayList<CatalogItem> items) {
                ArrayList<CatalogItem> all = withDefaultItem(residenceStateLabelText, null);
                all.addAll(items);
                residenceStateSpinner.setAdapter(new CatalogAdapter(context, all));
                // We finished our task
                dismissProgress();
            }

            @Override
            public void onError(String errorKey, String message) {
                handleFailure(errorKey, message);
            }
        };
        residenceCityCallback = new CatalogCallback() {
            @Override
            public void onLoaded(ArrayList<CatalogItem> items) {
                ArrayList<CatalogItem> all = withDefaultItem(residenceCityLabelText, null);
                all.addAll(items);
                residenceCitySpinner.setAdapter(new CatalogAdapter(context, all));
                // We finished our task
                dismissProgress();
            }

            @Override
            public void onError(String errorKey, String message) {
                handleFailure(errorKey, message);
            }
        };
        // Impairment items are loaded for the birth country, not the residence country.
        impairmentCallback = new CatalogCallback() {
            @Override
            public void onLoaded(ArrayList<CatalogItem> items) {
                ArrayList<CatalogItem> all = withDefaultItem(impairmentLabelText, null);
                all.addAll(items);
                impairmentSpinner.setAdapter(new CatalogAdapter(context, all));
                // We finished our task
                dismissProgress();
            }

            @Override
            public void onError(String errorKey, String message) {
                handleFailure(errorKey, message);
            }
        };
        // Academic levels, schools and careers are all requested together from the residence
        // country listener.
        academicLevelCallback = new CatalogCallback() {
            @Override
            public void onLoaded(ArrayList<CatalogItem> items) {
                ArrayList<CatalogItem> all = withDefaultItem(academicLevelLabelText, null);
                all.addAll(items);
                academicLevelSpinner.setAdapter(new CatalogAdapter(context, all));
                // We finished our task
                dismissProgress();
            }

            @Override
            public void onError(String errorKey, String message) {
                handleFailure(errorKey, message);
            }
        };
        schoolCallback = new CatalogCallback() {
            @Override
            public void onLoaded(ArrayList<CatalogItem> items) {
                ArrayList<CatalogItem> all = withDefaultItem(schoolLabelText, null);
                all.addAll(items);
                schoolSpinner.setAdapter(new CatalogAdapter(context, all));
                // We finished our task
                dismissProgress();
            }

            @Override
            public void onError(String errorKey, String message) {
                handleFailure(errorKey, message);
            }
        };
        careerCallback = new CatalogCallback() {
            @Override
            public void onLoaded(ArrayList<CatalogItem> items) {
                ArrayList<CatalogItem> all = withDefaultItem(careerLabelText, null);
                all.addAll(items);
                careerSpinner.setAdapter(new CatalogAdapter(context, all));
                // We finished our task
                dismissProgress();
            }

            @Override
            public void onError(String errorKey, String message) {
                handleFailure(errorKey, message);
            }
        };
    }

    /**
     * Returns a list whose first element is a CatalogItem carrying the given text, the placeholder
     * that every spinner here treats as position 0. A null list is replaced by a new one, and a
     * non-null list is cleared first, so any items it held are dropped. Every call in this class
     * passes null, so each caller receives a fresh one-item list to append to.
     */
    private ArrayList<CatalogItem> withDefaultItem(String text, ArrayList<CatalogItem> items) {
        // Null is ok
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        // Index 0 matters: the listeners read position 0 as no choice, and the callbacks append
        // loaded items after it.
        items.add(0, new CatalogItem("", text, ""));
        return items;
    }

    @Override
    public void onResponse(ServiceResponse response) {
        String code = response.getStatus();
        if (code.equals("OK")) {
            finishWithSuccess();
        } else {
            handleSubmitError(code, response.getMessage());
        }
    }

    /**
     * Shared error path for the dependent catalog loads. "403-1" hides progress and runs the
     * re-authentication task, "TKE" shows the message, and any other key only hides progress,
     * leaving the spinner with the placeholder-only list set before the load.
     */
    public void handleFailure(String errorKey, String message) {
        switch (errorKey) {
            case "403-1":
                dismissProgress();
                AsyncTaskInstrumentation.execute(new SessionTasks.ReauthTask(this, true), new Void[0]);
                break;
            case "TKE":
                dismissProgress();
                UiUtils.showError(context, message);
                break;
            default:
                dismissProgress();
                break;
        }
    }

    /**
     * Shows the message in a long snackbar anchored on the given view; focusInvalidField calls it
     * with scrollView.
     */
    @Override
    public void showSnackbar(View view, String message) {
        UiUtils.makeSnackbar(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Compiles the pattern on each call and uses find, which looks for a match anywhere in the
     * text. The ^ and $ anchors in the patterns passed above are what make those checks cover the
     * whole value.
     */
    public boolean doesNotMatch(String text, String pattern) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);
        return !m.find();
    }
}
