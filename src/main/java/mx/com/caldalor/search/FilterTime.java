/*
 * Holds one day-range option (id and description) and builds its spinner adapter: obtenerDias
 * loads the whole list from Catalogs and hands it to FilterTimeAdapter as is, with no filtering,
 * prompt row or sorting.
 */
package mx.com.caldalor.search;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;

public class FilterTime
{
	public int getID() {
		return ID;
	}

	/**
	 * Only setter for the id field.
	 */
	public void setDias(int dias) {
		this.ID = dias;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}
		
	public FilterTime() {
		ID = 0;
		Descripcion = "";
	}
	
	public static FilterTimeAdapter obtenerDias(final Context contexto) {
		Catalogs dc = new Catalogs();
		List<FilterTime> listaDias = dc.jsonToDias(contexto);
		
		FilterTimeAdapter arrayAdapter = new FilterTimeAdapter(contexto, android.R.layout.simple_spinner_item, listaDias);
		
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		return arrayAdapter;
	}
	
	private int ID;
	private String Descripcion;
}
