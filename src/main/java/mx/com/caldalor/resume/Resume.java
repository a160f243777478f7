/*
 * Fetches a candidate's resume from a remote service, module by module, and creates or updates
 * resumes there. Each call builds a sorted argument map, runs a `Peticiones` request, then reads
 * the outcome back from preferences: `estatusRest`/`respuestaRest` after a Post,
 * `estatusRestGet`/`respuestaRestGet` after a Get. `obtenerModulo` is the shared fetch. Each
 * static `buscar*` helper asks it for one module and maps that module's JSON into model objects.
 * Whenever the raw response contains `authentication_token`, `CandidatesModel.updateToken` is
 * given the whole response text, whether the request succeeded or not.
 */
package mx.com.caldalor.resume;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Peticiones;
import mx.com.caldalor.resume.desiredJob.DesiredJob;
import mx.com.caldalor.resume.internationalExperience.IntlExperience;
import mx.com.caldalor.resume.languages.Language;
import mx.com.caldalor.resume.languages.LanguageModule;
import mx.com.caldalor.resume.otherStudies.OtherStudy;
import mx.com.caldalor.resume.personalInfo.PersonalInfo;
import mx.com.caldalor.resume.professionalExperience.Experience;
import mx.com.caldalor.resume.professionalExperience.ExperienceArea;
import mx.com.caldalor.resume.skills.Skill;
import mx.com.caldalor.resume.studies.Studies;
import mx.com.caldalor.resume.summary.ResumeStatus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Resume {

	/**
	 * Requests every module ("all") with the user's token and returns the `resume` object, or null
	 * when there is no token or the request fails.
	 */
	public static JSONObject obtener (Context contexto) {
		Resume resume = new Resume ();
		return resume.obtenerModulo (contexto, "all", Tools.getUserToken (contexto));
	}
	
	/**
	 * Metodo el cual invoca al servicio para crear un nuevo Resume validando Token.
	 * Regresa el nuevo resumeID obtenido. ResumeId = -2 si no hay token o no se obtuvo.
	 **/
	public int crearCurriculo(Context context) {
		// -2 is the "no id" sentinel. It is only replaced on the last step of a fully successful
		// parse.
		int dResumeId = -2;
		String loginId = Tools.getLoginId(context);
		String token = CandidatesModel.getToken(loginId, context);
		if (Tools.isNullOrEmpty(token))
			return dResumeId;

		// A `TreeMap` keeps the request arguments ordered by key.
		Map<String, String> argumentos = new TreeMap<String, String>();
		argumentos.put ("token",token);
		argumentos.put ("doctype",  "resume");
		Map<String, String> resultados = new HashMap<String, String>();
		try{
			Peticiones p = new Peticiones(context);
			// Posts with an empty third argument, whereas `actualizarCurriculoModulo` passes the
			// resume id there.
			p.Post(argumentos, 9,"",false);
			// The request's outcome is not returned by `Post`; it is read from these preference
			// keys afterwards.
			if(Tools.getPreferenceString("estatusRest",context).equals("OK")){
				resultados.put("estatus", "OK");
				resultados.put("respuestaOCC", Tools.getPreferenceString("respuestaRest",context));
			}else{
				resultados.put("estatus", "ERROR");
				resultados.put("respuestaError", Tools.getPreferenceString("respuestaRest",context));
			}
			if(resultados.get("estatus").equals("OK")) {
				// This is a plain text check before parsing. A successful body without "response"
				// leaves the id at -2.
				if(resultados.get("respuestaOCC").contains("response")) {
					JSONTokener tokener = new JSONTokener(resultados.get("respuestaOCC"));
					// The cast throws if the body is not a JSON object. That lands in the catch
					// and keeps the id at -2.
					JSONObject finalResult = (JSONObject) tokener.nextValue();
					JSONObject jObject = finalResult.getJSONObject("response");
					dResumeId = jObject.getInt ("resumeid");
				}
			}
			// The token refresh is checked on the raw body regardless of status, so an error
			// response carrying a new token still updates it.
			if(Tools.getPreferenceString("respuestaRest",context).contains("authentication_token"))
				CandidatesModel.updateToken(Tools.getPreferenceString("respuestaRest",context), loginId, context);
		} catch(Exception ex) {
			// Any parse, key or cast failure is only logged, so callers see just the -2 sentinel.
			Log.e("Error OCC", "" + ex);
		} finally {
			// Clearing both keys in `finally` means a later Post's result cannot be confused with
			// this one's, even after an exception.
			Tools.deletePreferences(context, "estatusRest", "respuestaRest");
		}
		return dResumeId;
	}
	
	/**
	 * Metodo el cual invoca al servicio para obtener el curriculo por defecto validando Token.
	 * Regresa el resumeID obtenido. ResumeId = -2 si no hay token o no se obtuvo.
	 **/
	public int obtenerCurriculoDefault(Context contexto){
		int dResumeId = -2;
		String token = CandidatesModel.getToken (Tools.getLoginId (contexto), contexto);
		if (Tools.isNullOrEmpty (token))
			return dResumeId;

		Map<String, String> argumentos = new TreeMap<String, String>();
		Map<String, String> resultados = new HashMap<String, String>();
		try{
			Peticiones p = new Peticiones (contexto);
			// A Get with code 1 sends the token as the third argument and no arguments in the map.
			p.Get (argumentos, 1, token, 0);
			resultados.put ("estatus", Tools.getPreferenceString ("estatusRestGet", contexto));
			resultados.put ("respuesta", Tools.getPreferenceString ("respuestaRestGet", contexto));
			if (resultados.get("estatus").compareTo("OK") == 0){
				JSONTokener tokenes = new JSONTokener (resultados.get ("respuesta"));
				JSONObject finalResult = (JSONObject) tokenes.nextValue();
				JSONObject response = finalResult.getJSONObject ("response");
				JSONObject dataUser = response.getJSONObject ("user_data");
				// `resumeid` is read as a string and parsed. A non-numeric value throws
				// `NumberFormatException`, is caught, and -2 is returned.
				String resumeID = dataUser.getString ("resumeid");
				dResumeId = Integer.parseInt(resumeID);
			}
			if(resultados.get("respuesta").contains ("authentication_token"))
				CandidatesModel.updateToken(resultados.get ("respuesta"), "", contexto);
		}
		catch (Exception ex ) {
			ex.printStackTrace ();
		}
		return dResumeId;
	}
	
	/** Metodo el cual invoca al servicio para actualizar el curriculo validando Token.
	 * Regresa el mensaje de error obtenido, o cadena vacia si no hubo error. */
	public String actualizarCurriculoModulo (String loginId, int dResumeId, String updater, Context context){
		// An empty string is the success signal that `ResumeUpdateModuleAsync.onPostExecute` tests
		// for.
		String mensajeRespuesta = "";
		try {
			Map<String, String> argumentos = new TreeMap<String, String>();
			argumentos.put ("token", CandidatesModel.getToken (loginId, context));
			argumentos.put ("updater", updater);
			Peticiones p = new Peticiones (context);
			p.Post(argumentos, 9,"" + dResumeId, false);
			if (!Tools.getPreferenceString ("estatusRest", context).equals("OK")) 
				mensajeRespuesta = Tools.getPreferenceString ("respuestaRest", context);
			if (Tools.getPreferenceString ("respuestaRest", context).contains ("authentication_token"))
				CandidatesModel.updateToken (Tools.getPreferenceString ("respuestaRest", context), loginId, context);
		} catch(Exception ex) {
			Log.e ("Error OCC", "" + ex);
			// Every exception type is reported as the same "JSONException" string, which the
			// caller maps to a generic error message.
			mensajeRespuesta = "JSONException";
		} finally {
			Tools.deletePreferences(context, "estatusRest", "respuestaRest");
		}
		return mensajeRespuesta;
	}
	
	
	/**
	 * Metodo generico para recuperar pedazos del currículum. Se obtiene el módulo
	 * que se especifique en la cadena (modulo).
	 * 
	 ***/
	private JSONObject obtenerModulo (Context contexto, String modulo, String token){
		// Returns null when the token is empty, the status is not OK, or parsing fails before
		// `resume` is assigned.
		JSONObject jsonResume = null;
		if (Tools.isNullOrEmpty(token))
			return null;
		Map<String, String> argumentos = new TreeMap<String, String> ();
		argumentos.put ("token", token);
		argumentos.put ("modulessolicited", modulo );
		
		Map<String, String> resultados = new HashMap<String, String>();
		try{
			Peticiones p = new Peticiones(contexto);
			String loginId = Tools.getPreferenceString("loginID", contexto);
			// The resume id in the URL is the default resume stored for the login id kept under
			// `loginID` in preferences.
			p.Get(argumentos, 9,"" + CandidatesModel.getDefaultResumeId (loginId, contexto),0);
			resultados.put("estatus", Tools.getPreferenceString("estatusRestGet",contexto));
			resultados.put("respuesta", Tools.getPreferenceString("respuestaRestGet",contexto));
			if(resultados.get("estatus").equals("OK")) {
				JSONTokener tokenes = new JSONTokener(resultados.get("respuesta"));
				JSONObject finalResult = (JSONObject) tokenes.nextValue();
				JSONObject jsonResponse = finalResult.getJSONObject ("response");
				// The requested module sits as a key inside this `resume` object. For example,
				// "languages" yields `resume.languages`.
				jsonResume = jsonResponse.getJSONObject("resume");
				
				// Only the `resumestatus` request also reads `user_profile`. It stores
				// `newaccounttoken` under `tokenpendiente` as a boolean preference.
				if (modulo.equals ("resumestatus")){					
					JSONObject accountInfo = jsonResponse.getJSONObject("user_profile");					
					String val = accountInfo.getString("newaccounttoken");
					Tools.setPreference("tokenpendiente", val, Tools.PreferenceType.BOOLEAN, contexto);
				}
			}
			else {	
				if(resultados.get("respuesta").contains("MYS-2")) {
					// con el error MYS-2 se borra el token del usuario
					Tools.setUserToken("", contexto);
				}
			}
			// Runs for OK and error responses alike, so a refreshed token is saved even when the
			// module could not be read.
			if(resultados.get("respuesta").contains("authentication_token"))
				CandidatesModel.updateToken(resultados.get("respuesta"), "", contexto);
		} catch (Exception ex ) {
			// `jsonResume` is already assigned before the `resumestatus` step. If `user_profile`
			// or `newaccounttoken` is missing, the resume is still returned, only without the
			// `tokenpendiente` update.
			ex.printStackTrace ();
		}
		return jsonResume;
	}
	
	/**
	 * Returns null only when the fetch fails. An empty `languages` array gives a module with no
	 * languages set. A missing `languages` key throws, and the still-empty module is returned.
	 */
	public static LanguageModule buscarIdiomas (Context contexto) {
		LanguageModule respuesta = new LanguageModule ();
		ArrayList<Language> listaLanguages = new ArrayList<Language>();
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "languages", Tools.getUserToken (contexto));
			if (jsonResume ==  null)
				respuesta = null;
			else {
				JSONArray jArrayL;
				jArrayL = jsonResume.getJSONArray("languages");
				if (jArrayL != null && jArrayL.length() > 0 ) { // se obtuvo información de idiomas
					for (int i = 0; i < jArrayL.length () ; i++)
						listaLanguages.add(new Language(jArrayL.getJSONObject (i)));
					respuesta.setLanguages (listaLanguages);
				}
				// Certifications are optional: the key is checked with `has` first, so their
				// absence does not abort the languages already collected.
				if (jsonResume.has ("languagecertificated")){
					JSONArray jArrayCert = jsonResume.getJSONArray("languagecertificated");
					if (jArrayCert != null && jArrayCert.length() > 0 ) // se obtuvo información de certificaciones
						respuesta.setCertificaciones (jArrayCert);
				}
			}			
			
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return respuesta; 
	}
	
	/**
	 * Returns null on a failed fetch, a missing `personaldata` key, or an empty object. Otherwise
	 * it wraps the object in `PersonalInfo`.
	 */
	public static PersonalInfo buscarDatosGenerales (Context contexto) {
		PersonalInfo respuesta = null;
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "personaldata", Tools.getUserToken (contexto));
			if (jsonResume ==  null)
				respuesta = null;
			else {
				JSONObject jsonPersonalData;
				jsonPersonalData = jsonResume.getJSONObject("personaldata");
				if (jsonPersonalData != null && jsonPersonalData.length() > 0 ) // se obtuvo información de datos personales
					respuesta = new PersonalInfo (jsonPersonalData);
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return respuesta; 
	}

	/**
	 * Same pattern as `buscarDatosGenerales`: null unless `desiredemployment` is a non-empty
	 * object.
	 */
	public static DesiredJob buscarEmpleoDeseado (Context contexto) {
		DesiredJob respuesta = null;
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "desiredemployment", Tools.getUserToken (contexto));
			if (jsonResume ==  null)
				respuesta = null;
			else {
				JSONObject jsonPersonalData;
				jsonPersonalData = jsonResume.getJSONObject("desiredemployment");
				if (jsonPersonalData != null && jsonPersonalData.length() > 0 ) // se obtuvo información de empleo deseado
					respuesta = new DesiredJob (jsonPersonalData);
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return respuesta; 
	}

	public static ArrayList<Studies> buscarEstudiosAcademicos (Context contexto) {
		
		ArrayList<Studies> listaEstudiosA = null;
		
		Resume resumeApi = new Resume ();
		
		try {
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "academicpreparation", Tools.getUserToken (contexto));
			if (jsonResume == null)
				return null;
			JSONArray jArrayEA;
			jArrayEA = jsonResume.getJSONArray("academicpreparation");
			
			// The list is created only after `getJSONArray` succeeds. A missing
			// `academicpreparation` key therefore returns null, while an empty array returns an
			// empty list.
			listaEstudiosA = new ArrayList<Studies>();
			if (jArrayEA != null && jArrayEA.length() > 0 ) // se obtuvo información de estudios académicos
				for (int i = 0; i < jArrayEA.length () ; i++)
					listaEstudiosA.add(new Studies(jArrayEA.getJSONObject (i)));
				
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return listaEstudiosA;
	}
	
	/**
	 * Returns null on a failed fetch. If `title` is present but `objetive` is missing, the map
	 * holds only `titulo`, because the exception stops after the first `put`.
	 */
	public static HashMap<String,String> buscarPresentacion (Context contexto) {
		HashMap<String,String> presentacion = new HashMap<String,String>();
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "presentation", Tools.getUserToken (contexto));
			if (jsonResume == null)
				presentacion = null;			
			else {
				JSONObject jsonPresentation;
				jsonPresentation = jsonResume.getJSONObject("presentation");
				presentacion.put("titulo", Tools.standarizeString(jsonPresentation.getString("title")));
				presentacion.put("objetivo", Tools.standarizeString(jsonPresentation.getString("objetive")));
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return presentacion; 
	}
	
	/**
	 * Going through the `resumestatus` module also refreshes the `tokenpendiente` preference
	 * inside `obtenerModulo`.
	 */
	public static ResumeStatus buscarResumen (Context contexto) {
		ResumeStatus est = null;
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "resumestatus", Tools.getUserToken (contexto));
			if (jsonResume == null)
				est = null;			
			else {
				JSONObject jsonEst;
				jsonEst = jsonResume.getJSONObject("resumestatus");
				est = new ResumeStatus (jsonEst);
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return est; 
	}

	public static ArrayList<OtherStudy> buscarOtrosEstudios (Context contexto) {
		
		// This list exists before parsing, so a missing `otherstudies` key returns an empty list.
		// An element that fails mid-loop returns the entries added before it.
		ArrayList<OtherStudy> respuesta = new ArrayList<OtherStudy>();
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "otherstudies", Tools.getUserToken (contexto));
			if (jsonResume ==  null)
				respuesta = null;
			else {
				JSONArray jArrayL;
				jArrayL = jsonResume.getJSONArray("otherstudies");
				if (jArrayL != null && jArrayL.length() > 0 ) // se obtuvo información de otros estudios
					for (int i = 0; i < jArrayL.length () ; i++)
						respuesta.add(new OtherStudy (jArrayL.getJSONObject (i)));
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return respuesta; 
	}

	public static ArrayList<Skill> buscarHabilidades (Context contexto) {
		
		// Same as `buscarOtrosEstudios`: a missing key gives an empty list, and a failing element
		// truncates the list.
		ArrayList<Skill> respuesta = new ArrayList<Skill>();
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "skills", Tools.getUserToken (contexto));
			if (jsonResume ==  null)
				respuesta = null;
			else {
				JSONArray jArrayL;
				jArrayL = jsonResume.getJSONArray("skills");
				if (jArrayL != null && jArrayL.length() > 0 ) // se obtuvo información de habilidades
					for (int i = 0; i < jArrayL.length () ; i++)
						respuesta.add(new Skill (jArrayL.getJSONObject (i)));
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return respuesta; 
	}

	public static ArrayList<Experience> buscarExperienciasProfesionales (Context contexto) {
		
		// A missing key gives an empty list, and a failing element keeps the experiences parsed
		// before it.
		ArrayList<Experience> respuesta = new ArrayList<Experience>();
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "professionalexperiences", Tools.getUserToken (contexto));
			if (jsonResume ==  null)
				respuesta = null;
			else {
				JSONArray jArrayL;
				jArrayL = jsonResume.getJSONArray("professionalexperiences");
				if (jArrayL != null && jArrayL.length() > 0 ) // se obtuvo información de experiencias profesionales
					for (int i = 0; i < jArrayL.length () ; i++)
						respuesta.add(new Experience (jArrayL.getJSONObject (i)));
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return respuesta; 
	}

	public static ArrayList<IntlExperience> buscarExperienciasInternacionales (Context contexto) {
		
		// A missing key gives an empty list, and a failing element keeps the earlier entries.
		ArrayList<IntlExperience> respuesta = new ArrayList<IntlExperience>();
		
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "internationalexperiences", Tools.getUserToken (contexto));
			if (jsonResume ==  null)
				respuesta = null;
			else {
				JSONArray jArrayL;
				jArrayL = jsonResume.getJSONArray("internationalexperiences");
				if (jArrayL != null && jArrayL.length() > 0 ) // se obtuvo información de experiencias internacionales
					for (int i = 0; i < jArrayL.length () ; i++)
						respuesta.add(new IntlExperience (jArrayL.getJSONObject (i)));
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return respuesta; 
	}

	public static ExperienceArea buscarAreasExperiencia (Context contexto) {
		ExperienceArea respuesta = null;
		
		Resume resumeApi = new Resume ();
		try{
			// Fetches the `professionalexperiences` module but reads its sibling key
			// `experienceareas` from the same `resume` object.
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "professionalexperiences", Tools.getUserToken (contexto));
			if (jsonResume ==  null)
				respuesta = null;
			else {
				JSONObject jObj;
				jObj = jsonResume.getJSONObject("experienceareas");
				respuesta = new ExperienceArea (jObj);
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return respuesta;
	}

	/**
	 * Reads `internationaldata` from the `internationalexperiences` module and converts
	 * `studyabroad` and `workabroad` with `Tools.stringToInteger`. A missing first key leaves the
	 * map empty, and a missing `workabroad` leaves only `estudios`.
	 */
	public static HashMap<String,Integer> buscarExperienciaInternacionalPreguntas (Context contexto) {
		HashMap<String,Integer> presentacion = new HashMap<String,Integer>();
		Resume resumeApi = new Resume ();
		try{
			JSONObject jsonResume = resumeApi.obtenerModulo (contexto, "internationalexperiences", Tools.getUserToken (contexto));
			if (jsonResume == null)
				presentacion = null;			
			else {
				JSONObject jsonPresentation;
				jsonPresentation = jsonResume.getJSONObject("internationaldata");
				presentacion.put("estudios", Tools.stringToInteger(jsonPresentation.getString("studyabroad")));
				presentacion.put("experiencia", Tools.stringToInteger(jsonPresentation.getString("workabroad")));
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return presentacion; 
	}
	
	
}
