/*
 * Shows an appointment message and turns it into a calendar event. The WebView displays the
 * message's HTML field, while the body field is parsed as JSON only when the button is pressed.
 * Its fecha and hora values give the start time, and empresa, oferta and direccion fill the event
 * title, description and location. The insert intent is started only when some activity can handle
 * it; otherwise, or on bad JSON or an unparsable date, a message box is shown. Back and up clear
 * the WebView and the cache folder.
 */
package mx.com.caldalor.messages;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivityAppointment extends SherlockActivity {
	/*
	 * El campo body nos trae un objeto en formato JSON
	 * 
	 * El campo Html trae el HTML de la notificación
	 */
	
	private WebView content;

	private Activity mActivity;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment_detail);
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Tools.setGoogleAnalyticsScreen(this, "NotificationDetail");
		this.mActivity = this;

		// Final so the click listener can read the body later; the same "detail" extra as the
		// other detail screens must be present.
		final MessageData not = (MessageData) this.getIntent().getSerializableExtra("detail");
		
		this.getSupportActionBar().setTitle(not.getTitle());
		
		Button btCitaCalendario = (Button) this.findViewById(R.id.buttonCitaCalendario);
		this.content = (WebView)this.findViewById(R.id.wvCita);
		// Unlike DetailActivity, the page comes from getHtml, not getBody, because the body here
		// holds JSON.
		this.content.loadDataWithBaseURL(null, not.getHtml(), "text/html", "utf-8", null);
		
		btCitaCalendario.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// A missing JSON key or a date that does not parse ends the click with no
					// event; a general error message is shown instead.
					JSONObject joMeeting = new JSONObject(not.getBody());
					try {
						// hh is the 1–12 hour and a the AM/PM marker; Locale.ENGLISH makes the
						// marker parse as AM or PM whatever the device language is.
						SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
						// hora is upper-cased so a value like "04:30 pm" becomes "04:30 PM" and
						// matches the marker; the joined string is read in the device's default
						// time zone.
						Date dStart = format.parse(joMeeting.getString("fecha") + " " + joMeeting.getString("hora").toUpperCase());
						Calendar cStart = Calendar.getInstance();
						cStart.setTime(dStart);
						
						@SuppressWarnings("deprecation")
						Intent i = new Intent(Intent.ACTION_INSERT)
								.setData(CalendarContract.Events.CONTENT_URI)
								.putExtra("beginTime", cStart.getTimeInMillis())
								.putExtra("title", joMeeting.getString("empresa"))
								.putExtra("description", joMeeting.getString("oferta"))
								.putExtra("eventLocation", joMeeting.getString("direccion"))
								;
						
						// Verify the intent will resolve to at least one activity
						PackageManager packageManager = getPackageManager();
						// MATCH_DEFAULT_ONLY counts only activities that accept the default
						// category, which is what startActivity needs; with none, startActivity
						// would throw ActivityNotFoundException.
						List<ResolveInfo> activities = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
						boolean isIntentSafe = activities.size() > 0;
						if(isIntentSafe)
						{
							startActivity(i);
						}
						else
						{
							Tools.MessageBox_OCC(getApplicationContext().getString(R.string.no_aplicaciones), mActivity);
						}
					} catch (ParseException e) {
						Tools.MessageBox_OCC(getString(R.string.error_general), mActivity);
					}
				} catch (JSONException e) {
					Tools.MessageBox_OCC(getString(R.string.error_general), mActivity);
				}
				
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {

	        case android.R.id.home: // Botón de back de la barra
	            this.onBackPressed();
	            break;

	    }
	    return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.content.clearHistory();
		this.content.clearCache(true);
		Tools.emptyCacheFolder(this.getCacheDir(), 0);
		this.setResult(RESULT_CANCELED);
		this.finish();
	}
}
