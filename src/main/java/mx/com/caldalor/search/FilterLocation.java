package mx.com.caldalor.search;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;

/**
 * Spinner item for one state of the bundled catalog (R.string.jsonEstados), all in the country of
 * the search (so the country id stays empty and the state id is the catalog ID).
 */
public class FilterLocation
{
	private int ID;
	private String Descripcion = "";

	public String getDescripcion() {
		return Descripcion;
	}

	public String getCountryID() {
		return "";
	}

	public String getStateID() {
		return ID == 0 ? "" : String.valueOf(ID);
	}

	public static FilterLocationAdapter obtenerEstados(final Context contexto) {
		List<FilterLocation> estados = new Catalogs().jsonToEstados(contexto);
		FilterLocationAdapter arrayAdapter = new FilterLocationAdapter(contexto, android.R.layout.simple_spinner_item, estados);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return arrayAdapter;
	}
}
