package mx.com.caldalor.resume.skills;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

/**
 * The Class Skill.
 */
public class Skill
{
	private Integer Id;

	/** the field Nombre */
	private String Nombre;

	/** the field Comentarios */
	private String Comentarios;

	/** the field NivelConocimiento */
	private Integer NivelConocimiento;

	/** the field UltimoUso */
	private Integer UltimoUso;

	/** the field AnosExperiencia */
	private Integer AnosExperiencia;
	
	public void setId(Integer id) {
		Id = id;
	}

	public Integer getId() {
		return Id;
	}

	/**
	 * set the Nombre value.
	 *
	 * @param valor the nombre set
	 */
	public void setNombre(String valor) {
		Nombre = valor;
	};

	/**
	 * @return the Nombre
	 */
	public String getNombre() {
		return Nombre;
	}

	/**
	 * set the Nivel de conocimiento value.
	 *
	 * @param valor the nivel de conocimiento set
	 */
	public void setNivelConocimiento(Integer valor) {
		NivelConocimiento = valor;
	};

	/**
	 * @return the nivel de conocimiento
	 */
	public Integer getNivelConocimiento() {
		return NivelConocimiento;
	}

	/**
	 * set the Ultimo Uso value.
	 *
	 * @param valor the ultimo uso set
	 */
	public void setUltimoUso(Integer valor) {
		UltimoUso = valor;
	};

	/**
	 * @return the UltimoUso
	 */
	public Integer getUltimoUso() {
		return UltimoUso;
	}

	/**
	 * set the Anos Experiencia value.
	 *
	 * @param valor the anos experiencia set
	 */
	public void setAnosExperiencia(Integer valor) {
		AnosExperiencia = valor;
	};

	/**
	 * @return the AnosExperiencia
	 */
	public Integer getAnosExperiencia() {
		return AnosExperiencia;
	}

	/**
	 * @param valor the comentarios to set
	 */
	public void setComentarios(String valor) {
		Comentarios = valor;
	}

	/**
	 * Gets the comentarios.
	 *
	 * @return the comentarios
	 */
	public String getComentarios() {
		return Comentarios;
	}

	/**
	 * Constructor of the class.
	 */
	public Skill() {
		super();
		// -1 marks a skill that is not yet saved; creaListaArgumentos sends "-1" for any id that
		// is not positive.
		this.Id = -1;
	}

	/**
	 * Instantiates a new habilidad.
	 *
	 * @param id the id
	 * @param nombre the nombre
	 * @param comentarios the comentarios
	 * @param nivelConocimiento the nivel conocimiento
	 * @param ultimoUso the ultimo uso
	 * @param anosExperiencia the anos experiencia
	 */
	public Skill(Integer id, String nombre,
			String comentarios, Integer nivelConocimiento, Integer ultimoUso,
			Integer anosExperiencia) {
		super();
		this.Nombre = nombre;
		this.Comentarios = comentarios;
		this.NivelConocimiento = nivelConocimiento;
		this.UltimoUso = ultimoUso;
		this.AnosExperiencia = anosExperiencia;
		this.Id = id;
	}
	
	/**
	 * Instantiates a new Skill.
	 *
	 * @param objJSON the obj json
	 */
	public Skill (JSONObject objJSON) {
		super();
		// With null JSON every field stays null, including Id, because this constructor does not
		// set the -1 default.
		if (objJSON != null)
			try {
				this.Nombre = Tools.standarizeString(objJSON.getString("name"));
				this.Comentarios = Tools.standarizeString(objJSON.getString("description"));
				this.NivelConocimiento = Tools.stringToInteger(objJSON.getString("knowledgelevelid"));
				this.UltimoUso = Tools.stringToInteger(objJSON.getString("uselevelid"));
				this.AnosExperiencia = Tools.stringToInteger(objJSON.getString("yearexperienceid"));
				// Id is read last, so if any earlier key is missing, getString throws, Id stays
				// null and the fields already read keep their values.
				this.Id = Tools.stringToInteger(objJSON.getString("skillid"));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Crea lista argumentos.
	 *
	 * @return the list
	 */
	public List<Map<String, String>> creaListaArgumentos(){
        List<Map<String, String>> nameValuePairs = new ArrayList<Map<String, String>>();
        String IdOE = "-1";
        // Null, zero and negative ids all send "-1". For example, Id 42 sends "42", and every
        // argument below carries that same id.
        if (this.Id != null && this.Id > 0)
        	IdOE = this.Id.toString();
       
        nameValuePairs.add(Tools.createArgument("ocabilityname", Nombre, IdOE ));
        nameValuePairs.add(Tools.createArgument("ocabilitycomments", Comentarios, IdOE ));
        // String concatenation turns a null Integer into the text "null" rather than an empty
        // value.
        nameValuePairs.add(Tools.createArgument("ocuselevelid", "" + UltimoUso, IdOE ));
        nameValuePairs.add(Tools.createArgument("ocknowledgelevelid", "" + NivelConocimiento, IdOE ));
        nameValuePairs.add(Tools.createArgument("ocyearsexperienceid", "" + AnosExperiencia, IdOE ));
        
		return nameValuePairs;
	}
	
	/**
	 * Creates the simple argument.
	 *
	 * @return the list
	 */
	public static List<Map<String, String>> creaListaArgumentos(Integer OSKILLID) {
        List<Map<String, String>> nameValuePairs = new ArrayList<Map<String, String>>();
        // OSKILLID must not be null, since toString is called on it.
        nameValuePairs.add(Tools.createArgument("ockill", "-", OSKILLID.toString()));
		return nameValuePairs;
	}
}
