package mx.com.caldalor.resume20.personaldata;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.TreeMap;

import mx.com.caldalor.requests.Requests;

/**
 * Looks places up in the look-up service: a postal code (lookup/v1_0/postalcode/{cp}), whose
 * country, state and city go to the personal-data screen or to a callback, and the state of a city.
 * A code it does not know changes nothing (the callback gets null).
 */
public class PostalCodeLookup {

	/** Told the place of a look-up (its country code, state id and city), or null when none was found. */
	public interface PostalCodeCallback {
		void onResult(ContactInfo info);
	}

	private final WeakReference<PersonalDataActivity> screen;

	public PostalCodeLookup(PersonalDataActivity screen) {
		this.screen = new WeakReference<>(screen);
	}

	/** The place of a postal code of Mexico, given to callback on the main thread. */
	public static void lookUp(Context context, final String postalCode, final PostalCodeCallback callback) {
		final Requests requests = new Requests(context.getApplicationContext());
		new AsyncTask<Void, Void, ContactInfo>() {
			@Override
			protected ContactInfo doInBackground(Void... params) {
				JSONObject place = first(requests, postalCode);
				if (place == null)
					return null;
				ContactInfo info = new ContactInfo();
				info.setCountryCode("MX");
				info.setStateId(place.optString("idestado"));
				info.setCity(place.optString("ciudad"));
				info.setPostalCode(postalCode);
				return info;
			}

			@Override
			protected void onPostExecute(ContactInfo info) {
				callback.onResult(info);
			}
		}.execute();
	}

	/**
	 * The state of a city of country countryId: the city named cityName among the cities of state
	 * stateId (the state id when it is there), given to callback on the main thread.
	 */
	public static void fetchCity(Context context, final int countryId, final int stateId, final String cityName,
			final PostalCodeCallback callback) {
		final Requests requests = new Requests(context.getApplicationContext());
		new AsyncTask<Void, Void, ContactInfo>() {
			@Override
			protected ContactInfo doInBackground(Void... params) {
				Requests.ReqResult result = requests.Get(new TreeMap<String, String>(),
						"lookup/v1_0/country/" + countryId + "/state/" + stateId + "/city/", "", "");
				if (result.getStatusCode() != 200)
					return null;
				try {
					JSONArray cities = new JSONObject(result.getResponse()).getJSONObject("response").getJSONArray("cities");
					for (int i = 0; i < cities.length(); i++) {
						JSONObject city = cities.getJSONObject(i);
						if (city.optString("description").equalsIgnoreCase(cityName)) {
							ContactInfo info = new ContactInfo();
							info.setCountryCode("MX");
							info.setStateId(String.valueOf(stateId));
							info.setCity(city.optString("description"));
							return info;
						}
					}
				} catch (JSONException e) {
					return null;
				}
				return null;
			}

			@Override
			protected void onPostExecute(ContactInfo info) {
				callback.onResult(info);
			}
		}.execute();
	}

	/** The first place of a postal code, null when the service knows none. */
	private static JSONObject first(Requests requests, String postalCode) {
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

	public void lookup(String postalCode) {
		PersonalDataActivity activity = screen.get();
		if (activity == null)
			return;
		final Requests requests = new Requests(activity.getApplicationContext());
		new AsyncTask<Void, Void, JSONObject>() {
			@Override
			protected JSONObject doInBackground(Void... params) {
				return first(requests, postalCode);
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
