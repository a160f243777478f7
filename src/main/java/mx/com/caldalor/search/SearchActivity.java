/*
 * Builds the job-search form: five spinners (date range, location, category, sub-category, salary)
 * and a free-text box, each restored from shared preferences and written back on every change.
 * Each selection listener saves two things: the spinner position, used to restore the form, and a
 * filter value under a short key ("tm", "loc", "fn", "smin-smax", "categoria"). The placeholder
 * row, or an empty value, stores position 0 and an empty filter. Choosing a category rebuilds the
 * sub-category list, so sub-categories depend on the category picked first. The search button
 * saves the query text and opens ResultsActivity without passing any filter values itself.
 */
package mx.com.caldalor.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.BaseActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.account.LoginActivity;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;

public class SearchActivity extends BaseActivity {
	
	// Adaptadores para los Spinner.
	private FilterCategoryAdapter categoriaAdapter;
	/**
	 * Replaced whenever a non-placeholder category is selected; stays null until then, which is
	 * why the sub-category listener checks it.
	 */
	private FilterSubCategoryAdapter subCategoriaAdapter;
	private FilterLocationAdapter estadoAdapter;
	private FilterTimeAdapter diaAdapter;
	private FilterSalaryAdapter salarioAdapter;
	
	private EditText busqueda;
	
	public SearchActivity() {
        super(R.string.title_activity_busqueda);
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);        
        //Obtener los elementos de la pantalla.
        Tools.setGoogleAnalyticsScreen(this, "Search");
        setContentView(R.layout.activity_ofertas_busqueda);
        final Button buscar = (Button) findViewById(R.id.buttonBuscar);
        final Spinner spFechasBusquedas = (Spinner) findViewById(R.id.spinnerBusquedaDesde);
        final Spinner spLocalidad = (Spinner) findViewById(R.id.spinnerLocalidad);
        final Spinner spCategoria = (Spinner) findViewById(R.id.spinnerCategoria);
        final Spinner spSubCategoria = (Spinner) findViewById(R.id.spinnerSubcategoria);
        final Spinner spSalario = (Spinner) findViewById(R.id.spinnerSalario);
        // Kept as a field because the click listener reads its text when the search starts.
        busqueda = (EditText) findViewById(R.id.editTextBusqueda);
        
        // Obtener las categorias, sub-categorias, fechas, localidad y salarios.
        final FilterCategory cat = new FilterCategory();
        categoriaAdapter = cat.obtenerCategoria(this);
        diaAdapter = FilterTime.obtenerDias(this);
        estadoAdapter = FilterLocation.obtenerEstados(this);
        salarioAdapter = FIlterSalary.getSalaries(this, "", 1);
        
        // Asignar contenidos y los valores default.
        spFechasBusquedas.setAdapter(diaAdapter);
        spLocalidad.setAdapter(estadoAdapter);
        spCategoria.setAdapter(categoriaAdapter);
        spSalario.setAdapter(salarioAdapter);
        
        // Asignar los valores guardados anteriormente o default.
        spFechasBusquedas.setSelection(Tools.getPreferenceInt("posicionFecha", this));
        // Positions are restored before any listener is attached. Each listener then sees the
        // restored position as its current selection.
        spLocalidad.setSelection(Tools.getPreferenceInt("posicionLocalidad", this));
        spCategoria.setSelection(Tools.getPreferenceInt("posicionCategoria", this));
		spSalario.setSelection(Tools.getPreferenceInt("posicionSalario", this));
		busqueda.setText(Tools.getPreferenceString("ultimaBusqueda", this));
        
