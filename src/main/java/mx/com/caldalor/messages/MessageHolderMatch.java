/*
 * Builds a single recommended-job entry inside the activity_occmatch layout. The constructor
 * inflates the layout and finds the entry container. setOCCMatch then adds a clickable box with a
 * bold title and a grey expiry line for one JobAd. A tap either opens a browser URL for executive
 * ads or stores the description in preferences and opens ResultDetailActivity. Each call appends
 * another box and never clears earlier ones.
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
import mx.com.caldalor.search.JobAd;
import mx.com.caldalor.search.ResultDetailActivity;

public class MessageHolderMatch extends LinearLayout {
	private Context mContext;
	
	private LinearLayout listaOccMatch;

	public MessageHolderMatch(Context context) {
		super(context);
		this.inflate(context, R.layout.activity_occmatch, this);
		mContext=context;

		listaOccMatch= (LinearLayout) this.findViewById(R.id.linearLayoutOfertasOCCMacth);
	}

	/**
	 * Builds the same kind of box as the agent rows, with tighter padding and the occmatch
	 * selector background.
	 */
	public void setOCCMatch(final JobAd j){

		LayoutParams lparams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		TextView tv= new TextView(this.getContext());
		tv.setLayoutParams(lparams);
		tv.setTextSize(12);
		tv.setPadding(24,12,24,4);
		tv.setTypeface(null,Typeface.BOLD);
		tv.setTextColor(Color.parseColor("#0D9CD8"));
		tv.setText(j.getTitle());


		TextView tv2= new TextView(mContext);
		tv2.setLayoutParams(lparams);
		tv2.setTextSize(12);
		tv2.setPadding(24,4,24,12);
		tv2.setTextColor(Color.parseColor("#8E8E8E"));
		tv2.setText(mContext.getString(R.string.tv_expira)+" "+j.getDate_expires());

		final LinearLayout ll= new LinearLayout(this.getContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(lparams);
		ll.setClickable(true);
		ll.addView(tv);
		ll.addView(tv2);
		ll.setFocusable(false);

		Drawable drawable = getResources().getDrawable(R.drawable.button_selector_oferta_occmatch); 
		ll.setBackgroundDrawable(drawable);
		// The ad is kept as the box's tag so the listener reads the ad attached to this box.
		ll.setTag(j);
		ll.setOnClickListener(new OnClickListener() {  
			@Override
			public void onClick(View view) { 
				JobAd jobSeleccionada=(JobAd) ll.getTag();
				
				// Clicks on ads whose id is zero or less do nothing. Executive ads go to the
				// url_occejecutivo string plus the id.
				if(jobSeleccionada.getId()>0){
					if(jobSeleccionada.getOccejecutivo()){
						String url = mContext.getString(R.string.url_occejecutivo)+jobSeleccionada.getId();
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						mContext.startActivity(browserIntent);
	
					}else{
						// The extras match the agent rows except origin, which is "OCCMatch" so
						// the detail screen can tell where it was opened from.
						Tools.setPreference("posicionJobID", "0", PreferenceType.INT, mContext);
						Tools.setPreference("descripcionJob", jobSeleccionada.getDescription(), PreferenceType.STRING, mContext);	
						Intent inten = new Intent(mContext, ResultDetailActivity.class);
						inten.putExtra("id", ""+jobSeleccionada.getId());
						inten.putExtra("source", jobSeleccionada.getSec());
						inten.putExtra("recomid", jobSeleccionada.getRecId()+"");
						inten.putExtra("jobui", jobSeleccionada.getUi());
						inten.putExtra("origin", "OCCMatch");
						mContext.startActivity(inten);
					}
				}
				
			}
		});


		listaOccMatch.addView(ll);
	}
}
