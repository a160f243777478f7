/*
 * Shows a form for a résumé's contact details, fills it from a ContactInfo passed in the launching
 * intent, and sends the edits to a service. onCreate binds the views, links the labels to their
 * spinners and calls populateForm, which loads the country and state catalogs and sets up the
 * birth-date picker. Typing a postal code of at least five characters starts a PostalCodeLookup.
 * The save menu item builds a ContactInfo from the views, runs validateForm, checks connectivity
 * and hands the serialized payload to SaveCallback, whose onResult finishes with RESULT_OK on
 * success. Most user steps also send an analytics event through trackEvent.
 */
package mx.com.caldalor.resume20.personaldata;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.uxcam.UXCam;

import mx.com.caldalor.account.TokenProvider;

import mx.com.caldalor.account.ProfileInfo;
import mx.com.caldalor.account.SessionDialogs;

import mx.com.caldalor.analytics.AnalyticsTracker;

import mx.com.caldalor.helpers.NetworkChecker;
import mx.com.caldalor.account.controller.EmptyChecker;

import kotlin.Unit;



import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import mx.com.caldalor.resume20.CatalogAdapter;
import mx.com.caldalor.component.AlertOcc;

import mx.com.caldalor.App;
import mx.com.caldalor.R;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.helper.HelperUtils;
import mx.com.caldalor.helper.NameValidator;
import mx.com.caldalor.core.model.lookup.CatalogItem;
import mx.com.caldalor.helper.catalogs.LookUpCatalogs;

import mx.com.caldalor.logging.AppLogger;

import mx.com.caldalor.api.ServiceResponse;

import mx.com.caldalor.resume20.PersonalDataService;



import mx.com.caldalor.utils.ViewUtils;

public class PersonalDataActivity extends AppCompatActivity {

    private EditTextOcc nameField;
    private EditTextOcc phoneField;
    private TextViewOcc birthdayField;
    /**
     * Holds this same activity and is set in onCreate before initViews; the anonymous listeners
     * and callbacks use it as their context.
     */
    private Activity activity;
    /**
     * Birth date read by buildContactInfo and validateForm; it starts at the current time in
     * initViews and is replaced by the parsed stored date or by a date-picker callback.
     */
    private Calendar birthDate;
    private SpinnerOcc genderSpinner;
    private SpinnerOcc countrySpinner;
    private SpinnerOcc stateSpinner;
    private EditTextOcc postalCodeField;
    private EditTextOcc cityField;

    private TextViewOcc genderLabel;
    private TextViewOcc countryLabel;
    private TextViewOcc stateLabel;
    private CatalogAdapter countryAdapter;
    private CatalogAdapter stateAdapter;
    /**
     * State id to select whenever the country listener rebuilds the state list; setupCountries and
     * restoreLocation set it.
     */
    private String pendingStateId;

