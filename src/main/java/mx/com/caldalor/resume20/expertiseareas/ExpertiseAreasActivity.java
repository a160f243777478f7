/*
 * Screen for adding one expertise area to a resume: the user picks a category, then a subcategory,
 * and saves. onCreate reads the current areas and resume id from the Intent and asks the view
 * model for categories. Picking a category asks for its subcategories, and save builds an
 * ExpertiseArea, validates it and sends the update. Three observers on the view model's UI state
 * fill each spinner and finish with RESULT_OK or show an error. Cancel and save actions, plus
 * validation failures, send tracking events.
 */
package mx.com.caldalor.resume20.expertiseareas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import mx.com.caldalor.App;
import mx.com.caldalor.R;
import mx.com.caldalor.component.AlertOcc;
import mx.com.caldalor.component.CustomCategorySpinnerAdapter;
import mx.com.caldalor.component.CustomSubcategorySpinnerAdapter;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.core.model.categories.CategoriesItem;
import mx.com.caldalor.core.model.categories.SubcategoriesItem;
import mx.com.caldalor.core.model.suggest.ExpertiseArea;
import mx.com.caldalor.helper.Utils;
import mx.com.caldalor.resume.ExpertiseAreasState;
import mx.com.caldalor.resume.ExpertiseAreasViewModel;
import mx.com.caldalor.resume20.ResumeModel;
import mx.com.caldalor.utils.tagManager.AWSTracking;

public class ExpertiseAreasActivity extends Hilt_ExpertiseAreasActivity {

    private SpinnerOcc spExpertise;
    private SpinnerOcc spSubarea;
    private Activity mActivity;
    /**
     * Field name id taken from the first current area whose id is 0 or less. It stays empty when
     * no such area exists.
     */
    private String areaKey;
    /**
     * -1 means the Intent had no resume id, and tracking then leaves out the k_resumeid key.
     */
    private int mResumeId = -1;
    private TextViewOcc lblArea;
    private TextViewOcc lblSubarea;
    private ExpertiseAreasViewModel viewModel;
    /**
     * Areas already on the resume. They supply areaKey and are used to reject duplicates in
     * validateData.
     */
    private ArrayList<ExpertiseArea> currentAreas;

    private void sendExpertiseAWSTracking(String eventName, String eventAction) {
        sendExpertiseAWSTracking(eventName, eventAction, "");
    }

    /**
     * Builds sorted TreeMap parameters. Empty name, action or info values are left out, while the
     * type, screen and section keys are always sent.
     */
    private void sendExpertiseAWSTracking(String eventName, String eventAction, String eventInfo) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("type", "candidates_cv");
        if (!eventName.isEmpty()) {
            params.put("event_name", eventName);
        }

        if (!eventAction.isEmpty()) {
            params.put("event_action", eventAction);
        }

        if (!eventInfo.isEmpty()) {
            params.put("event_info", eventInfo);
        }

        params.put("k_scrn", "Resume");
        params.put("k_section", "area_especialidad");

        if (mResumeId != -1)
            params.put("k_resumeid", String.valueOf(mResumeId));

