/*
 * Holds a job seeker's preferences for a desired job: desired and required salary, three interest
 * area ids, four contract-type flags, and relocation and travel codes with their descriptions. An
 * instance is filled in one of three ways: through the setters, through the full constructor, or
 * from a JSONObject whose string values are converted through Tools. creaListaArgumentos turns the
 * current state into a list of name/value argument maps. It reads every field through its getter
 * and uses key names that differ from the JSON keys, so "relocate" comes back out as "relocateid".
 */
package mx.com.caldalor.resume.desiredJob;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

public class DesiredJob {

	/**
	 * The two salary amounts are boxed Integers, so they can stay null; the type and currency
	 * strings sit beside each amount and may also be null.
	 */
	private String  SalarioDeseadoTipo;    
	private Integer SalarioDeseadoValor; 
	private String  SalarioDeseadoMoneda;  
    private String  SalarioRequeridoTipo;
	private Integer SalarioRequeridoValor;
    private String  SalarioRequeridoMoneda;
	
	/**
	 * Interest areas are primitive ints, so an area that was never set is 0 and is later sent as
	 * "0", not as an empty value.
	 */
	private int AreaInteres1;
	private int AreaInteres2;
	private int AreaInteres3;	
	
	/**
	 * The four contract flags default to false and are sent as the strings "true" or "false".
	 */
	private boolean ContratacionPermanente;	
	private boolean ContratacionTiempoCompleto;	
	private boolean ContratacionHonorarios;	
	private boolean ContratacionMedioTiempo;		
	
	private String ReubicarseDescripcion;
	/**
	 * ReubicarseValor and ViajarValor are numeric codes, each paired with a free-text description
	 * string.
	 */
	private int ReubicarseValor;
	private String ViajarDescripcion;
	private int ViajarValor;
	
	public void setSalarioDeseadoTipo(String valor){
		SalarioDeseadoTipo = valor;
	}
	public String getSalarioDeseadoTipo(){
		return SalarioDeseadoTipo;
	}	
	public void setSalarioDeseadoValor(Integer valor){
		SalarioDeseadoValor = valor;
	}
	public Integer getSalarioDeseadoValor(){
		return SalarioDeseadoValor;
	}	
	public void setSalarioDeseadoMoneda(String valor){
		SalarioDeseadoMoneda = valor;
	}
	public String getSalarioDeseadoMoneda(){
		return SalarioDeseadoMoneda;
	}
	public void setSalarioRequeridoTipo(String valor){
		SalarioRequeridoTipo = valor;
	}
	public String getSalarioRequeridoTipo(){
		return SalarioRequeridoTipo;
	}	
	public void setSalarioRequeridoValor(Integer valor){
		SalarioRequeridoValor = valor;
	}
	public Integer getSalarioRequeridoValor(){
		return SalarioRequeridoValor;
	}		
	public void setSalarioRequeridoMoneda(String valor){
		SalarioRequeridoMoneda = valor;
	}
	public String getSalarioRequeridoMoneda(){
		return SalarioRequeridoMoneda;
	}
	public void setAreaInteres1(int valor){
		AreaInteres1 = valor;
	}
	public int getAreaInteres1(){
		return AreaInteres1;
	}	
	public void setAreaInteres2(int valor){
		AreaInteres2 = valor;
	}
	public int getAreaInteres2(){
		return AreaInteres2;
	}	
	public void setAreaInteres3(int valor){
		AreaInteres3 = valor;
	}
	public int getAreaInteres3(){
		return AreaInteres3;
	}	
	public void setContratacionPermanente(boolean valor){
		ContratacionPermanente = valor;
	}
	public boolean getContratacionPermanente(){
		return ContratacionPermanente;
	}	
	public void setContratacionTiempoCompleto(boolean valor){
		ContratacionTiempoCompleto = valor;
	}
	public boolean getContratacionTiempoCompleto(){
		return ContratacionTiempoCompleto;
	}	
	public void setContratacionHonorarios(boolean valor){
		ContratacionHonorarios = valor;
	}
	public boolean getContratacionHonorarios(){
		return ContratacionHonorarios;
	}		
	public void setContratacionMedioTiempo(boolean valor){
		ContratacionMedioTiempo = valor;
	}
	public boolean getContratacionMedioTiempo(){
		return ContratacionMedioTiempo;
	}
	public void setReubicarseDescripcion(String valor){
		ReubicarseDescripcion = valor;
	}
	public String getReubicarseDescripcion(){
		return ReubicarseDescripcion;
	}	
	public void setReubicarseValor(int valor){
		ReubicarseValor = valor;
	}
	public int getReubicarseValor(){
		return ReubicarseValor;
	}	
	public void setViajarDescripcion(String valor){
		ViajarDescripcion = valor;
	}
	public String getViajarDescripcion(){
		return ViajarDescripcion;
	}	
	public void setViajarValor(int valor){
		ViajarValor = valor;
	}
	public int getViajarValor(){
		return ViajarValor;
	}		
	/**
	 * Leaves strings and salary amounts null, ints 0 and booleans false, so the setters must fill
	 * whatever the caller needs before creaListaArgumentos is used.
	 */
	public DesiredJob(){	}
	
