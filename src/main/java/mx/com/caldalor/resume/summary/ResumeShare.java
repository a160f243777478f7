/*
 * Loads the signed-in user's default resume, shows it as HTML in a WebView, and writes the same
 * content as a PDF file in the app's external downloads folder, which the menu can then send by
 * mail or print. onCreate starts a background task only when a default resume id exists. The task
 * fetches the resume JSON off the main thread, and onPostExecute builds an HTML string and a
 * PDFWriter document side by side, section by section, tracking the PDF height in a local row
 * value that shrinks as content goes down the page. The success flag, the WebView and the retry
 * button are shared between the task and the menu: a failed load that keeps the session shows the
 * button, and tapping it runs a fresh task. Two small helpers wrap long text into PDF lines and
 * start a new page once the row nears the bottom margin.
 */
package mx.com.caldalor.resume.summary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.PrintDialogActivity;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.helper.pdf.PDFWriter;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.common.FieldCountry;
import mx.com.caldalor.resume.common.GenericIdDescription;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the resume sharing screen, using the ActionBarSherlock action bar and menu
 * classes in place of the platform ones.
 */
public class ResumeShare extends SherlockActivity {

	/**
	 * Retry button; it becomes visible only after a load fails without the session being closed,
	 * and each tap starts a new load.
	 */
	private Button btCargarCurriculo;
	/**
	 * HTML preview of the resume; it stays hidden until a resume has been loaded and rendered.
	 */
	private WebView wvPDF;
	/**
	 * Set to true only in onPostExecute after a non-null resume arrives, and back to false when a
	 * retry fails or the PDF file cannot be written. The menu checks it before using the PDF file.
	 */
	private Boolean cargaExitosa=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this, "PDF");
		setContentView(R.layout.activity_pdf);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		wvPDF=(WebView) findViewById(R.id.wvPDF);
		btCargarCurriculo=(Button) findViewById(R.id.buttonCargarCurriculoPDF);
		// Both views start hidden, so the screen stays blank until a task result decides which one
		// to show; with no default resume no task starts and both remain hidden.
		wvPDF.setVisibility(View.GONE);
		btCargarCurriculo.setVisibility(View.GONE);
		setListenerCargarCurriculo();
		// The id only decides whether a load starts; the task fetches the resume with
		// Resume.obtener(this) and never receives this id.
		int resumeId=CandidatesModel.getDefaultResumeId(Tools.getLoginId(this),ResumeShare.this);
		if(resumeId>0)
			new AsincronoObtenerCurriculo(ResumeShare.this).execute();
		
	}
	
	/*
	 * Listener del boton de cargar curriculo
	 */
	private void setListenerCargarCurriculo()
	{
		// A new task object is built on every tap because an AsyncTask instance may be executed
		// only once.
		btCargarCurriculo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AsincronoObtenerCurriculo(ResumeShare.this).execute();
				
			}
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_share_resume, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu action, including the home arrow, is handled only after a successful load;
		// otherwise the item goes straight to the superclass handler.
		if(cargaExitosa){
		    // Same file path that onPostExecute writes, so sharing and printing both read the PDF
		    // produced by the latest load.
		    String PATH=getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/curriculo.pdf";
		    Uri uri=Uri.parse("file://"+PATH);
		    switch(item.getItemId()){
		    case android.R.id.home:
		    	onBackPressed();	        
		        break;
		    case R.id.MenuShareByMail:{
				// The message/rfc822 type narrows the chooser to apps that handle mail messages,
				// and the PDF goes in as the stream attachment.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");		    
				i.putExtra(Intent.EXTRA_EMAIL  , "");
				i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.curriculo));
				i.putExtra(Intent.EXTRA_TEXT   , getString(R.string.desde_occ));
				i.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(i, "Select application"));
		        break;
		    }
		    case R.id.MenuShareByPrint: {
	        	// From KitKat on the framework print manager is used; on older versions the PDF
	        	// Uri and a title are handed to PrintDialogActivity.
	        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
	        		PrintManager mgr = (PrintManager)getSystemService(Context.PRINT_SERVICE);
	        		String jobName = getString(R.string.app_name) + " Document";
	        		
	        		// Passing null print attributes leaves page size and the other settings to the
	        		// system print dialog.
	        		mgr.print(jobName, new PrintAdapter(this), null);
	        	} else {
	        	    Intent printIntent = new Intent(this, PrintDialogActivity.class);
	        	    printIntent.setDataAndType(uri, "application/pdf");
	        	    printIntent.putExtra("title", "Curriculo");
	        	    startActivity(printIntent);
	        	}
		        
		        break;
		    }
		    default:
		    
		    }
		}
	    
		// The superclass is called after any handling, so the returned value is always its result.
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() {
		// Closes this activity and returns to the previous screen.
		finish();
	}
	
	
	/*
	 * Agrega el formato al PDF
	 */
	private void format(final PDFWriter pdfW, final String font, final String color) 
	{
		// The font code "hb" selects Helvetica Bold and "h" selects Helvetica; any other value,
		// including "", leaves the current font as it is. The font set here stays in effect until
		// the next call.
		if(font.equalsIgnoreCase("hb"))
	    	pdfW.setFont("Type1", "Helvetica-Bold", "WinAnsiEncoding");
	    
	    if(font.equalsIgnoreCase("h"))
	    	pdfW.setFont("Type1", "Helvetica", "WinAnsiEncoding");
	    
	    // The color code "b" writes the PDF fill-color operator for black and "dg" writes it for
	    // dark gray, 0.33 on each channel; any other value adds nothing. So format(pdf, "", "b")
	    // changes only the color and keeps the last font.
	    if(color.equalsIgnoreCase("b"))
	    	pdfW.addRawContent("0 0 0 rg\n");
	    
	    if(color.equalsIgnoreCase("dg"))
	    	pdfW.addRawContent("0.33 0.33 0.33 rg\n");		
	}
	
	
	
	private String space(String px)
	{
		// Empty div used as a vertical gap in the HTML; px goes into the style unchecked, so
		// space("15") gives a 15 pixel tall block.
		return "<div style=\"height:" + px + "px;\"></div>";
	}
	
	private String style(String fontSize, String fontColor)
	{
		// A null or blank argument drops its property. For example, style("12", "") gives
		// style="font-size:12px;", and style("10", "555555") adds color:#555555. The color is
		// passed as hex digits without the '#'.
		String style = "style=\"";
		if(fontSize != null && !fontSize.trim().isEmpty())
			style += "font-size:" + fontSize + "px;";
		
		if(fontColor != null && !fontColor.trim().isEmpty())
			style += "color:#" + fontColor + ";";
		
		style += "\"";
		
		return style;
	}
	
	/*
	 * Escribe el texto en el PDF partiendolo en renglones de alrededor de 100 caracteres
	 */
	private int addMultilineText(PDFWriter pdf, String description, int row, int fontSize){
		// Blank or whitespace-only text writes nothing and returns the row it received.
		if (!description.trim().isEmpty()) {
			String cadena = "";
			String cadena2 = "";
			
			// The page check happens before the first line and again after each line written
			// inside the loop.
			row=checkEndPage(pdf, row);
			
			// The text is split on single spaces, so two spaces in a row give an empty word that
			// adds only a space.
			String[] txt = description.split(" ");
			for (String variable : txt) {
				// cadena2 holds the length of the line with the current word included, and cadena
				// holds only the words already accepted. For example, 95 accepted characters plus
				// a 6-letter word reach 101, so the 95 characters are printed, the row drops 15,
				// and the 6-letter word starts the next cadena.
				cadena2+= variable;
				if(cadena2.length() >= 100)
				{
					pdf.addText(27, row, fontSize, cadena);
					row -= 15;
					row=checkEndPage(pdf, row);
					// cadena2 restarts empty, so the word carried into cadena is not counted
					// toward the next line's length.
					cadena2 = "";
					cadena = variable + " ";
				} else {
					cadena += variable + " ";
					cadena2 += " ";
				}
			}

			// The leftover words are written as the last line.
			if (!cadena.isEmpty()) {
				// Writing the last line also lowers the row by 15, so the returned row is the free
				// line below the text.
				pdf.addText(27, row, fontSize, cadena);
				row -= 15;
			}
		}
		return row;
	}
	
	/*
	 * Inicia una nueva pagina cuando se llega al final de la actual
	 */
	private int checkEndPage(PDFWriter pdf, int row)
	{
		// Rows at or below 60 open a new page and jump back to 730, the same top row onPostExecute
		// starts from. For example, 55 becomes 730 on a new page, while 61 is returned unchanged.
		if(row <= 60){
			pdf.newPage();
			row = 730;
		}
		
		return row;
	}
	
	/**
	 * Background fetch of the resume. The String parameters are not read. mensaje is written in
	 * doInBackground and read in onPostExecute, so it tells a missing connection apart from an
	 * empty fetch result.
	 */
	private class AsincronoObtenerCurriculo extends AsyncTask<String, Integer, JSONObject> {
		private String mensaje=null;
		private Context Asyntaskcontext;
		private ProgressDialog mProgDialog;
		private AsincronoObtenerCurriculo(Context context) {
			Asyntaskcontext=context;
			// The progress dialog is built in the constructor, on the thread that creates the
			// task, and shows the generic processing text.
			mProgDialog=Tools.getProgressBar(ResumeShare.this, ResumeShare.this.getString(R.string.pd_procesando), false);
		}
	
		@Override
		protected JSONObject doInBackground(String... argumentos) {
			// Cleared at the start of every run, so a message from an earlier run does not carry
			// over.
			mensaje=null;
			JSONObject joResume=null;
			// With no connection the result stays null and mensaje is set to "NO_INTERNET", which
			// onPostExecute turns into the no-internet dialog.
			if(Tools.checkConnection(Asyntaskcontext))
			{				
				// A null result from Resume.obtener is treated as a failed load in onPostExecute.
				joResume=Resume.obtener(ResumeShare.this);
			}
			else
			{
				mensaje="NO_INTERNET";
			}
			return joResume;
		}
	
		@Override
		protected void onProgressUpdate(Integer... values) {

			//setear el progreso de la barra
			if(mProgDialog!=null)
			mProgDialog.setProgress(values[0]);
		}
	
		@Override
		protected void onPreExecute() {

			// Cuando lo llamamos desde el Main Thread iniciara la barra con un progreso en 0 (cero)
			if(mProgDialog!=null)
			{
				// The dialog is reset to zero and shown on the main thread before the background
				// work starts.
				mProgDialog.setProgress(0);
				mProgDialog.show();
		
			}

		}

	
		/**
		 * Each section appends to the HTML string and draws the same text in the PDF at height
		 * fila. Every section has its own try, so a JSONException, or an id that is not a number,
		 * ends only that section. Whatever the section already added stays, and the next section
		 * continues from the current fila.
		 */
		@Override
		protected void onPostExecute(JSONObject jsonResume) 
		{
			//cerrar la ventana de progreso al terminar el proceso
			if(mProgDialog!=null && mProgDialog.isShowing())
			{				
				// The dialog is dismissed first, so it closes on both the success and the failure
				// paths.
				mProgDialog.dismiss();				
			}
			if(jsonResume!=null){				
				cargaExitosa=true;
				// On success the preview replaces the retry button that an earlier failure may
				// have shown.
				wvPDF.setVisibility(View.VISIBLE);
				btCargarCurriculo.setVisibility(View.GONE);				
				
				
				//inicio codigo PDF	
			    int fila=730;
				
				String sCurriculo = "<html><head><head><body>";	            
			    
	            // The writer keeps the whole document in memory until asString serializes it at
	            // the end of this method.
	            PDFWriter pdf=new PDFWriter();
	            // Bold dark gray is set here for the centered title, which is drawn at x 250 with
	            // size 18.
	            format(pdf, "hb", "dg");
	            
	            
				String texto =getString(R.string.curriculo);
				sCurriculo += space("15")+"</div><div align=\"center\" "+style("18", "555555")+"><b>"+texto+"</b></div>"+space("15");
				pdf.addText(250, 780, 18,texto);
					
				//Datos personales	    
				if(jsonResume.has("personaldata"))
				{
					try
					{
						JSONObject joPersonalData = jsonResume.getJSONObject("personaldata");
								
						// Only the color changes here, so the name is drawn in Helvetica Bold left
						// over from the title, now in black.
						format(pdf, "", "b");
								
						sCurriculo += "<div "+style("12", "")+"><b>"+joPersonalData.getString("name")+"</b></div>";
								
						pdf.addText(27, fila, 12, joPersonalData.getString("name"));
						fila=fila-15;
								//fecha de nacimiento
						format(pdf, "h", "dg");
								
						texto =getString(R.string.fecha_nacimiento);
						// Tools.getDate formats the raw birthdate string before it is shown in
						// both outputs.
						sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+Tools.getDate(joPersonalData.getString("birthdate"))+"</div>";
						pdf.addText(27, fila, 10,texto+": "+Tools.getDate(joPersonalData.getString("birthdate")));
						fila=fila-15;
								
								//sexo
						texto = getString(R.string.genero);
						sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+GenericIdDescription.obtenerGenero(Asyntaskcontext, joPersonalData.getString("gender"))+"</div>";
						pdf.addText(27, fila, 10, texto+": "+GenericIdDescription.obtenerGenero(Asyntaskcontext, joPersonalData.getString("gender")));
						fila=fila-15;
								
						texto = getString(R.string.calle);
						sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+joPersonalData.getString("address")+"</div>";
						pdf.addText(27, fila, 10, texto+": "+joPersonalData.getString("address"));
						fila=fila-15;
								
						texto = getString(R.string.ciudad);
						sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+joPersonalData.getString("city")+"</div>";
						pdf.addText(27, fila, 10, texto+": "+joPersonalData.getString("city"));
						fila=fila-15;
								
						texto = getString(R.string.estado);
						sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+GenericIdDescription.obtenerEstado(Asyntaskcontext, joPersonalData.getString("state"))+"</div>";
						pdf.addText(27, fila, 10, texto+": "+GenericIdDescription.obtenerEstado(Asyntaskcontext, joPersonalData.getString("state")));
						fila=fila-15;
								
						texto = getString(R.string.pais);
						sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+GenericIdDescription.obtenerPais(Asyntaskcontext, joPersonalData.getString("country"))+"</div>";
						pdf.addText(27, fila, 10, texto+": "+GenericIdDescription.obtenerPais(Asyntaskcontext, joPersonalData.getString("country")));
						fila=fila-15;
						
						texto = getString(R.string.codigo_postal);
						sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+joPersonalData.getString("cp")+"</div>";
						pdf.addText(27, fila, 10, texto+": "+joPersonalData.getString("cp"));
						fila=fila-15;
						
						texto = getString(R.string.et_email_candidato);
						// The email comes from CandidatesModel for the logged-in user, not from
						// the resume JSON. The row is not lowered after it; each contact channel
						// lowers the row before its own line instead.
						String loginId=Tools.getLoginId(Asyntaskcontext);
						sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+
								CandidatesModel.getEmail(loginId,Asyntaskcontext)+"</div>";
						pdf.addText(27, fila, 10, texto+": "+
								CandidatesModel.getEmail(loginId,Asyntaskcontext));
								
						// A contact channel is shown only when its id parses to a positive integer
						// and a value key is present. An id of "0", or one that is not a number,
						// skips that line.
						if(joPersonalData.has("contactchannel1_id") && (Tools.stringToInteger(joPersonalData.getString("contactchannel1_id")) != null && Tools.stringToInteger(joPersonalData.getString("contactchannel1_id")) > 0) && 
								joPersonalData.has("contactchannel1_value") && joPersonalData.getString("contactchannel1_value") != null)
						{
							fila=fila-15;
								
							//contactchannel1
							sCurriculo += "<div "+style("10", "555555")+">"+GenericIdDescription.obtenerMedioContacto(Asyntaskcontext, joPersonalData.getString("contactchannel1_id"))+": "+joPersonalData.getString("contactchannel1_value")+"</div>";
							pdf.addText(27, fila, 10, GenericIdDescription.obtenerMedioContacto(Asyntaskcontext, joPersonalData.getString("contactchannel1_id"))+": "+joPersonalData.getString("contactchannel1_value"));
						}
						
						if(joPersonalData.has("contactchannel2_id") && (Tools.stringToInteger(joPersonalData.getString("contactchannel2_id")) != null && Tools.stringToInteger(joPersonalData.getString("contactchannel2_id")) > 0) && 
								joPersonalData.has("contactchannel2_value") && joPersonalData.getString("contactchannel2_value") != null)
						{
							fila=fila-15;
								
							//contactchannel2
							sCurriculo += "<div "+style("10", "555555")+">"+GenericIdDescription.obtenerMedioContacto(Asyntaskcontext, joPersonalData.getString("contactchannel2_id"))+": "+joPersonalData.getString("contactchannel2_value")+"</div>";
							pdf.addText(27, fila, 10, GenericIdDescription.obtenerMedioContacto(Asyntaskcontext, joPersonalData.getString("contactchannel2_id"))+": "+joPersonalData.getString("contactchannel2_value"));
						}		
				
					}
					catch (NumberFormatException e) {
					}
					catch (JSONException e) {
						
					}
				}
				
				//Presentacion
				if(jsonResume.has("presentation"))
				{
					try
					{
						JSONObject joPresentation = jsonResume.getJSONObject("presentation");
				
						// The 20 unit gap goes above the divider, and the next 25 units go below
						// it to the section title. HTML sections mirror this with <hr> between two
						// 10 pixel spaces.
						fila = fila-20;
				
						sCurriculo += space("10")+"<hr>"+space("10");	
						// The PDF divider runs from x 27 to 570, the same left margin used for all
						// body text.
						pdf.addLine(27, fila, 570, fila);
						fila = fila-25;
						


						format(pdf, "hb", "b");
				
						sCurriculo += "<div "+style("12", "")+"><b>"+joPresentation.getString("title")+"</b></div>"+space("10");
				
						pdf.addText(27, fila, 12, joPresentation.getString("title"));
						fila = fila-25;
						
						// An empty font code keeps Helvetica Bold for the job-objective label in
						// gray; the next format call switches to regular Helvetica while keeping
						// the gray.
						format(pdf, "", "dg");
						texto = getString(R.string.objetivo_laboral);
						sCurriculo += "<div "+style("10", "555555")+"><b>"+texto+"</b></div>"+space("5");
								
						pdf.addText(27, fila, 10, texto);
								
						fila=fila-20;
				
						format(pdf, "h", "");
						sCurriculo += "<div "+style("10", "555555")+">"+joPresentation.getString("objetive")+"</div>";
						// The objective is wrapped at about 100 characters, and the row after its
						// last line carries over into the next section.
						fila = addMultilineText(pdf, joPresentation.getString("objetive"), fila, 10);						
						
					}
					catch(JSONException e)
					{
					}
				}
				
				//Areas experiencia
				if(jsonResume.has("experienceareas"))
				{
					try
					{
						JSONObject joExperienceAreas = jsonResume.getJSONObject("experienceareas");
						
						// The section, divider included, appears only if at least one of area1,
						// area2 or area3 is a positive id. Each area shown is paired with the
						// yearN value that has the same number.
						if((joExperienceAreas.has("area1") && (Tools.stringToInteger(joExperienceAreas.getString("area1")) != null && Tools.stringToInteger(joExperienceAreas.getString("area1")) > 0)) ||
						   (joExperienceAreas.has("area2") && (Tools.stringToInteger(joExperienceAreas.getString("area2")) != null && Tools.stringToInteger(joExperienceAreas.getString("area2")) > 0)) ||
					       (joExperienceAreas.has("area3") && (Tools.stringToInteger(joExperienceAreas.getString("area3")) != null && Tools.stringToInteger(joExperienceAreas.getString("area3")) > 0)))
						{
							fila = fila-25;
							
							sCurriculo += space("10")+"<hr>"+space("10");
							pdf.addLine(27, fila, 570, fila);
							fila = fila-25;
												
							format(pdf, "hb", "b");
							
							texto = getString(R.string.areas_experiencia);
							sCurriculo += "<div "+style("12", "")+"><b>"+texto+"</b></div>"+space("10");
							pdf.addText(27, fila, 12, texto);
						
							fila = fila-20;
				
							format(pdf, "h", "dg");
						
							if(joExperienceAreas.has("area1") && (Tools.stringToInteger(joExperienceAreas.getString("area1")) != null && Tools.stringToInteger(joExperienceAreas.getString("area1")) > 0))
							{
								sCurriculo += "<div "+style("10", "555555")+">"+GenericIdDescription.obtenerArea(Asyntaskcontext, joExperienceAreas.getString("area1"))+" - "+GenericIdDescription.obtenerAnosExperienciaIndustria(Asyntaskcontext, joExperienceAreas.getString("year1"))+"</div>";

								pdf.addText(27, fila, 10, GenericIdDescription.obtenerArea(Asyntaskcontext, joExperienceAreas.getString("area1"))+" - "+GenericIdDescription.obtenerAnosExperienciaIndustria(Asyntaskcontext, joExperienceAreas.getString("year1")));
								// Area lines step 13 units instead of the usual 15, so they sit
								// closer together.
								fila=fila-13;
							}
							if(joExperienceAreas.has("area2") && (Tools.stringToInteger(joExperienceAreas.getString("area2")) != null && Tools.stringToInteger(joExperienceAreas.getString("area2")) > 0))
							{

								sCurriculo += "<div "+style("10", "555555")+">"+GenericIdDescription.obtenerArea(Asyntaskcontext, joExperienceAreas.getString("area2"))+" - "+GenericIdDescription.obtenerAnosExperienciaIndustria(Asyntaskcontext, joExperienceAreas.getString("year2"))+"</div>";
								
								pdf.addText(27, fila, 10, GenericIdDescription.obtenerArea(Asyntaskcontext, joExperienceAreas.getString("area2"))+" - "+GenericIdDescription.obtenerAnosExperienciaIndustria(Asyntaskcontext, joExperienceAreas.getString("year2")));
								fila=fila-13;
							}
							if(joExperienceAreas.has("area3") && (Tools.stringToInteger(joExperienceAreas.getString("area3")) != null && Tools.stringToInteger(joExperienceAreas.getString("area3")) > 0))
							{
								sCurriculo += "<div "+style("10", "555555")+">"+GenericIdDescription.obtenerArea(Asyntaskcontext, joExperienceAreas.getString("area3"))+" - "+GenericIdDescription.obtenerAnosExperienciaIndustria(Asyntaskcontext, joExperienceAreas.getString("year3"))+"</div>";
								
								pdf.addText(27, fila, 10, GenericIdDescription.obtenerArea(Asyntaskcontext, joExperienceAreas.getString("area3"))+" - "+GenericIdDescription.obtenerAnosExperienciaIndustria(Asyntaskcontext, joExperienceAreas.getString("year3")));
								fila=fila-13;
							}
							
						}
					}
					catch(JSONException e)
					{
						
					}
				}

				//Experiencia profesional
				if(jsonResume.has("professionalexperiences"))
				{
					try
					{
						JSONArray jaProfessionalExperiences = jsonResume.getJSONArray("professionalexperiences");
						
						// An empty array skips the whole section, including its divider and
						// heading.
						if(jaProfessionalExperiences.length() > 0)
						{							
							fila = fila-25;
							
							sCurriculo += space("10")+"<hr>"+space("10");
							pdf.addLine(27, fila, 570, fila);
							fila = fila-25;
							
							format(pdf, "hb", "b");
							
							texto = getString(R.string.experiencia_profesional);
							sCurriculo += "<div "+style("12", "")+"><b>"+texto+"</b></div>"+space("10");
							pdf.addText(27, fila, 12, texto);
						
							fila = fila-20;
				
							for(int x=0;x<jaProfessionalExperiences.length(); x++)
							{
								JSONObject joProfessionalExperience = jaProfessionalExperiences.getJSONObject(x);
								
								// The page check runs before each line of an entry, so a long list
								// moves onto new pages line by line.
								fila=checkEndPage(pdf, fila);
								
								format(pdf, "hb", "dg");
								
								sCurriculo += "<div "+style("10", "555555")+"><b>"+joProfessionalExperience.getString("companyname")+"</b></div>";
								pdf.addText(27, fila, 10, joProfessionalExperience.getString("companyname"));
								fila=fila-15;
								
								fila=checkEndPage(pdf, fila);
								
								format(pdf, "h", "dg");
								texto = getString(R.string.giro);
								sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+joProfessionalExperience.getString("workcategory")+"</div>";
								pdf.addText(27, fila, 10, texto+": "+joProfessionalExperience.getString("workcategory"));
								fila=fila-15;
								
								fila=checkEndPage(pdf, fila);
								
								format(pdf, "h", "dg");
								texto = getString(R.string.puesto);
								sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+joProfessionalExperience.getString("function")+"</div>";
								pdf.addText(27, fila, 10, texto+": "+joProfessionalExperience.getString("function"));
								fila=fila-15;

								fila=checkEndPage(pdf, fila);
								
								texto = getString(R.string.fecha_ingreso);
								format(pdf, "h", "dg");
								// The month name comes from obtenerMes and the year from
								// stringToCalendar, both read from the same startdate string.
								sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+GenericIdDescription.obtenerMes(Asyntaskcontext,joProfessionalExperience.getString("startdate"))+" "+String.valueOf(Tools.stringToCalendar(joProfessionalExperience.getString("startdate")).get(Calendar.YEAR))+"</div>";
								pdf.addText(27, fila, 10, texto+": "+GenericIdDescription.obtenerMes(Asyntaskcontext,joProfessionalExperience.getString("startdate"))+" "+String.valueOf(Tools.stringToCalendar(joProfessionalExperience.getString("startdate")).get(Calendar.YEAR)));
								fila=fila-15;

								fila=checkEndPage(pdf, fila);
								
								String finishDate;
								// Boolean.valueOf is true only for the text "true", in any case.
								// Any other value, such as "1", counts as a past job and reads
								// finishdate.
								if(Boolean.valueOf(joProfessionalExperience.getString("currentwork")))
									finishDate = "Trabajo actual";
								else
									finishDate = GenericIdDescription.obtenerMes(Asyntaskcontext,joProfessionalExperience.getString("finishdate"))+" "+String.valueOf(Tools.stringToCalendar(joProfessionalExperience.getString("finishdate")).get(Calendar.YEAR));
								
								format(pdf, "h", "dg");
								texto = getString(R.string.fecha_salida);
								sCurriculo += "<div "+style("10", "555555")+">"+texto+": "+finishDate+"</div>";
								// The row is not lowered after the finish date unless a
								// description follows; the 20 unit step after the entry makes that
								// space.
								pdf.addText(27, fila, 10, texto+": "+finishDate);

								if(!joProfessionalExperience.isNull("description") && !joProfessionalExperience.getString("description").trim().isEmpty())
								{
									fila=fila-15;
									
									format(pdf, "h", "dg");
									sCurriculo += "<div "+style("10", "555555")+">"+joProfessionalExperience.getString("description")+"</div>"+space("10");
									fila = addMultilineText(pdf, joProfessionalExperience.getString("description"), fila, 10);
								}
								else
								{
									sCurriculo += space("10");
								}
								
								fila = fila-20;
							}
							
						}
					}
					catch(JSONException e)
					{
						
					}
				}
				
				//Experiencia Internacional
				if(jsonResume.has("internationalexperiences"))
				{
					try
					{
						// Any error inside this try ends the rest of the section, while entries
						// already drawn stay in both outputs.
						JSONArray jaInternationalExperiences = jsonResume.getJSONArray("internationalexperiences");
						
						if(jaInternationalExperiences.length() > 0)
						{
							fila = fila-25;
							
							sCurriculo += space("10")+"<hr>"+space("10");
							pdf.addLine(27, fila, 570, fila);
							fila = fila-25;
							
							format(pdf, "hb", "b");
							
							texto = getString(R.string.experiencia_internacional);
							sCurriculo += "<div "+style("12", "")+"><b>"+texto+"</b></div>"+space("10");
							pdf.addText(27, fila, 12, texto);
						
							fila = fila-20;
				
							for(int x=0;x<jaInternationalExperiences.length(); x++)
							{
								JSONObject joInternationalExperience = jaInternationalExperiences.getJSONObject(x);
								
								fila=checkEndPage(pdf, fila);
								
								format(pdf, "hb", "dg");
								// The country name here comes from FieldCountry, while the
								// personal-data country uses GenericIdDescription.obtenerPais.
								sCurriculo += "<div "+style("10", "555555")+"><b>"+FieldCountry.obtenerPais(Asyntaskcontext, joInternationalExperience.getString("countryid"))+"</b></div>";
								pdf.addText(27, fila, 10, FieldCountry.obtenerPais(Asyntaskcontext, joInternationalExperience.getString("countryid")));
								fila=fila-15;

								fila=checkEndPage(pdf, fila);
								
								format(pdf, "h", "dg");
								texto = getString(R.string.anos);
								// obtenerAnoExperienciaInternacional returns null for an unknown id, so an
								// empty text is shown after the label in that case.
								String anos = GenericIdDescription.obtenerAnoExperienciaInternacional(Asyntaskcontext, Integer.valueOf(joInternationalExperience.getString("experienceyears")));
								if (anos == null)
									anos = "";
								sCurriculo += "<div "+style("10", "555555")+">"+texto+" "+anos+"</div>";
								pdf.addText(27, fila, 10, texto+" "+anos);
								
								if(!joInternationalExperience.isNull("description") && !joInternationalExperience.getString("description").trim().isEmpty())
								{
									sCurriculo += "<div "+style("10", "555555")+">"+joInternationalExperience.getString("description")+"</div>"+space("10");
									fila=fila-15;
									
									format(pdf, "h", "dg");
									fila = addMultilineText(pdf, joInternationalExperience.getString("description"), fila, 10);
								}
								else
								{
									sCurriculo += space("10");
								}
									
									// The 20 unit step separates each international entry from the
									// next.
									fila = fila-20;
							}
							
						}
					}
					catch(NumberFormatException e)
					{
					}
					catch(JSONException e)
					{
						
					}
				}		
				
				//estudios academicos y cursos occ en mi
				if(jsonResume.has("academicpreparation"))
				{
					try
					{
						JSONArray jaAcademicPreparation = jsonResume.getJSONArray("academicpreparation");
						
						// Unlike the other list sections, this one has no length check, so an
						// empty array still draws the divider and heading.
						fila = fila-25;
						
						sCurriculo += space("10")+"<hr>"+space("10");
						pdf.addLine(27, fila, 570, fila);
						fila = fila-25;
						
						format(pdf, "hb", "b");
						
						texto = getString(R.string.estudios_academicos);
						sCurriculo += "<div "+style("12", "")+"><b>"+texto+"</b></div>"+space("10");
						pdf.addText(27, fila, 12, texto);
						
						fila = fila-20;

						for(int x=0;x<jaAcademicPreparation.length(); x++)
						{
							JSONObject joStudy = jaAcademicPreparation.getJSONObject(x);
							
							fila=checkEndPage(pdf, fila);
							
							String level;
							
							// For an entry whose isoccmcourse is "true", the description becomes
							// the heading line. The detail line below then shows a status in place
							// of the description.
							if(Boolean.valueOf(joStudy.getString("isoccmcourse")))
								level = joStudy.getString("description");
							else
								level = GenericIdDescription.obtenerNivelAcademico(Asyntaskcontext, joStudy.getString("academiclevel"));
							
							//complementando para fechas
							String Anios="("+String.valueOf(Tools.stringToCalendar(joStudy.getString("startdate")).get(Calendar.YEAR))+(Boolean.valueOf(joStudy.getString("currentstudy"))?"":" - " + String.valueOf(Tools.stringToCalendar(joStudy.getString("finishdate")).get(Calendar.YEAR)))+")";

							format(pdf, "h", "dg");
							sCurriculo += "<div "+style("10", "555555")+">"+level+" "+Anios+"</div>";
							pdf.addText(27, fila, 10, level+" "+Anios);
							fila=fila-15;
							
							fila=checkEndPage(pdf, fila);
							
							format(pdf, "h", "dg");
							sCurriculo += "<div "+style("10", "555555")+">"+joStudy.getString("institutionname")+"</div>";
							pdf.addText(27, fila, 10, joStudy.getString("institutionname"));
							
							// A detail line follows either for such a course or for any entry with
							// a non-blank description. Otherwise the row stays on the institution
							// line until the 20 unit step.
							if(Boolean.valueOf(joStudy.getString("isoccmcourse")) || (!joStudy.isNull("description") && !joStudy.getString("description").trim().isEmpty()))
							{
								fila=fila-15;
								

								String s;
								
								format(pdf, "h", "dg");
								// The course status is "En Proceso" while currentstudy is "true"
								// and "Concluido" otherwise.
								if(Boolean.valueOf(joStudy.getString("isoccmcourse")))
									if(Boolean.valueOf(joStudy.getString("currentstudy")))
										s = "En Proceso";
									else
										s = "Concluido";
								else
									s = joStudy.getString("description").trim();
								
								sCurriculo += "<div "+style("10", "555555")+">"+s+"</div>"+space("10");
								fila = addMultilineText(pdf, s, fila, 10);
								
							}
							else
							{
								sCurriculo += space("10");
							}
							
								fila = fila-20;
						}
						
					}
					catch (NumberFormatException e)
					{
					}
					catch (JSONException e)
					{
						
					}
				}
				
				//otros estudios
				if(jsonResume.has("otherstudies"))
				{
					try
					{
						JSONArray jaOtherStudies = jsonResume.getJSONArray("otherstudies");
						// An empty list skips this section completely.
						if(jaOtherStudies.length() > 0)
						{
							fila = fila-25;
							sCurriculo += space("10")+"<hr>"+space("10");
							pdf.addLine(27, fila, 570, fila);
							fila = fila-25;
							
							format(pdf, "hb", "b");
							
							texto = getString(R.string.otros_estudios);
							sCurriculo += "<div "+style("12", "")+"><b>"+texto+"</b></div>"+space("10");
							pdf.addText(27, fila, 12, texto);
							
							fila = fila-20;
							
							for(int x=0;x<jaOtherStudies.length(); x++)
							{
								JSONObject joOtherStudy = jaOtherStudies.getJSONObject(x);
									
								fila=checkEndPage(pdf, fila);
								
								format(pdf, "hb", "b");
								sCurriculo += "<div "+style("10", "")+"><b>"+joOtherStudy.getString("coursename")+"</b></div>";
								
								// The row is not lowered after the course name; the description
								// branch subtracts 15 before writing, and the 20 unit step follows
								// in both branches.
								pdf.addText(27, fila, 10, joOtherStudy.getString("coursename"));
								
								fila=checkEndPage(pdf, fila);
								
								if(!joOtherStudy.isNull("description") && !joOtherStudy.getString("description").trim().isEmpty())
								{
									format(pdf, "h", "dg");
									fila=fila-15;
									sCurriculo += "<div "+style("10", "555555")+">"+joOtherStudy.getString("description")+"</div>"+space("10");
									fila = addMultilineText(pdf, joOtherStudy.getString("description"), fila, 10);
								}
								else
								{
									sCurriculo += space("10");
								}
									
									fila = fila-20;
							}
						}
					}
					catch (JSONException e) {
						
					}
				}
				
				//idiomas
				if(jsonResume.has("languages"))
				{
					try
					{
						// Like academic preparation, this section has no length check, so an empty
						// array still draws the divider and heading.
						JSONArray jaLanguages = jsonResume.getJSONArray("languages");
						
						fila = fila-25;
						
						sCurriculo += space("10")+"<hr>"+space("10");
						pdf.addLine(27, fila, 570, fila);
						fila = fila-25;
				
						format(pdf, "hb", "b");
						
						texto = getString(R.string.idiomas);
						sCurriculo += "<div "+style("12", "")+"><b>"+texto+"</b></div>"+space("10");
						pdf.addText(27, fila, 12, texto);
						
						fila = fila-20;

						for(int x=0;x<jaLanguages.length(); x++)
						{
							JSONObject joLanguaje = jaLanguages.getJSONObject(x);
							
							fila=checkEndPage(pdf, fila);
							
							format(pdf, "hb", "b");
							sCurriculo += "<div "+style("10", "")+"><b>"+GenericIdDescription.obtenerIdioma(Asyntaskcontext, joLanguaje.getString("languageid"))+"</b></div>";
							pdf.addText(27, fila, 10, GenericIdDescription.obtenerIdioma(Asyntaskcontext, joLanguaje.getString("languageid")));
							fila=fila-15;
							
							fila=checkEndPage(pdf, fila);
							
							format(pdf, "h", "dg");
							// The level line ends the entry; the 20 unit step below leaves the gap
							// before the next language.
							sCurriculo += "<div "+style("10", "555555")+">"+GenericIdDescription.obtenerNivelIdioma(Asyntaskcontext, joLanguaje.getString("levelid"))+"</div>"+space("10");
							pdf.addText(27, fila, 10, GenericIdDescription.obtenerNivelIdioma(Asyntaskcontext, joLanguaje.getString("levelid")));
							
							fila = fila-20;
						}
						
					}
					catch (NumberFormatException e)
					{
					}
					catch (JSONException e)
					{
						
					}
				}
				
				
				//habilidades
				if(jsonResume.has("skills"))
				{
					try
					{
						JSONArray jaSkills = jsonResume.getJSONArray("skills");
						
						// An empty skills array skips the section entirely.
						if(jaSkills.length() > 0)
						{
							fila = fila-25;
							
							sCurriculo += space("10")+"<hr>"+space("10");
							pdf.addLine(27, fila, 570, fila);
							fila = fila-25;
				
							format(pdf, "hb", "b");
							
							texto = getString(R.string.habilidades);
							sCurriculo += "<div "+style("12", "")+"><b>"+texto+"</b></div>"+space("10");
							pdf.addText(27, fila, 12, texto);
							
							fila = fila-20;

							for(int x=0;x<jaSkills.length(); x++)
							{
								JSONObject joSkill = jaSkills.getJSONObject(x);					
								
								fila=checkEndPage(pdf, fila);
								
								format(pdf, "hb", "b");
								sCurriculo += "<div "+style("10", "")+"><b>"+joSkill.getString("name")+"</b></div>";
								pdf.addText(27, fila, 10, joSkill.getString("name"));
								fila=fila-15;
								
								fila=checkEndPage(pdf, fila);
								
								format(pdf, "h", "dg");
								texto=getString(R.string.nivel_conocimiento);
								// Three ids go through Integer.valueOf. A non-numeric id throws
								// NumberFormatException and ends the skills section at that skill,
								// keeping the skills already drawn.
								String nivelhabilidad=texto+": "+
										GenericIdDescription.obtenerNivelConocimiento(Asyntaskcontext, Integer.valueOf(joSkill.getString("knowledgelevelid")))+" - "+
										GenericIdDescription.obtenerUltimoUso(Asyntaskcontext, Integer.valueOf(joSkill.getString("uselevelid")));
								texto=getString(R.string.anos_experiencia);
								nivelhabilidad+=" "+texto+": "+
										GenericIdDescription.obtenerAnosExperiencia(Asyntaskcontext, Integer.valueOf(joSkill.getString("yearexperienceid")));
								sCurriculo += "<div "+style("10", "555555")+">"+nivelhabilidad+"</div>"+space("10");
								pdf.addText(27, fila, 10, nivelhabilidad);
								
								fila=fila-20;
							}
						}
						
					}
					catch (NumberFormatException e)
					{
					}
					catch (JSONException e)
					{
						
					}				
				}	
	
				
				// The HTML is closed only after every section, so a section that failed partway
				// still leaves valid markup up to this point.
				sCurriculo += "</body></html>";
				
				// With a null base URL the page has no origin to load relative resources from; the
				// string is rendered as UTF-8.
				wvPDF.loadDataWithBaseURL(null, sCurriculo,"text/html", "utf-8", null);
				
				// An existing file from an earlier load is deleted first, and the stream below
				// also opens without append, so only the new document remains.
				File fCurriculo=new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/curriculo.pdf");
				if(fCurriculo.exists())
					 fCurriculo.delete();
				try
				{   
				    fCurriculo.createNewFile();
				    try (FileOutputStream pdfFile=new FileOutputStream(fCurriculo,false)) {


				    // ISO-8859-1 gives one byte per character for Latin-1 text, in line with the
				    // WinAnsiEncoding fonts; characters outside that set become '?'.
				    pdfFile.write(pdf.asString().getBytes("ISO-8859-1"));
				    }
				} catch (IOException e) {
					// A failed write clears the flag, so the menu will not share or print the
					// file. The HTML preview stays visible.
					cargaExitosa=false;
				}
			}
			else
			{
				// With no stored user token a null result closes the session with the "TKE"
				// message. Otherwise the retry button is shown.
				if(Tools.isNullOrEmpty(Tools.getUserToken(ResumeShare.this)))
				{
					Tools.closeSesion(ResumeShare.this,Tools.findResultMessage("TKE", ResumeShare.this) );
				}
				else
				{
					cargaExitosa=false;
					wvPDF.setVisibility(View.GONE);
					btCargarCurriculo.setVisibility(View.VISIBLE);
					
					// A null mensaje means the connection was available but the fetch returned
					// nothing; in that case only the retry button appears, with no dialog.
					if(mensaje!=null)
			    	{
						if(mensaje.equals("NO_INTERNET"))
			    		{
			    			String title=ResumeShare.this.getString(R.string.title_error_no_internet);
			    			String msg=ResumeShare.this.getString(R.string.msg_error_no_internet);
			    			Tools.MessageBox(msg, title,ResumeShare.this);
			    		}
			    		else
			    		{
			    			Tools.MessageBox(mensaje,ResumeShare.this);
			    		}
			    	}
				}
			}
			
		}
	}	
}
