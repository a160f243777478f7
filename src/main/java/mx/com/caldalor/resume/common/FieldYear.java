/*
 * Represents one selectable year for a Spinner, keeping the year number in Descripcion and a
 * Calendar for that year in Fecha. obtenerAnio builds the list of years for a FieldYearAdapter,
 * and getIndex finds the row that holds a given year.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FieldYear {


	private Integer Descripcion;
	
	private Calendar Fecha;
	
	public Integer getDescripcion() {
		return this.Descripcion;
	}

	public void setDescripcion(Integer valor) {
		this.Descripcion=valor;
	}
	
	
	
	public Calendar getFecha() {
		return this.Fecha;
	}
	
	public void setFecha( Calendar valor ) {
		this.Fecha = valor;
	}
	
	/**
	 * Uses the current year but leaves Fecha null; only the Integer constructor sets it.
	 */
	public FieldYear() {
		this.Descripcion	= Calendar.getInstance().get( Calendar.YEAR );
	}
	public FieldYear( Integer year ) {
		this.Descripcion = year;
		this.Fecha = Calendar.getInstance();
		// Fecha becomes February 1 of the given year, and the time of day stays as it was when
		// getInstance was called.
		this.Fecha.set( year , Calendar.FEBRUARY , 1 );
	}

	
	public FieldYearAdapter obtenerAnio( Context contexto ) {
	
		
		Integer hoyAno	= Calendar.getInstance().get( Calendar.YEAR );
		List<FieldYear> lista = new ArrayList<FieldYear>();
		
		// Counts down from the current year to 1935 inclusive, so the newest year is row 0 and the
		// list holds (current year − 1935 + 1) entries.
		for ( int i = hoyAno ; i >= 1935 ; i-- ) {
			
			lista.add( new FieldYear( i ) );
		}
		
		FieldYearAdapter arrayAdapter = new FieldYearAdapter(contexto, android.R.layout.simple_spinner_item, lista );
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		return arrayAdapter;
	}
	
	/**
	 * Compares with Integer.equals, so a null search value never matches and 0 is returned.
	 */
	public int getIndex(Spinner spinner, Integer stringBusqueda){
		int index = 0;
		
		for (int i=0;i<spinner.getCount();i++) {
			FieldYear c = (FieldYear) spinner.getItemAtPosition(i);
			if (c.getDescripcion().equals( stringBusqueda ) ){
				return i;				
			}
		}
		
		return index;
	}
	
	

	
}
