/*
 * Talks to the agents web service through Peticiones and turns JSON replies into Agent and JobAd
 * objects with org.json and Gson. Each request method makes a Peticiones call, then reads the
 * status and reply text back from shared preferences, and whenever the reply contains
 * "authentication_token" passes it to CandidatesModel.updateToken. Failures become empty lists or
 * message strings rather than exceptions. UpdateAgentAsync runs updateInfo off the UI thread and
 * turns its result string into a dialog or a return to AgentsActivity.
 */
package mx.com.caldalor.jobSeekerAgents;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.messages.MessageData;
import mx.com.caldalor.requests.Peticiones;
import mx.com.caldalor.search.JobAd;
import mx.com.caldalor.search.Search;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AgentsModel {
	
	/**
	 * Parses a notification body holding an "agents_results" array whose elements carry an "agent"
	 * object and a "jobs" array. Agents are appended one by one, so a parse error keeps the agents
	 * built before it and drops the rest.
	 */
	public ArrayList<Agent> jsonToAgent(MessageData notificacion) {
		
		ArrayList<Agent> listABE = new ArrayList<Agent>();
		try {
			// A body that is not a JSON object throws ClassCastException, caught below, giving an
			// empty list.
			JSONArray jArrayAgentesBuscaEmpleo = ((JSONObject) new JSONTokener(notificacion.getBody()).nextValue()).getJSONArray("agents_results");
			
			for (int i = 0; i < jArrayAgentesBuscaEmpleo.length(); i++) {
				Agent ABE = new Agent();
				JSONObject jsonAgentes = jArrayAgentesBuscaEmpleo.getJSONObject(i);
				
				JSONObject jsonAgente = jsonAgentes.getJSONObject("agent");
				JSONArray jArrayJobs = jsonAgentes.getJSONArray("jobs");
				
				ABE.setName(jsonAgente.getString("name"));
				ABE.setJobs_count(jsonAgente.getInt("jobs_count"));
				// "search_args" is read as a string and parsed by Gson into a Search.
				ABE.setBusqueda((Search)new Gson().fromJson(jsonAgente.getString("search_args"), new TypeToken<Search>(){}.getType()));
				List<JobAd> listJob = new ArrayList<JobAd>();
				for (int x = 0; x < jArrayJobs.length(); x++) {
					
					JSONObject jsonJob = jArrayJobs.getJSONObject(x);
					// Executive job ids have their "E" removed, e.g. "E123" becomes "123". An id
					// that is still not numeric becomes "0". Only the job's "id" field is
					// replaced.
					if (jsonJob.getBoolean("occejecutivo")) {
						
						String idEjecutivo = jsonJob.getString("id").replace("E", "");
						if (Tools.isNumeric(idEjecutivo)) {
							// JSONObject.put changes jsonJob itself and returns it, so toString
							// carries the cleaned id into Gson.
							listJob.add((JobAd) new Gson().fromJson(jsonJob.put("id", idEjecutivo).toString(), new TypeToken<JobAd>() {}.getType()));
						}else{
							listJob.add((JobAd) new Gson().fromJson(jsonJob.put("id", "0").toString(), new TypeToken<JobAd>() {}.getType()));
						}
					}else{
						listJob.add((JobAd) new Gson().fromJson(jsonJob.toString(), new TypeToken<JobAd>() {}.getType()));
					}
					// Exactly one job is added per iteration, so index x is the job just added.
					listJob.get(x).setUi("m.not");//ESTABLECE EL ORIGEN
				}
				ABE.setListaJobs(listJob);
				
				listABE.add(ABE);
			}

			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
		
		return listABE;
	}
	
	/**
	 * Fetches the agents with the stored token and parses response.jobseeker_agents with Gson;
	 * returns an empty list with no token, a non-OK status or an error, and keeps agents parsed
	 * before an exception.
	 */
	public ArrayList<Agent> loadAgents(Context contexto) {
		
		ArrayList<Agent> listaABEs = new ArrayList<Agent>();
		new CandidatesModel();
		String token = Tools.getUserToken(contexto);
		
		if (!Tools.isNullOrEmpty(token)) {
			
			// TreeMap keeps the request arguments sorted by key.
			Map<String,String> argumentos = new TreeMap<String,String>();
	        argumentos.put("token",token);

			Map<String,String> resultados = new HashMap<String,String>();
			
			try {
				
				Peticiones peticion = new Peticiones(contexto);
				peticion.Get(argumentos, 6, "", 0);
				// The outcome of the GET is read from the "estatusRestGet" and "respuestaRestGet"
				// preferences.
				resultados.put("estatus",Tools.getPreferenceString("estatusRestGet",contexto));
		        resultados.put("respuesta",Tools.getPreferenceString("respuestaRestGet",contexto));
				if (resultados.get("estatus").compareTo("OK")==0) {
					
					JSONObject jsonObject = (JSONObject) new JSONTokener(resultados.get("respuesta")).nextValue();
					JSONArray jArrayABEs = jsonObject.getJSONObject("response").getJSONArray("jobseeker_agents");
					for (int i = 0; i < jArrayABEs.length(); i++) {
						
						JSONObject ABEjson = jArrayABEs.getJSONObject(i);
						listaABEs.add((Agent)new Gson().fromJson(ABEjson.toString(), new TypeToken<Agent>() {}.getType()));
						
					}
				}

				// The token is refreshed even when the status is not OK.
				if(resultados.get("respuesta").contains("authentication_token")){
					CandidatesModel.updateToken(resultados.get("respuesta"), "",contexto);
				}
			}catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		
		return listaABEs;
	}

	/**
	 * Posts the ABE string with the token and updater. Returns "" on success, the server reply on
	 * a non-OK status, or "JSONException" for any exception.
	 */
	public String updateInfo(String loginID, String updater, Context context, String ABE) {
		
		String mensajeRespuesta = "";
		try {
			
			Map<String,String> argumentos = new TreeMap<String,String>();
		    argumentos.put("token",CandidatesModel.getToken(loginID, context));
		    argumentos.put("updater", updater);
		    
		    Peticiones p = new Peticiones(context);
			p.Post(argumentos, 6, ABE, true);
			
			// This call reads the unsuffixed "estatusRest"/"respuestaRest" keys, unlike the GET
			// and DELETE calls.
			if(!Tools.getPreferenceString("estatusRest",context).equals("OK")){
				
				mensajeRespuesta = Tools.getPreferenceString("respuestaRest",context);
			}
	    	
	    	//Actualizar token - silent login
			if(Tools.getPreferenceString("respuestaRest",context).contains("authentication_token") ){
				CandidatesModel.updateToken(Tools.getPreferenceString("respuestaRest",context), loginID,context);
			}
		}catch(Exception ex){
			Log.e("Error OCC",ex+"");
			return "JSONException";
		}finally{
			// Runs on every path, including the early return in the catch, so the next call does
			// not read this call's status.
			Tools.deletePreferences(context, "estatusRest", "respuestaRest");
		}
		
		return mensajeRespuesta;
	}

	/**
	 * Elimina agente
	 * @param abeID id del agente
	 * @param context contexto de la aplicacion
	 * @return mensaje de error, vacio si se elimino correctamente
	 */
	public String deleteAgent(String abeID, Context context) {

		String respuesta = "";
		// The token is looked up from the stored "loginID" preference.
		String token = CandidatesModel.getToken(Tools.getPreferenceString("loginID", context), context);

		if (!Tools.isNullOrEmpty(token)) {

			Map<String,String> argumentos = new TreeMap<String,String>();
			argumentos.put("token",token);

			Map<String,String> resultados = new HashMap<String,String>();

			try {
                Peticiones peticion = new Peticiones(context);
                peticion.Delete(argumentos, 6, abeID, context);
				resultados.put("estatus",Tools.getPreferenceString("estatusRestDelete",context));
				resultados.put("respuesta", Tools.getPreferenceString("respuestaRestDelete", context));
				if(!Tools.getPreferenceString("estatusRestDelete",context).equals("OK")){
					respuesta = Tools.getPreferenceString("respuestaRestDelete",context);
				}
				if(resultados.get("respuesta").contains("authentication_token")){
					CandidatesModel.updateToken(resultados.get("respuesta"), "",context);
				}
			}catch (Exception e) {
				// Any exception replaces a server message already captured with the generic error
				// text.
				respuesta = context.getString(R.string.msg_error_excepcion);
			}

		}else{
			respuesta = context.getString(R.string.msg_error_sin_token);
		}

		return respuesta;
	}

	/**
	 * Async para insertar o actualizar un agente
	 */
	public class UpdateAgentAsync extends AsyncTask<String, Integer, String> {
		
        private ProgressDialog mProgDialog;
		private final Context mContext;
		/**
		 * Stays "" until doInBackground runs; onPostExecute uses its emptiness to pick the created
		 * or updated message.
		 */
		private String mAgentId = "";

		public UpdateAgentAsync(Context context) {
			mContext = context;
            mProgDialog = Tools.getProgressBar(mContext, mContext.getString(R.string.pd_procesando), false);
		}

		@Override
		protected void onCancelled() {
		}

		@Override
		protected String doInBackground(String... c) {
			// Expects at least two parameters: c[0] is both stored here and posted as the request
			// body, and c[1] is the updater.
			mAgentId = c[0];
			// updateInfo catches every exception itself, so the busy flag is always cleared
			// afterwards.
			Tools.setThreadBussy(mContext, true);
			String res = new AgentsModel().updateInfo(Tools.getLoginId(mContext),c[1],mContext,mAgentId);
			Tools.setThreadBussy(mContext, false);

			return res;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
            if(mProgDialog != null) {
                mProgDialog.setProgress(values[0]);
            }
		}

		@Override
		protected void onPreExecute() {
            if(mProgDialog != null) {
                mProgDialog.setProgress(0);
                mProgDialog.show();
            }
		}

		@Override
		protected void onPostExecute(String result) {
            if(mProgDialog != null && mProgDialog.isShowing()) {
                mProgDialog.dismiss();
            }
			// Checks run in order: "" is success; a reply containing "errors" goes to
			// findError_Mys; "JSONException" shows a generic message; any other text is shown as
			// is.
			if (result.equals("")) {
				if (!mAgentId.equals("")) {
					Tools.MessageBox_ChangeActivity_NoReturn(mContext.getString(R.string.msg_abe_actualizado), AgentsActivity.class, mContext);
				}else{
					Tools.MessageBox_ChangeActivity_NoReturn(mContext.getString(R.string.msg_abe_creado), AgentsActivity.class, mContext);
				}
			}else if(result.contains("errors")){
				Tools.findError_Mys(result,mContext);
			}else if (result.equals("JSONException")) {
				Tools.MessageBox(mContext.getString(R.string.msg_error_nots_0), mContext);
			}else if (!result.equals("")) {
				Tools.MessageBox(result, mContext);
			}
		}
	}
}
