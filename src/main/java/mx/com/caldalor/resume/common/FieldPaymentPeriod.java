/*
 * Holds one payment-period catalog entry and builds a FieldPaymentPeriodAdapter from the list that
 * Catalogs.jsonToPeriodicidad returns. getIndex lets a caller restore a saved Valor as the spinner
 * selection.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.Spinner;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;

public class FieldPaymentPeriod {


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
	
	/**
	 * An instance is needed only to call this, since no fields are read; the drop-down layout is
	 * set separately from the closed item layout.
	 */
	public FieldPaymentPeriodAdapter obtenerPeriodicidad( Context contexto ) {
		
		Catalogs dc = new Catalogs();
		List<FieldPaymentPeriod> listaMoneda = dc.jsonToPeriodicidad( contexto );
		
		FieldPaymentPeriodAdapter arrayAdapter = new FieldPaymentPeriodAdapter(contexto, android.R.layout.simple_spinner_item, listaMoneda);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		return arrayAdapter;
	}
	
	/**
	 * Casts every item to FieldPaymentPeriod and returns the first index whose Valor matches
	 * exactly; with no match, or an empty spinner, it returns 0.
	 */
	public static int getIndex(Spinner spinner, String stringBusqueda){
		int index = 0;
		
		for (int i=0;i<spinner.getCount();i++) {
			FieldPaymentPeriod c = (FieldPaymentPeriod) spinner.getItemAtPosition(i);
			if (c.getValor().equals(stringBusqueda) ){
				return i;				
			}
		}
		
		return index;
	}
	
	
}
