/*
 * Shows the candidate's resume status screen. Each time the activity comes to the front,
 * AsincronoObtenerResumeStatus makes sure a default resume exists, creating one if none is found,
 * and then fetches its per-section completion status. The section rows start hidden in onCreate
 * and become visible only when a non-null status arrives. On failure the rows are hidden again and
 * a reload button appears that reruns the same task. Each row first checks connectivity and then
 * opens the editor activity for its section. Mandatory sections recolor their text, arrow and
 * icon, while optional sections change only their icon.
 */
package mx.com.caldalor.resume.summary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mx.com.caldalor.BaseActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.desiredJob.DesiredJobActivity;
import mx.com.caldalor.resume.internationalExperience.IntlExperienceActivity;
import mx.com.caldalor.resume.languages.LanguagesActivity;
import mx.com.caldalor.resume.otherStudies.OtherStudiesActivity;
import mx.com.caldalor.resume.personalInfo.PersonalInfoActivity;
import mx.com.caldalor.resume.presentation.PresentationActivity;
import mx.com.caldalor.resume.professionalExperience.ExperienceActivity;
import mx.com.caldalor.resume.skills.SkillsActivity;
import mx.com.caldalor.resume.studies.StudiesActivity;

public class ResumeSummaryActivity extends BaseActivity
{
	/**
	 * Bound to the same view id as llMensaje, so both fields refer to one layout: this field
	 * controls its visibility and llMensaje its background color.
	 */
	private LinearLayout			llEstatus;

	private RelativeLayout			rlCompartirCurriculo;
	private RelativeLayout			rlPresentacion;
	private RelativeLayout			rlDatosGenerales;
	private RelativeLayout			rlEmpleoDeseado;
	private RelativeLayout			rlEstudiosAcademicos;
	private RelativeLayout			rlIdiomas;
	private RelativeLayout			rlOtrosEstudios;
	private RelativeLayout			rlHabilidades;
	private RelativeLayout			rlExperienciaProfesional;
	private RelativeLayout			rlExperienciaInternacional;

	private LinearLayout			llMensaje;

	private ImageView				ivEstatus;
	private TextView				tvEstatus;
	private TextView				tvPresentacion;
	private TextView				tvDatosGenerales;
	private TextView				tvEmpleoDeseado;
	private TextView				tvEstudiosAcademicos;
	private TextView				tvIdiomas;
	private ImageView				ivFlechaPresentacion;
	private ImageView				ivFlechaDatosGenerales;
	private ImageView				ivFlechaEmpleoDeseado;
	private ImageView				ivFlechaEstudiosAcademicos;
	private ImageView				ivFlechaIdiomas;

	private ImageView				ivIconoPresentacion;
	private ImageView				ivIconoDatosGenerales;
	private ImageView				ivIconoEmpleoDeseado;
	private ImageView				ivIconoEstudiosAcademicos;
	private ImageView				ivIconoIdiomas;
	private ImageView				ivIconoOtrosEstudios;
	private ImageView				ivIconoHabilidades;
	private ImageView				ivIconoExperienciaProfesional;
	private ImageView				ivIconoExperienciaInternacional;

	private Button					btCargarCurriculo;

	public ResumeSummaryActivity()
	{
		// Hands the curriculo string resource to BaseActivity, which also supplies the sliding
		// menu queried in onBackPressed.
		super(R.string.curriculo);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "Resume");

		setContentView(R.layout.activity_curriculo);

		llEstatus = (LinearLayout) findViewById(R.id.linearLayoutCandidatoMensaje);

		rlCompartirCurriculo = (RelativeLayout) findViewById(R.id.RelativeLayoutCompartirCurriculo);
		rlPresentacion = (RelativeLayout) findViewById(R.id.RelativeLayoutPresentacion);
		rlDatosGenerales = (RelativeLayout) findViewById(R.id.RelativeLayoutDatosGenerales);
		rlEmpleoDeseado = (RelativeLayout) findViewById(R.id.RelativeLayoutEmpleoDeseado);
		rlEstudiosAcademicos = (RelativeLayout) findViewById(R.id.RelativeLayoutEstudiosAcademicos);
		rlIdiomas = (RelativeLayout) findViewById(R.id.RelativeLayoutIdiomas);
		rlOtrosEstudios = (RelativeLayout) findViewById(R.id.RelativeLayoutOtrosEstudios);
		rlHabilidades = (RelativeLayout) findViewById(R.id.RelativeLayoutHabilidades);
		rlExperienciaProfesional = (RelativeLayout) findViewById(R.id.RelativeLayoutExperienciaProfesional);
		rlExperienciaInternacional = (RelativeLayout) findViewById(R.id.RelativeLayoutExperienciaInternacional);

