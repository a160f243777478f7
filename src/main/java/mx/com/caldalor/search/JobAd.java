package mx.com.caldalor.search;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.App;
import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.helper.Utils;
import mx.com.caldalor.requests.Peticiones;
import mx.com.caldalor.requests.Requests;

/**
 * A job ad as the older screens show it: a search result, a detail, an application or a
 * recommendation (the fields are the services' JSON keys, read by Gson). Its look-ups call the
 * main API through {@link Requests}; they block, so callers run them in a background task.
 */
public class JobAd implements Serializable {

	/** Ads per page of the older results list. */
	private static final int PAGE_SIZE = 50;

	private int id;
	private int jobid;
	private int jobappid;
	private int recommendationid;
	private String title = "";
	private String jobtitle = "";
	private String description = "";
	private String jobbody = "";
	private String companyname = "";
	private String cityname = "";
	private String statename = "";
	private String countryname = "";
	private String datepublish = "";
	private String date_expires = "";
	private String appdate = "";
	private String recommendationdate = "";
	private String recommendationstatus = "";
	private String recommendationsource = "";
	private String contactname = "";
	private String contactemailaddress = "";
	private String contactphonenumber = "";
	private String ui = "";
	private String sec = "";
	private String recid = "";
	private int jobtype;
	private int origin;
	private int salaryfrom;
	private int salaryto;
	private int salarytime;
	private boolean occejecutivo;
	private boolean premium;
	private boolean jobvalid = true;
	private boolean companycheck;
	private boolean confidentialcompany;
	private boolean confidentialjob;
	private boolean showsalary;
	private boolean showcontactinfo;
	private boolean jobtypefulltime;
	private boolean jobtypeparttime;
	private boolean jobtypecontract;
	private boolean jobtypepermanent;
	/** The ad's bullets, one after another, separated by "|". */
	private String bullets = "";

	public int getId() { return id; }
	public int getJobid() { return jobid; }
	public int getJobappid() { return jobappid; }
	public int getRecommendationid() { return recommendationid; }
	public String getTitle() { return title; }
	public String getJobtitle() { return jobtitle; }
	public String getDescription() { return description; }
	public String getJobbody() { return jobbody; }
	public String getCompanyname() { return companyname; }
	public String getCityname() { return cityname; }
	public String getStatename() { return statename; }
	public String getCountryname() { return countryname; }
	public String getDatepublish() { return datepublish; }
	public String getDate_expires() { return date_expires; }
	public String getAppdate() { return appdate; }
	public String getRecommendationdate() { return recommendationdate; }
	public String getRecommendationstatus() { return recommendationstatus; }
	public String getRecommendationSource() { return recommendationsource; }
	public String getContactname() { return contactname; }
	public String getContactemailaddress() { return contactemailaddress; }
	public String getContactphonenumber() { return contactphonenumber; }
	public String getUi() { return ui; }
	public void setUi(String ui) { this.ui = ui; }
	public String getSec() { return sec; }
	public String getRecId() { return recid; }
	public int getJobtype() { return jobtype; }
	public int getOrigin() { return origin; }
	public int getSalaryfrom() { return salaryfrom; }
	public int getSalaryto() { return salaryto; }
	public int getSalarytime() { return salarytime; }
	public boolean getOccejecutivo() { return occejecutivo; }
	public boolean getPremium() { return premium; }
	public boolean getJobvalid() { return jobvalid; }
	public boolean getCompanycheck() { return companycheck; }
	public boolean getConfidentialcompany() { return confidentialcompany; }
	public boolean getConfidentialjob() { return confidentialjob; }
	public boolean getShowsalary() { return showsalary; }
	public boolean getShowcontactinfo() { return showcontactinfo; }
	public String getJobtypefulltime() { return type(jobtypefulltime, R.string.tv_tipo_empleo_tiempo_completo); }
	public String getJobtypeparttime() { return type(jobtypeparttime, R.string.tv_tipo_empleo_medio_tiempo); }
	public String getJobtypecontract() { return type(jobtypecontract, R.string.tv_tipo_empleo_honorarios); }
	public String getJobtypepermanent() { return type(jobtypepermanent, R.string.tv_tipo_empleo_permanente); }

	/** The word of a job type that the ad has, else "": the detail lists them after "Tipo de empleo". */
	private static String type(boolean has, int word) {
		return has ? App.appContext.getString(word) : "";
	}
	public String getBullets() { return bullets; }

