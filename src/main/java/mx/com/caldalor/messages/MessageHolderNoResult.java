/*
 * Inflates no_results_view into a LinearLayout, giving a fixed row with no data to bind.
 */
package mx.com.caldalor.messages;

import android.content.Context;
import android.widget.LinearLayout;

import mx.com.caldalor.R;

public class MessageHolderNoResult extends LinearLayout {


	public MessageHolderNoResult(final Context context) {
		super(context);
		this.inflate(context, R.layout.no_results_view, this);
		
	}

}
