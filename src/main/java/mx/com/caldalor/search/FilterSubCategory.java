/*
 * Holds one subcategory record (id, parent category id, description, active flag) and builds
 * spinner data from the full catalog. getSubCategories reads every subcategory through Catalogs,
 * keeps only those of one category, adds a prompt entry, sorts by description and wraps the list
 * in an adapter. getIndex later maps a stored subcategory id back to a spinner position.
 */
package mx.com.caldalor.search;

import android.content.Context;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.requests.Catalogs;

public class FilterSubCategory
{
	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getCategoriaID() {
		return CategoriaID;
	}

	public void setCategoriaID(int categoriaID) {
		CategoriaID = categoriaID;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}

	public int getActivo() {
		return Activo;
	}

	public void setActivo(int activo) {
		Activo = activo;
	}

	private int ID;
	private int CategoriaID;
	private String Descripcion;
	private int Activo;
	
	public  FilterSubCategory(int ID, int CategoriaID, String Descripcion, int Activo) {	    	
        this.ID = ID;
        this.CategoriaID = CategoriaID;
        this.Descripcion = Descripcion;
        this.Activo = Activo;
    } 
	  
	/**
	 * Empty record with ids and flag at 0 and an empty description, so getDescripcion on an object
	 * built this way is not null.
	 */
	public  FilterSubCategory() {
        
        this.ID = 0;
        this.CategoriaID =0;
        this.Descripcion = "";
        this.Activo = 0;
	}
	 
	public FilterSubCategoryAdapter getSubCategories(int CategoriaID, final Context contexto) {
		Catalogs dc = new Catalogs();
		List<FilterSubCategory> listaSubCategorias = dc.jsonToSubCategorias(contexto);
		List<FilterSubCategory> listaSubCategoriasFiltro = new ArrayList<FilterSubCategory>();
                
                // Prompt entry with id 0 and active 1 for the requested category; it is sorted
                // along with the others below, so its position depends on its text.
                listaSubCategoriasFiltro.add (new FilterSubCategory(0, CategoriaID, contexto.getString(R.string.sp_seleccione),1));
		
		for (FilterSubCategory subcategoria : listaSubCategorias) {
			if (subcategoria.getCategoriaID() == CategoriaID ) {
				listaSubCategoriasFiltro.add(subcategoria);
			}
		}
	    // String.compareTo orders by UTF-16 code values, so uppercase sorts before lowercase and
	    // accented letters after plain ones; a null description would throw here.
	    Collections.sort(listaSubCategoriasFiltro,
	    new Comparator<FilterSubCategory>() {
	    public int compare(FilterSubCategory m1, FilterSubCategory m2) {
	    return m1.getDescripcion().compareTo( m2.getDescripcion());
		  }
		});
		
		FilterSubCategoryAdapter arrayAdapter = new FilterSubCategoryAdapter(contexto, android.R.layout.simple_spinner_item, listaSubCategoriasFiltro);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		return arrayAdapter;
	}
	
	/**
	 * Linear scan for the first item whose id matches; returns 0 when none matches, which selects
	 * the first row. Every spinner item must be a FilterSubCategory or the cast fails.
	 */
	public static int getIndex(Spinner spinner, int subCategoryId){
		int index = 0;
		for (int i=0; i<spinner.getCount(); i++){						
			FilterSubCategory sc = ((FilterSubCategory) spinner.getItemAtPosition(i));
			if (sc.getID() == subCategoryId){ 
			   index = i;
			   break;
			}
		}
		return index;
	}
		
}
