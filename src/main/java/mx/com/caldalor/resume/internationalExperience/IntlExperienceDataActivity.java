/*
 * Loads and saves two yes/no answers: whether the user studied abroad and whether they worked
 * abroad. onCreate wires the save button and then starts an AsyncTask. The task fetches a map from
 * Resume.buscarExperienciaInternacionalPreguntas off the UI thread and checks the matching radio
 * buttons when it returns. Save builds arguments from the current radio positions, turns them into
 * JSON with Gson, and hands them to ResumeUpdateModuleAsync with the default resume id and module
 * code "9".
 */
package mx.com.caldalor.resume.internationalExperience;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;

/*
 * Activity para ver las paginas de preguntas del CV
 */
public class IntlExperienceDataActivity extends SherlockActivity {
	
	private RadioGroup rgExperienciaInternacional;
	private RadioGroup rgEstudioInternacional;
	private Button guardar;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "InternationalData");
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_preguntas_experiencia_internacional);
		
		rgExperienciaInternacional = (RadioGroup)findViewById(R.id.radioGroupTrabajo);
		rgEstudioInternacional = (RadioGroup)findViewById(R.id.radioGroupEstudio);
		guardar = (Button)findViewById(R.id.buttonGuardarPreguntas);
		setListenerGuardar();
		
		// The fetch starts after the views and save listener exist, so onPostExecute can check
		// buttons. A save pressed before it finishes sends whatever is checked at that moment.
		AsincronoPreguntasExperienciaInternacional aEInternacional = new AsincronoPreguntasExperienciaInternacional();
		aEInternacional.execute();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	private class AsincronoPreguntasExperienciaInternacional extends AsyncTask<String, Integer, HashMap<String, Integer>> {
        /**
         * The dialog is built when the task object is created in onCreate, so on the UI thread.
         * Every callback checks it for null before use.
         */
        ProgressDialog mProgDialog = Tools.getProgressBar(IntlExperienceDataActivity.this, IntlExperienceDataActivity.this.getString(R.string.pd_procesando), false);
                        
        @Override
        protected HashMap<String, Integer> doInBackground(String... argumentos) {
        	// Runs off the UI thread. onPostExecute reads the keys "estudios" and "experiencia"
        	// from the returned map.
        	return Resume.buscarExperienciaInternacionalPreguntas(IntlExperienceDataActivity.this);
        }
        
        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mProgDialog != null) {
            	mProgDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            if (mProgDialog != null) {
                mProgDialog.setProgress(0);
                mProgDialog.show();
            }
        }
        @Override
        protected void onPostExecute(HashMap<String, Integer> exp) {
            if ((mProgDialog != null) && mProgDialog.isShowing()) {
                mProgDialog.dismiss();
            }
            // A value of 0 checks No, 1 checks Si, and any other value leaves the group unchanged.
            // Example: {estudios=1, experiencia=0} checks radioEstudioSi and radioTrabajoNo.
            if (!exp.isEmpty()) {
            	// The null check comes before the switch because switching on a null Integer
            	// unboxes it and throws NullPointerException.
            	if (exp.containsKey("estudios") && exp.get("estudios") != null){
            		switch (exp.get("estudios")) {
					case 0:
						rgEstudioInternacional.check(R.id.radioEstudioNo);
						break;
					case 1:
						rgEstudioInternacional.check(R.id.radioEstudioSi);
						break;
					default:
						break;
					}
            	}
            	if (exp.containsKey("experiencia") && exp.get("experiencia") != null){
            		switch (exp.get("experiencia")) {
					case 0:
						rgExperienciaInternacional.check(R.id.radioTrabajoNo);
						break;
					case 1:
						rgExperienciaInternacional.check(R.id.radioTrabajoSi);
						break;
					default:
						break;
					}
            	}
            }else{
            	// An empty map with no stored user token is treated as a lost session and closes
            	// it with the "TKE" message. With a token present, the radios simply stay as they
            	// were.
            	if (Tools.isNullOrEmpty(Tools.getUserToken(IntlExperienceDataActivity.this))) {
            		Tools.closeSesion(IntlExperienceDataActivity.this, Tools.findResultMessage("TKE", IntlExperienceDataActivity.this));
            	}
            }
        }
    }
	private void setListenerGuardar() {
		guardar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Arguments are the resume id looked up for the login id, the JSON list, and the
				// module code "9".
				new ResumeUpdateModuleAsync(IntlExperienceDataActivity.this).execute(""+CandidatesModel.getDefaultResumeId(Tools.getLoginId(IntlExperienceDataActivity.this), IntlExperienceDataActivity.this), new Gson().toJson(creaListaArgumentos()), "9");
			}
		});
	}

	/**
	 * Each value is the checked button's index within its group, sent as text, not its view id, so
	 * the layout order of the buttons decides the value. If nothing is checked,
	 * getCheckedRadioButtonId gives -1, no view is found, and "-1" is sent. The third argument is
	 * null here, whereas IntlExperience passes a record id.
	 */
	public List<Map<String,String>> creaListaArgumentos(){
		List<Map<String,String>> maps = new ArrayList<Map<String,String>>();
		maps.add(Tools.createArgument("eiforeignstudies", rgEstudioInternacional.indexOfChild(findViewById(rgEstudioInternacional.getCheckedRadioButtonId()))+"", null));
		maps.add(Tools.createArgument("eiforeignexperience", rgExperienciaInternacional.indexOfChild(findViewById(rgExperienciaInternacional.getCheckedRadioButtonId()))+"", null));
		return maps;
	}
}
