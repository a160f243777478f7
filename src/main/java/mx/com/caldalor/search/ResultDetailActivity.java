/*
 * Shows one job posting and lets the user apply to it or share it. onCreate takes the job id
 * either from a viewed link or from intent extras and starts LoadDetailAsync, whose result setJob
 * renders while also wiring and revealing both apply buttons. Applying runs through apply and
 * ApplyAsync; the server reply decides between opening ApplyActivity, closing the session,
 * offering an external redirect, or opening ApplySkillsActivity, whose result returns through
 * onActivityResult and starts ApplyAsync again. Sharing uses a custom chooser, and the
 * shareAppSelected flag set in onStop tells onActivityResult whether an app was picked.
 */
package mx.com.caldalor.search;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.R;
import mx.com.caldalor.account.LoginActivity;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResultDetailActivity extends SherlockActivity {
	private TextView tvCompanyName;
	private TextView tvJobLocation;
	private TextView tvPublishDate;
	private TextView tvContactName;
	private TextView tvContactPhone;
	private TextView tvContactEmail;
	private TextView tvJobTitle;
	private Button btnApply;
	private Button btnApply2;
	private LinearLayout lloContactInfo;
	private WebView webDescription;
	private TextView tvJobSalary;
	private TextView tvJobType;
	/**
	 * Job id as text; stays null when a viewed link has too few path segments, and LoadDetailAsync
	 * then returns an empty job.
	 */
	private String mJobId;

	/**
	 * Either "share" for viewed links or the "origin" extra; forwarded to ApplyActivity after a
	 * successful application.
	 */
	private String mOrigin;
	/**
	 * Cleared just before the chooser starts and set by onStop, so it is true on return only if
	 * this activity was stopped after the chooser opened.
	 */
	private boolean shareAppSelected;

	/**
	 * Request codes for onActivityResult: APPLY_INTENT is used when ApplyAsync opens
	 * ApplySkillsActivity, SHARE_INTENT when onShareClick opens the chooser.
	 */
	private static final int APPLY_INTENT = 1;
	private static final int SHARE_INTENT = 2;

        /**
         * Fixed strings passed to the Tools analytics calls in this class.
         */
        public static final String GA_CATEGORY_APPLY_ATTEMPT = "applyattempt";
        public static final String GA_CATEGORY_SHARE = "share";
        public static final String GA_CATEGORY_WEB = "web";
        public static final String GA_ACTION_OPEN = "open";
        public static final String GA_ACTION_CLICK = "click";
        public static final String GA_LABEL_TOP = "top";
        public static final String GA_LABEL_BOTTOM = "bottom";
        public static final String GA_LABEL_JOB = "job";
        public static final String GA_LABEL_BYAPP = "byapp";

        @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oferta_detalle);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Tools.setGoogleAnalyticsScreen(ResultDetailActivity.this, "Job");
		shareAppSelected = false;

		tvCompanyName = (TextView) findViewById(R.id.tvJobCompanyName);
		tvJobLocation = (TextView) findViewById(R.id.tvJobLocation);
		tvPublishDate = (TextView) findViewById(R.id.tvPublishDate);
		tvContactName = (TextView) findViewById(R.id.tvContactName);
		tvContactPhone = (TextView) findViewById(R.id.tvContactPhone);
		tvContactEmail = (TextView) findViewById(R.id.tvContactEmail);
		tvJobTitle = (TextView) findViewById(R.id.tvJobTitle);

		webDescription = (WebView) findViewById(R.id.webvJobDescription);
		// Scripts are off for the description, which setJob loads as raw HTML from the job body.
		webDescription.getSettings().setJavaScriptEnabled(false);

		btnApply = (Button) findViewById(R.id.btnApply);
		// Both apply buttons stay hidden until setJob has attached listeners for a loaded job, so
		// neither can be pressed before then.
		btnApply.setVisibility(View.GONE);

		btnApply2 = (Button) findViewById(R.id.btnApply2);
		btnApply2.setVisibility(View.GONE);

		lloContactInfo = (LinearLayout) findViewById(R.id.lloContactInfo);
		tvJobSalary = (TextView) findViewById(R.id.tvJobSalary);
		tvJobType = (TextView) findViewById(R.id.tvJobType);

		Intent extras = getIntent();
        String action = extras.getAction();
        String source = null;
        String recomid = null;
        String jobui = null;
        mJobId = null;
		mOrigin = null;
        // A viewed link carries the id in its path: with segments such as [a, b,
        // "123-some-title"], the third segment split on '-' gives "123". The source, recomid and
        // jobui values stay null on this path.
        if (Intent.ACTION_VIEW.equals(action)) {
            mOrigin = "share";
            List<String> params = extras.getData().getPathSegments();
            if(params.size()>2) {
                mJobId = params.get(2).split("\\-")[0];
                String GA_ACTION;
                // The presence of a "share" query parameter picks GA_CATEGORY_SHARE as the event
                // action, otherwise GA_CATEGORY_WEB.
                GA_ACTION = extras.getData().getQueryParameter("share")!=null?GA_CATEGORY_SHARE:GA_CATEGORY_WEB;
                Tools.setGoogleAnalyticsEvent(this, "Job", GA_ACTION,
                                        GA_ACTION_OPEN, GA_LABEL_JOB);
            }
        }else{
            mOrigin = extras.getStringExtra("origin");
            mJobId = extras.getStringExtra("id");
            source = extras.getStringExtra("source");
            recomid = extras.getStringExtra("recomid");
            jobui = extras.getStringExtra("jobui");
        }

        // Array order matters: doInBackground reads the id, source, recomid and jobui from indexes
        // 0 to 3.
        new LoadDetailAsync().execute(new String[] {mJobId, source, recomid, jobui});
	}

	@Override
	public void onBackPressed() {
		webDescription.clearHistory();
		webDescription.clearCache(true);
		Tools.emptyCacheFolder(getCacheDir(), 0);
        Tools.deletePreferences(this, "posicionJobID", "descripcionJob");
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getSupportMenuInflater().inflate(R.menu.menu_social_share, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The up arrow takes the same cleanup path as the back key.
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.MenuSocialShare:
			// The share link embeds mJobId and a share query parameter, which onCreate detects
			// when the link is opened in the app.
			String joUrl =  "https://www.jobboard.example/Empleo/Oferta/" + mJobId + "?share=mcandroid";
			String subject = getString(R.string.app_name);

			onShareClick(joUrl, subject);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void setJob(final Context context, final JobAd job) {

		String tipoSueldo = "";

		tvJobTitle.setText(job.getTitle());
		tvCompanyName.setText(context.getString(R.string.tv_empresa_nombre)
				+ " " + job.getCompanyname());
		tvJobLocation.setText(context.getString(R.string.tv_localidad_oferta)
				+ " " + job.getCountryname() + " " + job.getCityname() + " "
				+ job.getStatename());
		tvPublishDate.setText(context.getString(R.string.tv_fecha_publicacion)
				+ " " + job.getDatepublish());

		// Contact details appear only when the job allows it; otherwise their whole container is
		// hidden.
		if (job.getShowcontactinfo()) {
			lloContactInfo.setVisibility(View.VISIBLE);
			tvContactName.setText(context.getString(R.string.tv_contacto_oferta)
					+ " " + job.getContactname());
			tvContactPhone.setText(context.getString(R.string.tv_telefono_oferta)
					+ " " + job.getContactphonenumber());
			tvContactEmail.setText(context.getString(R.string.tv_correo_oferta)
					+ " " + job.getContactemailaddress());
		} else
			lloContactInfo.setVisibility(View.GONE);

		if (job.getShowsalary()) {
			// Maps the salary period code: 0 monthly, 1 hourly, 2 weekly, 3 annual; any other
			// value leaves the period text empty.
			switch (job.getSalarytime()) {
			case 0:
				tipoSueldo = context.getString(R.string.tipo_salario_mensual);
				break;
			case 1:
				tipoSueldo = context.getString(R.string.tipo_salario_hora);
				break;
			case 2:
				tipoSueldo = context.getString(R.string.tipo_salario_semanal);
				break;
			case 3:
				tipoSueldo = context.getString(R.string.tipo_salario_anual);
				break;
			}
			tvJobSalary.setVisibility(View.VISIBLE);
			// Result reads label, space, symbol, from, currency, " - ", symbol, to, currency,
			// space, period; for example from 10000 and to 12000 with code 0 gives both amounts
			// followed by the monthly text.
			String salary = 
			context.getString(R.string.tv_oferta_sueldo)
			+ " " + context.getString(R.string.simbolo_pesos) 
			+ job.getSalaryfrom()
			+ context.getString(R.string.moneda_mexicana)
			+ " - "
			+ context.getString(R.string.simbolo_pesos)
			+ job.getSalaryto()
			+ context.getString(R.string.moneda_mexicana) + " " + tipoSueldo;
			tvJobSalary.setText(salary);
		} else
			tvJobSalary.setVisibility(View.GONE);

		// The four job-type values are joined with single spaces whatever they contain, so empty
		// values leave extra spaces.
		String jobType = context.getString(R.string.tv_tipo_empleo) + " "
				+ job.getJobtypefulltime() + " " + job.getJobtypeparttime() + " "
				+ job.getJobtypepermanent() + " " + job.getJobtypecontract();

		tvJobType.setText(jobType);
		tvJobType.setVisibility(View.VISIBLE);

		webDescription.setWebViewClient(new WebViewClient());
		// A null base URL means relative links in the job body have no base to resolve against.
		webDescription.loadDataWithBaseURL(null, job.getJobbody(), "text/html",
				"utf-8", null);

		// Top and bottom buttons apply the same way and differ only in the event label they log.
		btnApply.setOnClickListener(btnApplyClick(context, job));
		btnApply2.setOnClickListener(btnApply2_Click(context, job));

		btnApply.setVisibility(View.VISIBLE);
		btnApply2.setVisibility(View.VISIBLE);
	}

	private View.OnClickListener btnApplyClick(final Context context,
			final JobAd job) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tools.setGoogleAnalyticsEvent(context, "Job",
                                        GA_CATEGORY_APPLY_ATTEMPT, GA_ACTION_CLICK, GA_LABEL_TOP);
				apply(job);
			}
		};
	}

	private View.OnClickListener btnApply2_Click(final Context context,
			final JobAd job) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tools.setGoogleAnalyticsEvent(context, "Job",
                                        GA_CATEGORY_APPLY_ATTEMPT, GA_ACTION_CLICK, GA_LABEL_BOTTOM);
				apply(job);
			}
		};
	}

	/**
	 * Without a login only the login prompt is shown. Otherwise the request is built from the
	 * job's id, title, sec, rec id and ui, with -1, 0 and an empty skills text for the letter id,
	 * resume id and skills fields.
	 */
	private void apply(JobAd pJob) {
		if (!CandidatesModel.getIsLogged(this))
			showLoginAlert(this);
		else {
			Resume resum = new Resume();
			Resume.datosApply allData = resum.new datosApply(pJob.getId(), -1, 0, "",
					pJob.getTitle(),pJob.getSec(),pJob.getRecId(),pJob.getUi());
			new ApplyAsync().execute(allData);
		}
	}

	/**
	 * The positive button dismisses the dialog and starts LoginActivity without waiting for a
	 * result; the negative button only dismisses.
	 */
	private static void showLoginAlert(final Context context) {

		final CustomDialog alert = new CustomDialog(context,
				context.getString(R.string.title_must_login), context.getString(R.string.msg_must_login),
				CustomDialog.Buttons.LOGIN_CANCEL);
		
		alert.setPositiveButtonClick(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				alert.dismiss();
								
				Intent intent = new Intent(context,
						LoginActivity.class);
				context.startActivity(intent);
			}
		});

		alert.setNegativeButtonClick(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				alert.dismiss();
			}
		});
		
		alert.show();
	}

	public void onShareClick(final String text, final String subject) {
		Intent baseIntent = new Intent(Intent.ACTION_SEND);
		baseIntent.putExtra(Intent.EXTRA_TEXT, text);
		baseIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		baseIntent.setType("text/plain");

		PackageManager pm = getPackageManager();
		// Lists every activity that accepts a plain-text ACTION_SEND with the default category.
		List<ResolveInfo> resInfo = pm.queryIntentActivities(baseIntent,
				PackageManager.MATCH_DEFAULT_ONLY);

		// if no apps on your device known to handle the share intent
		if (resInfo.size() < 1)
			Tools.MessageBox(getString(R.string.menu_share_no_apps), this);
		else {
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			for (int i = 0; i < resInfo.size(); i++) {
				// Extract the label and repackage it in a LabeledIntent
				ResolveInfo ri = resInfo.get(i);
				String packageName = ri.activityInfo.packageName;

				// Targets whose package name contains any of these substrings are left out of the
				// chooser.
				if (packageName.contains("bluetooth")
						|| packageName.contains("clipboard")
						|| packageName.contains("docs")
						|| packageName.contains("drive")
						|| packageName.contains("android.pop")) {
					continue;
				}

				Intent intent = new Intent();
				intent.setType("text/plain");
				intent.setComponent(new ComponentName(packageName,
						ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_TEXT, text);
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);

				intentList.add(new LabeledIntent(intent, packageName, ri
						.loadLabel(pm), ri.icon));
			}
			// The first kept target becomes the chooser's base intent by package and is removed
			// from the list, so it is not offered twice; the rest are added as initial intents.
			baseIntent.setPackage(intentList.get(0).getSourcePackage());
			intentList.remove(0);
			LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList
					.size()]);
			Intent openInChooser = Intent.createChooser(baseIntent,
					getString(R.string.menu_share_via));
			openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			// Reset right before launch so a stop from an earlier screen cannot count as a pick.
			shareAppSelected = false;
			startActivityForResult(openInChooser, SHARE_INTENT);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// When a chosen app takes the foreground this activity stops, which marks the share as
		// done for onActivityResult.
		shareAppSelected = true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {	    
		super.onActivityResult(requestCode, resultCode, data);
		// A share is logged only if the activity was stopped while the chooser was open; the
		// result code is not checked on this path.
		if (requestCode == SHARE_INTENT && shareAppSelected) 
                    Tools.setGoogleAnalyticsEvent(this, "Job", GA_CATEGORY_SHARE,
                            GA_ACTION_CLICK, GA_LABEL_BYAPP);
                else if (requestCode == APPLY_INTENT && resultCode == RESULT_OK && data != null) {
			Resume.datosApply mJob = (Resume.datosApply) data
					.getSerializableExtra("apply_data");

			Resume resum = new Resume();
			Resume.datosApply allData = resum.new datosApply(mJob.getJobid(),
					mJob.getLetterid(), mJob.getResumeid(), mJob.getSkills(),
					mJob.getNombreVacante(),mJob.getSec(),mJob.getRecId(),mJob.getUi());

			new ApplyAsync().execute(allData);
		}
	}

	@SuppressWarnings("rawtypes")
	public class LoadDetailAsync extends AsyncTask<String, Integer, JobAd> {
		/**
		 * Created when the task object is built, which happens on the UI thread in onCreate.
		 */
		ProgressDialog mProgDialog = Tools.getProgressBar(
				ResultDetailActivity.this,
				getString(R.string.pd_procesando), false);
		
		@Override
		protected JobAd doInBackground(String... jobID) {
			JobAd jobAd = new JobAd();
			// jobID[0] must be a decimal integer string. On null or on any other text the empty
			// job is returned.
			int jobid;
			try {
				jobid = Integer.parseInt(jobID[0]);
			} catch (NumberFormatException e) {
				return jobAd;
			}
                        String sec = jobID[1];
                        String recid = jobID[2];
                        String ui = jobID[3];


			// Busy flag is set only around the network lookup and is skipped when the id does not
			// parse.
			Tools.setThreadBussy(ResultDetailActivity.this, true);
			jobAd = jobAd.buscarOferta(ResultDetailActivity.this, jobid, sec, recid, ui);
			Tools.setThreadBussy(ResultDetailActivity.this, false);

			return jobAd;
		}

		protected void onProgressUpdate(Integer... values) {
			if (mProgDialog != null)
				mProgDialog.setProgress(values[0]);
		}

		protected void onPreExecute() {		
			if (mProgDialog != null) {
	            mProgDialog.setProgress(0);
	            mProgDialog.show();
	        }			
		}
		
		protected void onPostExecute(JobAd job) {
		    if (mProgDialog != null && mProgDialog.isShowing())
		        mProgDialog.dismiss();

			// An id above 0 marks a loaded job. Otherwise the stored raw reply picks the message:
			// text containing "errors" goes to findError_Mys, the exact text "JSONException" shows
			// a generic error, any other non-empty text is shown as is, and an empty reply shows
			// nothing.
			if (job.getId() > 0) {
				setJob(ResultDetailActivity.this, job);
			} else {
				String res = Tools.getPreferenceString("respuestaRestGet",
						ResultDetailActivity.this);
				if (res.contains("errors")) {
					Tools.findError_Mys(res, ResultDetailActivity.this);
				} else if (res.equals("JSONException")) {
					Tools.MessageBox(
							getString(R.string.msg_error_nots_0),
							ResultDetailActivity.this);
				} else if (!Tools.isNullOrEmpty(res)) {
					Tools.MessageBox(res, ResultDetailActivity.this);
				}
			}
		}
	}

	@SuppressWarnings("rawtypes")
	public class ApplyAsync extends
			AsyncTask<Resume.datosApply, Integer, String> {
		/**
		 * Kept so onPostExecute can pass the same request to ApplySkillsActivity.
		 */
		private Resume.datosApply da;
		private Activity mActivity = ResultDetailActivity.this;
		private ProgressDialog mProgDialog = Tools
				.getProgressBar(
						mActivity,
						ResultDetailActivity.this
								.getString(R.string.pd_procesando), false);

		@Override
		protected String doInBackground(Resume.datosApply... jobApply) {
			JobAd jobAd = new JobAd();
			String mensaje = "";
			da = jobApply[0];

			Tools.setThreadBussy(mActivity, true);
			// An empty returned message means success; any other text is interpreted in
			// onPostExecute.
			mensaje = jobAd.aplicarOferta(mActivity, da);
			Tools.setThreadBussy(mActivity, false);

			return mensaje;
		}

		protected void onProgressUpdate(Integer... values) {
			if (mProgDialog != null)
				mProgDialog.setProgress(values[0]);
		}

		protected void onPreExecute() {
			if (mProgDialog != null) {
				mProgDialog.setProgress(0);
				mProgDialog.show();
			}
		}

		protected void onPostExecute(String message) {
		    if (mProgDialog != null && mProgDialog.isShowing())
		        mProgDialog.dismiss();

			// On success this screen finishes and ApplyActivity opens with the origin.
			if (message.equals("")) {
				Intent intent = new Intent(mActivity, ApplyActivity.class);
				intent.putExtra("origin", mOrigin);
				mActivity.finish();
				mActivity.startActivity(intent);
			} else if (message.equals("TOKEN_ERROR")) {
				Tools.closeSesion(mActivity, Tools.findResultMessage(message,
						mActivity));
			} else {
				// The status, reply body and status code are read back from stored preferences
				// rather than from the returned message.
				Map<String, String> resultados = new HashMap<String, String>();
				resultados.put("estatus",
						Tools.getPreferenceString("estatusRest", mActivity));
				resultados.put("respuesta",
						Tools.getPreferenceString("respuestaRest", mActivity));
				resultados.put(
						"estatusCode",
						Tools.getPreferenceString("estatusCodeRest", mActivity));

				// Nothing is shown when the stored status code is not numeric.
				if (Tools.isNumeric(resultados.get("estatusCode"))) {
					// A 303 status means the application has to be made on an external page; its
					// address is read from response.apply_redirect in the reply JSON.
					if (Integer.parseInt(resultados.get("estatusCode")) == HttpURLConnection.HTTP_SEE_OTHER) {
						try {
							Object json = new JSONTokener(resultados
									.get("respuesta")).nextValue();
							JSONObject objResponse = ((JSONObject) json)
									.getJSONObject("response");
							String url = objResponse
									.getString("apply_redirect");

							url = url.replaceAll("(?i)http", "http").replaceAll("(?i)https", "https");
							if(!(url.startsWith("http://") || url.startsWith("https://"))) {  
								url = "http://" + url;
							}

							final String finalUrl = url;
							final CustomDialog alertDialog = new CustomDialog(mActivity, "",
									ResultDetailActivity.this.getString(R.string.msg_error_apply_redireccionamiento),
									CustomDialog.Buttons.DEFAULT);
							
							alertDialog.setPositiveButtonClick(new View.OnClickListener() {
								public void onClick(View view) 
								{
									Intent browserIntent = new Intent(
											Intent.ACTION_VIEW, Uri.parse(finalUrl));
									alertDialog.dismiss();
									mActivity.startActivity(browserIntent);							
								}
							});

							alertDialog.setNegativeButtonClick(null);
							
							alertDialog.show();
						} catch (JSONException e) {
							Tools.MessageBox(
									getString(R.string.msg_error_servicios_json_error),
									mActivity);
						}

					} else {

						String respuestaErrores = "";
						
						// Replies containing "errors" are turned into text by findError_Mys; any
						// other reply gets a generic error text.
						if (resultados.get("respuesta").contains("errors")) {
							respuestaErrores = Tools.findError_Mys(
									resultados.get("respuesta"), mActivity);
						} else {
							respuestaErrores = getString(R.string.msg_error_generico_occ);
						}

						// "SCC" opens ApplySkillsActivity with the current request under "JOBA";
						// its result returns to onActivityResult with APPLY_INTENT. Any other
						// non-empty text is shown to the user.
						if (respuestaErrores.equals("SCC")) {
							Intent inten = new Intent(mActivity,
									ApplySkillsActivity.class);
							inten.putExtra("JOBA", da);
							startActivityForResult(inten, APPLY_INTENT);
						} else if (!respuestaErrores.equals("")) {
							Tools.MessageBox(respuestaErrores, mActivity);
						}

					}
				}
			}
		}
	}
}
