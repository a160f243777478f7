/*
 * Shows an empty form for creating a job-seeker agent and submits it through
 * AgentsModel.UpdateAgentAsync with an empty agent id. onCreate fills the location, category and
 * salary spinners and wires a category listener that rebuilds the subcategory spinner. It also
 * wires a save button that checks keyword, location and salary range before sending a JSON map of
 * the chosen fields. Going back, by the back key or the home arrow, opens AgentsActivity and
 * closes this screen.
 */
package mx.com.caldalor.jobSeekerAgents;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.search.FIlterSalary;
import mx.com.caldalor.search.FilterCategory;
import mx.com.caldalor.search.FilterCategoryAdapter;
import mx.com.caldalor.search.FilterSalaryAdapter;
import mx.com.caldalor.search.FilterSubCategory;
import mx.com.caldalor.search.FilterSubCategoryAdapter;
import mx.com.caldalor.search.SpinnerAdapter;
import mx.com.caldalor.search.SpinnerKeyValue;

public class AgentNew extends SherlockActivity {

    private EditText nombreABE;
    /**
     * Kept as a field so the category listener reads items from the same adapter the spinner
     * shows. subCategoriaAdapter holds the latest list built for the chosen category.
     */
    private FilterCategoryAdapter categoriaAdapter;
    private FilterSubCategoryAdapter subCategoriaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agente_busca_empleo_crear);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Spinner spLocalidad = (Spinner) findViewById(R.id.spinnerLocalidadABENuevo);
        final Spinner spCategoria = (Spinner) findViewById(R.id.spinnerCategoriaABENuevo);
        final Spinner spSubCategoria = (Spinner) findViewById(R.id.spinnerSubcategoriaABENuevo);
        final Spinner spSalarioMin = (Spinner) findViewById(R.id.spinnerSalarioMinABENuevo);
        final Spinner spSalarioMax = (Spinner) findViewById(R.id.spinnerSalarioMaxABENuevo);
        final Button guardar = (Button) findViewById(R.id.buttonGuardarABENuevo);

        nombreABE = (EditText) findViewById(R.id.editTextNombreABENuevo);

        FilterCategory category = new FilterCategory();
        categoriaAdapter = category.obtenerCategoria(this);

        FilterSalaryAdapter salarioMinAdapter = FIlterSalary.getSalaries(this, getString(R.string.sp_abe_sueldo_min), 2);
        FilterSalaryAdapter salarioMaxAdapter = FIlterSalary.getSalaries(this, getString(R.string.sp_abe_sueldo_max), 2);
        // The location list is built with 246, the value AgentDetailActivity uses for agents
        // without a location.
        SpinnerAdapter localidadesAdapter = new SpinnerKeyValue().obtenerLocalidades(this, 246);

        spSalarioMin.setAdapter(salarioMinAdapter);
        spSalarioMax.setAdapter(salarioMaxAdapter);
        spCategoria.setAdapter(categoriaAdapter);
        spLocalidad.setAdapter(localidadesAdapter);

        // The initial location position comes from the int preference
        // "posicionInicialLocalidadABE", which AgentDetailActivity reads as well.
        spLocalidad.setSelection(Tools.getPreferenceInt("posicionInicialLocalidadABE",this));

        spCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int posicion, long id) {

                if (categoriaAdapter != null) {

                    FilterCategory categoria = categoriaAdapter.getItem(posicion);

                    if (categoria.getID() != 0) {
                        // Resets the subcategory spinner before its adapter is replaced. Unlike
                        // the edit screen, there is no saved subcategory to reselect here.
                        spSubCategoria.setSelection(0);
                        FilterSubCategory scat = new FilterSubCategory();
                        subCategoriaAdapter = scat.getSubCategories(categoria.getID(), AgentNew.this);

                        spSubCategoria.setAdapter(subCategoriaAdapter);
                    } else {

                        spSubCategoria.setSelection(0);
                        // Category id 0 gets a one-item placeholder whose id is 0, which keeps
                        // subcategoryid out of the saved fields.
                        List<FilterSubCategory> listaSubCategoriasInicial = new ArrayList<FilterSubCategory>();
                        listaSubCategoriasInicial.add(new FilterSubCategory(0, 0, getString(R.string.sp_seleccione), 1));

                        FilterSubCategoryAdapter arrayAdapter = new FilterSubCategoryAdapter(AgentNew.this, android.R.layout.simple_spinner_item, listaSubCategoriasInicial);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spSubCategoria.setAdapter(arrayAdapter);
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

                // Checks run keyword, then location, then salary range. A failure marks that field
                // with an error background and shows a message; a pass restores the normal
                // background.
                final String searchString = nombreABE.getText().toString();

                final SpinnerKeyValue location = (SpinnerKeyValue) spLocalidad.getSelectedItem();
                final FilterCategory category = (FilterCategory) spCategoria.getSelectedItem();
                final FilterSubCategory subCategory = (FilterSubCategory) spSubCategoria.getSelectedItem();
                final FIlterSalary minSalary = (FIlterSalary) spSalarioMin.getSelectedItem();
                final FIlterSalary maxSalary = (FIlterSalary) spSalarioMax.getSelectedItem();

                if (!searchString.equals("")) {

                    nombreABE.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_rectangular));

                    if (location.getId() > 0) {
                        spLocalidad.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_selector_busqueda));

                        // Salary ids that Tools.isNumeric rejects count as 0. So min 10000 with no
                        // numeric max gives max 0 < 10000 and is rejected with the
                        // maximum-required message. No min with max 20000, or neither one set,
                        // passes.
                        int min = 0;
                        int max = 0;

                        if (Tools.isNumeric(minSalary.getSalarioID())) {
                            min = Integer.parseInt(minSalary.getSalarioID());
                        }

                        if (Tools.isNumeric(maxSalary.getSalarioID())) {
                            max = Integer.parseInt(maxSalary.getSalarioID());
                        }

                        if (max < min) {

                            spSalarioMax.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_selector_error));
                            Tools.MessageBox(getString(R.string.msg_abe_sueldo_maximo_requerido), AgentNew.this);

                        } else {

                            spSalarioMax.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_selector_busqueda));

                            // Only set values are added: ids above 0 and non-empty salary ids.
                            // Gson then turns the map into a JSON object of string values.
                            Map<String, String> campos   = new HashMap<String, String>();

                            campos.put("searchstring", searchString);
                            campos.put("locationid",   location.getId()+"");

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
                            // The empty first argument takes the place of the agent id that
                            // AgentDetailActivity passes, since no agent exists yet.
                            agentsModel.new UpdateAgentAsync(AgentNew.this).execute("", new Gson().toJson(campos));
                        }

                    } else {

                        spLocalidad.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_selector_error));
                        Tools.MessageBox(getString(R.string.msg_abe_localidad_requerida), AgentNew.this);
                    }

                } else {

                    nombreABE.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_selector_error_ancho));
                    Tools.MessageBox(getString(R.string.msg_abe_palabra_requerida), AgentNew.this);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, AgentsActivity is opened and this screen is finished,
        // so the agent list is shown again.
        super.onBackPressed();
        Tools.changeActivity(AgentsActivity.class, this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow takes the same path as the back key.
            case android.R.id.home: {
                onBackPressed();
            }
            break;
            default: {
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