        AWSTracking.Companion.sendCTREvent(params);
    }

    private AdapterView.OnItemSelectedListener areaSelected() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Returns early when there is no row view, because the category id is read from
                // the view's tag.
                if (view == null)
                    return;

                Utils.setSpinnerLabelVisibility(lblArea, position);
                CustomCategorySpinnerAdapter.HolderItem holderItemCategory =
                        (CustomCategorySpinnerAdapter.HolderItem) view.getTag();
                // The subcategory list arrives later through the SuccessSubCategories observer,
                // which replaces the subarea spinner's adapter.
                viewModel.getListOfSubCategories(holderItemCategory.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }

    @Override
    public void onBackPressed() {
        sendExpertiseAWSTracking("agregar", "cancelar");
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Only the selected subcategory id and areaKey go into the result; the category itself is not
     * stored. When nothing is selected, the id is parsed from an empty string.
     */
    private ExpertiseArea getFormData() {
        SubcategoriesItem tag = (SubcategoriesItem) spSubarea.getSelectedItem();
        return new ExpertiseArea("", Utils.strToInt(tag == null ? "" : tag.getId()), areaKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_area_expertise);
        viewModel = new ViewModelProvider(this).get(ExpertiseAreasViewModel.class);
        viewModel.getListOfCategories();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            Utils.setSupportCustomBar(this, supportActionBar, true, false, true, getString(R.string.label_progress_expertise));
        }

        mActivity = this;
        // The caller must pass this extra, because the loop below and validateData both iterate
        // it.
        currentAreas = getIntent().getParcelableArrayListExtra("currentareas");
        mResumeId = getIntent().getIntExtra("resumeid", -1);

        areaKey = "";
        // Areas with ids 5, 0 and -1, in that order, give the key of the one with id 0.
        for (ExpertiseArea expertiseArea : currentAreas)
            if (expertiseArea.getId() <= 0) {
                areaKey = expertiseArea.getFieldNameId();
                break;
            }

        lblArea = findViewById(R.id.label_spAreaExpertise);
        lblSubarea = findViewById(R.id.label_spSubarea);
        spExpertise = findViewById(R.id.sp_area_expertise);
        spSubarea = findViewById(R.id.sp_subarea);

        spExpertise.registerLabel(lblArea);
        spSubarea.registerLabel(lblSubarea);
        // Observers are registered only after the spinners and labels are assigned, since their
        // callbacks use them.
        startObserver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expertise, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than save, including the up button, is treated like back: it sends cancel
        // tracking and returns RESULT_CANCELED.
        if (item.getItemId() == R.id.action_save) {
            save();
        } else {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.sendGTMScreen(getIntent().hasExtra("fromwizard"), this);
    }

    private void save() {
        // The click is tracked before validation, so it is sent even when the form is rejected.
        sendExpertiseAWSTracking("agregar", "click");
        ExpertiseArea data = getFormData();
        if (!validateData(data))
            return;

        String updaterStudy = new ResumeModel().getUpdaterExpertise(data);
        // The progress indicator shown here is dismissed only by the ResumeUpdated or
        // ResumeUpdatedError observer.
        showProgress();
        viewModel.updateResume(updaterStudy);
    }

    private void startObserver() {
        // All three observers receive every state on the same LiveData, and each acts only on its
        // own state type.
        viewModel.getUiState().observe(this, state -> {
            if (state instanceof ExpertiseAreasState.SuccessCategories) {
                List<CategoriesItem> categoriesList =
                        ((ExpertiseAreasState.SuccessCategories) state).getCategoriesList();

                // Inserting the placeholder at position 0 makes selection 0 mean that no category
                // is chosen, which validateData rejects. The list from the state is changed in
                // place.
                categoriesList.add(0, new CategoriesItem(getString(R.string.label_select_category), ""));
                CustomCategorySpinnerAdapter adapter = new CustomCategorySpinnerAdapter(App.appContext, categoriesList);
                spExpertise.setAdapter(adapter);
                spExpertise.setSelection(0);
                spExpertise.setOnItemSelectedListener(areaSelected());
            }
        });

        viewModel.getUiState().observe(this, state -> {
            if (state instanceof ExpertiseAreasState.SuccessSubCategories) {
                List<SubcategoriesItem> subCategoriesList =
                        ((ExpertiseAreasState.SuccessSubCategories) state).getSubCategoriesList();

                // The placeholder at position 0 has an empty id. Every real subcategory sits one
                // position later.
                subCategoriesList.add(0, new SubcategoriesItem("", getString(R.string.label_select_subcategory), ""));
                CustomSubcategorySpinnerAdapter adapter = new CustomSubcategorySpinnerAdapter(App.appContext, subCategoriesList);
                spSubarea.setAdapter(adapter);
                spSubarea.setSelection(0);
                spSubarea.setOnItemSelectedListener(subareaSelected());
            }
        });

        viewModel.getUiState().observe(this, state -> {
            // On success, the updated resume goes back under "data" and the screen closes. On
            // error, the screen stays open with a message.
            if (state instanceof ExpertiseAreasState.ResumeUpdated) {
                dismissProgress();
                Intent data = new Intent();
                data.putExtra("data", ((ExpertiseAreasState.ResumeUpdated) state).getResume());
                setResult(Activity.RESULT_OK, data);
                finish();
            } else if (state instanceof ExpertiseAreasState.ResumeUpdatedError) {
                dismissProgress();
                showMessage(lblArea, getString(R.string.label_save_error));
            }
        });
    }

    private AdapterView.OnItemSelectedListener subareaSelected() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Utils.setSpinnerLabelVisibility(lblSubarea, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }

    /**
     * Checks run in order: a category is chosen, the subcategory id is positive, and that id is
     * not already on the resume. The first failure marks its spinner invalid, tracks the message
     * and shows an accept-only alert. Each spinner is reset to valid just before its own check.
     */
    private boolean validateData(ExpertiseArea expertiseArea) {
        AlertOcc alertOcc = new AlertOcc(mActivity, AlertOcc.Buttons.ACCEPT_ONLY);
        alertOcc.setPositiveButton((dialogInterface, i) -> dialogInterface.dismiss());
        spExpertise.setValidState(true);
        if (spExpertise.getSelectedItemPosition() == 0) {
            spExpertise.setValidState(false);
            sendExpertiseAWSTracking("error_de_usuario", "", getString(R.string.error_sp_subarea));
            alertOcc.setMessage(getString(R.string.error_sp_subarea));
            alertOcc.create().show();
            return false;
        }

        spSubarea.setValidState(true);
        if (expertiseArea.getId() <= 0) {
            sendExpertiseAWSTracking("error_de_usuario", "", getString(R.string.error_sp_subarea_expertise));
            spSubarea.setValidState(false);
            alertOcc.setMessage(getString(R.string.error_sp_subarea_expertise));
            alertOcc.create().show();
            return false;
        }

        // Duplicates are detected by id alone. With existing ids 12 and 30, choosing 30 is
        // rejected.
        for (ExpertiseArea areas : currentAreas)
            if (areas.getId() == expertiseArea.getId()) {
                spSubarea.setValidState(false);
                sendExpertiseAWSTracking("error_de_usuario", "", getString(R.string.error_duplicated_expertise));
                alertOcc.setMessage(getString(R.string.error_duplicated_expertise));
                alertOcc.create().show();
                return false;
            }
        return true;
    }
}
