/*
 * Holds one interest area (ID, description, and the Valor that lookups key on) and offers helpers
 * to build its spinner adapter and to find spinner positions. Valor, not ID, is what getIndex and
 * GenericIdDescription.obtenerArea compare against.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.Spinner;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;

public class InterestArea {

    private int ID=0;
    private String Descripcion="";
    private int Valor=0;


    public int getID() {
        return ID;
    }
    public void setID(int categoria) {
        ID = categoria;
    }
    public String getDescripcion() {
        return Descripcion;
    }
    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }
    public void setValor(int valor) {
        Valor = valor;
    }
    public int getValor() {
        return Valor;
    }

    public static InteresAreasAdapter obtenerSubAreasInteres(Context contexto){
        Catalogs dc = new Catalogs();
        List<InterestArea> listaAreas = dc.listaSubAreasInteres(contexto);
        InteresAreasAdapter arrayAdapter = new InteresAreasAdapter(contexto, android.R.layout.simple_spinner_item, listaAreas);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    /**
     * Matches the decimal text of Valor exactly, so "12" finds Valor 12 but "012" does not. It
     * returns 0 when nothing matches.
     */
    public int getIndex(Spinner spinner, String stringBusqueda){
        for (int i=0;i<spinner.getCount();i++){
            InterestArea c = (InterestArea) spinner.getItemAtPosition(i);
            if (Integer.toString(c.getValor()).equals(stringBusqueda))
                return i;
        }

        return 0;
    }
    public static int getIndex(Spinner spinner, Integer busqueda){
        for (int i=0;i<spinner.getCount();i++){
            InterestArea c = (InterestArea) spinner.getItemAtPosition(i);
            // busqueda is unboxed for the int comparison, so passing null throws
            // NullPointerException.
            if (c.getValor()==busqueda)
                return i;
        }

        return 0;
    }

    /**
     * Casts spinner items to FieldCountry and returns the value of the first one whose description
     * matches exactly. It returns "" when none match.
     */
    public String getValue(Spinner spinner, String stringBusqueda){
        String value = "";
        for (int i=0;i<spinner.getCount();i++){
            FieldCountry c = (FieldCountry) spinner.getItemAtPosition(i);
            if (c.getDescripcion().equals(stringBusqueda)) {
                value = c.getValor();
                break;
            }
        }

        return value;
    }

}