		// Must run after the row fields above are assigned; otherwise setOnClickListener would be
		// called on null references.
		setListeners();

		llMensaje = (LinearLayout) findViewById(R.id.linearLayoutCandidatoMensaje);
		ivEstatus = (ImageView) findViewById(R.id.iconoEstatus);
		tvEstatus = (TextView) findViewById(R.id.textViewEstatus);
		tvPresentacion = (TextView) findViewById(R.id.textViewPresentacion);
		tvDatosGenerales = (TextView) findViewById(R.id.textViewDatosGenerales);
		tvEmpleoDeseado = (TextView) findViewById(R.id.textViewEmpleoDeseado);
		tvEstudiosAcademicos = (TextView) findViewById(R.id.textViewEstudiosAcademicos);
		tvIdiomas = (TextView) findViewById(R.id.textViewIdiomas);

		ivFlechaPresentacion = (ImageView) findViewById(R.id.flechaPresentacion);
		ivFlechaDatosGenerales = (ImageView) findViewById(R.id.flechaDatosGenerales);
		ivFlechaEmpleoDeseado = (ImageView) findViewById(R.id.flechaEmpleoDeseado);
		ivFlechaEstudiosAcademicos = (ImageView) findViewById(R.id.flechaEstudiosAcademicos);
		ivFlechaIdiomas = (ImageView) findViewById(R.id.flechaIdiomas);

		ivIconoPresentacion = (ImageView) findViewById(R.id.iconPresentacion);
		ivIconoDatosGenerales = (ImageView) findViewById(R.id.iconDatosGenerales);
		ivIconoEmpleoDeseado = (ImageView) findViewById(R.id.iconEmpleoDeseado);
		ivIconoEstudiosAcademicos = (ImageView) findViewById(R.id.iconEstudiosAcademicos);
		ivIconoIdiomas = (ImageView) findViewById(R.id.iconIdiomas);
		ivIconoOtrosEstudios = (ImageView) findViewById(R.id.iconOtrosEstudios);
		ivIconoHabilidades = (ImageView) findViewById(R.id.iconHabilidades);
		ivIconoExperienciaProfesional = (ImageView) findViewById(R.id.iconExperienciaProfesional);
		ivIconoExperienciaInternacional = (ImageView) findViewById(R.id.iconExperienciaInternacional);

		btCargarCurriculo = (Button) findViewById(R.id.buttonCargarCurriculo);

		// Everything stays hidden until onPostExecute has a status to show, so the user never sees
		// stale or unloaded rows.
		llEstatus.setVisibility(View.GONE);

		rlCompartirCurriculo.setVisibility(View.GONE);
		rlPresentacion.setVisibility(View.GONE);
		rlDatosGenerales.setVisibility(View.GONE);
		rlEmpleoDeseado.setVisibility(View.GONE);
		rlEstudiosAcademicos.setVisibility(View.GONE);
		rlIdiomas.setVisibility(View.GONE);
		rlOtrosEstudios.setVisibility(View.GONE);
		rlHabilidades.setVisibility(View.GONE);
		rlExperienciaProfesional.setVisibility(View.GONE);
		rlExperienciaInternacional.setVisibility(View.GONE);

		btCargarCurriculo.setVisibility(View.GONE);

