/*
 * Holds one currency catalog entry and builds a FieldCurrencyAdapter from the list that
 * Catalogs.jsonToMoneda returns. The adapter uses the standard Android simple spinner layouts for
 * the closed item and for the drop-down. getIndex maps a stored Valor back to a spinner position
 * so that a saved currency can be preselected.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.Spinner;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;

public class FieldCurrency {

	
	
	private int ID = 0;
	private String Descripcion="";
	private String Valor="";
	
	
	public int getID() {
		return ID;
	}
	public void setID(int MedioContacto) {
		this.ID = MedioContacto;
	}
	public String getDescripcion() {
		return Descripcion;
	}
	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}
	public String getValor() {
		return Valor;
	}
	public void setValor(String valor) {
		Valor = valor;
	}
	
	public FieldCurrencyAdapter obtenerMoneda( Context contexto ) {
	
		Catalogs dc = new Catalogs();
		List<FieldCurrency> listFieldCurrency = dc.jsonToMoneda( contexto );
		
		FieldCurrencyAdapter arrayAdapter = new FieldCurrencyAdapter(contexto, android.R.layout.simple_spinner_item, listFieldCurrency);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		return arrayAdapter;
	}
	
	/**
	 * Returns the first position whose Valor equals stringBusqueda; a miss or an empty spinner
	 * returns 0, the same as a match on the first row.
	 */
	public static int getIndex(Spinner spinner, String stringBusqueda){
		int index = 0;
		
		for (int i=0;i<spinner.getCount();i++) {
			FieldCurrency c = (FieldCurrency) spinner.getItemAtPosition(i);
			if (c.getValor().equals(stringBusqueda) ){
				return i;				
			}
		}
		
		return index;
	}
	

}
