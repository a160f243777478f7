/*
 * Holds one country catalog entry (numeric ID, display text Descripcion, code Valor) and offers
 * static helpers around it. One loads the country list from Catalogs into a FieldCountryAdapter
 * for a Spinner, one maps a code back to a spinner position, and one maps a code to its display
 * text. All lookups match with exact, case-sensitive String.equals.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.Spinner;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;

public class FieldCountry {
	
	
	private int ID = 0;
	private String Descripcion="";
	private String Valor="";
	
	
	public int getID() {
		return ID;
	}
	public void setID(int categoria) {
		this.ID = categoria;
	}
	public String getDescripcion() {
		return Descripcion;
	}
	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}

	public void setValor(String valor) {
		Valor = valor;
	}
	public String getValor() {
		return Valor;
	}
	
	/**
	 * Wraps the list Catalogs returns in an adapter; incluirLeyenda is passed straight to
	 * listaPaises, and the adapter uses the platform simple spinner layouts.
	 */
	public static FieldCountryAdapter obtenerPaises( Context contexto ,boolean incluirLeyenda ) {
	
		Catalogs dc = new Catalogs();
		List<FieldCountry> listaPaises = dc.listaPaises( contexto , incluirLeyenda );
		
		FieldCountryAdapter arrayAdapter = new FieldCountryAdapter(contexto, android.R.layout.simple_spinner_item, listaPaises);
		arrayAdapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		return arrayAdapter;
	}
	
	/**
	 * Returns the first position whose Valor equals stringBusqueda, or 0 when none matches, so a
	 * miss selects the first row; every spinner item must be a FieldCountry or the cast throws.
	 */
	public static int getIndex(Spinner spinner, String stringBusqueda){
		int index = 0;
		
		for (int i=0;i<spinner.getCount();i++) {
			FieldCountry c = (FieldCountry) spinner.getItemAtPosition(i);
			if (c.getValor().equals(stringBusqueda) ){
				return i;				
			}
		}
		
		return index;
	}
	
	
	/**
	 * Reads no instance state: returns the Valor of the first item whose Descripcion matches, or
	 * an empty string.
	 */
	public String getValue(Spinner spinner, String stringBusqueda){
		String value = "";
		
		for (int i=0;i<spinner.getCount();i++) {
			FieldCountry c = (FieldCountry) spinner.getItemAtPosition(i);
			if (c.getDescripcion().equals(stringBusqueda) ){
				value = c.getValor();
				break;				
			}
		}
		
		return value;
	}
	
	
	
	/**
	 * Reloads the catalog with the flag set to false on every call and returns the Descripcion for
	 * the matching Valor, or an empty string if idPais is not found.
	 */
	public static String obtenerPais( Context contexto , String idPais ) {
		
		Catalogs dc = new Catalogs();
		List<FieldCountry> listaPaises = dc.listaPaises( contexto , false );
		String descripcion = "";
		
		for ( int i = 0 ; i < listaPaises.size() ; i++ ) {
			if ( listaPaises.get(i).getValor().equals( idPais )) {
				descripcion = listaPaises.get(i).getDescripcion();
				return descripcion;
			}
		}
		
		
		return descripcion;
	}
	

}
