/*
 * Data holder for one job entry on a résumé, filled through setters or from a JSON object, and
 * turned back into a list of name, value and id arguments for a service call. The no-argument
 * constructor sets the id to -1 for an entry that is not yet saved. The instance
 * creaListaArgumentos tags every argument with the id, or with "-1" when the id is null or not
 * positive. The static overload builds a single "tlkill" argument for a given id.
 */
package mx.com.caldalor.resume.professionalExperience;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

public class Experience 
{
	
	private Integer Id ;
    private String Empresa ;
    private String Giro ;
    private String Puesto ;
    private Calendar FechaIngreso ;
    private Calendar FechaSalida ;
    private Boolean TrabajoActual ;
    private String Funciones ;
    
    public void setId(Integer valor) {
    	this.Id = valor;
	}
	
	public Integer getId() {
		return this.Id;
    }
    
    public void setEmpresa(String valor) {
    	this.Empresa = valor;
	}
	
	public String getEmpresa() {
		return this.Empresa;
    }
    
    public void setGiro(String valor) {
    	this.Giro = valor;
	}
	
	public String getGiro() {
		return this.Giro;
    }
    
    public void setPuesto(String valor) {
    	this.Puesto = valor;
	}
	
	public String getPuesto() {
		return this.Puesto;
    }
    
    public void setFechaIngreso(Calendar valor) {
    	this.FechaIngreso = valor;
	}
	
	/**
	 * Calendar months are zero-based and day 0 rolls back one day, so set(ano, mes+1, 0) gives the
	 * last day of month index mes. For example, mes=0 sets month 1, day 0, which resolves to
	 * January 31; the time of day stays at the current time.
	 */
	public void setFechaIngreso(Integer ano, Integer mes) {
    	this.FechaIngreso = Calendar.getInstance();
    	this.FechaIngreso.set(ano, mes+1, 0);
	}
	
	public Calendar getFechaIngreso() {
		return this.FechaIngreso;
    }
	
    public void setFechaSalida(Calendar valor) {
    	this.FechaSalida = valor;
	}
	
	/**
	 * Same rule as setFechaIngreso: the result is the last day of month index mes.
	 */
	public void setFechaSalida(Integer ano, Integer mes) {
    	this.FechaSalida = Calendar.getInstance();
    	this.FechaSalida.set(ano, mes+1, 0);
	}
	
	public Calendar getFechaSalida() {
		return this.FechaSalida;
    }
    
    public void setTrabajoActual(Boolean valor) {
    	this.TrabajoActual = valor;
	}
	
	public Boolean getTrabajoActual() {
		return this.TrabajoActual;
    }
    
    public void setFunciones(String valor) {
    	this.Funciones = valor;
	}
	
	public String getFunciones() {
		return this.Funciones;
    }
	
	public Experience()
	{
		// The id -1 matches the value creaListaArgumentos sends for an entry without a positive
		// id.
		this.Id = -1 ;
	}
	
	public Experience(JSONObject obj) 
	{
    	// getString throws when a key is missing. The catch only prints the stack trace, so fields
    	// assigned before the failing key keep their values and the rest stay null, including Id,
    	// which stays null rather than -1.
    	try
    	{
    		this.Id = Tools.stringToInteger(obj.getString("experienceid"));
    		this.Empresa = Tools.standarizeString(obj.getString("companyname"));
    		this.Giro = Tools.standarizeString(obj.getString("workcategory"));
    		this.Puesto = Tools.standarizeString(obj.getString("function"));
    		this.FechaIngreso = Tools.stringToCalendar(obj.getString("startdate"));
    		this.FechaSalida = Tools.stringToCalendar(obj.getString("finishdate"));
    		this.TrabajoActual = Tools.stringToBoolean(obj.getString("currentwork"));
    		this.Funciones = Tools.standarizeString(obj.getString("description"));
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
	}
	
	public List<Map<String,String>> creaListaArgumentos()
	{
		List<Map<String,String>> lArgumentos= new ArrayList<Map<String,String>>();
		String IdOE= "-1";
		// Both null and zero or negative ids end up sent as "-1".
		if(Id != null && Id > 0)
			IdOE= Id.toString();
		
		String formato= "dd/MM/yyyy";
		// Both dates are formatted as day/month/four-digit year, e.g. the last day of January
		// becomes "31/01/yyyy" with the year filled in.
		SimpleDateFormat sdf= new SimpleDateFormat(formato);
        lArgumentos.add(Tools.createArgument("tlcompanyname", this.Empresa, IdOE));
        lArgumentos.add(Tools.createArgument("tlworkcategory", this.Giro, IdOE));
        lArgumentos.add(Tools.createArgument("tlworkfunction", this.Puesto, IdOE));
        // FechaIngreso and FechaSalida must be set before this call, or getTime() throws a
        // NullPointerException.
        lArgumentos.add(Tools.createArgument("tlstartdate", sdf.format(FechaIngreso.getTime()), 
        		IdOE));
        lArgumentos.add(Tools.createArgument("tlenddate", sdf.format(FechaSalida.getTime()), 
        		IdOE));
        // String concatenation gives "true", "false", or "null" when TrabajoActual was never set.
        lArgumentos.add(Tools.createArgument("tlcurrentjob", TrabajoActual+"", IdOE));
        lArgumentos.add(Tools.createArgument("tlcomments", this.Funciones, IdOE));
        return lArgumentos;
	}
	
	public static List<Map<String,String>> creaListaArgumentos(Integer id)
	{
		List<Map<String,String>> lArgumentos= new ArrayList<Map<String,String>>();
		// The id must not be null, since toString() is called on it; the value is a fixed "-".
		lArgumentos.add(Tools.createArgument("tlkill", "-", id.toString()));
		return lArgumentos;
	}
	
}
