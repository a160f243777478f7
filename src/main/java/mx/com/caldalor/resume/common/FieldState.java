/*
 * Holds one state catalog entry, tagged in Pais with the Valor of its country, and builds
 * FieldStateAdapter instances for a Spinner. One obtenerEstados overload wraps the full list from
 * Catalogs.listaEstados. The other keeps only one country's states and puts a placeholder row
 * first, so the state spinner can be rebuilt whenever the chosen country changes. getIndex turns a
 * stored Valor back into a spinner position.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.requests.Catalogs;

public class FieldState {
	
	
	private int ID;
	private String Descripcion;
	private String Valor;
	private String Pais;
	
	
	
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
	
	public void setPais( String pais ) {
		this.Pais = pais;
	}
	
	public String getPais() {
		return this.Pais;
	}
	
	/**
	 * Sets every String field to empty rather than null; getIndex calls equals on getValor of each
	 * item.
	 */
	public FieldState() {
		this.ID = 0;
		this.Descripcion = "";
		this.Valor = "";
		this.Pais = "";
	}
	
	/**
	 * The parameter order is id, pais, valor, descripcion, which differs from the field order.
	 */
	public FieldState( int id , String pais , String valor , String descripcion , int activo ) {
		this.ID = id;
		this.Descripcion = descripcion;
		this.Valor = valor;
		this.Pais = pais;
	}
	
	public FieldStateAdapter obtenerEstados( Context contexto ) {
	
		Catalogs dc = new Catalogs();
		List<FieldState> listaEstados = dc.listaEstados( contexto );
		
		FieldStateAdapter arrayAdapter = new FieldStateAdapter(contexto, android.R.layout.simple_spinner_item, listaEstados );
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		return arrayAdapter;
	}
	
	
	/**
	 * Position 0 always holds a placeholder with ID 0, empty Pais and Valor, and the sp_estado
	 * string as its text; matching states follow in catalog order. For example, if the catalog has
	 * five states and two have this Pais, the adapter holds three rows. Pais must not be null
	 * because equals is called on it.
	 */
	public FieldStateAdapter obtenerEstados( String Pais , Context contexto ) {
	
		Catalogs dc = new Catalogs();
		List<FieldState> listaEstados = dc.listaEstados( contexto );
		List<FieldState> listaFieldStateFiltro = new ArrayList<FieldState>();
		
		listaFieldStateFiltro.add( new FieldState( 0 , "" , "" , contexto.getString(R.string.sp_estado ) , 1 ) );
		
		for ( FieldState estado : listaEstados ) {
			if ( Pais.equals( estado.getPais() ) ) {
				listaFieldStateFiltro.add( estado );
			}
			
		}
		
		
		FieldStateAdapter arrayAdapter = new FieldStateAdapter(contexto, android.R.layout.simple_spinner_item, listaFieldStateFiltro );
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		return arrayAdapter;
		
	
	}
	
	
	/**
	 * The loop does not stop at a match, so if several items share the Valor the last one wins;
	 * with no match it returns 0, which is the placeholder row in a filtered list.
	 */
	public int getIndex(Spinner spinner, String stringBusqueda){
		int index = 0;
		
		for (int i=0;i<spinner.getCount();i++) {
			FieldState c = (FieldState) spinner.getItemAtPosition(i);
			if (c.getValor().equals(stringBusqueda) ){
				index = i;
			}
		}
		
		return index;
	}
	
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
	
	

}
