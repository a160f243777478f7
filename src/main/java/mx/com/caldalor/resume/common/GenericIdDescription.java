/*
 * Supplies an id–description pair type plus static helpers that turn catalogs from Catalogs into
 * spinner adapters, or that resolve a stored id back to its display text. The adapter factories
 * fetch a catalog list and wrap it in a GenericIdDescriptionAdapter that uses the platform's
 * simple spinner item and dropdown layouts. The lookup helpers scan a freshly loaded catalog on
 * each call and return the first matching description. Most return an empty string when nothing
 * matches. getIndex goes the other way and maps a stored id or description back to a spinner
 * position for preselection.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.Spinner;

import java.util.Calendar;
import java.util.List;

import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Catalogs;

public class GenericIdDescription {

    /**
     * Stays null only if null is passed to the Integer constructor or setter. The lookup methods
     * below call getId().equals, so catalog entries are expected to carry an id.
     */
    private Integer Id;
    public Integer getId() {
        return Id;
    }
    public void setId(Integer valor) {
        Id = valor;
    }
    public void setId(String valor) {
        Id = Tools.stringToInteger(valor);
    }

    private String Descripcion;
    public String getDescripcion(){
        return Descripcion;
    }
    public void setDescripcion(String valor){
        Descripcion = valor;
    }

    public GenericIdDescription(Integer id, String descripcion) {
        this.Id = id;
        this.Descripcion = descripcion;
    }

    /**
     * Starts with id 0 and an empty description, so both getters return non-null values on a
     * default-built instance.
     */
    public GenericIdDescription() {
        this.Id = 0;
        this.Descripcion = "";
    }

    /**
     * Linear scan that returns the first position whose id equals busqueda. It returns 0 when
     * nothing matches, so a miss cannot be told apart from a match at position 0. Every spinner
     * item must be a GenericIdDescription, or the cast throws ClassCastException.
     */
    public static int getIndex(Spinner spinner, Integer busqueda){
        for (int i=0;i<spinner.getCount();i++){
            GenericIdDescription c = (GenericIdDescription) spinner.getItemAtPosition(i);
            if (c.getId().equals(busqueda))
                return i;
        }

        return 0;
    }
    /**
     * Same scan as the id overload, but matches the description exactly and case-sensitively.
     * "Inglés" does not match "inglés", and a miss also yields position 0.
     */
    public static int getIndex(Spinner spinner, String busqueda){
        for (int i=0;i<spinner.getCount();i++){
            GenericIdDescription c = (GenericIdDescription) spinner.getItemAtPosition(i);
            if (c.getDescripcion().equals(busqueda))
                return i;
        }

        return 0;
    }

    /**
     * Every factory below follows this shape: load one catalog list, build the adapter with the
     * simple spinner item layout, and set the dropdown layout before the adapter is returned to
     * the caller.
     */
    public static GenericIdDescriptionAdapter obtenerIdiomas(Context contexto){

        List<GenericIdDescription> listaIdiomas = Catalogs.listaIdiomas(contexto);
        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaIdiomas);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerIdiomaNivelDominio(Context contexto){
        Catalogs dc = new Catalogs();
        List<GenericIdDescription> listaIdiomas = dc.jsonToIdiomaNivelDominio(contexto);
        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaIdiomas);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    /**
     * Variant that leaves out ids already in creados. A null or empty creados gives the full
     * catalog.
     */
    public static GenericIdDescriptionAdapter obtenerIdiomas(Context contexto, List<Integer> creados){

        List<GenericIdDescription> listaIdiomas = Catalogs.listaIdiomas(contexto);
        // Leave out the languages that were already added
        if(creados != null && creados.size()>0){
            // For each created id, finds the first catalog entry with that id and removes it. With
            // catalog ids [1, 2, 3] and creados [2], the adapter gets [1, 3]. A created id absent
            // from the catalog removes nothing.
            for (int j=0;j<creados.size();j++) {
                for (int i = 0; i < listaIdiomas.size(); i++) {
                    if (listaIdiomas.get(i).getId().equals(creados.get(j))) {
                        // The break right after remove stops the inner loop before the shifted
                        // indexes are used. It also means at most one entry is removed per created
                        // id.
                        listaIdiomas.remove(i);
                        break;
                    }
                }
            }
        }

        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaIdiomas);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerGenero(Context contexto){

        Catalogs dc = new Catalogs();
        List<GenericIdDescription> listaGeneros = dc.jsonToGenero(contexto);
        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaGeneros);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerMedioContacto(Context contexto){
        Catalogs dc = new Catalogs();
        List<GenericIdDescription> listaMedios = dc.jsonToMediosContactod(contexto);

        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaMedios);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerNivelAcademico(Context contexto){
        Catalogs dc = new Catalogs();
        List<GenericIdDescription> listaNiveles = dc.jsonToNivelAcademico(contexto);

        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaNiveles);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerNivelConocimiento(Context contexto){
        List<GenericIdDescription> listaNiveles = Catalogs.jsonToNivelConocimiento(contexto);

        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaNiveles);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerUltimoUso(Context contexto){
        List<GenericIdDescription> listaNiveles = Catalogs.jsonToUltimoUso(contexto);

        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaNiveles);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerAnosExperiencia(Context contexto){
        List<GenericIdDescription> listaNiveles = Catalogs.jsonToAnosExperiencia(contexto);

        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, listaNiveles);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerMeses(Context contexto){
        List<GenericIdDescription> lista = Catalogs.jsonToMeses(contexto);
        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, lista);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerIndustrias(Context contexto){
        List<GenericIdDescription> lista = Catalogs.jsonToIndustrias(contexto);
        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, lista);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerAnosExperienciaIndustria(Context contexto){
        List<GenericIdDescription> lista = Catalogs.jsonToAnosExperienciaIndustria(contexto);
        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, lista);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    public static GenericIdDescriptionAdapter obtenerAnosExperienciaInternacional(Context contexto){
        List<GenericIdDescription> lista = Catalogs.jsonToAnosExperienciaInternacional(contexto);
        GenericIdDescriptionAdapter arrayAdapter = new GenericIdDescriptionAdapter(contexto, android.R.layout.simple_spinner_item, lista);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return arrayAdapter;
    }

    /**
     * Unlike the other lookups, this returns null rather than an empty string when no entry has
     * the given id. Callers must handle null.
     */
    public static String obtenerAnoExperienciaInternacional(Context contexto, Integer id){
        List<GenericIdDescription> lista = Catalogs.jsonToAnosExperienciaInternacional(contexto);
        String descripcion = null;
        for(int x=0; x<lista.size(); x++){
            if(lista.get(x).getId().equals(id)){
                descripcion = lista.get(x).getDescripcion();
                break;
            }
        }
        return descripcion;
    }

    /**
     * Shared lookup behind several String-id helpers and the row holders. It returns "" for a null
     * or empty list, or when no id matches.
     */
    public static String getDescription(List<GenericIdDescription> items, Integer valor){
        if(items!=null && items.size()>0){
            for(int i=0;i<items.size();i++){
                // The call is made on valor, so valor must not be null, while a null item id
                // simply fails to match.
                if(valor.equals(items.get(i).getId())){
                    return items.get(i).getDescripcion();
                }
            }
        }
        return "";
    }

    /**
     * This and the next two overloads reload their catalog on every call and return "" on a miss.
     * They are called once per displayed skill row.
     */
    public static String obtenerNivelConocimiento(Context contexto, Integer Id){
        List<GenericIdDescription> listaNiveles = Catalogs.jsonToNivelConocimiento(contexto);
        for(int i=0;i<listaNiveles.size();i++){
            if(listaNiveles.get(i).getId().equals(Id))
                return listaNiveles.get(i).getDescripcion();
        }
        return "";
    }

    public static String obtenerUltimoUso(Context contexto, Integer Id){
        List<GenericIdDescription> listaNiveles = Catalogs.jsonToUltimoUso(contexto);
        for(int i=0;i<listaNiveles.size();i++){
            if(listaNiveles.get(i).getId().equals(Id))
                return listaNiveles.get(i).getDescripcion();
        }
        return "";
    }

    public static String obtenerAnosExperiencia(Context contexto, Integer Id){
        List<GenericIdDescription> listaNiveles = Catalogs.jsonToAnosExperiencia(contexto);
        for(int i=0;i<listaNiveles.size();i++){
            if(listaNiveles.get(i).getId().equals(Id))
                return listaNiveles.get(i).getDescripcion();
        }
        return "";
    }

    /**
     * Matching is done on strings. The id is compared with the decimal text of each area's Valor,
     * so "7" matches Valor 7 but "07" does not. The id must be non-null.
     */
    public static String obtenerArea(Context contexto, String id){

        Catalogs dc = new Catalogs();
        List<InterestArea> listaAreas = dc.listaSubAreasInteres(contexto);

        if(listaAreas != null && listaAreas.size()>0) {
            for (int i = 0; i < listaAreas.size(); i++) {
                if (id.equals(String.valueOf(listaAreas.get(i).getValor()))) {
                    return listaAreas.get(i).getDescripcion();
                }
            }
        }
        return "";
    }

    /**
     * Compares id with the string form of each entry's Integer id, with the same exact-text rule
     * as obtenerArea. Returns "" on a miss.
     */
    public static String obtenerAnosExperienciaIndustria(Context contexto, String id){
        List<GenericIdDescription> listaNiveles = Catalogs.jsonToAnosExperienciaIndustria(contexto);

        for(int i=0;i<listaNiveles.size();i++){
            if(id.equals(String.valueOf(listaNiveles.get(i).getId())))
                return listaNiveles.get(i).getDescripcion();
        }
        return "";
    }

    /**
     * id must be a decimal integer string. Integer.valueOf throws NumberFormatException otherwise,
     * and the same holds for the other helpers that call getDescription with Integer.valueOf(id).
     */
    public static String obtenerNivelAcademico(Context contexto, String id){
        Catalogs dc = new Catalogs();
        List<GenericIdDescription> listaNivelesAcademicos = dc.jsonToNivelAcademico(contexto);
        return getDescription(listaNivelesAcademicos,Integer.valueOf(id));
    }

    public static String obtenerIdioma(Context contexto, String id){

        List<GenericIdDescription> listaIdiomas = Catalogs.listaIdiomas(contexto);
        return getDescription(listaIdiomas,Integer.valueOf(id));
    }

    public static String obtenerNivelIdioma(Context contexto, String id){

        Catalogs dc = new Catalogs();
        List<GenericIdDescription> listaNivelIdioma =  dc.jsonToIdiomaNivelDominio(contexto);

        return getDescription(listaNivelIdioma,Integer.valueOf(id));
    }

    public static String obtenerGenero(Context contexto, String id){
        Catalogs dc = new Catalogs();
        List<GenericIdDescription> listaGenero = dc.jsonToGenero(contexto);
        return getDescription(listaGenero,Integer.valueOf(id));
    }

    /**
     * Same string-versus-Valor matching as obtenerArea, applied to the state catalog. Returns ""
     * when the list is null, empty or has no match.
     */
    public static String obtenerEstado(Context contexto, String id){
        Catalogs dc = new Catalogs();
        List<FieldState> listaEstados = dc.listaEstados(contexto);
        if(listaEstados != null && listaEstados.size()>0) {
            for (int i = 0; i < listaEstados.size(); i++) {
                if (id.equals(String.valueOf(listaEstados.get(i).getValor()))) {
                    return listaEstados.get(i).getDescripcion();
                }
            }
        }
        return "";
    }

    /**
     * Same matching rule, applied to the country list loaded with the false flag.
     */
    public static String obtenerPais(Context contexto, String id){
        Catalogs dc = new Catalogs();
        List<FieldCountry> listaPaises = dc.listaPaises(contexto, false);

        if(listaPaises != null && listaPaises.size()>0) {
            for (int i = 0; i < listaPaises.size(); i++) {
                if (id.equals(String.valueOf(listaPaises.get(i).getValor()))) {
                    return listaPaises.get(i).getDescripcion();
                }
            }
        }
        return "";
    }

    public static String obtenerMedioContacto(Context contexto, String id){
        Catalogs dc = new Catalogs();
        List<GenericIdDescription> listaMedioContacto =  dc.jsonToMediosContactod(contexto);
        return getDescription(listaMedioContacto,Integer.valueOf(id));
    }

    /**
     * Converts a date string to its month description through the month catalog.
     */
    public static String obtenerMes(Context contexto, String fecha){
        // Calendar.MONTH is zero-based, so a March date gives 2. A description is found only if
        // the month catalog uses ids 0 to 11.
        Integer mes = Tools.stringToCalendar(fecha).get(Calendar.MONTH);
        List<GenericIdDescription> listaMeses = Catalogs.jsonToMeses(contexto);
        return GenericIdDescription.getDescription(listaMeses,mes);
    }

}
