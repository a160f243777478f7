/*
 * Holds one academic-study entry of a resume and converts it between forms: it can be built from
 * typed values, from strings, or from a JSON object parsed through Tools helpers, and it can be
 * turned back into a list of named arguments for an update request. An Id of "-1" marks an entry
 * that is not yet stored. The no-argument constructor sets that Id, and creaListaArgumentos
 * rewrites a null, empty or "0" Id to it before use. The static overload builds the argument list
 * for deleting a stored entry by its Id.
 */
package mx.com.caldalor.resume.studies;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

public class Studies {
	private String Id;
	private Integer NivelAcademico;
	private Calendar FechaInicio;
	private Calendar FechaFin;
	private String Descripcion;
	private String Instituto;
	private Boolean EsCursoOCC;
	private Boolean EstudioActual;

	public void setNivelAcademico (Integer valor) {
		NivelAcademico = valor;
	}

	public Integer getNivelAcademico () {
		return NivelAcademico;
	}

	public void setFechaInicio (Calendar valor) {
		FechaInicio = valor;
	}

	/**
	 * Only the year comes from the argument: month index 1 and day 1 are fixed, and the remaining
	 * fields, such as the time of day, keep the current moment taken by getInstance.
	 */
	public void setFechaInicio (Integer valor) {
		FechaInicio = Calendar.getInstance();
		FechaInicio.set(valor, 1, 1);
	}

	public Calendar getFechaInicio () {
		return FechaInicio;
	}

	public void setFechaFin (Calendar valor) {
		FechaFin = valor;
	}

	public Calendar getFechaFin () {
		return FechaFin;
	}

	/**
	 * Same year-only conversion as setFechaInicio(Integer).
	 */
	public void setFechaFin (Integer valor) {
		FechaFin = Calendar.getInstance();
		FechaFin.set(valor, 1, 1);
	}

	public void setDescripcion (String valor) {
		Descripcion = valor;
	}

	public String getDescripcion () {
		return Descripcion;
	}

	public void setInstituto (String valor) {
		Instituto = valor;
	}

	public String getInstituto () {
		return Instituto;
	}


	public void setEstudioActual (Boolean valor) {
		EstudioActual = valor;
	}

	public Boolean getEstudioActual () {
		return EstudioActual;
	}

	public void setEsCursoOCC (Boolean valor) {
		EsCursoOCC = valor;
	}

	public Boolean getEsCursoOCC () {
		return EsCursoOCC;
	}

	public void setId (String valor) {
		Id = valor;
	}

	public String getId () {
		return Id;
	}

	/**
	 * A new entry starts with Id "-1", which StudyDetailActivity tests to tell a new entry from
	 * one being edited; all other fields stay null.
	 */
	public Studies () {
		this.Id = "-1";
	}

	public Studies (Integer nivelAcademico,
			Calendar fechaInicio, Calendar fechaFin, String descripcion,
			String instituto, Boolean esCursoOCC, Boolean estudioActual,
			String id) {
		this.NivelAcademico = nivelAcademico;
		this.FechaInicio = fechaInicio;
		this.FechaFin = fechaFin;
		this.Descripcion = descripcion;
		this.Instituto = instituto;
		this.EsCursoOCC = esCursoOCC;
		this.EstudioActual = estudioActual;
		this.Id = id;
	}

	public Studies (String nivelAcademico, String fechaInicio,
			String fechaFin, String descripcion, String instituto, 
			String esCursoOCC, String estudioActual, String id) {
		this.NivelAcademico = Tools.stringToInteger(nivelAcademico);
		this.Descripcion = Tools.standarizeString (descripcion);
		this.Instituto = Tools.standarizeString (instituto);
		this.Id = Tools.standarizeString(id);
		this.FechaInicio = Tools.stringToCalendar (fechaInicio);
		this.FechaFin = Tools.stringToCalendar (fechaFin);
		this.EsCursoOCC = Tools.stringToBoolean (esCursoOCC);
		this.EstudioActual = Tools.stringToBoolean (estudioActual);
	}

	/**
	 * org.json getString throws when a key is absent, and the catch only prints the trace. Fields
	 * assigned before the failing key keep their values, and the rest, including Id, stay null.
	 * Unlike the default constructor, this one sets no "-1" Id. A null obj leaves every field
	 * null.
	 */
	public Studies (JSONObject obj) {
		if (obj != null) {
			try {
				this.NivelAcademico = Tools.stringToInteger (obj.getString("academiclevel"));
				this.FechaInicio = Tools.stringToCalendar(obj.getString("startdate"));
				this.FechaFin = Tools.stringToCalendar (obj.getString("finishdate"));
				this.Descripcion = Tools.standarizeString(obj.getString("description"));
				this.Instituto = Tools.standarizeString(obj.getString("institutionname"));
				this.EsCursoOCC = Tools.stringToBoolean (obj.getString("isoccmcourse"));
				this.EstudioActual = Tools.stringToBoolean (obj.getString("currentstudy"));
				this.Id = Tools.standarizeString(obj.getString("studyid"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Builds one argument per field except EsCursoOCC, each tagged with the entry's Id. Both dates
	 * must be non-null, since getTime is called on them. A null level or current-study flag
	 * becomes the text "null" through string concatenation. Dates are written as MM/dd/yyyy: a
	 * start year of 2010 set through setFechaInicio(Integer) gives "02/01/2010".
	 */
	public List<Map<String,String>> creaListaArgumentos() {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

		List<Map<String,String>> maps = new ArrayList<Map<String,String>>();
		// This normalisation changes the stored Id as well, so a later getId returns "-1".
		if (this.Id == null || this.Id.equals("") || this.Id.equals("0"))
			this.Id = "-1";

		maps.add (Tools.createArgument ("painstitutionname", this.getInstituto(), this.Id));
		maps.add (Tools.createArgument ("academiclevelid", this.getNivelAcademico ()+"", this.Id));
		maps.add (Tools.createArgument ("pastartdate", sdf.format (this.getFechaInicio ().getTime ()), this.Id));
		maps.add (Tools.createArgument ("paenddate", sdf.format (this.getFechaFin ().getTime ()), this.Id));
		maps.add (Tools.createArgument ("pacurrentstudy", this.getEstudioActual ()+"", this.Id));
		maps.add (Tools.createArgument ("pacomments", this.getDescripcion (), this.Id));
		return maps;
	}

	/**
	 * Delete request: a single "pakill" argument whose value is a dash, keyed by the Id of the
	 * entry to remove. StudyDetailActivity sends it with module code "41".
	 */
	public static List<Map<String,String>> creaListaArgumentos (String Id) {
		List<Map<String,String>> maps = new ArrayList<Map<String,String>> ();

		maps.add (Tools.createArgument ("pakill", "-", Id));

		return maps;
	}
}