    private ProgressBar postalCodeProgress;
    /**
     * True while the next postal-code change should be skipped; the watcher clears it on the first
     * change it sees.
     */
    private boolean ignoreNextChange;
    /**
     * Résumé id from the intent, or -1 when the extra is absent; trackEvent leaves the id out in
     * that case.
     */
    private int resumeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.instance.trackScreen(this, "personal_data",
                true);
        setContentView(R.layout.activity_personal_data);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            HelperUtils.configureActionBar(this, bar, true, false, true,
                    getTitle() == null ? "" : getTitle().toString());
        }

        activity = this;
        // Set before populateForm so that filling in the stored postal code is not taken as user
        // input and does not start a lookup.
        ignoreNextChange = true;

        ContactInfo contactInfo = getIntent().getParcelableExtra("contactinfo");
        resumeId = getIntent().getIntExtra("resumeid", -1);

        initViews();

        // Labels are registered before populateForm selects any spinner item.
        countrySpinner.registerLabel(countryLabel);
        stateSpinner.registerLabel(stateLabel);
        genderSpinner.registerLabel(genderLabel);

        populateForm(contactInfo);

        // The name and phone views are marked as sensitive for the UXCam session recording.
        UXCam.occludeSensitiveView(nameField);
        UXCam.occludeSensitiveView(phoneField);
    }

    private void initViews() {
        int accentColor = ContextCompat.getColor(this, R.color.base_prim_blue);

        nameField = findViewById(R.id.etCompleteName);
        phoneField = findViewById(R.id.etPhone);
        birthdayField = findViewById(R.id.tvBirthdayDate);

        postalCodeProgress = findViewById(R.id.resumePostalCodeProgressBar);
        postalCodeProgress.getIndeterminateDrawable()
                .setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);

        // Reads the activity field, so onCreate must set it before calling initViews.
        List<CatalogItem> gendersList = LookUpCatalogs.getSexList(activity);
        CatalogAdapter genderAdapter = new CatalogAdapter(this, gendersList);
        genderLabel = findViewById(R.id.tvSex);
        genderSpinner = findViewById(R.id.spGender);
        genderSpinner.setAdapter(genderAdapter);

        countrySpinner = findViewById(R.id.spCountry);
        countryLabel = findViewById(R.id.tvCountry);
        stateSpinner = findViewById(R.id.spState);
        stateLabel = findViewById(R.id.tvState);

        cityField = findViewById(R.id.etCity);

        postalCodeField = findViewById(R.id.etPostalCode);
        postalCodeField.addTextChangedListener(createPostalCodeWatcher());

        birthDate = Calendar.getInstance();
    }

    private TextWatcher createPostalCodeWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first change comes from filling in the stored postal code
                if (ignoreNextChange) {
                    ignoreNextChange = false;
                    return;
                }
                // Every change while the text has five or more characters starts a new lookup, so
                // typing a sixth character looks up the six-character text again.
                if (s.length() >= 5) {
                    lookupPostalCode(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    private void lookupPostalCode(String postalCode) {
        // Each request gets a new PostalCodeLookup, which is given this activity.
        PostalCodeLookup lookup = new PostalCodeLookup(this);
        lookup.lookup(postalCode);
    }

    /**
     * Reads the current view state without checking it; the casts assume each spinner's adapter
     * holds CatalogItem entries and that each spinner has a selection.
     */
    private ContactInfo buildContactInfo() {
        CatalogItem selectedGender = (CatalogItem) genderSpinner.getSelectedItem();
        CatalogItem selectedCountry = (CatalogItem) countrySpinner.getSelectedItem();
        CatalogItem selectedState = (CatalogItem) stateSpinner.getSelectedItem();
        // Day and month are zero-padded before the four-digit year, so day 5 of month 3 starts
        // "05/03/"; this is the same pattern that populateForm parses.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String formattedBirthDate = dateFormat.format(birthDate.getTime());

        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setName(nameField.getText().toString().trim());
        contactInfo.setPhone(phoneField.getText().toString().trim());
        contactInfo.setBirthDate(formattedBirthDate);
        // parseGenderId turns the selected catalog id into the integer stored in ContactInfo;
        // validateForm rejects a gender of 0.
        contactInfo.setGender(HelperUtils.parseGenderId(selectedGender.getId()));
        contactInfo.setPostalCode(postalCodeField.getText().toString().trim());
        contactInfo.setCountry(selectedCountry.getId());
        contactInfo.setState(selectedState.getId());
        contactInfo.setCity(cityField.getText().toString().trim());
        return contactInfo;
    }

    private void saveData() {
        // Tracked first, so the click is recorded even when validation fails or the device is
        // offline.
        trackEvent(resumeId, "guardar", "click", "");

        ContactInfo contactInfo = buildContactInfo();
        if (!validateForm(contactInfo)) {
            return;
        }

        if (NetworkChecker.isConnected(activity)) {
            PersonalDataService service = new PersonalDataService();
            // submit returns an array whose second element is passed on as the serialized JSON
            // body.
            String[] payload = service.submit(contactInfo);
            new SaveCallback().requestSave(activity, payload[1]);
        } else {
            HelperUtils.showErrorDialog(getString(R.string.text_no_internet),
                    getString(R.string.title_no_internet), activity);
        }
    }

    /**
     * eventData must hold at least three strings, in the order event, action, info; an empty
     * string leaves its key out of the map.
     */
    private void trackEvent(int resumeId, String... eventData) {
        String event = eventData[0];
        String action = eventData[1];
        String info = eventData[2];

        TreeMap<String, String> analyticsEvent = new TreeMap<>();
        analyticsEvent.put("type", "candidates_cv");
        if (!event.isEmpty()) analyticsEvent.put("event_name", event);
        if (!action.isEmpty()) analyticsEvent.put("event_action", action);
        if (!info.isEmpty()) analyticsEvent.put("event_info", info);
        analyticsEvent.put("k_scrn", "Resume");
        analyticsEvent.put("k_section", "datos_de_contacto");
        // -1 is the value onCreate uses when the intent has no résumé id.
        if (resumeId != -1) analyticsEvent.put("k_resumeid",
                String.valueOf(resumeId));
        AnalyticsTracker.instance.send(analyticsEvent);
    }

    /**
     * A null contact info still sets up the country and state spinners, but leaves every other
     * field, the date picker and the gender listener unset.
     */
    private void populateForm(ContactInfo contactInfo) {
        if (contactInfo == null) {
            setupCountries("", "");
            return;
        }

        nameField.setText(contactInfo.getName());
        phoneField.setText(contactInfo.getPhone());
        // This is the first postal-code change, which the watcher skips because ignoreNextChange
        // is still true.
        postalCodeField.setText(contactInfo.getPostalCode());
        // setupCountries takes the state first, then the country.
        setupCountries(contactInfo.getState(), contactInfo.getCountry());
        cityField.setText(contactInfo.getCity());

        Calendar maxAge = Calendar.getInstance();
        // Today's date in the same dd/MM/yyyy pattern as the stored birth date, so the two strings
        // can be compared directly.
        String todayFormatted = String.format(Locale.ENGLISH,
                "%1$td/%1$tm/%1$tY", maxAge);
        String profileBirthDate = contactInfo.getBirthDate();

        // A birth date equal to today means none was set; suggest the minimum age instead
        if (profileBirthDate.equals(todayFormatted)) {
            // Suggests a date 16 years back, the same limit validateForm enforces; birthDate keeps
            // the current time until the user picks a date, so saving without picking fails the
            // age check.
            maxAge.add(Calendar.YEAR, -16);
            String dateStr = String.format(Locale.ENGLISH,
                    "%1$td/%1$tm/%1$tY", maxAge);
            ViewUtils.showDatePicker(birthdayField, activity, dateStr,
                    date -> setMinAgeBirthDate(date));
        } else {
            try {
                birthDate.setTime(new SimpleDateFormat("dd/MM/yyyy")
                        .parse(contactInfo.getBirthDate()));
            } catch (Exception e) {
                // On a parse failure birthDate stays at the time set in initViews, which
                // validateForm then rejects as younger than 16.
                AppLogger.error(getLocalClassName(), e.getMessage(),
                        e.getCause());
            }
            ViewUtils.showDatePicker(birthdayField, activity, contactInfo.getBirthDate(),
                    date -> setBirthDate(date));
        }

        // Attached before setSelection so the gender label's visibility follows the stored gender.
        genderSpinner.setOnItemSelectedListener(new AdapterView
                .OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                genderLabel.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The stored gender integer is used directly as the spinner position.
        genderSpinner.setSelection(contactInfo.getGender());
    }

    /**
     * stateId is kept as the pending state id, which restoreLocation can replace. Every later
     * country change tries to select the pending state id in the new country's list.
     */
    private void setupCountries(String stateId, String country) {
        // Stored before the adapter and listener are set up, so the country listener can read it
        // whenever it rebuilds the state list.
        pendingStateId = stateId;
        List<CatalogItem> countries = LookUpCatalogs.getCountries(this);
        countryAdapter = new CatalogAdapter(this, countries);
        countrySpinner.setAdapter(countryAdapter);

        // An empty country selects "MX" by default.
        if (EmptyChecker.isEmpty(country)) {
            countrySpinner.setSelection(countryAdapter.positionOf("MX"));
        } else {
            countrySpinner.setSelection(countryAdapter.positionOf(country));
        }

        AdapterView.OnItemSelectedListener countryListener = new AdapterView
                .OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 is treated as no country: the label hides and the state spinner gets
                // a one-item list with an empty id, which validateForm reports as a missing state.
                countryLabel.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

                if (position == 0) {
                    List<CatalogItem> emptyStates = new ArrayList<>();
                    emptyStates.add(new CatalogItem("",
                            getString(R.string.text_state_field),
                            ""));
                    // stateAdapter is not replaced here, so it still refers to the previous
                    // country's state list.
                    stateSpinner.setAdapter(new CatalogAdapter(activity, emptyStates));
                } else {
                    CatalogItem selectedCountry = (CatalogItem) countrySpinner.getSelectedItem();
                    // States are looked up by the selected country's id, not by spinner position.
                    List<CatalogItem> states = LookUpCatalogs.getStatesByCountry(activity,
                            selectedCountry.getId());
                    stateAdapter = new CatalogAdapter(activity, states);
                    stateSpinner.setAdapter(stateAdapter);
                    stateSpinner.setSelection(stateAdapter.positionOf(pendingStateId));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        countrySpinner.setOnItemSelectedListener(countryListener);

        // Hong Kong, Taiwan and Macau are shown under China
        if ("HK".equals(country)
                || "TW".equals(country)
                || "MO".equals(country)) {
            // Runs after the listener is attached and replaces the selection made from the raw
            // country code above.
            countrySpinner.setSelection(countryAdapter.positionOf(
                    "CN"));
        }

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // As with the country and gender spinners, position 0 hides the label.
                stateLabel.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Checks the fields in a fixed order (name, phone, postal code, country, state, city, birth
     * date, gender) and stops at the first failure. For that field it marks it invalid, sends an
     * error event and shows its message in an accept-only dialog.
     */
    public boolean validateForm(ContactInfo contactInfo) {
        AlertOcc dialogBuilder = new AlertOcc(activity,
                AlertOcc.Buttons.ACCEPT_ONLY);
        dialogBuilder.setPositiveButton((dialog, which) -> dismissDialog(dialog, which));

        // Default message, used when the name check fails; every other failing branch overwrites
        // it.
        int messageResId = R.string.msg_error_created_mys29;

        // Each field's mark is reset just before its own check, so fields after the first failure
        // keep whatever mark they had before.
        nameField.setValidState(true);
        if (!NameValidator.isValid(contactInfo.getName())) {
            trackEvent(resumeId, "error_de_usuario", "",
                    getString(R.string.msg_error_created_mys29));
            nameField.setValidState(false);
        } else {
            phoneField.setValidState(true);
            if (contactInfo.getPhone().isEmpty()) {
                trackEvent(resumeId, "error_de_usuario", "",
                        getString(R.string.text_phone_required));
                messageResId = R.string.text_phone_required;
                phoneField.setValidState(false);
            } else {
                postalCodeField.setValidState(true);
                // Only the length is checked: "1234" fails and "12345" passes, whatever the
                // characters are.
                if (contactInfo.getPostalCode().isEmpty()
                        || contactInfo.getPostalCode().length()
                        < 5) {
                    trackEvent(resumeId, "error_de_usuario", "",
                            getString(R.string.error_postal_code));
                    messageResId = R.string.error_postal_code;
                    postalCodeField.setValidState(false);
                } else {
                    countrySpinner.setValidState(true);
                    if (contactInfo.getCountry().isEmpty()) {
                        trackEvent(resumeId, "error_de_usuario", "",
                                getString(R.string.text_country_required));
                        messageResId = R.string.text_country_required;
                        countrySpinner.setValidState(false);
                    } else {
                        stateSpinner.setValidState(true);
                        if (contactInfo.getState().isEmpty()) {
                            trackEvent(resumeId, "error_de_usuario", "",
                                    getString(R.string.text_state_required));
                            messageResId = R.string.text_state_required;
                            stateSpinner.setValidState(false);
                        } else {
                            cityField.setValidState(true);
                            if (contactInfo.getCity().isEmpty()) {
                                trackEvent(resumeId, "error_de_usuario", "",
                                        getString(R.string.text_city_required));
                                messageResId = R.string.text_city_required;
                                cityField.setValidState(false);
                            } else {
                                // The birthday view has no valid-state setter, so its background
                                // drawable switches between the normal and red variants instead.
                                birthdayField.setBackgroundResource(R.drawable.edittext_bg);

                                Calendar maxAge = Calendar.getInstance();
                                // Cutoff is now minus 16 years; a birth date after it means the
                                // user is younger than 16.
                                maxAge.add(Calendar.YEAR, -16);

                                if (birthDate.after(maxAge)) {
                                    trackEvent(resumeId, "error_de_usuario", "",
                                            getString(R.string.error_min_age));
                                    messageResId = R.string.error_min_age;
                                    birthdayField.setBackgroundResource(R.drawable.edittext_bg_red);
                                } else {
                                    genderSpinner.setValidState(true);
                                    // A gender value of 0 counts as not chosen.
                                    if (contactInfo.getGender() == 0) {
                                        trackEvent(resumeId, "error_de_usuario", "",
                                                getString(R.string.text_sex_required));
                                        messageResId = R.string.text_sex_required;
                                        genderSpinner.setValidState(false);
                                    } else {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a check failed; messageResId holds that check's message.
        dialogBuilder.setMessage(getString(messageResId));
        dialogBuilder.create().show();
        return false;
    }

    /**
     * Static target for the dialog's accept button; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Used as the date-picker callback. The null return satisfies the Unit signature.
     */
    private Unit setBirthDate(Calendar date) {
        birthDate = date;
        return null;
    }

    /**
     * Date-picker callback for the suggested minimum-age date; it stores the picked date the same
     * way setBirthDate does.
     */
    private Unit setMinAgeBirthDate(Calendar date) {
        birthDate = date;
        return null;
    }

    @Override
    public void onBackPressed() {
        trackEvent(resumeId, "editar", "cancelar", "");
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save_option, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home is routed through onBackPressed, so it is tracked and finishes the same way as the
        // back key.
        if (itemId == R.id.MenuOpcionGuardar) {
            saveData();
        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // super is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * While loading, shows the postal-code progress bar and disables the postal code, country,
     * state and city views, dimming them to 30% opacity; passing false restores them.
     */
    public void setLoading(boolean isLoading) {
        postalCodeProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        postalCodeField.setEnabled(!isLoading);
        countrySpinner.setEnabled(!isLoading);
        stateSpinner.setEnabled(!isLoading);
        cityField.setEnabled(!isLoading);

        float alpha = isLoading ? 0.3f : 1.0f;
        postalCodeField.setAlpha(alpha);
        countrySpinner.setAlpha(alpha);
        stateSpinner.setAlpha(alpha);
        cityField.setAlpha(alpha);
    }

    /**
     * The state is selected through the currently bound stateAdapter before the country listener
     * has run for the new country. The listener will later rebuild the states and select the
     * state passed here.
     */
    public void restoreLocation(String country, String state, String city) {
        // Set before the country selection so that the listener, when it rebuilds the states for
        // that country, selects this state.
        pendingStateId = state;
        countrySpinner.setSelection(countryAdapter.positionOf(country));
        stateSpinner.setSelection(stateAdapter.positionOf(state));
        cityField.setText(city);
    }

    /**
     * Sends the save request and reacts to the service response; requestSave must run before
     * onResult, which relies on the weak reference and progress dialog that requestSave stores.
     */
    public class SaveCallback implements ResultListener {

        private WeakReference<Activity> activityRef;
        private ProgressDialog progressDialog;

        private void requestSave(Activity activity, String serializedJson) {
            activityRef = new WeakReference<>(activity);
            progressDialog = HelperUtils.createProgressDialog(activity, R.string.pd_procesando);
            // Without a progress dialog the request is not sent.
            if (progressDialog == null) return;

            progressDialog.setProgress(0);
            progressDialog.show();

            TokenProvider tokenProvider = new TokenProvider(App.appContext);
            String token = tokenProvider.getToken();

            // An empty token from TokenProvider is replaced by the value stored under "TKE", which
            // is stored again before use.
            if (EmptyChecker.isEmpty(token)) {
                String storedToken = HelperUtils.getStoredValue("TKE",
                        activityRef.get());
                HelperUtils.storeValue(activityRef.get(), storedToken);
                token = storedToken;
            }

            String profileId = ProfileInfo.getId(activityRef.get());
            // Stays busy until onResult clears it.
            HelperUtils.setBusy(true);

            PersonalDataService saveService = new PersonalDataService();
            // This callback is passed as the ResultListener, so the response arrives in onResult.
            saveService.save(activityRef.get(), profileId, token, serializedJson, this);
        }

        @Override
        public void onResult(ServiceResponse response) {
            HelperUtils.setBusy(false);
            HelperUtils.dismissProgress(progressDialog);

            // The status string selects the outcome: "OK" finishes with RESULT_OK, "NOI" shows the
            // no-internet dialog, "TKE" reloads the stored token, "403-1" opens the
            // expired-session dialog, and any other status shows the server message.
            switch (response.getStatus()) {
                case "OK":
                    trackEvent(resumeId, "guardar", "aceptar", "");
                    Toast.makeText(activityRef.get(), R.string.msg_cambio_correcto,
                            Toast.LENGTH_SHORT).show();
                    // The result is set through the outer activity field and the finish goes
                    // through the weak reference; both refer to the activity given to requestSave.
                    activity.setResult(Activity.RESULT_OK);
                    activityRef.get().finish();
                    break;
                case "NOI":
                    String title = activityRef.get().getString(R.string.title_no_internet);
                    String message = activityRef.get().getString(R.string.text_no_internet);
                    HelperUtils.showErrorDialog(message, title, activityRef.get());
                    break;
                case "TKE":
                    // Only re-reads and stores the token and logs the status; the request is not
                    // sent again and the form stays open.
                    String token = HelperUtils.getStoredValue("TKE",
                            activityRef.get());
                    trackEvent(resumeId, "error del servicio", "", response.getStatus());
                    HelperUtils.storeValue(activityRef.get(), token);
                    break;
                case "403-1":
                    trackEvent(resumeId, "403-1", "",
                            "codigo_expirado");
                    // Passing true as the second argument is left to SessionDialogs to interpret.
                    new SessionDialogs.SessionExpiredDialog(activityRef.get(), true);
                    break;
                default:
                    // The event and the error dialog both carry the response message.
                    trackEvent(resumeId, "error del servicio", "", response.getMessage());
                    HelperUtils.showServerError(response.getMessage(), activityRef.get());
                    break;
            }
        }
    }
}
