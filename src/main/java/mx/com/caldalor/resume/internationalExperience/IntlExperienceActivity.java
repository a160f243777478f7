/*
 * Menu screen for the international experience section with two rows. A tap on the first row
 * passes IntlExperiencesActivity to Tools.changeActivity, and a tap on the second passes
 * IntlExperienceDataActivity. The action bar hides its icon and shows an up arrow, which
 * onOptionsItemSelected turns into a back press.
 */
package mx.com.caldalor.resume.internationalExperience;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

/**
 * Activity para Experiencia Internacional
 */
public class IntlExperienceActivity extends SherlockActivity {
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "ExperienceMenu");
		this.setContentView(R.layout.activity_experiencia_internacional);
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Both rows are looked up only after setContentView. Before it, findViewById has no layout
		// to search, and setting the listeners below would fail.
		RelativeLayout rlMisExperiencias = (RelativeLayout)findViewById(R.id.RelativeLayoutMisExperienciasInternacionales);
		RelativeLayout rlDatosExperiencia = (RelativeLayout)findViewById(R.id.RelativeLayoutDatosExperiencia);
		
		rlMisExperiencias.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Tools.changeActivity(IntlExperiencesActivity.class, IntlExperienceActivity.this);
			}
		});
		
		rlDatosExperiencia.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Tools.changeActivity(IntlExperienceDataActivity.class, IntlExperienceActivity.this);
			}
		});
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow acts as a back press, and the item is still passed to the superclass, whose
		// result is returned.
		if (item.getItemId() == android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
}
