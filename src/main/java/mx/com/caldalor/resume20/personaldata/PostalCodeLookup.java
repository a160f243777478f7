package mx.com.caldalor.resume20.personaldata;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.TreeMap;

import mx.com.caldalor.requests.Requests;

/**
 * Looks a postal code up in the look-up service (lookup/v1_0/postalcode/{cp}) and puts its
 * country, state and city on the personal-data screen; a code it does not know changes nothing.
 */
public class PostalCodeLookup {

	private final WeakReference<PersonalDataActivity> screen;

	public PostalCodeLookup(PersonalDataActivity screen) {
		this.screen = new WeakReference<>(screen);
	}

	public void lookup(String postalCode) {
		PersonalDataActivity activity = screen.get();
		if (activity == null)
			return;
		final Requests requests = new Requests(activity.getApplicationContext());
		new AsyncTask<Void, Void, JSONObject>() {
			@Override
			protected JSONObject doInBackground(Void... params) {
				Requests.ReqResult result = requests.Get(new TreeMap<String, String>(), "lookup/v1_0/postalcode/", postalCode, "");
				if (result.getStatusCode() != 200)
					return null;
				try {
					JSONArray places = new JSONObject(result.getResponse()).getJSONObject("response").getJSONArray("postalcode");
					return places.length() > 0 ? places.getJSONObject(0) : null;
				} catch (JSONException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(JSONObject place) {
				PersonalDataActivity activity = screen.get();
				if (place == null || activity == null || activity.isFinishing())
					return;
				activity.restoreLocation("MX", place.optString("idestado"), place.optString("ciudad"));
			}
		}.execute();
	}
}