		// Definir los valores seleccionados del Spinner de Categorias.
		spCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int posicion, long id) {
					
				if (categoriaAdapter != null) {
					
					// The adapter is looked up by position, so the stored position and the
					// adapter's row order must match between runs.
					FilterCategory categoria = categoriaAdapter.getItem(posicion);
					if (categoria.getID() != 0) {
						// Resets the sub-category selection before its adapter is swapped for the
						// new category's list.
						spSubCategoria.setSelection(0);
						
						// Asignar el adaptador con las sub-calegorias obtenidas.
						FilterSubCategory scat = new FilterSubCategory();
						subCategoriaAdapter = scat.getSubCategories(categoria.getID(), SearchActivity.this);
						spSubCategoria.setAdapter(subCategoriaAdapter);		
						
						// Asignar el valor seleccionado anteriormente.
						if (Tools.getPreferenceInt("posicionCategoria", SearchActivity.this) == posicion) {
							
							// A saved sub-category position is reapplied only when the category
							// being selected is the stored one, as when the form is restored, and
							// only if it falls inside the new list. For example, a stored position
							// 4 with 3 sub-categories is skipped and index 0 is kept.
							if (subCategoriaAdapter.getCount() > Tools.getPreferenceInt("posicionSubcategoria", SearchActivity.this))
								spSubCategoria.setSelection(Tools.getPreferenceInt("posicionSubcategoria", SearchActivity.this));
						}
						
						// Every value is passed as a string; the PreferenceType argument says how
						// it is stored.
						Tools.setPreference("categoria",  "" + categoria.getID(), Tools.PreferenceType.STRING, SearchActivity.this);
						Tools.setPreference("posicionCategoria",  "" + posicion, Tools.PreferenceType.INT, SearchActivity.this);
						
					} else {
						spSubCategoria.setSelection(0);
						// The placeholder category (ID 0) clears the category filter and both
						// saved positions, so no sub-category is restored later.
						Tools.setPreference("categoria", "", Tools.PreferenceType.STRING, SearchActivity.this);
						Tools.setPreference("posicionCategoria", "0", Tools.PreferenceType.INT, SearchActivity.this);
						Tools.setPreference("posicionSubcategoria", "0", Tools.PreferenceType.INT, SearchActivity.this);
						
						// Si no hay categoria, regresar la lista de subcategorias a sus valore predeterminados.
						List<FilterSubCategory> listaSubCategoriasInicial = new ArrayList<FilterSubCategory>();
						// Builds a one-row list holding only the "select" placeholder with ID 0,
						// so the sub-category spinner is never left empty.
						listaSubCategoriasInicial.add(new FilterSubCategory(0, 0, getString(R.string.sp_seleccione), 1));
						FilterSubCategoryAdapter arrayAdapter = new FilterSubCategoryAdapter(SearchActivity.this, android.R.layout.simple_spinner_item, listaSubCategoriasInicial);
						arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						// Only the spinner gets this placeholder adapter; the subCategoriaAdapter
						// field keeps the last category's list.
						spSubCategoria.setAdapter(arrayAdapter);
					}
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {				
			}
			
		});
		
		// Definir los valores seleccionados del Spinner de Sub-categorias.
		spSubCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int posicion, long id) {
					
				if (subCategoriaAdapter != null) {
					
					FilterSubCategory subcategoria = subCategoriaAdapter.getItem(posicion);
					
					// ID 0 marks the placeholder row, which clears "fn" and resets the saved
					// position.
					if (subcategoria.getID() != 0) {
						Tools.setPreference("fn", "" + subcategoria.getID(), Tools.PreferenceType.STRING, SearchActivity.this);
						Tools.setPreference("posicionSubcategoria",  "" + posicion, Tools.PreferenceType.INT, SearchActivity.this);
					} else {
						Tools.setPreference("fn", "", Tools.PreferenceType.STRING, SearchActivity.this);
						Tools.setPreference("posicionSubcategoria",  "0", Tools.PreferenceType.INT, SearchActivity.this);
					}
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {				
			}
			
		});
		
		// Definir los valores seleccionados del Spinner de Dias.
		spFechasBusquedas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int posicion, long id) {
					
				if (diaAdapter != null) {
					
					FilterTime dia = diaAdapter.getItem(posicion);
					// ID 0 is the default row; it stores an empty "tm" and position 0 instead of
					// an ID.
					if (dia.getID() != 0) {
						
						Tools.setPreference("posicionFecha",  "" + posicion, Tools.PreferenceType.INT, SearchActivity.this);
						Tools.setPreference("tm",  "" + dia.getID(), Tools.PreferenceType.STRING, SearchActivity.this);
						
					} else {
					
						Tools.setPreference("posicionFecha", "0", Tools.PreferenceType.INT, SearchActivity.this);
						Tools.setPreference("tm", "", Tools.PreferenceType.STRING, SearchActivity.this);
						
					}
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {				
			}
			
		});
		
		// Definir los valores seleccionados del Spinner de Localidades.
		spLocalidad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int posicion, long id) {
									
				// The location filter joins country and state with "-". Country "10" and state "5"
				// give "10-5"; an empty country with state "5" gives "5"; both empty give "",
				// which resets the position and clears "loc".
				String localidad = "";				
				if (estadoAdapter != null) {
					
					FilterLocation estado = estadoAdapter.getItem(posicion);
					if (!estado.getCountryID().equals("")) {
						localidad = estado.getCountryID();
					}
					
					if (!estado.getStateID().equals("")) {
						if (localidad.equals(""))
							localidad = estado.getStateID();
						else
							localidad += "-" + estado.getStateID();
					}
					
					if (localidad.length() > 0) {
						Tools.setPreference("posicionLocalidad",  "" + posicion, Tools.PreferenceType.INT, SearchActivity.this);
						Tools.setPreference("loc",  localidad, Tools.PreferenceType.STRING, SearchActivity.this);
					} else {
						Tools.setPreference("posicionLocalidad", "0", Tools.PreferenceType.INT, SearchActivity.this);
						Tools.setPreference("loc", "", Tools.PreferenceType.STRING, SearchActivity.this);
					}					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {				
			}
			
		});
		
		// Definir los valores seleccionados del Spinner de Salarios.
		spSalario.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int posicion, long id) {
				
				if (salarioAdapter != null) {
					
					FIlterSalary salario = salarioAdapter.getItem(posicion);
					
					// The salary ID is a string stored as is under "smin-smax"; an empty ID is the
					// no-salary choice.
					if (!salario.getSalarioID().equals("")) {
						Tools.setPreference("posicionSalario",  "" + posicion, Tools.PreferenceType.INT, SearchActivity.this);
						Tools.setPreference("smin-smax",  salario.getSalarioID(), Tools.PreferenceType.STRING, SearchActivity.this);
					} else {
						Tools.setPreference("posicionSalario",  "0", Tools.PreferenceType.INT, SearchActivity.this);
						Tools.setPreference("smin-smax",  "", Tools.PreferenceType.STRING, SearchActivity.this);
					}					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {				
			}
			
		});
		
        // Ejecutar la búsqueda con los parametros asignados.
		buscar.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
								
				// The text is saved under two keys: "q" for the search and "ultimaBusqueda" to
				// refill the box on the next visit. Both are written even when there is no
				// connection.
				Tools.setPreference("q", busqueda.getText().toString(), Tools.PreferenceType.STRING, SearchActivity.this);
                Tools.setPreference("ultimaBusqueda", busqueda.getText().toString(), Tools.PreferenceType.STRING, SearchActivity.this);
				// Cleared on each search started from this form.
				Tools.setPreference("tituloBusqueda", "", Tools.PreferenceType.STRING, SearchActivity.this);
				
			    // Without a connection, a message box is shown and the user stays on the form.
			    if (Tools.checkConnection(SearchActivity.this)) {
			    	Tools.setGoogleAnalyticsEvent(SearchActivity.this, "Search", "Button", "Search", "Search");
					Tools.changeActivity(ResultsActivity.class, SearchActivity.this);					
				} else {
					String msg = getString(R.string.msg_error_no_internet);
			    	String title = getString(R.string.title_error_no_internet);		    	
			    	Tools.MessageBox(msg,title, SearchActivity.this);
				}

			}

		});
        
    }

	@Override
    public void onResume() {
    	// Adds nothing; the saved selections are not reloaded on resume, only in onCreate.
    	super.onResume();		
    }
    
	@Override
    public void onBackPressed() {    	    	
		// Back does nothing while the sliding menu is open, since the default back handling is
		// never called.
		if (!getSlidingMenu().isMenuShowing()) {
			// A logged-in user is sent to the home screen, leaving this activity in its task.
			// Otherwise the login screen opens with CLEAR_TOP and this activity is finished.
			if (CandidatesModel.getIsLogged(this)) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				Intent intent = new Intent(SearchActivity.this, LoginActivity.class); 
        		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		finish();
        		startActivity(intent);
			}
		}
    }

}
