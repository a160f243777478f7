/*
 * Loads the terms and conditions page into a WebView with JavaScript turned off. On back
 * navigation it clears the WebView's history and cache, empties the app cache folder through
 * Tools, and finishes.
 */
package mx.com.caldalor.account;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.SherlockActivity;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

public class TermsAndConditionsActivity extends SherlockActivity {
	private WebView terminosCondiciones;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this,"Terms");
		setContentView(R.layout.activity_terminos_condiciones);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		terminosCondiciones = (WebView) findViewById(R.id.webviewTerminosCondiciones);
		// Setting a plain WebViewClient makes links load inside this WebView instead of being
		// handed to another app.
		terminosCondiciones.setWebViewClient(new WebViewClient());
		terminosCondiciones.getSettings().setJavaScriptEnabled(false);
		terminosCondiciones.loadUrl("https://www.jobsite.example/Content/htmls/terminos_condiciones.html");
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		terminosCondiciones.clearHistory();
		terminosCondiciones.clearCache(true);
		// Remove the files the WebView left in the cache folder
		Tools.emptyCacheFolder(getCacheDir(),0);
		this.finish();

	}
	
}
