/*
 * Menu screen with two tappable rows. One opens ExperiencesActivity and the other opens
 * ExperienceAreasActivity, both through Tools.changeActivity. The action bar's Up button calls
 * onBackPressed, which this class does not override, so the default back behaviour applies.
 */
package mx.com.caldalor.resume.professionalExperience;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;

public class ExperienceActivity extends SherlockActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tools.setGoogleAnalyticsScreen(this, "ExperienceMenu");
        setContentView(R.layout.activity_experiencia_profesional);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // Both views are looked up by id from activity_experiencia_profesional and must exist in
        // that layout, or setOnClickListener throws a NullPointerException.
        RelativeLayout rlMisExperiencias = (RelativeLayout)findViewById(R.id.RelativeLayoutMisExperiencias);
        RelativeLayout rlIndustriaExperiencia = (RelativeLayout)findViewById(R.id.RelativeLayoutIndustriaExperiencia);
        
        rlMisExperiencias.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				// The outer instance is passed as the context, because `this` here would be the
				// listener.
				Tools.changeActivity(ExperiencesActivity.class, ExperienceActivity.this);
			}
		});
        rlIndustriaExperiencia.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				Tools.changeActivity(ExperienceAreasActivity.class, ExperienceActivity.this);
			}
		});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if(item.getItemId() == android.R.id.home)
        {
            // Up is handled like the hardware back key, and the item is still passed to super
            // afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
