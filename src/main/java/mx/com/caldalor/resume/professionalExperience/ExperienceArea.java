/*
 * Holds an industry id and three pairs of area id and years values, built from explicit values,
 * from all zeros, or from a JSON object. creaListaArgumentos flattens the seven values into named
 * arguments in a fixed order for a service update. Unlike Experience, every argument carries a
 * null third value.
 */
package mx.com.caldalor.resume.professionalExperience;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

public class ExperienceArea 
{
	
	/**
	 * All seven values are boxed Integers, so they can be null after a failed JSON parse, and are
	 * then sent as the text "null".
	 */
	private Integer IndustriaExperiencia ;
    private Integer AreaExperiencia1 ;
    private Integer TiempoExperiencia1 ;
    private Integer AreaExperiencia2 ;
    private Integer TiempoExperiencia2 ;
    private Integer AreaExperiencia3 ;
    private Integer TiempoExperiencia3 ;
    
    public void setIndustriaExperiencia(Integer valor) {
    	this.IndustriaExperiencia = valor;
	}
	
	public Integer getIndustriaExperiencia() {
		return this.IndustriaExperiencia;
    }
    
    public void setAreaExperiencia1(Integer valor) {
    	this.AreaExperiencia1 = valor;
	}
	
	public Integer getAreaExperiencia1() {
		return this.AreaExperiencia1;
    }
    
    public void setTiempoExperiencia1(Integer valor) {
    	this.TiempoExperiencia1 = valor;
	}
	
	public Integer getTiempoExperiencia1() {
		return this.TiempoExperiencia1;
    }
    
    public void setAreaExperiencia2(Integer valor) {
    	this.AreaExperiencia2 = valor;
	}
	
	public Integer getAreaExperiencia2() {
		return this.AreaExperiencia2;
    }
    
    public void setTiempoExperiencia2(Integer valor) {
    	this.TiempoExperiencia2 = valor;
	}
	
	public Integer getTiempoExperiencia2() {
		return this.TiempoExperiencia2;
    }
    
    public void setAreaExperiencia3(Integer valor) {
    	this.AreaExperiencia3 = valor;
	}
	
	public Integer getAreaExperiencia3() {
		return this.AreaExperiencia3;
    }
    
    public void setTiempoExperiencia3(Integer valor) {
    	this.TiempoExperiencia3 = valor;
	}
	
	public Integer getTiempoExperiencia3() {
		return this.TiempoExperiencia3;
    }
    
    /**
     * The parameters follow the field order: industry first, then each area followed by its years.
     */
    public ExperienceArea(
    		Integer industriaExperiencia,
    		Integer areaExperiencia1, 
    		Integer tiempoExperiencia1,
	        Integer areaExperiencia2, 
	        Integer tiempoExperiencia2,
	        Integer areaExperiencia3, 
	        Integer tiempoExperiencia3)
	{
		this.IndustriaExperiencia = industriaExperiencia;
		this.AreaExperiencia1 = areaExperiencia1;
		this.TiempoExperiencia1 = tiempoExperiencia1;
		this.AreaExperiencia2 = areaExperiencia2;
		this.TiempoExperiencia2 = tiempoExperiencia2;
		this.AreaExperiencia3 = areaExperiencia3;
		this.TiempoExperiencia3 = tiempoExperiencia3;
	}
	
	/**
	 * Zero defaults mean a fresh instance serializes every argument as "0" rather than "null".
	 */
	public ExperienceArea()
	{
		this.IndustriaExperiencia = 0;
		this.AreaExperiencia1 = 0;
		this.TiempoExperiencia1 = 0;
		this.AreaExperiencia2 = 0;
		this.TiempoExperiencia2 = 0;
		this.AreaExperiencia3 = 0;
		this.TiempoExperiencia3 = 0;
	}
	
	public ExperienceArea(JSONObject obj) 
	{
    	// Each value is read as a string and converted with Tools.stringToInteger, even when the
    	// JSON holds a number.
    	try
    	{
    		this.IndustriaExperiencia = Tools.stringToInteger(obj.getString("industry"));
    		this.AreaExperiencia1 = Tools.stringToInteger(obj.getString("area1"));
    		this.TiempoExperiencia1 = Tools.stringToInteger(obj.getString("year1"));
    		this.AreaExperiencia2 = Tools.stringToInteger(obj.getString("area2"));
    		this.TiempoExperiencia2 = Tools.stringToInteger(obj.getString("year2"));
    		this.AreaExperiencia3 = Tools.stringToInteger(obj.getString("area3"));
    		this.TiempoExperiencia3 = Tools.stringToInteger(obj.getString("year3"));
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
	}
	
	public List<Map<String,String>> creaListaArgumentos()
	{
		// The order matters for reading: industry, then area1 and year1, area2 and year2, area3
		// and year3, seven entries in all.
		List<Map<String,String>> lArgumentos= new ArrayList<Map<String,String>>();
        // Concatenating with "" turns each Integer into its decimal text, e.g. 5 becomes "5" and
        // null becomes "null".
        lArgumentos.add(Tools.createArgument("aeindustryexperienceid", this.IndustriaExperiencia+"",
        		null));
        lArgumentos.add(Tools.createArgument("experienceareaid1", this.AreaExperiencia1+"",
        		null));
        lArgumentos.add(Tools.createArgument("experienceareayearsexperience1", this.TiempoExperiencia1+"", 
        		null));
        lArgumentos.add(Tools.createArgument("experienceareaid2", this.AreaExperiencia2+"", 
        		null));
        lArgumentos.add(Tools.createArgument("experienceareayearsexperience2", this.TiempoExperiencia2+"", 
        		null));
        lArgumentos.add(Tools.createArgument("experienceareaid3", this.AreaExperiencia3+"",
        		null));
        lArgumentos.add(Tools.createArgument("experienceareayearsexperience3", this.TiempoExperiencia3+"", 
        		null));
        return lArgumentos;
	}
}
