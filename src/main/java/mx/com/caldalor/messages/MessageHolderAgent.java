/*
 * Builds the list row for one job-seeker agent. The constructor inflates jsa_row_view and finds a
 * title TextView and an entry container; setAgente then fills the title with the agent's name and
 * job count and adds one clickable two-line entry per job ad. Tapping the title copies the agent's
 * Search fields into string preferences and opens ResultsActivity. Tapping an entry opens either a
 * browser URL or ResultDetailActivity. setAgente only appends to the container and never clears
 * it, so each further call adds another set of entries.
 */
package mx.com.caldalor.messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.helper.Tools.PreferenceType;
import mx.com.caldalor.jobSeekerAgents.Agent;
import mx.com.caldalor.search.JobAd;
import mx.com.caldalor.search.ResultDetailActivity;
import mx.com.caldalor.search.ResultsActivity;
import mx.com.caldalor.search.Search;

public class MessageHolderAgent extends LinearLayout {
	private Context mContext;
	private TextView tituloABE;
	private LinearLayout listaABE;

	public MessageHolderAgent(Context context) {
		super(context);
		this.inflate(context, R.layout.jsa_row_view, this);
		mContext=context;

		tituloABE= (TextView) this.findViewById(R.id.textViewTituloABE);
		listaABE= (LinearLayout) this.findViewById(R.id.linearLayoutOfertasABEs);
	}

	public void setAgente(final Agent abe){

		// Each string resource holds "_" placeholders that String.replace fills in, one with the
		// agent name and one with the job count. The two results are joined by a space.
		String titulo=mContext.getString(R.string.tv_abe_nombre_resultados).replace("_", abe.getName())+" "+mContext.getString(R.string.tv_abe_numero_resultados).replace("_", abe.getJobs_count()+"");
		tituloABE.setText(titulo);
		// The agent's Search rides on the title as its tag, so the listener reads it when the
		// title is clicked.
		tituloABE.setTag(abe.getBusqueda()); //to open activity results 
		tituloABE.setOnClickListener(new OnClickListener() {  
			@Override
			public void onClick(View view) { 
				
				Search bus=(Search)tituloABE.getTag();
						
				// Values below zero mean "no filter". They are written as an empty string so a
				// value left from an earlier search does not carry over. For example, categoria 3
				// is stored as "3" and -1 is stored as "".
				if(bus.getCategoria()>-1) 
					Tools.setPreference("categoria", bus.getCategoria()+"", PreferenceType.STRING, mContext);
				else
					Tools.setPreference("categoria", "", PreferenceType.STRING, mContext);	


				if(bus.getFn()>-1) 
					Tools.setPreference("fn", bus.getFn()+"", PreferenceType.STRING, mContext);
				else
					Tools.setPreference("fn", "", PreferenceType.STRING, mContext);	

				if(bus.getTm()>-1) 
					Tools.setPreference("tm", bus.getTm()+"", PreferenceType.STRING, mContext);
				else
					Tools.setPreference("tm", "", PreferenceType.STRING, mContext);	

				Tools.setPreference("loc", bus.getLoc(), PreferenceType.STRING, mContext);

				// The salary range is stored as one "min-max" string only when both ends are set,
				// for example 5000 and 10000 become "5000-10000". If either end is negative, an
				// empty string is stored.
				if(bus.getSmin()>-1 && bus.getSmax()>-1)
					Tools.setPreference("smin-smax", bus.getSmin()+"-"+bus.getSmax(), PreferenceType.STRING, mContext);
				else
					Tools.setPreference("smin-smax", "", PreferenceType.STRING, mContext);

				Tools.setPreference("q", bus.getQ(), PreferenceType.STRING, mContext);

				Tools.setPreference("tituloBusqueda", abe.getName(), PreferenceType.STRING, mContext);	

				Intent inten = new Intent(mContext, ResultsActivity.class);
				mContext.startActivity(inten);

			}
		});

		// One LayoutParams instance is shared by every view built in the loop: full width, height
		// wrapped to content.
		LayoutParams lparams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// Each job ad becomes a vertical box with a bold blue title and a grey expiry line beneath
		// it.
		for (JobAd j:abe.getListaJobs()) {

			TextView tv= new TextView(this.getContext());
			tv.setLayoutParams(lparams);
			tv.setTextSize(12);
			tv.setPadding(24,18,24,6);
			tv.setTypeface(null,Typeface.BOLD);
			tv.setTextColor(Color.parseColor("#0D9CD8"));
			tv.setText(j.getTitle());


			TextView tv2= new TextView(mContext);
			tv2.setLayoutParams(lparams);
			tv2.setTextSize(12);
			tv2.setPadding(24,10,24,20);
			tv2.setTextColor(Color.parseColor("#8E8E8E"));
			tv2.setText(mContext.getString(R.string.tv_expira)+" "+j.getDate_expires());

			final LinearLayout ll= new LinearLayout(this.getContext());
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setLayoutParams(lparams);
			ll.setClickable(true);
			ll.addView(tv);
			ll.addView(tv2);
			ll.setFocusable(false);

			// The selector drawable gives the clickable box its pressed-state background.
			Drawable drawable = getResources().getDrawable(R.drawable.button_selector_oferta_abe); 
			ll.setBackgroundDrawable(drawable);
			// The ad is stored as the box's tag, and the click listener reads it back from the
			// captured final box.
			ll.setTag(j);
			ll.setOnClickListener(new OnClickListener() {  
				@Override
				public void onClick(View view) { 
					JobAd jobSeleccionada=(JobAd) ll.getTag();

					// Ads with an id of zero or less ignore clicks.
					if(jobSeleccionada.getId()>0){
						// Executive ads open in the browser at the url_occejecutivo string with
						// the id appended.
						if(jobSeleccionada.getOccejecutivo()){
							String url = mContext.getString(R.string.url_occejecutivo)+jobSeleccionada.getId();
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							mContext.startActivity(browserIntent);

						}else{
							// Other ads put the description in preferences and pass id, source,
							// recommendation id and UI value as extras. The origin "ABE" marks
							// this screen as the source.
							Tools.setPreference("posicionJobID", "0", PreferenceType.INT, mContext);
							Tools.setPreference("descripcionJob", jobSeleccionada.getDescription(), PreferenceType.STRING, mContext);	
							Intent inten = new Intent(mContext, ResultDetailActivity.class);
							inten.putExtra("id", ""+jobSeleccionada.getId());
							inten.putExtra("source", jobSeleccionada.getSec());
							inten.putExtra("recomid", jobSeleccionada.getRecId()+"");
							inten.putExtra("jobui", jobSeleccionada.getUi());
							inten.putExtra("origin", "ABE");
							mContext.startActivity(inten);
						}
					}


				}
			});


			listaABE.addView(ll);
		}





	}
}