		// Wires the reload button, which is visible only after a failed load.
		setListenerCargarCurriculo();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on the first start, because onResume follows onCreate, and again on every return
		// from a section editor, so changes made there are reflected here; a new task instance is
		// needed each time because an AsyncTask can execute only once.
		new AsincronoObtenerResumeStatus(this).execute();
	}

	@Override
	public void onBackPressed()
	{
		// Only when the sliding menu is closed does back go to the home screen;
		// super.onBackPressed is never called, so the activity is left in place, and a back press
		// with the menu open does nothing in this method.
		if(!this.getSlidingMenu().isMenuShowing())
		{
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
	}

	private void setListenerCargarCurriculo()
	{
		btCargarCurriculo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Reruns the same load-or-create flow as onResume, which lets the user retry after
				// a failure such as having no connection.
				new AsincronoObtenerResumeStatus(ResumeSummaryActivity.this).execute();
			}
		});
	}

	/**
	 * All ten rows follow one pattern: do nothing except show an error dialog when offline,
	 * otherwise open the editor for that section through Tools.changeActivity.
	 */
	private void setListeners()
	{
		rlCompartirCurriculo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(ResumeShare.class, ResumeSummaryActivity.this);
			}
		});
		rlPresentacion.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(PresentationActivity.class, ResumeSummaryActivity.this);
			}
		});
		rlDatosGenerales.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(PersonalInfoActivity.class, ResumeSummaryActivity.this);
			}
		});
		rlEmpleoDeseado.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(DesiredJobActivity.class, ResumeSummaryActivity.this);
			}
		});
		rlEstudiosAcademicos.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(StudiesActivity.class, ResumeSummaryActivity.this);
			}
		});
		rlIdiomas.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(LanguagesActivity.class, ResumeSummaryActivity.this);
			}
		});
		rlOtrosEstudios.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(OtherStudiesActivity.class, ResumeSummaryActivity.this);
			}
		});
		rlHabilidades.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(SkillsActivity.class, ResumeSummaryActivity.this);
			}
		});
		rlExperienciaProfesional.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(ExperienceActivity.class, ResumeSummaryActivity.this);
			}
		});
		rlExperienciaInternacional.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(checkConnection())
					Tools.changeActivity(IntlExperienceActivity.class, ResumeSummaryActivity.this);
			}
		});
	}

	/**
	 * Returns true when connected; when offline it shows the no-internet dialog and returns false,
	 * so callers simply skip navigation.
	 */
	private boolean checkConnection()
	{
		if(!Tools.checkConnection(this))
		{
			Tools.MessageBox(getString(R.string.msg_error_no_internet), getString(R.string.title_error_no_internet),
					this);
			return false;
		}
		return true;
	}

	/**
	 * String parameters are ignored and Integer is the progress type; a null ResumeStatus result
	 * signals that no status could be loaded, and onPostExecute branches on that.
	 */
	private class AsincronoObtenerResumeStatus extends AsyncTask<String, Integer, ResumeStatus>
	{
		private Context		Asyntaskcontext;
		/**
		 * Written in doInBackground and read in onPostExecute; it is "NO_INTERNET" when the
		 * connection check failed and null otherwise.
		 */
		private String		mensaje;
		private ProgressDialog mProgDialog;

		private AsincronoObtenerResumeStatus(Context context)
		{
			Asyntaskcontext = context;
			// The dialog is built in the constructor, which runs on the UI thread when the task is
			// created in onResume or in the button click.
			mProgDialog = Tools.getProgressBar(ResumeSummaryActivity.this,
					ResumeSummaryActivity.this.getString(R.string.pd_procesando), false);
		}

		@Override
		protected ResumeStatus doInBackground(String... argumentos)
		{
			ResumeStatus est = null;
			// Cleared on every run so that a message from an earlier failure cannot reach
			// onPostExecute.
			mensaje = null;
			
			if(Tools.checkConnection(Asyntaskcontext))
			{
				boolean tieneResume = false;
				// Finds a resume in three steps: a default resume id above 0 from CandidatesModel;
				// else obtenerCurriculoDefault, where any value other than -1 counts as found;
				// else crearCurriculo must return above 0. Example: the id is 0,
				// obtenerCurriculoDefault returns -1 and crearCurriculo returns 0, so tieneResume
				// stays false, est stays null and the reload button is shown.
				if(CandidatesModel.getDefaultResumeId(Tools.getPreferenceString("loginID", ResumeSummaryActivity.this), ResumeSummaryActivity.this) > 0)
					tieneResume = true;
				else
				{
					Resume resume = new Resume();
					if(resume.obtenerCurriculoDefault(ResumeSummaryActivity.this) == -1)
					{
						if(resume.crearCurriculo(ResumeSummaryActivity.this) > 0)
							tieneResume = true;
					}
					else
						tieneResume = true;
				}

				// The status is requested only once a resume is known to exist or has just been
				// created.
				if(tieneResume)
					est = Resume.buscarResumen(ResumeSummaryActivity.this);
			}
			else
				mensaje = "NO_INTERNET";
			
			return est;
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{
			if(mProgDialog != null)
				mProgDialog.setProgress(values[0]);
		}

		@Override
		protected void onPreExecute()
		{
			// Resets progress to 0 and shows the dialog on the UI thread before the background
			// work starts.
			if(mProgDialog != null)
			{
				mProgDialog.setProgress(0);
				mProgDialog.show();
			}
		}

		@Override
		protected void onPostExecute(ResumeStatus est)
		{
			// Dismisses the dialog before any branch, so it closes whether or not the load
			// succeeded.
			if(mProgDialog != null && mProgDialog.isShowing())
				mProgDialog.dismiss();

			// On success all nine section rows are shown and the reload button is hidden; the
			// share row depends on overall completeness.
			if(est != null)
			{
				llEstatus.setVisibility(View.VISIBLE);
				rlPresentacion.setVisibility(View.VISIBLE);
				rlDatosGenerales.setVisibility(View.VISIBLE);
				rlEmpleoDeseado.setVisibility(View.VISIBLE);
				rlEstudiosAcademicos.setVisibility(View.VISIBLE);
				rlIdiomas.setVisibility(View.VISIBLE);
				rlOtrosEstudios.setVisibility(View.VISIBLE);
				rlHabilidades.setVisibility(View.VISIBLE);
				rlExperienciaProfesional.setVisibility(View.VISIBLE);
				rlExperienciaInternacional.setVisibility(View.VISIBLE);

				btCargarCurriculo.setVisibility(View.GONE);

				// A complete resume shows the share row and a green banner; when the
				// tokenpendiente preference is true, the text changes to the inactive-account
				// message while the banner stays green.
				if(est.getCompleto())
				{
					rlCompartirCurriculo.setVisibility(View.VISIBLE);

					tvEstatus.setText(getString(R.string.curriculo_completo));
					
					if(Tools.getPreferenceBoolean("tokenpendiente", ResumeSummaryActivity.this))	
						tvEstatus.setText(getString(R.string.cuenta_inactiva));
					
					llMensaje.setBackgroundColor(getResources().getColor(R.color.Green));
					ivEstatus.setImageResource(R.drawable.icon_palomita_verde);
				}
				else
				{
					// An incomplete resume hides sharing and shows a red banner with the
					// incomplete text.
					rlCompartirCurriculo.setVisibility(View.GONE);
					llMensaje.setBackgroundColor(getResources().getColor(R.color.Red));
					tvEstatus.setText(getString(R.string.curriculo_incompleto));
					ivEstatus.setImageResource(R.drawable.icon_equis_roja);
				}

				// Section numbers are not in screen order: presentation is seccion1, general data
				// seccion3, desired job seccion2, academic studies seccion4 and languages
				// seccion6.
				colorearSeccionesObligatorias(tvPresentacion, ivFlechaPresentacion, ivIconoPresentacion,
						R.drawable.occm_menubar_presentacion_azul, R.drawable.occm_menubar_presentacion_rojo,
						est.getSeccion1());
				colorearSeccionesObligatorias(tvDatosGenerales, ivFlechaDatosGenerales, ivIconoDatosGenerales,
						R.drawable.occm_menubar_datos_generales_azul, R.drawable.occm_menubar_datos_generales_rojo,
						est.getSeccion3());
				colorearSeccionesObligatorias(tvEmpleoDeseado, ivFlechaEmpleoDeseado, ivIconoEmpleoDeseado,
						R.drawable.occm_menubar_empleo_deseado_azul, R.drawable.occm_menubar_empleo_deseado_rojo,
						est.getSeccion2());
				colorearSeccionesObligatorias(tvEstudiosAcademicos, ivFlechaEstudiosAcademicos,
						ivIconoEstudiosAcademicos, R.drawable.occm_menubar_estudios_acad_azul,
						R.drawable.occm_menubar_estudios_acad_rojo, est.getSeccion4());
				colorearSeccionesObligatorias(tvIdiomas, ivFlechaIdiomas, ivIconoIdiomas,
						R.drawable.occm_menubar_idiomas_azul, R.drawable.occm_menubar_idiomas_rojo, est.getSeccion6());

				// Other studies is seccion5, skills seccion7, professional experience seccion8 and
				// international experience seccion9.
				colorearSeccionesOpcionales(ivIconoOtrosEstudios, R.drawable.occm_menubar_otros_estudios_azul,
						R.drawable.occm_menubar_otros_estudios_warning, est.getSeccion5());
				colorearSeccionesOpcionales(ivIconoHabilidades, R.drawable.occm_menubar_habilidades_azul,
						R.drawable.occm_menubar_habilidades_warning, est.getSeccion7());
				colorearSeccionesOpcionales(ivIconoExperienciaProfesional, R.drawable.occm_menubar_exp_prof_azul,
						R.drawable.occm_menubar_exp_prof_warning, est.getSeccion8());
				colorearSeccionesOpcionales(ivIconoExperienciaInternacional, R.drawable.occm_menubar_exp_internac_azul,
						R.drawable.occm_menubar_exp_internac_warning, est.getSeccion9());
			}
			else
			{
				// An empty or missing user token ends the session with the TKE result message
				// instead of offering a reload.
				if(Tools.isNullOrEmpty(Tools.getUserToken(ResumeSummaryActivity.this)))
					Tools.closeSesion(ResumeSummaryActivity.this, Tools.findResultMessage("TKE", ResumeSummaryActivity.this));
				else
				{
					// With a valid token the rows are hidden and the reload button is shown,
					// leaving retry as the only action on screen.
					rlCompartirCurriculo.setVisibility(View.GONE);
					rlPresentacion.setVisibility(View.GONE);
					rlDatosGenerales.setVisibility(View.GONE);
					rlEmpleoDeseado.setVisibility(View.GONE);
					rlEstudiosAcademicos.setVisibility(View.GONE);
					rlIdiomas.setVisibility(View.GONE);
					rlOtrosEstudios.setVisibility(View.GONE);
					rlHabilidades.setVisibility(View.GONE);
					rlExperienciaProfesional.setVisibility(View.GONE);
					rlExperienciaInternacional.setVisibility(View.GONE);

					btCargarCurriculo.setVisibility(View.VISIBLE);
					
					// A null message here means the device was online but the resume could not be
					// found, created or summarized, so no dialog is shown.
					if(mensaje != null)
					{
						if(mensaje.equals("NO_INTERNET"))
						{
							String title = Asyntaskcontext.getString(R.string.title_error_no_internet);
							String msg = Asyntaskcontext.getString(R.string.msg_error_no_internet);
							Tools.MessageBox(msg, title, Asyntaskcontext);
						}
						else
							Tools.MessageBox(mensaje, ResumeSummaryActivity.this);
					}
				}
			}
		}

		/**
		 * Mandatory sections: when complete they use blue text, the arrow and the blue icon; when
		 * incomplete, red text, the red cross in place of the arrow and the red icon. completo
		 * must be non-null because it is unboxed.
		 */
		private void colorearSeccionesObligatorias(TextView texto, ImageView flecha, ImageView icono,
				int iconoImageAzul, int iconoImageRojo, Boolean completo)
		{
			if(completo)
			{
				texto.setTextColor(getResources().getColor(R.color.BlueOCC));
				flecha.setImageResource(R.drawable.arrow_ico);
				icono.setImageResource(iconoImageAzul);
			}
			else
			{
				texto.setTextColor(getResources().getColor(R.color.Red));
				flecha.setImageResource(R.drawable.icon_equis_roja);
				icono.setImageResource(iconoImageRojo);
			}
		}

		/**
		 * Optional sections change only their icon; the iconoImageRojo parameter receives the
		 * warning drawables, so an incomplete optional section is marked with a warning rather
		 * than red. completo is unboxed as in the mandatory version.
		 */
		private void colorearSeccionesOpcionales(ImageView icono, int iconoImageAzul, int iconoImageRojo,
				Boolean completo)
		{
			if(completo)
				icono.setImageResource(iconoImageAzul);
			else
				icono.setImageResource(iconoImageRojo);
		}
	}
}