	/**
	 * One page of the search that the search screen left in the preferences (q, loc, tm,
	 * categoria, fn, smin-smax, page). Null without an answer, an empty list when nothing more
	 * matches.
	 */
	public ArrayList<JobAd> buscarOfertas(Context contexto) {
		Map<String, String> args = new TreeMap<String, String>();
		put(args, "q", Tools.getPreferenceString("q", contexto));
		put(args, "loc", Tools.getPreferenceString("loc", contexto));
		put(args, "tm", Tools.getPreferenceString("tm", contexto));
		put(args, "categoria", Tools.getPreferenceString("categoria", contexto));
		put(args, "fn", Tools.getPreferenceString("fn", contexto));
		// The salary spinner gives the least salary wanted.
		put(args, "smin", Tools.getPreferenceString("smin-smax", contexto));
		args.put("page", String.valueOf(Math.max(1, Tools.getPreferenceInt("page", contexto))));
		args.put("hits", String.valueOf(PAGE_SIZE));
		Requests.ReqResult result = new Requests(contexto).Get(args, "jobs/v1_1/job/", "", "");
		if (result.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND)
			return new ArrayList<JobAd>();
		if (result.getStatusCode() != HttpURLConnection.HTTP_OK)
			return null;
		JsonObject response = response(result.getResponse());
		ArrayList<JobAd> jobs = new ArrayList<JobAd>();
		if ("1".equals(args.get("page")))
			jobs.addAll(list(response, "jobpremiumlist", "SearchResult"));
		jobs.addAll(list(response, "joblist", "SearchResult"));
		return jobs;
	}

	/** The detail of job jobid (null when it cannot be had); sec, recid and ui tell where it was opened. */
	public JobAd buscarOferta(Context contexto, int jobid, String sec, String recid, String ui) {
		Map<String, String> args = new TreeMap<String, String>();
		put(args, "token", Tools.getUserToken(contexto));
		put(args, "sec", sec);
		put(args, "recid", recid);
		put(args, "ui", ui);
		Requests.ReqResult result = new Requests(contexto).Get(args, "jobs/v1_1/job/", String.valueOf(jobid), "");
		if (result.getStatusCode() != HttpURLConnection.HTTP_OK)
			return null;
		JsonObject job = response(result.getResponse()).getAsJsonObject("job");
		if (job == null)
			return null;
		JobAd ad = fromJson(job, ui);
		ad.sec = sec;
		ad.recid = recid;
		return ad;
	}

	/**
	 * The user's applications (resource 5) or the suggestions for the user's resume
	 * ({@link Peticiones.Resources#OCCMATCH}), after sinceId. Null without an answer.
	 */
	public ArrayList<JobAd> buscarJobAppsRecomendacioenes(Context contexto, String sinceId, int resource) {
		String token = Tools.getUserToken(contexto);
		if (Tools.isNullOrEmpty(token))
			return null;
		Map<String, String> args = new TreeMap<String, String>();
		args.put("token", token);
		Requests requests = new Requests(contexto);
		Requests.ReqResult result;
		String key;
		if (resource == Peticiones.Resources.OCCMATCH) {
			args.put("algorithm", "M2L");
			args.put("channel", "AndroidCandidate");
			args.put("hits", "200");
			int resumeId = CandidatesModel.getDefaultResumeId(Tools.getLoginId(contexto), contexto);
			result = requests.Get(args, "api-cronos/v2_0/resume/", String.valueOf(resumeId), "");
			key = "recommendations";
		} else {
			args.put("countrows", "20");
			put(args, "sinceid", sinceId);
			result = requests.Get(args, "mys/v2_0/job_application/", "", "");
			key = "job_apps";
		}
		if (result.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND)
			return new ArrayList<JobAd>();
		if (result.getStatusCode() != HttpURLConnection.HTTP_OK)
			return null;
		JsonElement root = JsonParser.parseString(result.getResponse());
		JsonObject holder = root.getAsJsonObject().has(key) ? root.getAsJsonObject() : response(result.getResponse());
		ArrayList<JobAd> jobs = list(holder, key, "");
		if (resource == Peticiones.Resources.OCCMATCH) {
			// Every recommendation is the job it recommends.
			for (JobAd job : jobs)
				job.recommendationid = job.recommendationid != 0 ? job.recommendationid : job.id;
			// The paging screens ask again with the last id seen.
			if (!Tools.isNullOrEmpty(sinceId) && Tools.isNumeric(sinceId)) {
				int since = Integer.parseInt(sinceId);
				ArrayList<JobAd> after = new ArrayList<JobAd>();
				for (JobAd job : jobs)
					if (job.id < since)
						after.add(job);
				return after;
			}
		}
		return jobs;
	}

	/**
	 * Marks the suggestion recommendationId as seen ("true") or removes it ("false"). Returns ""
	 * when the service accepted it, else the message of its error.
	 */
	public String recomendarEliminarSugerencia(String recommendationId, String mark, Context contexto) {
		Map<String, String> args = new TreeMap<String, String>();
		args.put("token", Tools.getUserToken(contexto));
		args.put("status", "true".equals(mark) ? "APPSI" : "DELETED");
		Requests.ReqResult result = new Requests(contexto).Post(args, "api-cronos/v2_0/recommendation/", recommendationId, true);
		if (result.getStatusCode() >= 200 && result.getStatusCode() < 300)
			return "";
		return result.getStatusCode() > 0 ? Tools.findError_Mys(result.getResponse(), contexto)
				: Tools.findResultMessage(result.getResponse(), contexto);
	}

