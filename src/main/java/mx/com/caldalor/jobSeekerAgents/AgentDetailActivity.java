/*
 * Shows an existing job-seeker agent, received as the serializable intent extra "jsa", in an
 * editable form and lets the user save or delete it. onCreate fills the keyword field and the
 * location, category and salary spinners from the agent. It then wires a category listener that
 * reloads the subcategory spinner, and a save button that validates the input and passes the agent
 * id plus a JSON map of fields to AgentsModel.UpdateAgentAsync. The action-bar delete item asks
 * for confirmation and runs the inner AgentsDeleteAsync task, which returns to AgentsActivity on
 * success. mAgentId, set in onCreate, is the state both paths share.
 */
package mx.com.caldalor.jobSeekerAgents;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.search.FIlterSalary;
import mx.com.caldalor.search.FilterCategory;
import mx.com.caldalor.search.FilterSubCategory;
import mx.com.caldalor.search.FilterSubCategoryAdapter;
import mx.com.caldalor.search.SpinnerKeyValue;

public class AgentDetailActivity extends SherlockActivity {

    private EditText etAgentName;
    /**
     * Id of the shown agent as text. It stays empty when onCreate finds no usable agent, and the
     * delete option acts only when Tools.isNumeric accepts it.
     */
    private String mAgentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Tools.setGoogleAnalyticsScreen(this, "JobseekerEdit");

        setContentView(R.layout.activity_job_seeker_agent_detail);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Agent jsa = (Agent)  getIntent().getSerializableExtra("jsa");

