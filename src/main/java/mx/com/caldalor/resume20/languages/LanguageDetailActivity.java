/*
 * Lets the user add a language to a resume or change the level of one already on it, and delete
 * some entries. onCreate reads a Language extra for edit mode, where the language is fixed text,
 * or a Resume extra for add mode, where a spinner lists languages not yet on the resume. Save and
 * delete both build a request string with ResumeModel and pass it to the view model. The observer
 * started in onCreate then finishes with RESULT_OK and the updated resume, or shows an error. Each
 * user step also sends a tracking event.
 */
package mx.com.caldalor.resume20.languages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.R;
import mx.com.caldalor.account.model.Candidates;
import mx.com.caldalor.component.AlertOcc;
import mx.com.caldalor.component.CustomSpinnerAdapter;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.core.model.lookup.CatalogItem;
import mx.com.caldalor.helper.Utils;
import mx.com.caldalor.helper.catalogs.LookUpCatalogs;
import mx.com.caldalor.resume.language.LanguageState;
import mx.com.caldalor.resume.language.LanguageViewModel;
import mx.com.caldalor.resume20.Resume;
import mx.com.caldalor.resume20.ResumeModel;
import mx.com.caldalor.utils.tagManager.AWSTracking;

public class LanguageDetailActivity extends Hilt_LanguageDetailActivity {

  public static final String ACTION = "action";
  /**
   * Comes from the ACTION extra. When it is empty, save and back events fall back to "editar".
   */
  private String eventName = "";

  private SpinnerOcc spLanguage;
  private SpinnerOcc spLanguageLevel;
  /**
   * Holds the edited entry's id, or -1 in add mode. Only a positive value enables deletion and the
   * edit title.
   */
  private int mLangItemId;
  private int mResumeId;
  private boolean allowToDelete;
  /**
   * Set only in edit mode. It makes getFormData use 51 without reading the language spinner.
   */
  private boolean isEnglish;
  private Activity mActivity;
  private LanguageViewModel viewModel;

  private void sendLanguageAWSTracking(String eventNameTrack, String eventAction) {
    sendLanguageAWSTracking(eventNameTrack, eventAction, "");
  }

  /**
   * The TreeMap keeps parameters sorted by key. Empty name, action or info values are left out,
   * and the resume id is added only when it is not -1.
   */
  private void sendLanguageAWSTracking(String eventNameTrack, String eventAction,
      String eventInfo) {
    Map<String, String> params = new TreeMap<>();

    params.put("type", "candidates_cv");
    if (!eventNameTrack.isEmpty()) {
      params.put("event_name", eventNameTrack);
    }
    if (!eventAction.isEmpty()) {
      params.put("event_action", eventAction);
    }
    if (!eventInfo.isEmpty()) {
      params.put("event_info", eventInfo);
    }

    params.put("k_scrn", "Resume");
    params.put("k_section", "idioma");

    if (mResumeId != -1) {
      params.put("k_resumeid", String.valueOf(mResumeId));
    }

    AWSTracking.Companion.sendCTREvent(params);
  }

  /**
   * Acts only for saved entries with a positive id. The yes button sends the delete request; no,
   * or cancelling the dialog, only records a cancel event.
   */
  private void deleteData() {
    if (mLangItemId > 0) {

      sendLanguageAWSTracking("eliminar", "click");

      AlertOcc deleteAlert = new AlertOcc(mActivity, "", mActivity.getString(R.string.text_are_you_sure),
          AlertOcc.Buttons.YES_NO);
      deleteAlert.setPositiveButton((dialog, which) -> {
        sendLanguageAWSTracking("eliminar", "aceptar");

        dialog.dismiss();
        String request = new ResumeModel().getUpdaterDelete("ihkill", "" + mLangItemId);

        // The progress is hidden by the observer when the view model reports success or an error.
        showProgress();
        viewModel.updateResume(request);
      });

      deleteAlert.setNegativeButton((dialog, which) -> {
        sendLanguageAWSTracking("eliminar", "cancelar");

        dialog.dismiss();
      });

      deleteAlert.setOnCancelListener(
          dialog -> sendLanguageAWSTracking("eliminar", "cancelar")
      );

      deleteAlert.create().show();
    }
  }

  /**
   * Builds a Language from the form. The level always comes from the level spinner. The language
   * id is set only when mLangItemId is 0 or less; otherwise it keeps the default constructor's 0,
   * because edits change only the level.
   */
  private Language getFormData() {
    Language detail = new Language();
    detail.setId(mLangItemId);
    detail.setLevelId(
        Utils.strToInt(((CatalogItem) spLanguageLevel.getSelectedItem()).getId())
    );
    if (mLangItemId <= 0) {
      detail.setLanguageId(
          isEnglish ? 51
              : Utils.strToInt(((CatalogItem) spLanguage.getSelectedItem()).getId())
      );
    }

    return detail;
  }

  private void saveData() {
    Language detail = getFormData();

    // Ends before any tracking or request if validation shows an alert.
    if (!validateData(detail)) {
      return;
    }

    sendLanguageAWSTracking(!eventName.isEmpty() ? eventName : "editar", "click");

    String request = new ResumeModel().getUpdaterLanguages(detail);

    showProgress();
    viewModel.updateResume(request);
  }

  /**
   * Reacts to view model state tied to this activity's lifecycle. Success returns the updated
   * resume under "data" and closes the screen; an error keeps the screen open so the user can
   * retry.
   */
  private void startObserver(){
    viewModel.getUiState().observe(this, state -> {
      if(state instanceof LanguageState.ResumeUpdated){
        dismissProgress();
        Intent intent = new Intent();
        intent.putExtra("data", ((LanguageState.ResumeUpdated) state).getResume());
        setResult(RESULT_OK, intent);
        finish();
      } else if(state instanceof LanguageState.ResumeUpdaterError){
        dismissProgress();
        showMessage(spLanguage, getString(R.string.text_error_general));
      }
    });
  }

