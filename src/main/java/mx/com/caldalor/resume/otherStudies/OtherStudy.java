/*
 * Holds one other-study entry, built from a server JSON object, from intent extras or from screen
 * values. It turns itself into argument maps from Tools.createArgument for saving, and a static
 * overload builds the map for deleting by id.
 */
package mx.com.caldalor.resume.otherStudies;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

public class OtherStudy
{
	private Integer Id;
	private String Nombre;
	private String Descripcion;

	public void setDescripcion(String valor) {
		this.Descripcion = valor;
	}
	public String getDescripcion() {
		return this.Descripcion;
	}
	
	public void setNombre(String valor) {
		this.Nombre = valor;
	}
	public String getNombre() {
		return this.Nombre;
	}
	
	public void setId(Integer valor) {
		this.Id = valor;
	}
	public Integer getId() {
		return this.Id;
	}
	
	/**
	 * An entry built this way starts with id -1, which creaListaArgumentos sends as "-1", as for a
	 * new record.
	 */
	public OtherStudy() {
		this.Id = -1;
	}
	public OtherStudy(Integer id, String nombre, String descripcion)
	{
		this.Id = id;
		this.Nombre = nombre;
		this.Descripcion = descripcion;
	}

	public OtherStudy(JSONObject obj)
	{
		if(obj != null)
		{
			// Keys are read in the order description, coursename, studyid. If one is missing, the
			// fields read before it keep their values and the rest, including Id, stay null.
			try
			{
				this.Descripcion = Tools.standarizeString(obj.getString("description"));
				this.Nombre = Tools.standarizeString(obj.getString("coursename"));
				this.Id = Tools.stringToInteger(obj.getString("studyid"));
				
			} catch (Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	public List<Map<String,String>> creaListaArgumentos() {

		List<Map<String,String>> maps = new ArrayList<Map<String,String>>();
		
		// A null, zero or negative Id is sent as "-1"; for example, Id 7 sends "7" and Id 0 sends
		// "-1". Both name and description carry the same id.
		String IdOE = "-1";

		if ((this.Id != null) && (this.Id > 0))
		IdOE = this.Id.toString();

		maps.add(Tools.createArgument("oestudyname", this.Nombre, IdOE));
		maps.add(Tools.createArgument("oestudydescription", this.Descripcion, IdOE));
		
		return maps;

	}
	
	/**
	 * Builds the single oekill argument with a dash as its value. The id must be non-null, because
	 * toString is called on it.
	 */
	public static List<Map<String,String>> creaListaArgumentos(Integer id) {

		List<Map<String,String>> maps = new ArrayList<Map<String,String>>();
		
		maps.add(Tools.createArgument("oekill", "-", id.toString()));
		
		return maps;

	}
		
}