	/** The jobs of a message body ({"jobs": [...]} or a plain array). */
	public List<JobAd> jsonToJob(String json) {
		List<JobAd> jobs = new ArrayList<JobAd>();
		try {
			JsonElement root = JsonParser.parseString(json);
			JsonArray array = root.isJsonArray() ? root.getAsJsonArray() : root.getAsJsonObject().getAsJsonArray("jobs");
			if (array != null)
				for (JsonElement e : array)
					jobs.add(fromJson(e.getAsJsonObject(), "m.not"));
		} catch (RuntimeException e) {
			// A body that is not JSON holds no jobs.
		}
		return jobs;
	}

	/**
	 * Applies to the job of datos. Returns "" when the application was made, "TOKEN_ERROR" when
	 * the session is no longer valid, else "ERROR", leaving the answer in the preferences
	 * "estatusRest", "respuestaRest" and "estatusCodeRest" (303: the job is applied to on the
	 * site that response.apply_redirect names).
	 */
	public String aplicarOferta(Activity activity, Resume.datosApply datos) {
		String token = Tools.getUserToken(activity);
		if (Tools.isNullOrEmpty(token))
			return "TOKEN_ERROR";
		Map<String, String> args = new TreeMap<String, String>();
		args.put("token", token);
		args.put("jobid", String.valueOf(datos.getJobid()));
		args.put("resumeid", String.valueOf(datos.getResumeid()));
		if (datos.getLetterid() > 0)
			args.put("letterid", String.valueOf(datos.getLetterid()));
		put(args, "skills", datos.getSkills());
		put(args, "sec", datos.getSec());
		put(args, "recid", datos.getRecId());
		put(args, "ui", datos.getUi());
		Requests.ReqResult result = new Requests(activity).Post(args, "mys/v2_0/job_application/", "", true);
		if (result.getResponse().contains("authentication_token"))
			CandidatesModel.updateToken(result.getResponse(), "", activity);
		if (result.getStatusCode() >= 200 && result.getStatusCode() < 300)
			return "";
		if (result.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED || result.getResponse().contains("\"403-1\""))
			return "TOKEN_ERROR";
		Tools.setPreference("estatusRest", "ERROR", Tools.PreferenceType.STRING, activity);
		Tools.setPreference("respuestaRest", result.getResponse(), Tools.PreferenceType.STRING, activity);
		Tools.setPreference("estatusCodeRest", String.valueOf(result.getStatusCode()), Tools.PreferenceType.STRING, activity);
		return "ERROR";
	}

	/** A yyyy-MM-dd HH:mm:ss timestamp as dd/MM/yyyy; any other text as it is. */
	private static String day(String stamp) {
		String day = Tools.isNullOrEmpty(stamp) ? "" : Utils.formatDate(stamp, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
		return day.isEmpty() ? stamp : day;
	}

	private static void put(Map<String, String> args, String key, String value) {
		if (!Tools.isNullOrEmpty(value))
			args.put(key, value);
	}

	private static JsonObject response(String body) {
		JsonObject root = JsonParser.parseString(body).getAsJsonObject();
		return root.has("response") && root.get("response").isJsonObject() ? root.getAsJsonObject("response") : root;
	}

	private static ArrayList<JobAd> list(JsonObject holder, String key, String ui) {
		ArrayList<JobAd> jobs = new ArrayList<JobAd>();
		JsonArray array = holder == null ? null : holder.getAsJsonArray(key);
		if (array != null)
			for (JsonElement e : array)
				jobs.add(fromJson(e.getAsJsonObject(), ui));
		return jobs;
	}

	/** One job of a service answer: its first location gives city, state and country. */
	private static JobAd fromJson(JsonObject json, String ui) {
		JsonArray location = json.has("location") && json.get("location").isJsonArray() ? json.getAsJsonArray("location") : null;
		json.remove("location");
		JsonArray bullets = json.has("bullets") && json.get("bullets").isJsonArray() ? json.getAsJsonArray("bullets") : null;
		json.remove("bullets");
		JobAd job = new Gson().fromJson(json, JobAd.class);
		if (location != null && location.size() > 0) {
			JsonObject place = location.get(0).getAsJsonObject();
			if (place.has("cityname")) job.cityname = place.get("cityname").getAsString();
			if (place.has("statename")) job.statename = place.get("statename").getAsString();
			if (place.has("countryname")) job.countryname = place.get("countryname").getAsString();
		}
		if (bullets != null) {
			StringBuilder text = new StringBuilder();
			for (JsonElement b : bullets)
				text.append(text.length() > 0 ? "|" : "").append(b.isJsonPrimitive() ? b.getAsString() : b.getAsJsonObject().get("description").getAsString());
			job.bullets = text.toString();
		}
		// The services send their dates as yyyy-MM-dd HH:mm:ss; the older screens show the day.
		job.datepublish = day(job.datepublish);
		job.appdate = day(job.appdate);
		job.recommendationdate = day(job.recommendationdate);
		if (Tools.isNullOrEmpty(job.jobtitle)) job.jobtitle = job.title;
		if (Tools.isNullOrEmpty(job.title)) job.title = job.jobtitle;
		if (job.jobid == 0) job.jobid = job.id;
		if (job.id == 0) job.id = job.jobid;
		job.premium |= job.jobtype == 2;
		if (Tools.isNullOrEmpty(job.ui)) job.ui = ui;
		return job;
	}
}
