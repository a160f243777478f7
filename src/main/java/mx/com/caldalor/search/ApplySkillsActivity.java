/*
 * onCreate checks that an application came in, shows a scrolling form with the job title, and
 * starts LoadSkills. LoadSkills reads the job off the main thread, and onPostExecute adds one
 * label and level spinner per skill plus the accept button. skillIds and levels grow together, so
 * index i pairs a skill with its spinner, and accept walks both lists in that order. A missing
 * application closes the screen at once. A failed load shows a generic message and closes it.
 */
package mx.com.caldalor.search;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Catalogs;
import mx.com.caldalor.requests.Requests;

/**
 * Asks the experience in each skill that a job requires before applying to it. It receives the
 * application under "JOBA", reads the job's skills from the job service, offers the experience
 * levels of each, and returns the application with its skills ([{"id", "skillvalue"}]) under
 * "apply_data" (RESULT_OK); Back cancels.
 */
public class ApplySkillsActivity extends Activity {

	/**
	 * These are parallel lists: skillIds[i] is the skill whose level spinner is levels[i].
	 */
	private final List<Integer> skillIds = new ArrayList<>();
	private final List<Spinner> levels = new ArrayList<>();
	private Resume.datosApply application;
	private LinearLayout form;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no application there is nothing to return, so the screen closes with the default
		// RESULT_CANCELED.
		application = (Resume.datosApply) getIntent().getSerializableExtra("JOBA");
		if (application == null) {
			finish();
			return;
		}
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		form.setPadding(padding, padding, padding, padding);
		TextView title = new TextView(this);
		title.setText(application.getNombreVacante());
		title.setTextSize(18);
		form.addView(title);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(form);
		setContentView(scroll);
		// The form first shows only the title; the skills and the accept button are added when the
		// load finishes.
		new LoadSkills().execute(application.getJobid());
	}

	private void showSkills(JSONArray skills) throws JSONException {
		Catalogs catalogs = new Catalogs();
		// An empty array still adds the accept button, and the application then goes back with
		// skills "[]".
		for (int i = 0; i < skills.length(); i++) {
			JSONObject skill = skills.getJSONObject(i);
			TextView name = new TextView(this);
			name.setText(skill.optString("description"));
			Spinner level = Tools.getGenericSpinner(this, catalogs.listaNivelExp(this));
			// optInt gives 0 for a missing or non-numeric id.
			skillIds.add(skill.optInt("id"));
			levels.add(level);
			form.addView(name);
			form.addView(level);
		}
		Button accept = new Button(this);
		accept.setText(R.string.accept);
		accept.setOnClickListener(v -> accept());
		form.addView(accept);
	}

	/** Every skill needs its level; the application goes back with them. */
	private void accept() {
		JSONArray chosen = new JSONArray();
		try {
			for (int i = 0; i < levels.size(); i++) {
				SpinnerKeyValue level = (SpinnerKeyValue) levels.get(i).getSelectedItem();
				// The first spinner with no item or a negative id stops the accept with a message.
				// Nothing is returned and the screen stays open.
				if (level == null || level.getId() < 0) {
					Tools.MessageBox(getString(R.string.msg_nivel_experiencia), this);
					return;
				}
				// For example, skill 31 at level 2 becomes {"id":31,"skillvalue":2}.
				chosen.put(new JSONObject().put("id", skillIds.get(i)).put("skillvalue", level.getId()));
			}
		} catch (JSONException e) {
			return;
		}
		// The skills travel as the array's JSON text, set on the same application object that came
		// in.
		application.setSkills(chosen.toString());
		setResult(RESULT_OK, new Intent().putExtra("apply_data", application));
		finish();
	}

	private class LoadSkills extends AsyncTask<Integer, Void, JSONArray> {
		@Override
		protected JSONArray doInBackground(Integer... jobId) {
			TreeMap<String, String> args = new TreeMap<>();
			// Any status other than 200, a body without response.job, or a job without a skills
			// array gives null.
			Requests.ReqResult result = new Requests(ApplySkillsActivity.this)
					.Get(args, "jobs/v1_1/job/", String.valueOf(jobId[0]), "");
			if (result.getStatusCode() != HttpURLConnection.HTTP_OK)
				return null;
			try {
				return new JSONObject(result.getResponse()).getJSONObject("response").getJSONObject("job")
						.optJSONArray("skills");
			} catch (JSONException e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONArray skills) {
			// If the screen was closed during the load, for example with Back, the result is
			// dropped.
			if (isFinishing())
				return;
			try {
				// A null array takes the same path as bad JSON: the generic message, then the
				// screen closes.
				if (skills == null)
					throw new JSONException("no skills");
				showSkills(skills);
			} catch (JSONException e) {
				Tools.MessageBox(getString(R.string.msg_error_generico_occ), ApplySkillsActivity.this);
				finish();
			}
		}
	}
}