  /**
   * The language check runs only in add mode (mLangItemId < 0). Each spinner is first marked valid
   * to clear an earlier error. The first failing check marks its spinner invalid, logs a user
   * error, shows an accept-only alert and returns false. An id of 0 or less counts as no
   * selection.
   */
  private boolean validateData(Language detail) {
    AlertOcc alert = new AlertOcc(mActivity, AlertOcc.Buttons.ACCEPT_ONLY);
    alert.setPositiveButton((dialog, which) -> dialog.dismiss());
    if (mLangItemId < 0) {
      spLanguage.setValidState(true);
      if (detail.getLanguageId() <= 0) {

        sendLanguageAWSTracking("error_de_usuario", "", getString(R.string.text_msg_allg_sel_lang));

        spLanguage.setValidState(false);
        alert.setMessage(getString(R.string.text_msg_allg_sel_lang));
        alert.create().show();
        return false;
      }
    }

    spLanguageLevel.setValidState(true);
    if (detail.getLevelId() <= 0) {

      sendLanguageAWSTracking("error_de_usuario", "",
          getString(R.string.text_msg_allg_sel_lang_level));

      spLanguageLevel.setValidState(false);
      alert.setMessage(getString(R.string.text_msg_allg_sel_lang_level));
      alert.create().show();
      return false;
    }

    return true;
  }

  @Override
  public void onBackPressed() {

    sendLanguageAWSTracking(!eventName.isEmpty() ? eventName : "editar", "cancelar");
    // Leaves without saving and tells the caller nothing changed.
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_resume_language_detail);

    // The view model must exist before the observer is attached and before any save or delete.
    viewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
    startObserver();

    TextViewOcc tvLanguage;
    TextViewOcc tvLevel;
    Button btnDelete;

    // A Language extra selects edit mode; without it, a Resume extra is needed for add mode.
    Language item = getIntent().getParcelableExtra("language");
    String action = getIntent().getStringExtra(ACTION);
    eventName = action != null ? action : "";

    mActivity = this;

    mResumeId = Candidates.getLocalDefaultResumeId(mActivity);

    tvLanguage = findViewById(R.id.txt_language_name);
    spLanguageLevel = findViewById(R.id.sp_language_level);
    tvLevel = findViewById(R.id.lb_language_level);
    spLanguage = findViewById(R.id.sp_language_name);

    CustomSpinnerAdapter levelAdapter = new CustomSpinnerAdapter(mActivity,
        LookUpCatalogs.getLanguageLevels(mActivity));
    spLanguageLevel.setAdapter(levelAdapter);

    if (item != null) {
      mLangItemId = item.getId();
      // English (51) and Spanish (50) cannot be removed
      allowToDelete = item.getLanguageId() != 51
          && item.getLanguageId() != 50;
      isEnglish = item.getLanguageId() == 51;
      tvLanguage.setText(
          LookUpCatalogs.getLanguageDescription(mActivity, String.valueOf(item.getLanguageId())));
      // The spinner is positioned by catalog id as a string: a level id of 3 selects the item
      // whose id is "3".
      spLanguageLevel.setSelection(
          levelAdapter.getItemPosition(String.valueOf(item.getLevelId())));
      spLanguage.setVisibility(View.GONE);
      tvLanguage.setVisibility(View.VISIBLE);
    } else {
      mLangItemId = -1;
      Resume resume = getIntent().getParcelableExtra("resume");

      // Languages already on the resume are left out of the spinner, so none can be added twice.
      List<Integer> exceptions = new ArrayList<>();
      boolean containSpanish = false;
      for (Language lang : resume.getLanguages()) {
        exceptions.add(lang.getLanguageId());
        if (lang.getLanguageId() == 50) {
          containSpanish = true;
        }
      }

      CustomSpinnerAdapter languageNamesAdapter =
          new CustomSpinnerAdapter(mActivity,
              LookUpCatalogs.getFilteredLanguagesList(mActivity, exceptions));
      spLanguage.setAdapter(languageNamesAdapter);
      // If Spanish (50) is not on the resume yet, it is preselected with level "3".
      if (!containSpanish) {
        spLanguage.setSelection(languageNamesAdapter.getItemPosition("50"));
        spLanguageLevel.setSelection(
            levelAdapter.getItemPosition("3"));
      }
      spLanguage.setVisibility(View.VISIBLE);
      tvLanguage.setVisibility(View.GONE);
    }

    btnDelete = findViewById(R.id.btn_delete);
    // Delete appears only for saved entries that are neither English nor Spanish. In add mode
    // allowToDelete stays false, so the button is hidden.
    if (mLangItemId > 0 && allowToDelete) {
      btnDelete.setOnClickListener(v -> deleteData());
      btnDelete.setVisibility(View.VISIBLE);
    } else {
      btnDelete.setVisibility(View.GONE);
    }

    spLanguageLevel.registerLabel(tvLevel);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_jao_close_and_save, menu);

    String title;

    // The same positive-id test as the delete button picks the edit or add title.
    if (mLangItemId > 0) {
      title = mActivity.getString(R.string.text_edit_language);
    } else {
      title = mActivity.getString(R.string.text_icbt_add_language);
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      Utils.setSupportCustomBar(this, actionBar, true, false, true, title);
    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Any other item, including the toolbar's up button, acts as back and cancels.
    if (id == R.id.save) {
      saveData();
    } else {
      onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so returning to the screen reports it again.
    viewModel.sendGTMScreen(this);
  }
}
