/*
 * A list row view that inflates its layout into itself and is filled from a JobAd through
 * setJobApps. It shows the application date, the job title, the company name or a confidential
 * label, and an origin line with a CV-reviewed note. Valid and invalid postings get different
 * colours, weight and icon visibility.
 */
package mx.com.caldalor.candidates;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;
import mx.com.caldalor.search.JobAd;

public class ApplicationHolder extends LinearLayout{
	private TextView postulacionFecha;
	private TextView postulacionNombreVacante;
	private TextView postulacionNombreEmpresa;
	private TextView postulacionOrigen;
	private ImageView postulacionImagen;
	/**
	 * Kept for the string and colour lookups that setJobApps does on each call.
	 */
	Context contexto;
	public ApplicationHolder(Context context) {
        super(context);
        inflate(context, R.layout.postulaciones_vista, this); 
        contexto = context;
		postulacionFecha = (TextView)findViewById(R.id.textViewPostulacionFecha);
		postulacionNombreVacante = (TextView)findViewById(R.id.textViewPostulacionVacante);
		postulacionNombreEmpresa = (TextView)findViewById(R.id.textViewPostulacionEmpresa);
		postulacionOrigen = (TextView)findViewById(R.id.textViewPostulacionOrigen);
		postulacionImagen = (ImageView)findViewById(R.id.icon);
	}
	public void setJobApps(JobAd job) {
		postulacionFecha.setText(contexto.getString(R.string.tv_postulacion_fecha)+ " " + job.getAppdate());
		postulacionNombreVacante.setText(job.getJobtitle());
		// If either confidentiality flag is set, the company name is hidden.
		if (job.getConfidentialcompany() || job.getConfidentialjob())
			postulacionNombreEmpresa.setText(contexto.getString(R.string.tv_oferta_confidencial));
		else
			postulacionNombreEmpresa.setText(job.getCompanyname());
		
		String origenCVRevisado = null;
		// Origins 1 and 2 have their own labels, and any other value, 0 included, gets the default
		// label. A tab and the reviewed or not-reviewed text follow it; for example, origin 2 with
		// companycheck true gives the origin-2 label, a tab, then the reviewed text.
		if (job.getOrigin()==1){
			origenCVRevisado = contexto.getString(R.string.tv_tipo_postulacion_1);
		}else if (job.getOrigin()==2){
			origenCVRevisado = contexto.getString(R.string.tv_tipo_postulacion_2);
		}else{
			origenCVRevisado = contexto.getString(R.string.tv_tipo_postulacion_0);
		}
		
		if (job.getCompanycheck()){
			origenCVRevisado+="\t"+contexto.getString(R.string.tv_postulacion_cv_revisado);
		}else{
			origenCVRevisado+="\t"+contexto.getString(R.string.tv_postulacion_cv_no_revisado);
		}
		
		postulacionOrigen.setText(origenCVRevisado);
		
		// Both branches set every colour, the date weight and the icon visibility, so the row
		// shows the right look whatever it showed before. GONE removes the icon's space rather
		// than only hiding it.
		if (job.getJobvalid()){
			postulacionFecha.setTextColor(contexto.getResources().getColor(android.R.color.black));
			postulacionNombreVacante.setTextColor(contexto.getResources().getColor(R.color.BlueOCC));
			postulacionFecha.setTypeface(null,Typeface.BOLD);
			postulacionImagen.setVisibility(View.VISIBLE);
		}else{
			postulacionFecha.setTextColor(contexto.getResources().getColor(R.color.MediumGrayOCC));
			postulacionNombreVacante.setTextColor(contexto.getResources().getColor(R.color.MediumGrayOCC));
			postulacionFecha.setTypeface(null,Typeface.NORMAL);
			postulacionImagen.setVisibility(View.GONE);
		}
	}
}
