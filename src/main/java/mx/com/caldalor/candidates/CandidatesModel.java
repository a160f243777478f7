/*
 * Static helpers that keep a local "Logins" table in step with a remote account service and hand
 * back a message string, where an empty string means success. Network methods put their arguments
 * in a sorted map, call Peticiones Post or Get, and then read the outcome back from shared
 * preferences rather than from a return value. Post results are read under
 * estatusRest/respuestaRest, Get results under the same names with a "Get" suffix, and Google
 * registration under a "Google" suffix. Successful JSON responses become a Candidate that
 * getCandidateCollection turns into columns for DbAdapter to insert or update. Any response
 * carrying an authentication_token goes through updateToken, which saves the refreshed token in
 * preferences and in the stored row.
 */
package mx.com.caldalor.candidates;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.R;
import mx.com.caldalor.database.DbAdapter;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Peticiones;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CandidatesModel {
	
	
	/**
	 * Metodo que prepara el ContentValues
	 * @return
	 */
	private static ContentValues getCandidateCollection(Candidate Cand){
		// Only fields that hold a value become columns, so a Candidate filled with just a token
		// and a logged flag updates only those two columns and leaves the others in the row
		// untouched. Strings are skipped when Tools.isNullOrEmpty is true, and ints are skipped at
		// or below their threshold.
		ContentValues valores = new ContentValues();
		if(!Tools.isNullOrEmpty(Cand.getLoginID())){
			valores.put("LoginID", Cand.getLoginID());
		}
		if(!Tools.isNullOrEmpty(Cand.getPassword())){
			valores.put("Password", Cand.getPassword());
		}
		if(!Tools.isNullOrEmpty(Cand.getName())){
			valores.put("Name", Cand.getName());
		}
		// The flag-like ints use a threshold of -1, so 0 and 1 are written and -1 is not.
		if(Cand.getLoginDisabled() > -1){
			valores.put("LoginDisabled", Cand.getLoginDisabled());
		}
		if(!Tools.isNullOrEmpty(Cand.getEmailAddress())){
			valores.put("EmailAddress", Cand.getEmailAddress());
		}
		if(Cand.getValidEmail() > -1){
			valores.put("ValidEmail", Cand.getValidEmail());
		}
		if(Cand.getReceiveEmail() > -1){
			valores.put("ReceiveEmail", Cand.getReceiveEmail());
		}
		if(Cand.getLogeado() > -1){
			// The getter getLogeado feeds the column named Logged, which getIsLogged counts.
			valores.put("Logged", Cand.getLogeado());
		}
		if(!Tools.isNullOrEmpty(Cand.getToken())){
			valores.put("Token", Cand.getToken());
		}
		
		// DResumeId uses -2 as its threshold instead, so -1 is stored while -2 is not; -2 is also
		// what getDefaultResumeId returns when it finds no row.
		if(Cand.getDResumeId() > -2){
			valores.put("DResumeId", Cand.getDResumeId());
		}
		if(Cand.getNewAccountToken() > -1) {
			valores.put("NewAccountToken", Cand.getNewAccountToken());
		}
		
		return valores;
	}

	/**
	 * Método que obtiene el indicador de cuenta nueva
	 * @param loginID
	 * @param contexto
	 * @return
	 */
	public static String getNewAccountToken(String loginID, Context contexto){
		// Stays "" when no row matches or the disk read fails.
		String cuentaNueva = "";
		DbAdapter abd = new DbAdapter(contexto);
		try{

			// A limit of "1" reads at most one row, and the LoginID is passed as a bound argument
			// rather than placed into the SQL text.
			Cursor cursor = abd.select("Logins", 
	                						new String[] { "NewAccountToken"}, 
	                						 "LoginID = ?",
	                						 new String[]{ loginID},
	                						 null, null, null, "1");
								
			try{
				if ( cursor.moveToFirst() ) {
					cuentaNueva = cursor.getString( 0 );
				}
			}finally{
		        // The inner finally closes the cursor even if getString throws, and the outer
		        // finally always closes the adapter.
		        cursor.close();
			}

        }catch(SQLiteDiskIOException bde){
        	cuentaNueva = "";
		}finally{
	        abd.close();
		}
		return cuentaNueva;
	}
	
	/**
	 * Método que revisa si el login esta en status logeado o no
	 * @param contexto
	 * @return
	 */
	public static Boolean getIsLogged(Context contexto){
		// True only when exactly one row has Logged=1, so both zero and two logged rows give
		// false.
		Boolean logeado = false;
		DbAdapter abd = new DbAdapter(contexto);
		String query = "SELECT COUNT(*) FROM Logins WHERE Logged=?";
		Cursor cursor = abd.select(query, new String[] {"1"});
		if ( cursor.moveToFirst() ) {
			int count = cursor.getInt(0);
			if (count == 1){
				logeado = true;
			}
		}
        cursor.close();
        abd.close();
		return logeado;
	}
	
	/**
	 * Método que guarda un nuevo candidato en la BD
	 * @param Cand
	 * @param contexto
	 * @return
	 */
	private static long saveCandidate(Candidate Cand, Context contexto){
		DbAdapter abd = new DbAdapter(contexto);
		// newAccount and registerCandidate treat a result above 0 as a successful insert.
		long estado = abd.insertar(CandidatesModel.getCandidateCollection(Cand), "Logins");
		abd.close();
		return estado;
	}

	/**
	 * Método que revisa si el login existe en la BD local
	 * @param LoginID
	 * @param contexto
	 * @return
	 */
	public static Boolean loginExists(String LoginID, Context contexto){
		// Uses the same exactly-one rule as getIsLogged: a count of 0, or a duplicated LoginID,
		// gives false.
		Boolean logeado = false;
		DbAdapter abd = new DbAdapter(contexto);
		String query = "SELECT COUNT(*) FROM Logins WHERE LoginID=?";
		Cursor cursor = abd.select(query, new String[] {LoginID});
		if ( cursor.moveToFirst() ) {
			int count = cursor.getInt(0);
			if (count == 1){
				logeado = true;
			}
		}
        cursor.close();
        abd.close();
		return logeado;
	}	
	/**
	 * Método que actualiza un candidato en la BD
	 * @param loginID
	 * @param Cand
	 * @param contexto
	 * @return
	 */
	public static long updateCandidate(String loginID, Candidate Cand, Context contexto){
		DbAdapter abd = new DbAdapter(contexto);
		// The returned count is compared with 1 by the callers, so an update that touches no row
		// is reported as an error.
		long estado = abd.actualizar(CandidatesModel.getCandidateCollection(Cand), "Logins", "LoginID=?", new String[]{loginID});
		abd.close();
		return estado;
	}		
	
	/**
	 * Método que registra al candidato en el backend de OCC
	 * @param email
	 * @param password
	 * @param name
	 * @param terminos
	 * @param context
	 * @return
	 */
	public static String newAccount(String email, String password, String name, String terminos, Context context){
		// Stays empty on success; otherwise holds a message resource string or the raw error body
		// from the service.
		String mensajeRespuesta = "";
		Map<String, String> resultados = new HashMap<String, String>();
		try{		
			// A TreeMap keeps the arguments sorted by key.
			Map<String, String> argumentos = new TreeMap<String, String>();
			argumentos.put("email", email);
			argumentos.put("password", password);
			argumentos.put("name", name);
			argumentos.put("legal_ok", terminos);
			
			/**
			 * Se hace el llamado al webservice
			 */
			Peticiones p = new Peticiones(context);
			// Operation 7 is posted with an empty id. The result is read afterwards from
			// preferences, so the call must have finished before the next line.
			p.Post(argumentos, 7, "", false);
	
			if (Tools.getPreferenceString("estatusRest", context).equals("OK")){
				resultados.put("estatus", "OK");
				resultados.put("respuestaOCC", Tools.getPreferenceString("respuestaRest", context));
			}else{
				resultados.put("estatus", "ERROR");
				resultados.put("respuestaError", Tools.getPreferenceString("respuestaRest", context));
			}
			// Anything but an OK status whose body contains "response" goes to the error branch:
			// an OK status without it returns msg_error_excepcion, any other respuestaError.
			if (resultados.get("estatus").equals("OK") && resultados.get("respuestaOCC").contains("response")){//parse
				Candidate Cand = new Candidate();
				// The body must be a JSON object at top level whose "response" object carries
				// authentication_token, user_profile and user_data; a missing key throws
				// JSONException, which gives the "JSONException" result.
				JSONObject jsonResponse = (JSONObject) new JSONTokener(resultados.get("respuestaOCC")).nextValue();
				jsonResponse = jsonResponse.getJSONObject("response");
				
				JSONObject jsonAutenticationToken = jsonResponse.getJSONObject("authentication_token");
				JSONObject jsonUserProfile = jsonResponse.getJSONObject("user_profile");
				JSONObject jsonUserData = jsonResponse.getJSONObject("user_data");
				String loginID = jsonUserProfile.getString("userid");
				
				// An account unknown locally gets a full row inserted, while a known one only has
				// its token, logged flag and NewAccountToken refreshed.
				if (!loginExists(loginID, context)){
					/** Si no esta banneado **/
					if (jsonUserProfile.getBoolean("enabledlogin") && jsonUserProfile.getBoolean("validlogin")){
						Cand.setLoginID(loginID);
						Cand.setToken(jsonAutenticationToken.getString("token"));
						Cand.setEmailAddress(jsonUserProfile.getString("email"));
						Cand.setName(jsonUserProfile.getString("name"));
						// resumeid is read as a string and parsed, so "123" is stored as 123.
						Cand.setDResumeId(Integer.parseInt(jsonUserData.getString("resumeid")));
						Cand.setLogeado(1);
						Cand.setNewAccountToken((jsonUserProfile.getBoolean("newaccounttoken") ? 1 : 0));
						if (jsonUserProfile.getBoolean("validemail")){
							Cand.setValidEmail(1);
						}else{
							Cand.setValidEmail(0);
						}
						if (jsonUserProfile.getBoolean("receiveemail")){
							Cand.setReceiveEmail(1);
						}else{
							Cand.setReceiveEmail(0);
						}
						// This branch is reached only with enabledlogin true, so LoginDisabled is
						// stored as 0 here.
						if (jsonUserProfile.getBoolean("enabledlogin")){
							Cand.setLoginDisabled(0);
						}else{
							Cand.setLoginDisabled(1);
						}
						// Once the row is saved, the login id and token are also written to
						// preferences as the current session.
						if(saveCandidate(Cand, context) > 0){
							Tools.setLoginId(context, loginID);
							Tools.setUserToken(Cand.getToken(),context);							
						}else{
							mensajeRespuesta = context.getString(R.string.msg_error_crear_cuenta_bd);
						}
					}else{
						mensajeRespuesta = context.getString(R.string.msg_error_banneo);
					}				
				}else{
					/* El usuario ya existe en local */
					Cand.setLogeado(1);
					Cand.setToken(jsonAutenticationToken.getString("token"));
					Cand.setNewAccountToken((jsonUserProfile.getBoolean("newaccounttoken") ? 1 : 0));
					// Exactly one updated row counts as success.
					if (updateCandidate(loginID, Cand, context) == 1){
						Tools.setLoginId(context, loginID);
						Tools.setUserToken(Cand.getToken(),context);
					}else{
						mensajeRespuesta = context.getString(R.string.msg_error_update_login);
					}
				}
			}else{
				// For example, an OK status whose body lacks "response" yields
				// msg_error_excepcion, while an ERROR status returns the service's own
				// respuestaError text.
				mensajeRespuesta = resultados.get("estatus").equals("OK") ? context.getString(R.string.msg_error_excepcion) : resultados.get("respuestaError");
			}	
		}catch(JSONException ex){
			Log.e("Error OCC", ex + "");
			// The literal "JSONException" is non-empty, so callers see it as a failure.
			return "JSONException";
		}finally{
			// This runs on every path, including the early return, and clears the outcome so a
			// later call cannot read a stale status.
			Tools.deletePreferences(context, "estatusRest", "respuestaRest");
		}
		return mensajeRespuesta;
	}
	
	
	
	/**
	 * Método que registra al candidato en el backend de OCC
	 * @param loginID
	 * @param password
	 * @param tokenFacebook
	 * @param context
	 * @return
	 */
	public static String registerCandidate(String loginID, String password, String tokenFacebook, String userToken, Context context){
		String mensajeRespuesta = "";
		Map<String, String> resultados = new HashMap<String, String>();
		// Holds "" for Post and "Get" for Get, and is appended to the preference key names because
		// Get results are stored under estatusRestGet and respuestaRestGet.
		String metodo="";
		try{		
			Map<String, String> argumentos = new TreeMap<String, String>();
			
			
			/**
			 * Se hace el llamado al webservice
			 */
			Peticiones p = new Peticiones(context);
			
			// A non-empty userToken takes precedence: the session is resumed through Get, and
			// loginID, password and tokenFacebook are ignored.
			if(!userToken.equals("")){
				
				metodo="Get";
				p.Get(argumentos, 1, userToken, 0);
			}else{
			
			// Only non-empty credentials are sent, so a Facebook login with empty loginID and
			// password posts fbtoken alone.
			if(!loginID.equals(""))
				argumentos.put("userid", loginID);
			if(!password.equals(""))
				argumentos.put("password", password);
			if(!tokenFacebook.equals(""))
				argumentos.put("fbtoken", tokenFacebook);
			

			p.Post(argumentos, 1, "", false);
			}
	
			if (Tools.getPreferenceString("estatusRest"+metodo, context).equals("OK")){
				resultados.put("estatus", "OK");
				resultados.put("respuestaOCC", Tools.getPreferenceString("respuestaRest"+metodo, context));
			}else{
				resultados.put("estatus", "ERROR");
				resultados.put("respuestaError", Tools.getPreferenceString("respuestaRest"+metodo, context));
			}
			if (resultados.get("estatus").equals("OK") && resultados.get("respuestaOCC").contains("response")){//parse
				Candidate Cand = new Candidate();
				JSONObject jsonResponse = (JSONObject) new JSONTokener(resultados.get("respuestaOCC")).nextValue();
				jsonResponse = jsonResponse.getJSONObject("response");
				JSONObject jsonAutenticationToken = jsonResponse.getJSONObject("authentication_token");
				JSONObject jsonUserProfile = jsonResponse.getJSONObject("user_profile");
				// Recruiter accounts return "recruiter" before anything is stored, and the finally
				// block still clears the preferences.
				if(jsonUserProfile.getString("type").equals("recruiter"))
					return "recruiter";
				JSONObject jsonUserData = jsonResponse.getJSONObject("user_data");
				String userLoginID = jsonUserProfile.getString("userid");
				if (!loginExists(userLoginID, context)){
					/** Si no esta banneado **/
					if (jsonUserProfile.getBoolean("enabledlogin") && jsonUserProfile.getBoolean("validlogin")){
						Cand.setLoginID(userLoginID);
						Cand.setToken(jsonAutenticationToken.getString("token"));
						Cand.setEmailAddress(jsonUserProfile.getString("email"));
						Cand.setName(jsonUserProfile.getString("name"));
						// getInt here accepts a number or a numeric string, whereas newAccount
						// parses the string form.
						Cand.setDResumeId(jsonUserData.getInt("resumeid"));
						Cand.setNewAccountToken((jsonUserProfile.getBoolean("newaccounttoken") ? 1 : 0));
						Cand.setLogeado(1);
						if (jsonUserProfile.getBoolean("validemail")){
							Cand.setValidEmail(1);
						}else{
							Cand.setValidEmail(0);
						}
						if (jsonUserProfile.getBoolean("receiveemail")){
							Cand.setReceiveEmail(1);
						}else{
							Cand.setReceiveEmail(0);
						}
						if (jsonUserProfile.getBoolean("enabledlogin")){
							Cand.setLoginDisabled(0);
						}else{
							Cand.setLoginDisabled(1);
						}
						if(saveCandidate(Cand, context) > 0){
							Tools.setLoginId(context, userLoginID);
							Tools.setUserToken(Cand.getToken(),context);							
						}else{
							mensajeRespuesta = context.getString(R.string.msg_error_crear_cuenta_bd);
						}
					}else{
						mensajeRespuesta = context.getString(R.string.msg_error_banneo);
					}				
				}else{
					/* El usuario ya existe en local */
					Cand.setLogeado(1);
					Cand.setToken(jsonAutenticationToken.getString("token"));
					// Unlike newAccount, an existing local user also gets DResumeId refreshed
					// here.
					Cand.setDResumeId(jsonUserData.getInt("resumeid"));
					Cand.setNewAccountToken((jsonUserProfile.getBoolean("newaccounttoken") ? 1 : 0));
					if (updateCandidate(userLoginID, Cand, context) == 1){
						Tools.setLoginId(context, userLoginID);
						Tools.setUserToken(Cand.getToken(),context);
					}else{
						mensajeRespuesta = context.getString(R.string.msg_error_update_login);
					}
				}
			}else{
				mensajeRespuesta = resultados.get("estatus").equals("OK") ? context.getString(R.string.msg_error_excepcion) : resultados.get("respuestaError");
			}	
		}catch(JSONException ex){
			Log.e("Error OCC", ex + "");
			return "JSONException";
		}finally{
			Tools.deletePreferences(context, "estatusRest"+metodo, "respuestaRest"+metodo);
		}
		return mensajeRespuesta;
	}
	
	
	/**
	 * Método que actualiza la información del candidato en el backend
	 * @param loginID
	 * @param updater
	 * @param context
	 * @return
	 */
	public static String updateCandidateInfo( String loginID, String updater, Context context){
		String mensajeRespuesta = "";
		try{		
			Map<String, String> argumentos = new TreeMap<String, String>();
			/** Se añaden parametros **/
			argumentos.put("token", getToken(loginID, context));
			argumentos.put("updater", updater);
			/**
			 * Se hace el llamado al webservice
			 */
			Peticiones p = new Peticiones(context);			
			// Operation 7 is posted with the loginID as its id, where newAccount sends an empty
			// one.
			p.Post(argumentos, 7, loginID, false);
			/*
			 * Procesa respuesta preferences
			 */
			if (!Tools.getPreferenceString("estatusRest", context).equals("OK")){
				mensajeRespuesta = Tools.getPreferenceString("respuestaRest", context);
			}
			
			// The response is checked for a token even when the status is not OK, and the empty
			// loginID makes updateToken fall back to the stored login id.
			if(Tools.getPreferenceString("respuestaRest", context).contains("authentication_token")){
				updateToken(Tools.getPreferenceString("respuestaRest", context), "",context);
			}
						
		}catch(Exception ex){
			Log.e("Error OCC", ex + "");
			return "JSONException";
		}finally{
			Tools.deletePreferences(context, "estatusRest", "respuestaRest");
		}		
		return mensajeRespuesta;
	}	
	
	/**
	 * Método que obtiene el token de seguridad
	 * @param loginID
	 * @param contexto
	 * @return
	 */
	public static String getToken(String loginID, Context contexto){
		// There is no exception handling here, and the result is "" when no row matches.
		DbAdapter abd = new DbAdapter(contexto);
		String token = "";
		Cursor cursor = abd.select("Logins", 
                						new String[] { "Token"}, 
                						"LoginID=?",
                						new String[]{ loginID},
                						null, null, null, "1");
							
		if ( cursor.moveToFirst() ) {
			token = cursor.getString( 0 );
		}
        cursor.close();
        abd.close();
		return token;
	}
	
	/**
	 * Returns "" when no row matches, or the fixed text "candidato" when the disk read fails.
	 */
	public static String getName(String loginID, Context contexto){
		DbAdapter abd = new DbAdapter(contexto);
		String name = "";
		try{
			Cursor cursor = abd.select("Logins", 
	                						new String[] { "Name"}, 
	                						"LoginID=?",
	                						new String[]{ loginID},
	                						null, null, null, "1");
								
			if ( cursor.moveToFirst() ) {
				name = cursor.getString( 0 );
			}
	        cursor.close();
	        abd.close();	   
	    }catch(SQLiteDiskIOException bde){
	    	name = "candidato";
	    }
		return name;
	}	
	
	/**
	 * Returns "" both when no row matches and when the disk read fails.
	 */
	public static String getEmail(String loginID, Context contexto){
		DbAdapter abd = new DbAdapter(contexto);
		String correo = "";
		try{
			Cursor cursor = abd.select("Logins", 
	                						new String[] { "EmailAddress"}, 
	                						"LoginID=?",
	                						new String[]{ loginID},
	                						null, null, null, "1");
								
			if ( cursor.moveToFirst() ) {
				correo = cursor.getString( 0 );
			}
	        cursor.close();
	        abd.close();
	    }catch(SQLiteDiskIOException bde){
	    	correo = "";
	    }
		return correo;
	}	
	

	/**
	 * -2 means no row or a disk error; the column is read as a string and parsed to int.
	 */
	public static int getDefaultResumeId(String loginID, Context contexto){
		DbAdapter abd = new DbAdapter(contexto);
		int DResumeId = -2;
		try{
			Cursor cursor = abd.select("Logins", 
	                						new String[] { "DResumeId"}, 
	                						"LoginID=?",
	                						new String[]{ loginID},
	                						null, null, null, "1");
								
			if ( cursor.moveToFirst() ) {
				DResumeId = Integer.parseInt( cursor.getString( 0 ));
			}
	        cursor.close();
	        abd.close();
        }catch(SQLiteDiskIOException bde){
        	DResumeId = -2;
		}
		return DResumeId;		
	}

	/**
	 * Needs a stored token for loginID; without one it returns msg_error_sin_token and makes no
	 * request.
	 */
	public static String registerDevice( String loginID, String deviceToken, Context context){
		String respuesta = "";
		String android_id = Tools.getAndroidID(context);
		String token = getToken(loginID, context);
		if(!Tools.isNullOrEmpty(token)){
			Map<String, String> argumentos = new TreeMap<String, String>();			
				argumentos.put("device_token", deviceToken);
				// device_type is always "ANDROID", and device_uniqueid comes from
				// Tools.getAndroidID.
				argumentos.put("device_type", "ANDROID");
				argumentos.put("device_uniqueid", android_id);
				argumentos.put("token", token);
			Map<String, String> resultados = new HashMap<String, String>();
				
			try{
		        Peticiones p = new Peticiones(context);
				p.Post(argumentos, 2, "", false);
		        resultados.put("estatus", Tools.getPreferenceString("estatusRest", context));
		        resultados.put("respuesta", Tools.getPreferenceString("respuestaRest", context));
			
				// Any status other than "OK" returns the response body as the error message.
				if(resultados.get("estatus").compareTo("OK") != 0){
					respuesta = resultados.get("respuesta");
				}		
				if(resultados.get("respuesta").contains("authentication_token")){
					updateToken(resultados.get("respuesta"), "",context);
				}
			}catch(Exception ex){
				Log.e("Error OCC", ex + "");
				// Any exception returns msg_error_excepcion, and the finally block still clears
				// the preferences.
				return context.getString(R.string.msg_error_excepcion);
			}finally{
				Tools.deletePreferences(context, "estatusRest", "respuestaRest");
			}
			
		}else{
			respuesta = context.getString(R.string.msg_error_sin_token);
		}
		return respuesta;
		
	}
	
	/**
	 * Método que borra el candidato loggeado
	 * @param contexto
	 * @return
	 */  
	public static long deleteCandidate(Context contexto){
		DbAdapter abd = new DbAdapter(contexto);
		// The selection is empty and has no arguments, so no LoginID filter is applied.
		long estado = abd.borrar("Logins", "", new String[]{});
		abd.close();
		return estado;
	}
		
	/**
	 * Metodo que actualiza el token
	 * @param respuesta
	 * @param loginID
	 * @param context
	 */
	public static void  updateToken(String respuesta, String loginID,Context context){
    	// An empty loginID falls back to the login id stored by Tools.setLoginId.
    	if(Tools.isNullOrEmpty(loginID))
    		loginID = Tools.getLoginId(context);    
    	// A substring check avoids parsing bodies that carry no token.
    	if(respuesta.contains("authentication_token")){
	    	try {
				JSONObject jsonResponse = (JSONObject) new JSONTokener(respuesta).nextValue();
				jsonResponse = jsonResponse.getJSONObject("response");
				JSONObject jsonAutenticationToken = jsonResponse.getJSONObject("authentication_token");
				// The new Candidate holds only the parsed fields, so getCandidateCollection
				// updates just the token plus whichever profile and resume values are present.
				Candidate cand = new Candidate();
				
				cand.setToken(jsonAutenticationToken.getString("token"));
				// The token reaches preferences before the optional blocks are parsed, so a JSON
				// error below leaves preferences holding the new token while the row keeps the old
				// one.
				Tools.setUserToken(cand.getToken(),context);
		    	// Presence is tested by substring, so if "user_profile" appears only inside some
		    	// value, getJSONObject throws and the catch below skips the row update.
		    	if(respuesta.contains("user_profile")){
		    		JSONObject jsonUserProfile = jsonResponse.getJSONObject("user_profile");
		    		cand.setName(jsonUserProfile.getString("name"));
		    		cand.setEmailAddress(jsonUserProfile.getString("email"));
		    		cand.setNewAccountToken((jsonUserProfile.getBoolean("newaccounttoken") ? 1 : 0));
		    	}					    	
		    	
		    	if(respuesta.contains("user_data")){		    		
					JSONObject jsonUserData = jsonResponse.getJSONObject("user_data");
					cand.setDResumeId(Integer.parseInt(jsonUserData.getString("resumeid")));
		    	}
		    	// A top-level "response.resumeid" is applied after user_data, so it wins when both
		    	// exist.
		    	if(jsonResponse.has("resumeid")){		    		
		    		cand.setDResumeId(Integer.parseInt(jsonResponse.getString("resumeid")));
		    	}
		    	
		    	updateCandidate(loginID, cand, context);		    	
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}		
	}
	
	
	/**
	 * Blocks the calling thread while it polls for the result of Tools.Google_Register.
	 */
	public static String googleRegistration(Context context, String loginID){		
        Tools.Google_Register(context);
        int tiempo = 0;
        // Polls every 500 ms. The 30000 check runs after each sleep, so the timeout fires on the
        // 61st sleep, about 30.5 seconds in, writing an error status and message.
        while (Tools.isNullOrEmpty(Tools.getPreferenceString("respuestaRestGoogle", context))) {
        	try {
        		Thread.sleep(500);
        		if(tiempo != 30000){
        			tiempo+= 500;
                }else{
                	Tools.setPreference("respuestaRestGoogle", context.getString(R.string.msg_error_servicios_google), Tools.PreferenceType.STRING, context);
                	Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
                	break;
                }
        	} catch (InterruptedException e) {
        		// After an interruption, the error message written here makes respuestaRestGoogle
        		// non-empty, which ends the loop on the next check.
        		Tools.setPreference("respuestaRestGoogle", context.getString(R.string.msg_error_servicios_google), Tools.PreferenceType.STRING, context);
            	Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
			}
		}			        
        String respuesta = null;
        // On "OK", respuestaRestGoogle holds the device token, which is passed on to the backend
        // through registerDevice.
        if(Tools.getPreferenceString("estatusRestGoogle", context).equals("OK")){
        	respuesta = registerDevice(loginID, Tools.getPreferenceString("respuestaRestGoogle", context), context);
        }else{
        	respuesta = Tools.getPreferenceString("respuestaRestGoogle", context);
        }        
        // A non-empty result is a failure, and if GCMRegistrar holds a registration id, the Google
        // registration is undone so it does not outlive a failed backend step.
        if(!respuesta.equals("") && !GCMRegistrar.getRegistrationId(context).equals("")){
        	Tools.Google_Deregister(context);
        }
        return respuesta;        
	}
	

/**
 * Metodo para obtener las ultimas vistas de reclutadores
 * @param context
 * @return
 */
public static ArrayList<Candidate>  getResumeViews(Context context, String sinceid){
	// Returns an empty list when the status is not OK, and null on any exception.
	ArrayList<Candidate> c=new ArrayList<Candidate>();
	Map<String, String> argumentos = new TreeMap<String, String>();
	// The login id is read from the "loginID" preference directly rather than through
	// Tools.getLoginId.
	String token=CandidatesModel.getToken(Tools.getPreferenceString("loginID", context), context);
	argumentos.put("token", token);
	// Asks for 20 recruiter views after sinceid, using Get operation 7 with the login id as its
	// id; the outcome is read from the Get-suffixed preference keys.
	argumentos.put("countrows", "20");
	argumentos.put("sinceid", sinceid);
	Map<String, String> resultados = new HashMap<String, String>();
	try{
		Peticiones p = new Peticiones(context);
		p.Get(argumentos, 7, Tools.getPreferenceString("loginID", context), 1);
		
		/**
		 * Respuesta
		 */
		 resultados.put("estatus", Tools.getPreferenceString("estatusRestGet", context));
		 resultados.put("respuesta", Tools.getPreferenceString("respuestaRestGet", context));
		 
		 if(resultados.get("estatus").compareTo("OK") == 0){			 
				 JSONObject jsonResponse = (JSONObject) new JSONTokener(resultados.get("respuesta")).nextValue();
				 		jsonResponse = (jsonResponse.getJSONObject("response"));
				 JSONArray jArrayJobs = jsonResponse.getJSONArray("recruiter_views");				
				for (int x = 0; x < jArrayJobs.length(); x++) {
					JSONObject jsonJob = jArrayJobs.getJSONObject(x);					
					Gson gson = new Gson();
    				// Gson maps each element of recruiter_views onto Candidate by field name, so
    				// JSON keys that match no field are ignored.
    				c.add((Candidate) gson.fromJson(jsonJob.toString(), new TypeToken<Candidate>() {}.getType()));
					
				}
		 } 
		
		/*
		 * Actualizar token
		 */
		if(Tools.getPreferenceString("respuestaRestGet", context).contains("authentication_token")){
			// The token is refreshed even when the status was not OK, as long as the body carries
			// one.
			updateToken(Tools.getPreferenceString("respuestaRestGet", context), "",context);
		}
	}catch(Exception e){
		Log.e("Error OCC", e + "");
		return null;
	}
	return c;
}




/**
 * envia contrasena por email
 * @param userOrEmail
 * @param context
 * @return
 */

public static String recoverPassword(String userOrEmail,Context context){
	// Returns "" on success or the service's response body on failure.
	String respuesta="";
	Map<String, String> mTipoToken = new HashMap<String, String>();
	mTipoToken .put("token_type", "reset_password");
	Gson gson = new Gson();
	Map<String, String> mParametros = new TreeMap<String, String>();
	// The updater argument is the JSON text {"token_type":"reset_password"}, and the user name or
	// email is passed as the id of operation 10.
	mParametros.put("updater", gson.toJson(mTipoToken));
	
	Peticiones p = new Peticiones(context);
	p.Post(mParametros, 10, userOrEmail, false);
	
	if (!Tools.getPreferenceString("estatusRest", context).equals("OK")){
		respuesta = Tools.getPreferenceString("respuestaRest", context);
	}
	
	Tools.deletePreferences(context, "estatusRest", "respuestaRest");
	return respuesta;
}

public static String resendActivationEmail(String email,Context context){
	// Uses the same request shape as recoverPassword, but with token_type "new_account"; it
	// returns "" on success or the error body.
	String respuesta="";
	Map<String, String> mTipoToken = new HashMap<String, String>();
	mTipoToken .put("token_type", "new_account");
	Gson gson = new Gson();
	Map<String, String> mParametros = new TreeMap<String, String>();
	mParametros.put("updater", gson.toJson(mTipoToken));
	
	Peticiones p = new Peticiones(context);
	p.Post(mParametros, 10, email, false);
	
	if (!Tools.getPreferenceString("estatusRest", context).equals("OK")){
		respuesta = Tools.getPreferenceString("respuestaRest", context);
	}
	
	// The preference keys are cleared only after the response has been read, so a later call
	// starts with no status.
	Tools.deletePreferences(context, "estatusRest", "respuestaRest");
	return respuesta;
}
}
