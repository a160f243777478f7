package mx.com.caldalor.resume.internationalExperience;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

/**
 * Clase para obtener la información de cada experiencia internacional
 * 
 */
public class IntlExperience {
	
	private Integer Id;
	private Integer AnosExperiencia;
	private String Pais;
	private String Comentarios;
	
	public void setId(Integer valor){Id=valor;}
	public Integer getId(){return Id;}
	public void setPais(String valor){Pais=valor;}
	public String getPais(){return Pais;}
	public void setComentarios(String valor){Comentarios=valor;}
	public String getComentarios(){return Comentarios;}
	public void setAnosExperiencia(Integer valor){AnosExperiencia=valor;}
	public Integer getAnosExperiencia(){return AnosExperiencia;}
	
	public IntlExperience() {
		
	}
	
	/**
	 * Constructor a partir de un JSONObject obtenido con la respuesta del api
	 * @param obj json
	 */
	public IntlExperience(JSONObject obj){
		// Any missing key or parse failure is only printed. Fields set before the failure keep
		// their values and the rest stay null.
		try {
			this.Id = Tools.stringToInteger(obj.getString("experienceid"));
			this.AnosExperiencia = Tools.stringToInteger(obj.getString("experienceyears"));
			this.Pais = Tools.standarizeString(obj.getString("countryid"));
			this.Comentarios = Tools.standarizeString(obj.getString("description"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Metodo para obtener la informacion dentro de una lista de mapas para mandar al API
	 * @return List<Map<String, String>>
	 */
	public List<Map<String,String>> creaListaArgumentos(){
		List<Map<String,String>> maps = new ArrayList<Map<String,String>>();
		// "-1" is sent when Id is null, zero or negative. All three arguments carry the same id,
		// so Id 12 gives "12" in each map.
		String IdOE = "-1";
		if (this.Id != null && this.Id > 0){
			IdOE = this.Id.toString();
		}
		maps.add(Tools.createArgument("eicountryid", this.Pais, IdOE));
		maps.add(Tools.createArgument("eicomments", this.Comentarios, IdOE));
		// A null year count is sent as the text "null".
		maps.add(Tools.createArgument("eiyearsexperience", "" + this.AnosExperiencia, IdOE));
		return maps;
	}
	
	/**
	 * Los argumentos para borrar la experiencia
	 */
	public static List<Map<String,String>> creaListaArgumentos(Integer id){
		List<Map<String,String>> maps = new ArrayList<Map<String,String>>();
		// Deletion needs only the id. id must not be null, since toString is called on it.
		maps.add(Tools.createArgument("eikill", "-", id.toString()));
		return maps;
	}
}
