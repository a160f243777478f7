/*
 * Holds a candidate's personal data (name, birthdate, gender, address and two contact channels)
 * and turns it into a list of named arguments. Values come in through the setters, the all-field
 * constructor, or the JSONObject constructor. The JSONObject constructor passes strings through
 * Tools, converts gender and channel ids to Integer, and passes birthdate through Tools.getDate.
 * creaListaArgumentos then reads every field through its getter and pairs it with a fixed argument
 * key, so set the fields before calling it.
 */
package mx.com.caldalor.resume.personalInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

/**
 * Every field is a String or a boxed Integer, so any of them can be null; the setters store values
 * as given, with no checks.
 */
public class PersonalInfo {
    private String Nombre;
    private String FechaNacimiento;
    private Integer Genero;
    private String Calle;
    private String Colonia;
    private String CP;
    private String Pais;
    private String Estado;
    private String Ciudad;
    private String MedioValor1;
    private Integer MedioId1;
    private String MedioValor2;
    private Integer MedioId2;

    public void setNombre(String valor){
        Nombre = valor;
    }

    public String getNombre(){
        return Nombre;
    }

    public void setFechaNacimiento(String valor){
        FechaNacimiento = valor;
    }

    public String getFechaNacimiento(){
        return FechaNacimiento;
    }

    public void setGenero(Integer valor){
        Genero = valor;
    }

    public Integer getGenero(){
        return Genero;
    }

    public void setCalle(String valor){
        Calle = valor;
    }

    public String getCalle(){
        return Calle;
    }

    public void setColonia(String valor){
        Colonia = valor;
    }

    public String getColonia(){
        return Colonia;
    }

    public void setCP(String valor){
        CP = valor;
    }

    public String getCP(){
        return CP;
    }

    public void setPais(String valor){
        Pais = valor;
    }

    public String getPais(){
        return Pais;
    }

    public void setEstado(String valor){
        Estado = valor;
    }

    public String getEstado(){
        return Estado;
    }

    public void setCiudad(String valor){
        Ciudad = valor;
    }

    public String getCiudad(){
        return Ciudad;
    }

    public void setMedioValor1(String valor){
        MedioValor1 = valor;
    }

    public String getMedioValor1(){
        return MedioValor1;
    }

    public void setMedioValor2(String valor){
        MedioValor2 = valor;
    }

    public String getMedioValor2(){
        return MedioValor2;
    }

    public void setMedioId1(Integer valor){
        MedioId1 = valor;
    }

    public Integer getMedioId1(){
        return MedioId1;
    }

    public void setMedioId2(Integer valor){
        MedioId2 = valor;
    }

    public Integer getMedioId2(){
        return MedioId2;
    }


    /**
     * Leaves all thirteen fields null until setters or another constructor fill them.
     */
    public PersonalInfo(){
    }

    /**
     * Each parameter is stored directly in its field. None of them passes through Tools, unlike
     * the JSONObject constructor, so callers must supply values already in the form the argument
     * list expects.
     */
    public PersonalInfo(
            String nombre,
            String fechaNacimiento,
            Integer genero,
            String calle,
            String colonia,
            String cp,
            String pais,
            String estado,
            String ciudad,
            String medioValor1,
            Integer medioId1,
            String medioValor2,
            Integer medioId2
    ){
        Nombre = nombre;
        FechaNacimiento = fechaNacimiento;
        Genero = genero;
        Calle = calle;
        Colonia = colonia;
        CP = cp;
        Pais = pais;
        Estado = estado;
        Ciudad = ciudad;
        MedioValor1 = medioValor1;
        MedioId1 = medioId1;
        MedioValor2 = medioValor2;
        MedioId2 = medioId2;
    }

    public PersonalInfo(JSONObject obj){

        // obj.getString throws when a key is missing, which stops the sequence there. Fields
        // assigned before it keep their values and later ones stay null; birthdate is read last,
        // so any earlier failure leaves it unset. The keys that the form leaves optional
        // (neighborhood, state and the second contact channel) are read with optString, so their
        // absence leaves them empty.
        try {

            Nombre = Tools.standarizeString(obj.getString("name"));
            // Gender and both channel ids arrive as JSON strings and are turned into Integer by
            // Tools.stringToInteger.
            Genero = Tools.stringToInteger(obj.getString("gender"));
            Calle = Tools.standarizeString(obj.getString("address"));
            Colonia = Tools.standarizeString(obj.optString("neighborhood"));
            CP = Tools.standarizeString(obj.getString("cp"));
            Pais = Tools.standarizeString(obj.getString("country"));
            Estado = Tools.standarizeString(obj.optString("state"));
            Ciudad = Tools.standarizeString(obj.getString("city"));
            MedioValor1 = Tools.standarizeString(obj.getString("contactchannel1_value"));
            MedioId1 = Tools.stringToInteger(obj.getString("contactchannel1_id"));
            MedioValor2 = Tools.standarizeString(obj.optString("contactchannel2_value"));
            MedioId2 = Tools.stringToInteger(obj.optString("contactchannel2_id"));
            // Tools.getDate returns a String, so the birthdate keeps whatever text form that
            // method produces.
            FechaNacimiento = Tools.getDate(obj.getString("birthdate"));

        }catch (Exception ex){
            // The exception is only printed, so this constructor never throws. The caller gets
            // back an object that may be partly filled and has no other signal that parsing
            // failed.
            ex.printStackTrace();
        }

    }

    /**
     * Builds a new list with one map per field, thirteen in all, in a fixed order. Each map comes
     * from Tools.createArgument with a key, the getter's value and null as the third argument.
     * Null fields are passed on as null values rather than skipped. For example, Genero = 2 yields
     * the value "2" under genderid.
     */
    public List<Map<String, String>> creaListaArgumentos(){

        List<Map<String, String>> maps = new ArrayList<Map<String, String>>();
        maps.add( Tools.createArgument("candidatename", getNombre(),null) );
        maps.add( Tools.createArgument("borndate", getFechaNacimiento(),null) );
        // A null Integer is passed as null; the same holds for both contact channel ids.
        maps.add( Tools.createArgument("genderid", getGenero() == null ? null : getGenero().toString(),null) );
        maps.add( Tools.createArgument("street", getCalle(),null) );
        maps.add( Tools.createArgument("neighborhood", getColonia(),null) );
        maps.add( Tools.createArgument("cp", getCP(),null) );
        // Pais and Estado are sent under keys ending in "id" but are passed on as the stored
        // strings, without conversion.
        maps.add( Tools.createArgument("dgcountryid", getPais(),null) );
        maps.add( Tools.createArgument("dgstateid", getEstado(),null) );
        maps.add( Tools.createArgument("dgcity", getCiudad(),null) );
        maps.add( Tools.createArgument("contactchannelvalue1", getMedioValor1(),null) );
        maps.add( Tools.createArgument("contactchannelid1", getMedioId1() == null ? null : getMedioId1().toString(),null) );
        maps.add( Tools.createArgument("contactchannelvalue2", getMedioValor2(),null) );
        maps.add( Tools.createArgument("contactchannelid2", getMedioId2() == null ? null : getMedioId2().toString(),null) );

        // Each call builds and returns a fresh ArrayList, so changes the caller makes to it do not
        // touch this object's fields.
        return maps;
    }
}
