package mx.com.caldalor.requests;

import android.content.Context;

import java.util.Map;

import mx.com.caldalor.helper.Tools;

/**
 * The older screens' calls by resource number. The outcome is left in the preferences, as the
 * callers read it: "estatusRest"/"respuestaRest" after Post, the same keys ending in "Get" after
 * Get and in "Delete" after Delete; the status is "OK" for a 2xx answer, else "ERROR", and the
 * answer is the body (or "TMO"/"CNN" when the server gave none).
 */
public class Peticiones {

	public static class Resources {
		public static final int OCCMATCH = 8;
	}

	/** Paths on the main API, by resource number. */
	private static final String[] RESOURCES = {
			"jobs/v1_1/job/",
			"aais/v1_0/authentication_token/",
			"sum/v2_0/device_registration/",
			"lookup/v1_0/",
			"sum/v2_0/message/",
			"mys/v2_0/job_application/",
			"mys/v2_0/job_seeker_agent/",
			"mys/v1_0/account/",
			"api-cronos/v2_0/resume/",
			"mys/v3_0/resume/",
			"mys/v1_0/account_token/",
	};

	/** Sub-resources below an id, by number (0: none). */
	private static final String[] SUB_RESOURCES = {"", "recruiter_views/"};

	private final Context context;
	private final Requests requests;

	public Peticiones(Context context) {
		this.context = context;
		this.requests = new Requests(context);
	}

	public void Get(Map<String, String> args, int resource, String id, int subResource) {
		store("Get", requests.Get(args, RESOURCES[resource], id, SUB_RESOURCES[subResource]));
	}

	public void Post(Map<String, String> args, int resource, String id, boolean signed) {
		store("", requests.Post(args, RESOURCES[resource], id, signed));
	}

	public void Delete(Map<String, String> args, int resource, String id, Context context) {
		store("Delete", new Requests(context).Delete(args, RESOURCES[resource], id));
	}

	private void store(String suffix, Requests.ReqResult result) {
		boolean ok = result.getStatusCode() >= 200 && result.getStatusCode() < 300;
		Tools.setPreference("estatusRest" + suffix, ok ? "OK" : "ERROR", Tools.PreferenceType.STRING, context);
		Tools.setPreference("respuestaRest" + suffix, result.getResponse(), Tools.PreferenceType.STRING, context);
	}
}