	/**
	 * Copies each argument into its field without any check. The desired-salary trio comes before
	 * the required-salary trio, so swapping those arguments silently swaps the two salaries.
	 */
	public DesiredJob(String salarioDeseadoTipo,Integer salarioDeseadoValor ,String salarioDeseadoMoneda, String salarioRequeridoTipo, Integer salarioRequeridoValor, 
			String salarioRequeridoMoneda, int areaInteres1, int areaInteres2, int areaInteres3, boolean contratacionPermanente,
			boolean contratacionTiempoCompleto,	boolean contratacionHonorarios, boolean contratacionMedioTiempo,
			String reubicarseDescripcion, int reubicarseValor, String viajarDescripcion, int viajarValor){
		
		SalarioDeseadoTipo = salarioDeseadoTipo;
        SalarioDeseadoValor = salarioDeseadoValor;
        SalarioDeseadoMoneda = salarioDeseadoMoneda;
        SalarioRequeridoTipo = salarioRequeridoTipo;
        SalarioRequeridoValor = salarioRequeridoValor;
        SalarioRequeridoMoneda = salarioRequeridoMoneda;
        AreaInteres1 = areaInteres1;
        AreaInteres2 = areaInteres2;
        AreaInteres3 = areaInteres3;
        ContratacionPermanente = contratacionPermanente;
        ContratacionTiempoCompleto = contratacionTiempoCompleto;
        ContratacionHonorarios = contratacionHonorarios;
        ContratacionMedioTiempo=contratacionMedioTiempo;
        ReubicarseDescripcion = reubicarseDescripcion;
        ReubicarseValor = reubicarseValor;
        ViajarDescripcion = viajarDescripcion;
        ViajarValor = viajarValor;
	}
	/**
	 * Every key is read with getString inside a single try, so the first failing read stops all
	 * later assignments. Fields already read keep their values, the rest keep their defaults, and
	 * because the exception is only printed the caller still gets an object. For example, if
	 * "interestarea2" is missing, AreaInteres1 is set, while AreaInteres2, AreaInteres3, the
	 * contract flags, relocate and travel stay at 0, false or null.
	 */
	public DesiredJob(JSONObject obj){
		try{
			SalarioRequeridoTipo = Tools.standarizeString(obj.getString("requiredsalary_typepay"));
			SalarioRequeridoValor = Tools.stringToInteger(obj.getString("requiredsalary_salary"));
			SalarioRequeridoMoneda = Tools.standarizeString(obj.getString("requiredsalary_currency"));
			SalarioDeseadoValor = Tools.stringToInteger(obj.getString("desiredsalary_salary"));
			SalarioDeseadoMoneda = Tools.standarizeString(obj.getString("desiredsalary_currency"));
			SalarioDeseadoTipo = Tools.standarizeString(obj.getString("desiredsalary_typepay"));
			AreaInteres1 = Tools.stringToInteger(obj.getString("interestarea1"));
			AreaInteres2 = Tools.stringToInteger(obj.getString("interestarea2"));
			AreaInteres3 = Tools.stringToInteger(obj.getString("interestarea3"));
			ContratacionPermanente = Tools.stringToBoolean(obj.getString("contracttype_permanent"));
			ContratacionTiempoCompleto = Tools.stringToBoolean(obj.getString("contracttype_fulltime"));
			// The JSON key "contracttype_contract" feeds ContratacionHonorarios, which is sent
			// back out under "oyscontract".
			ContratacionHonorarios = Tools.stringToBoolean(obj.getString("contracttype_contract"));
			ContratacionMedioTiempo = Tools.stringToBoolean(obj.getString("contracttype_parttime"));
			ReubicarseValor = Tools.stringToInteger(obj.getString("relocate"));
			ReubicarseDescripcion = Tools.standarizeString(obj.getString("relocate_description"));
			ViajarValor = Tools.stringToInteger(obj.getString("travel"));
			ViajarDescripcion = Tools.standarizeString(obj.getString("travel_description"));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Builds 17 argument maps in a fixed order, each through Tools.createArgument(name, value,
	 * null). Ints and booleans are concatenated with "" to make text, so ReubicarseValor 2 becomes
	 * "2". String fields are passed as they are and can be null if never set.
	 */
	public List<Map<String, String>> creaListaArgumentos(){
		List<Map<String,String>> maps = new ArrayList<Map<String,String>>();
		
		maps.add(Tools.createArgument("relocateid", ""+getReubicarseValor(), null));
		maps.add(Tools.createArgument("relocatecomments", getReubicarseDescripcion(), null));
		maps.add(Tools.createArgument("travelid", ""+getViajarValor(), null));
		maps.add(Tools.createArgument("travelcomments",getViajarDescripcion(), null));
		// With ContratacionTiempoCompleto set to true this sends "true"; a freshly built object
		// sends "false".
		maps.add(Tools.createArgument("oysfulltime", ""+getContratacionTiempoCompleto(), null));
		maps.add(Tools.createArgument("oysparttime", ""+getContratacionMedioTiempo(), null));
		maps.add(Tools.createArgument("oyscontract",""+getContratacionHonorarios(), null));
		maps.add(Tools.createArgument("oyspermanent",""+getContratacionPermanente(), null));
		// A null Integer is sent as an empty value. This happens when the salary was never set.
		maps.add(Tools.createArgument("requiredsalary",getSalarioRequeridoValor() == null ? "" : ""+getSalarioRequeridoValor(), null));
		maps.add(Tools.createArgument("cointyperequiredid",getSalarioRequeridoMoneda(), null));
		maps.add(Tools.createArgument("salarytyperequiredid", getSalarioRequeridoTipo(), null));
		// Same as the required salary: a null desired salary is sent as an empty value.
		maps.add(Tools.createArgument("desiredsalary", getSalarioDeseadoValor() == null ? "" : ""+getSalarioDeseadoValor(), null));
		maps.add(Tools.createArgument("cointypedesiredid", getSalarioDeseadoMoneda(), null));
		maps.add(Tools.createArgument("salarytypedesiredid", getSalarioDeseadoTipo(), null));
		// AreaInteres1 at its default of 0 is sent as "0", so a receiver cannot tell an unset area
		// from an area with id 0.
		maps.add(Tools.createArgument("interestareaid1", ""+getAreaInteres1(), null));
		maps.add(Tools.createArgument("interestareaid2", ""+getAreaInteres2(), null));
		maps.add(Tools.createArgument("interestareaid3", ""+getAreaInteres3(), null));
			
		// A new list is built on every call, so changes to the returned list do not affect this
		// object.
		return maps;
	}
}
