/*
 * Row view for one résumé visit. The constructor inflates its layout into itself and keeps its
 * three text views. setVisitasCV writes a Candidate's view date, company name and résumé title
 * into them, putting a fixed label before the date and the title.
 */
package mx.com.caldalor.candidates;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;

public class ResumeVisitHolder extends LinearLayout{
	Context contexto;
	private TextView visitaCvFecha;
	private TextView visitaCvEmpresa;
	private TextView visitaCvVacante;

	
	public ResumeVisitHolder(Context context){
		super(context);
		inflate(context, R.layout.visitas_curriculo_vista, this);
		contexto = context;
		visitaCvFecha	= (TextView) findViewById(R.id.textViewVisitaCvFecha);
		visitaCvEmpresa = (TextView) findViewById(R.id.textViewVisitaCvEmpresa);
		visitaCvVacante = (TextView) findViewById(R.id.textViewVisitaCvResume);
	}
	
	public void setVisitasCV(Candidate c){
		// Each labelled line is the label, one space, then the value.
		visitaCvFecha.setText(contexto.getString(R.string.tv_visitas_curriculo_fecha) + " " + c.getViewdate());
		visitaCvEmpresa.setText(c.getCompanyname());
		visitaCvVacante.setText(contexto.getString(R.string.tv_visitas_curriculo_cv) + " " + c.getResumetitle());
	}
}
