package mx.com.caldalor.search;

import android.content.Context;
import android.widget.Spinner;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;

/**
 * Spinner item for one job category of the bundled catalog (R.string.jsonCategorias).
 */
public class FilterCategory
{
	private int ID;
	private String Descripcion = "";

	public int getID() {
		return ID;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	/** The categories of the catalog, in its order. */
	public FilterCategoryAdapter obtenerCategoria(final Context contexto) {
		List<FilterCategory> listaCategorias = new Catalogs().jsonToCategorias(contexto);
		FilterCategoryAdapter arrayAdapter = new FilterCategoryAdapter(contexto, android.R.layout.simple_spinner_item, listaCategorias);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return arrayAdapter;
	}

	/** The position of the first category with that ID, or 0 when none has it. */
	public static int getIndex(Spinner spinner, int categoryId) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (((FilterCategory) spinner.getItemAtPosition(i)).getID() == categoryId)
				return i;
		}
		return 0;
	}
}
