/*
 * Edits or creates one language entry on the user's default resume. onCreate reads the intent
 * extras, where "operacion" is "editar" or "crear", into a Language and a LanguageModule. It then
 * shows either the fixed language name as text (edit) or a language spinner built with the ids
 * already created (create). When the language id is 51, the TOEFL, TOEIC, IELTS and EXCI fields
 * are shown and sent; otherwise they are hidden. Saving copies the form into the module through
 * actualizarObjeto and submits it with ResumeUpdateModuleAsync under module code "6", while
 * deleting submits a kill argument under "61".
 */
package mx.com.caldalor.resume.languages;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Catalogs;
import mx.com.caldalor.resume.ResumeUpdateModuleAsync;
import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.GenericIdDescriptionAdapter;

public class LanguageDetailActivity extends SherlockActivity 
{
	private EditText etTOEFL;
	private EditText etTOEIC;
	private EditText etIELTS;
	private EditText etEXCI;
	private Spinner spNivelIdioma;
	private Spinner spIdioma;
	private Button guardar;
	/**
	 * Carries the certification scores and record ids from the extras; its language list is filled
	 * only at save time.
	 */
	private LanguageModule idiomaMEditar;
	/**
	 * An Id of -1 marks creation mode, which onCreate and onCreateOptionsMenu both test.
	 */
	private Language languageEdit;
	/**
	 * Set only in creation mode; while it is null, the language spinner listener does nothing.
	 */
	private GenericIdDescriptionAdapter IdiomasIdsAdapter;
	private TextView tvTOEFL;
	private TextView tvTOEIC;
	private TextView tvIELTS;
	private TextView tvEXCI;
	/**
	 * Language ids already on the resume, parsed from the "idiomas" extra; null when that extra is
	 * missing or empty.
	 */
	private List<Integer> idiomasCreados;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "LanguageEdit");
		setContentView(R.layout.activity_idioma_detalle);
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Bundle extras = getIntent().getExtras();
		languageEdit = new Language();
		idiomaMEditar = new LanguageModule();
		if(extras != null)
		{
			String operacion = extras.getString("operacion");
			// Bundle.getInt returns 0 for a missing key, so absent ids arrive as 0, not null.
			if(operacion.equals("editar"))
			{
				languageEdit.setId(extras.getInt("Id"));
				languageEdit.setLanguageId(extras.getInt("IdiomaId"));
				languageEdit.setDomainId(extras.getInt("NivelIdiomaId"));
			}
			
			// In creation mode the language id is still null here, and the || short-circuit keeps
			// equals from being called on it.
			if(operacion.equals("crear") || languageEdit.getLanguageId().equals(51))
			{
				idiomaMEditar.setTOEFL(extras.getInt("TOEFL"));
				idiomaMEditar.setIdTOEFL(extras.getInt("idTOEFL"));
				idiomaMEditar.setTOEIC(extras.getInt("TOEIC"));
				idiomaMEditar.setIdTOEIC(extras.getInt("idTOEIC"));
				idiomaMEditar.setEXCI(extras.getInt("EXCI"));
				idiomaMEditar.setIdEXCI(extras.getInt("idEXCI"));
				idiomaMEditar.setIELTS(extras.getInt("IELTS"));
				idiomaMEditar.setIdIELTS(extras.getInt("idIELTS"));
			}
			if(operacion.equals("crear"))
			{
				String idiomas = extras.getString("idiomas");
				cargarIdiomasCreados(idiomas);
				// -1 is the marker every later creation-mode check looks for.
				languageEdit.setId(-1);
			}
		}

		etTOEFL = (EditText)findViewById(R.id.editTextTOEFL);
		etTOEIC = (EditText)findViewById(R.id.editTextTOEIC);
		etIELTS = (EditText)findViewById(R.id.editTextIELTS);
		etEXCI = (EditText)findViewById(R.id.editTextEXCI);
		tvTOEFL = (TextView)findViewById(R.id.textViewTOEFL);
		tvTOEIC = (TextView)findViewById(R.id.textViewTOEIC);
		tvIELTS = (TextView)findViewById(R.id.textViewIELTS);
		tvEXCI = (TextView)findViewById(R.id.textViewEXCI);
		guardar = (Button)findViewById(R.id.buttonGuardarIdioma);
		EditText etIdioma = (EditText)findViewById(R.id.editTextIdioma);
		spNivelIdioma = (Spinner)findViewById(R.id.spinnerGradoDominio);
		spIdioma = (Spinner)findViewById(R.id.spinnerIdioma);
		GenericIdDescriptionAdapter nivelIdiomaAdapter = GenericIdDescription.obtenerIdiomaNivelDominio(this);
		spNivelIdioma.setAdapter(nivelIdiomaAdapter);
		spNivelIdioma.setSelection(GenericIdDescription.getIndex(spNivelIdioma,languageEdit.getDomainId()));//nivel de idioma seleccionado
		List<GenericIdDescription> idiomas = Catalogs.listaIdiomas(this);
		// An existing entry cannot change language, so its name is shown as text and the spinner
		// is hidden.
		if(!languageEdit.getId().equals(-1))
		{
			etIdioma.setText(GenericIdDescription.getDescription(idiomas, languageEdit.getLanguageId()));
			if(languageEdit.getLanguageId().equals(51))
			{
				cargarValoresCertificaciones();
				mostrarCertificaciones();
			}
			else
				ocultarCertificaciones();

			spIdioma.setVisibility(View.GONE);
			etIdioma.setVisibility(View.VISIBLE);
		}
		else
		{
			spIdioma.setVisibility(View.VISIBLE);
			etIdioma.setVisibility(View.GONE);
			IdiomasIdsAdapter = GenericIdDescription.obtenerIdiomas(this,idiomasCreados);
			spIdioma.setAdapter(IdiomasIdsAdapter);
			
			// With no languages created yet, the form gets defaults: level 3, and language 51 when
			// the device locale's language is "en", otherwise 50.
			if(idiomasCreados == null || idiomasCreados.size() == 0)
			{
				spNivelIdioma.setSelection(GenericIdDescription.getIndex(spNivelIdioma,3));//nivel de idioma seleccionado
				if(Locale.getDefault().getLanguage().equals("en"))
					spIdioma.setSelection(GenericIdDescription.getIndex(spIdioma,51));
				else
					spIdioma.setSelection(GenericIdDescription.getIndex(spIdioma,50));
			}
		}
		
		// Listeners are attached last, after every view and adapter they use has been set.
		setListenerGuardar();
		setListenerIdioma();
	}
	
	/**
	 * Splits a semicolon-separated list, for example "50;51" gives [50, 51]. A non-numeric piece
	 * makes Integer.parseInt throw NumberFormatException, which nothing here catches.
	 */
	private void cargarIdiomasCreados(String idiomas)
	{
		if(idiomas!=null && !idiomas.equals(""))
		{
			String idms[] = idiomas.split(";");
			idiomasCreados = new ArrayList<Integer>();
			if(idms.length>0)
			{
				for(int i=0;i<idms.length;i++)
					idiomasCreados.add(Integer.parseInt(idms[i]));
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Only existing entries get the edit title, plus a delete item unless the language is 51
		// or 50, so those two cannot be deleted from this screen.
		if(!languageEdit.getId().equals(-1))
		{
			getSupportActionBar().setTitle(getResources().getString(R.string.editar_idioma));
			if(!languageEdit.getLanguageId().equals(51) && !languageEdit.getLanguageId().equals(50))
				getSupportMenuInflater().inflate(R.menu.menu_delete_option, menu);
		}
		else 
			getSupportActionBar().setTitle(getResources().getString(R.string.nuevo_idioma));
		return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
        switch (item.getItemId()) 
        {
        	case android.R.id.home:
        		onBackPressed();
        		break;
        		
			case R.id.MenuOpcionBorrar:
				// Deletion needs a stored entry with a positive id. After confirmation, the single
				// "ihkill" argument for it goes out with module code "61" against the default
				// resume of the logged-in user.
				if(languageEdit.getId() != null && languageEdit.getId() > 0)
				{
					final CustomDialog alertDialog = new CustomDialog(this, "", getString(R.string.borrar_idioma), CustomDialog.Buttons.DEFAULT);
					alertDialog.setPositiveButtonClick(new View.OnClickListener() 
					{
						@Override
						public void onClick(View arg0)
						{
							alertDialog.dismiss();
							new ResumeUpdateModuleAsync(LanguageDetailActivity.this).execute("" + CandidatesModel.getDefaultResumeId(Tools.getLoginId(LanguageDetailActivity.this), LanguageDetailActivity.this),
									new Gson().toJson(LanguageModule.creaListaArgumentos(languageEdit.getId())), "61");
						}
					});
					alertDialog.setNegativeButtonClick(null);
					alertDialog.show();
				}
				break;

			default:
				break;
		}
	    // Handled items still fall through to the superclass, whose result is returned.
	    return super.onOptionsItemSelected(item);
    }
	
	private void cargarValoresCertificaciones()
	{
		if(idiomaMEditar!=null)
		{
			// A score is written into its field only when it is non-null and nonzero, so a score
			// of 0 leaves the field empty.
			if(idiomaMEditar.getTOEFL()!=null && !idiomaMEditar.getTOEFL().equals(0))
			{
				String s = ""+idiomaMEditar.getTOEFL();
				s = s.equals("null")?"":""+idiomaMEditar.getTOEFL();
				etTOEFL.setText(s);
			}
			if(idiomaMEditar.getTOEIC()!=null && !idiomaMEditar.getTOEIC().equals(0))
			{
				String s = ""+idiomaMEditar.getTOEIC();
				s = s.equals("null")?"":""+idiomaMEditar.getTOEIC();
				etTOEIC.setText(s);
			}
			if(idiomaMEditar.getIELTS()!=null && !idiomaMEditar.getIELTS().equals(0))
			{
				String s = ""+idiomaMEditar.getIELTS();
				s = s.equals("null")?"":""+idiomaMEditar.getIELTS();
				etIELTS.setText(s);
			}
			if(idiomaMEditar.getEXCI()!=null && !idiomaMEditar.getEXCI().equals(0))
			{
				String s = ""+idiomaMEditar.getEXCI();
				s = s.equals("null")?"":""+idiomaMEditar.getEXCI();
				etEXCI.setText(s);
			}
		}
	}

	/**
	 * The labels and inputs of the four certifications are always shown or hidden together.
	 */
	private void mostrarCertificaciones() 
	{
		etTOEFL.setVisibility(View.VISIBLE);
		etTOEIC.setVisibility(View.VISIBLE);
		etIELTS.setVisibility(View.VISIBLE);
		etEXCI.setVisibility(View.VISIBLE);
		tvTOEFL.setVisibility(View.VISIBLE);
		tvTOEIC.setVisibility(View.VISIBLE);
		tvIELTS.setVisibility(View.VISIBLE);
		tvEXCI.setVisibility(View.VISIBLE);
	}
	private void ocultarCertificaciones() 
	{
		etTOEFL.setVisibility(View.GONE);
		etTOEIC.setVisibility(View.GONE);
		etIELTS.setVisibility(View.GONE);
		etEXCI.setVisibility(View.GONE);
		tvTOEFL.setVisibility(View.GONE);
		tvTOEIC.setVisibility(View.GONE);
		tvIELTS.setVisibility(View.GONE);
		tvEXCI.setVisibility(View.GONE);
	}
	
	private void actualizarObjeto()
	{
		// The level always comes from the spinner, even in edit mode.
		GenericIdDescription dominio = (GenericIdDescription)spNivelIdioma.getSelectedItem();
		languageEdit.setDomainId(dominio.getId());

		// The language comes from the spinner only when no id is set yet, which is creation mode,
		// since edit mode fills it from the extras (0 rather than null or -1 for a missing key).
		if(languageEdit.getLanguageId() == null || languageEdit.getLanguageId().equals(-1))
		{
			GenericIdDescription idiom = (GenericIdDescription)spIdioma.getSelectedItem();
			languageEdit.setLanguageId(idiom.getId());
		}
		// The module's language list is replaced by just this entry, so one save sends one
		// language.
		List<Language> temp = new ArrayList<Language>();
		temp.add(languageEdit);
		idiomaMEditar.setLanguages(temp);
		// Scores are read from the text fields even while those fields are hidden, each through
		// the String setter.
		idiomaMEditar.setTOEFL(etTOEFL.getText().toString().trim());
		idiomaMEditar.setTOEIC(etTOEIC.getText().toString().trim());
		idiomaMEditar.setIELTS(etIELTS.getText().toString().trim());
		idiomaMEditar.setEXCI(etEXCI.getText().toString().trim());
	}
	
	public void setListenerGuardar()
	{
		guardar.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				actualizarObjeto();
				// Nothing is sent when the "loginID" preference is null or empty, so the click
				// then has no visible effect.
				String dResumeId = Tools.getPreferenceString("loginID", LanguageDetailActivity.this);
				if(dResumeId!=null && !dResumeId.equals(""))
				{
					// Entry ids are included, and certification arguments are added only when the
					// language id is 51.
					new ResumeUpdateModuleAsync(LanguageDetailActivity.this).execute("" + CandidatesModel.getDefaultResumeId(Tools.getLoginId(LanguageDetailActivity.this), LanguageDetailActivity.this),
							new Gson().toJson(idiomaMEditar.creaListaArgumentos(true, languageEdit.getLanguageId().equals(51))), "6");
				}
			}
		});
	}
	
	private void setListenerIdioma()
	{
		spIdioma.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,int posicion, long id)
			{
				// Only creation mode has this adapter, so in edit mode picking an item never
				// toggles the certification fields.
				if(IdiomasIdsAdapter != null)
				{
					GenericIdDescription idioma = IdiomasIdsAdapter.getItem(posicion);
					if(idioma.getId().equals(51))
						mostrarCertificaciones();
					else
						ocultarCertificaciones();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {}
		});
	}
}
