package mx.com.caldalor.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

/**
 * Says that the application was sent (the older job screens open it after applying); "origin"
 * names the screen the job was found on, for the tracker. Its button closes it.
 */
public class ApplyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int padding = (int) (24 * getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(padding, padding, padding, padding);
		TextView message = new TextView(this);
		message.setText(R.string.apply_success_description);
		message.setGravity(Gravity.CENTER);
		message.setTextSize(18);
		Button ok = new Button(this);
		ok.setText(R.string.accept);
		ok.setOnClickListener(v -> finish());
		layout.addView(message);
		layout.addView(ok);
		setContentView(layout);
		String origin = getIntent().getStringExtra("origin");
		if (savedInstanceState == null) {
			Tools.setGoogleAnalyticsEvent(this, "Job", "apply", "successful", origin == null ? "" : origin);
		}
	}
}
