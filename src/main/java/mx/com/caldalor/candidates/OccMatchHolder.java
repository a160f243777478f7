/*
 * Row view for one job recommendation. The constructor inflates its layout into itself once. Each
 * call to setOCCMatch fills the date, title, company and star icon from a JobAd. The star acts as
 * a button that opens the OCCMatch message for recommendations whose status is not "APPSI".
 */
package mx.com.caldalor.candidates;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.search.JobAd;

public class OccMatchHolder extends LinearLayout{
	Context contexto;
	private TextView sugerenciaFecha;
	private TextView sugerenciaNombreVacante;
	private TextView sugerenciaNombreEmpresa;
	private ImageView sugerenciaRecomendarVacante;
	
	public OccMatchHolder(Context context){
		super(context);
		inflate(context, R.layout.sugerencia_occmatch_vista, this);
		this.contexto = context;
		sugerenciaFecha	= (TextView) findViewById(R.id.textViewSugerenciaFecha);
		sugerenciaNombreVacante = (TextView) findViewById(R.id.textViewSugerenciaVacante);
		sugerenciaNombreEmpresa = (TextView) findViewById(R.id.textViewSugerenciaEmpresa);
		sugerenciaRecomendarVacante = (ImageView) findViewById(R.id.ImageViewRecomendacion);
	}
	
	public void setOCCMatch(JobAd job){
		sugerenciaFecha.setText(contexto.getString(R.string.tv_sugerencia_occmatch_fecha) + " " + job.getRecommendationdate());
		sugerenciaNombreVacante.setText(job.getJobtitle());
		// Either confidentiality flag hides the company name behind a fixed text.
		if(job.getConfidentialcompany() || job.getConfidentialjob()){
			sugerenciaNombreEmpresa.setText(contexto.getString(R.string.tv_oferta_confidencial));
		} else {
			sugerenciaNombreEmpresa.setText(job.getCompanyname());
		}
		// Status "APPSI" selects icon b and every other status selects icon a.
		// getRecommendationstatus must not return null here or the equals call throws.
		if(job.getRecommendationstatus().equals("APPSI")){
			sugerenciaRecomendarVacante.setImageResource(R.drawable.star_occmatch_ico_b);
		} else {
			sugerenciaRecomendarVacante.setImageResource(R.drawable.star_occmatch_ico_a);
		}
		// The job is stored on the view and read back in the listener, so a reused row acts on the
		// job bound to it last.
		sugerenciaRecomendarVacante.setTag(job);
		sugerenciaRecomendarVacante.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Recuperar el job
				JobAd j = (JobAd)sugerenciaRecomendarVacante.getTag();
				// solo si no se ha aplicado o recomendado
				if(!j.getRecommendationstatus().equals("APPSI")){
					// mostrar el mensaje de OCCMatch
					Tools.MessageBox_OCCMatch(contexto, "" + j.getRecommendationid());
				}
			}
		});

	}
}
