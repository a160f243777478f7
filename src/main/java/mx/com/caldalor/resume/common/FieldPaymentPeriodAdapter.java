/*
 * Lists FieldPaymentPeriod items in a DescriptionAdapter by their description text. The
 * constructor passes context, row layout resource and items to the parent unchanged, and describe
 * supplies each item's label from getDescripcion.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.search.DescriptionAdapter;

/** Spinner adapter of {@link FieldPaymentPeriod} items, showing its description. */
public class FieldPaymentPeriodAdapter extends DescriptionAdapter<FieldPaymentPeriod> {

	public FieldPaymentPeriodAdapter(Context context, int resource, List<FieldPaymentPeriod> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FieldPaymentPeriod item) {
		return item.getDescripcion();
	}
}