        // Without an agent, or with an empty id, the user gets an error message and is sent to
        // AgentsActivity, and none of the form setup below runs.
        if (jsa == null || Tools.isNullOrEmpty("" + jsa.getId())) {

            Tools.MessageBox_ChangeActivity_NoReturn(getString(R.string.msg_error_abe_no_encontrado), AgentsActivity.class, this);

        }else {

            mAgentId = "" + jsa.getId();

            final String mKeyword       = jsa.getSearchstring();
            final String mSalaryMin     = jsa.getMinsalary();
            final String mSalaryMax     = jsa.getMaxsalary();
            final int mCategoryId       = jsa.getCategoryid();
            final int mSubCategoryId    = jsa.getSubcategoryid();
            // An agent without a positive location id falls back to 246, the same value AgentNew
            // passes when it builds its location list.
            final int locationId        = jsa.getLocationid() > 0 ? jsa.getLocationid() : 246;

            final Spinner spLocation                            = (Spinner) findViewById(R.id.spinnerLocalidadABE);
            final Spinner spCategory                            = (Spinner) findViewById(R.id.spinnerCategoriaABE);
            final Spinner spSubCategory                         = (Spinner) findViewById(R.id.spinnerSubcategoriaABE);
            final Spinner spSalaryMin                           = (Spinner) findViewById(R.id.spinnerSalarioMinABE);
            final Spinner spSalaryMax                           = (Spinner) findViewById(R.id.spinnerSalarioMaxABE);
            final Button guardar                                = (Button) findViewById(R.id.buttonGuardarABE);

            etAgentName                                         = (EditText) findViewById(R.id.editTextNombreABE);

            SpinnerKeyValue keyValue                            = new SpinnerKeyValue();

            spSalaryMin.setAdapter(FIlterSalary.getSalaries(this,      getString(R.string.sp_abe_sueldo_min), 2));
            spSalaryMax.setAdapter(FIlterSalary.getSalaries(this,      getString(R.string.sp_abe_sueldo_max), 2));
            spCategory.setAdapter(new FilterCategory().obtenerCategoria(this));
            spLocation.setAdapter(keyValue.obtenerLocalidades(this, locationId));

            etAgentName.setText(mKeyword);

            // The initial location position comes from the stored int preference
            // "posicionInicialLocalidadABE", which AgentNew reads as well.
            spLocation.setSelection(Tools.getPreferenceInt("posicionInicialLocalidadABE", this));

            FIlterSalary salaryFilter = new FIlterSalary();

            // Stored values are preselected only when present. A category id of 0 or less, or an
            // empty salary string, leaves that spinner on its first entry.
            if (mCategoryId > 0) {
                spCategory.setSelection(FilterCategory.getIndex(spCategory, mCategoryId));
            }
            if (!Tools.isNullOrEmpty(mSalaryMin)) {
                spSalaryMin.setSelection(salaryFilter.getIndex(spSalaryMin, mSalaryMin));
            }
            if (!Tools.isNullOrEmpty(mSalaryMax)) {
                spSalaryMax.setSelection(salaryFilter.getIndex(spSalaryMin, mSalaryMax));
            }

            // Runs for every category selection, including the one applied above once the spinner
            // lays out. This is how the subcategory spinner gets filled from the agent's category
            // on first display.
            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int posicion, long id) {

                    if (spCategory.getAdapter() != null) {

                        FilterCategory categoria = (FilterCategory) adapterView.getItemAtPosition(posicion);

                        if (categoria.getID() != 0) {

                            FilterSubCategoryAdapter subCategoryAdap = new FilterSubCategory().getSubCategories(categoria.getID(), AgentDetailActivity.this);
                            spSubCategory.setAdapter(subCategoryAdap);
                            // Tries to select the agent's saved subcategory each time a nonzero
                            // category is chosen, so going back to the original category restores
                            // it.
                            spSubCategory.setSelection(FilterSubCategory.getIndex(spSubCategory, mSubCategoryId));

                        } else {
                            // Category id 0 gets a one-item placeholder list whose entry has id 0,
                            // which the save check below treats as no subcategory.
                            List<FilterSubCategory> listaSubCategoriasInicial = new ArrayList<FilterSubCategory>();
                            listaSubCategoriasInicial.add(new FilterSubCategory(0, 0, getString(R.string.sp_seleccione), 1));

                            FilterSubCategoryAdapter arrayAdapter = new FilterSubCategoryAdapter(AgentDetailActivity.this, android.R.layout.simple_spinner_item, listaSubCategoriasInicial);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            spSubCategory.setAdapter(arrayAdapter);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            guardar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {

                    // Validation runs in the order keyword, location, salary range. A failing
                    // check marks its field with an error background and shows a message; a
                    // passing one restores the normal background.
                    final String searchString = etAgentName.getText().toString();

                    final SpinnerKeyValue location              = (SpinnerKeyValue) spLocation.getSelectedItem();
                    final FilterCategory category               = (FilterCategory) spCategory.getSelectedItem();
                    final FilterSubCategory subCategory         = (FilterSubCategory) spSubCategory.getSelectedItem();
                    final FIlterSalary minSalary                = (FIlterSalary) spSalaryMin.getSelectedItem();
                    final FIlterSalary maxSalary                = (FIlterSalary) spSalaryMax.getSelectedItem();

                    if (!searchString.equals("")) {

                        etAgentName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular));

                        if (location.getId() > 0) {

                            spLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_selector_busqueda));

                            // A minimum that Tools.stringToInteger can't convert becomes -1, and a
                            // maximum that can't be converted skips the range check. For example,
                            // min 15000 with max 10000 is rejected, while min 15000 with no max
                            // passes.
                            Integer min                = Tools.stringToInteger(minSalary.getSalarioID());
                            min                        = min == null ? -1 : min;

                            Integer max                = Tools.stringToInteger(maxSalary.getSalarioID());

                            if (max != null && max < min) {
                                spSalaryMax.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_selector_error));
                                Tools.MessageBox(getString(R.string.msg_abe_sueldo_maximo_requerido), AgentDetailActivity.this);
                            } else {
                                spSalaryMax.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_selector_busqueda));

                                // Only set values are sent: ids above 0 and non-empty salary ids.
                                // A keyword "java" at location 5 with no other choices gives
                                // {"searchstring":"java","locationid":"5"}; HashMap leaves the key
                                // order unspecified.
                                Map<String, String> campos = new HashMap<String, String>();

                                campos.put("searchstring", searchString);
                                campos.put("locationid", location.getId()+"");
                                if (category.getID() > 0) {
                                    campos.put("categoryid", category.getID() + "");
                                }
                                if (subCategory.getID() > 0) {
                                    campos.put("subcategoryid", subCategory.getID() + "");
                                }
                                if (!minSalary.getSalarioID().equals("")) {
                                    campos.put("minsalary", minSalary.getSalarioID());
                                }
                                if (!maxSalary.getSalarioID().equals("")) {
                                    campos.put("maxsalary", maxSalary.getSalarioID());
                                }

                                AgentsModel agentsModel = new AgentsModel();
                                // The existing agent's id goes first, where AgentNew passes an
                                // empty string. What happens after the update is left to
                                // AgentsModel.
                                agentsModel.new UpdateAgentAsync(AgentDetailActivity.this).execute(mAgentId, new Gson().toJson(campos));
                            }
                        } else {
                            spLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_selector_error));
                            Tools.MessageBox(getString(R.string.msg_abe_localidad_requerida), AgentDetailActivity.this);
                        }
                    } else {
                        etAgentName.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error_ancho));
                        Tools.MessageBox(getString(R.string.msg_abe_palabra_requerida), AgentDetailActivity.this);
                    }
                }
            });
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the delete action defined in menu_delete_option to the action bar.
        MenuInflater inflater = getSupportMenuInflater();

        inflater.inflate(R.menu.menu_delete_option, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Each handled case does its own work and then still falls through to the superclass call
        // at the end.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.MenuOpcionBorrar:
                // Eliminar el agente que se muestra.

                if (Tools.isNumeric(mAgentId)) {
                    // The delete needs confirmation. Only the positive button starts
                    // AgentsDeleteAsync, after closing the dialog, and the negative button gets no
                    // extra listener.
                    final CustomDialog alertDialog = new CustomDialog(AgentDetailActivity.this, "", getString(R.string.tv_borrar_abe), CustomDialog.Buttons.DEFAULT);
                    alertDialog.setPositiveButtonClick(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            new AgentsDeleteAsync().execute(mAgentId);
                        }
                    });

                    alertDialog.setNegativeButtonClick(null);
                    alertDialog.show();
                }

                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes this activity directly without the superclass handling. The home arrow also
        // routes here.
        finish();
    }

    /**
     * Tarea para borrar un agente en segundo plano.
     */
    public class AgentsDeleteAsync extends AsyncTask<String, Integer, String> {

        /**
         * Created when the task object is constructed, which happens in the confirm button's click
         * handler. The callbacks below check it for null before each use.
         */
        private ProgressDialog mProgDialog = Tools.getProgressBar(AgentDetailActivity.this, getString(R.string.pd_procesando), false);

        @Override
        protected String doInBackground(String... argumentos) {

            AgentsModel agentsModel = new AgentsModel();

            // The busy flag is set before and cleared after the blocking deleteAgent call, both on
            // the worker thread. The call's result string goes unchanged to onPostExecute.
            Tools.setThreadBussy(AgentDetailActivity.this, true);

            String res = agentsModel.deleteAgent(argumentos[0], AgentDetailActivity.this);

            Tools.setThreadBussy(AgentDetailActivity.this, false);

            return res;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            if (mProgDialog != null) {
                mProgDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPreExecute() {

            if (mProgDialog != null) {
                // Resets the dialog to 0 and shows it before doInBackground starts.
                mProgDialog.setProgress(0);
                mProgDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if (mProgDialog != null &&  mProgDialog.isShowing()) {
                mProgDialog.dismiss();
            }

            // An empty result means success and returns to AgentsActivity. Otherwise the checks
            // run in order: a result containing "errors" goes to Tools.findError_Mys, the exact
            // text "JSONException" shows a generic message, and any other text is shown as is.
            if (result.equals("")) {
                Tools.changeActivity(AgentsActivity.class, AgentDetailActivity.this);
            } else if (result.contains("errors")) {
                Tools.findError_Mys(result, AgentDetailActivity.this);
            } else if (result.equals("JSONException")) {
                Tools.MessageBox(getString(R.string.msg_error_nots_0), AgentDetailActivity.this);
            } else if (!result.equals("")){
                Tools.MessageBox(result, AgentDetailActivity.this);
            }

        }
    }
}
