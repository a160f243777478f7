/*
 * Lets a spinner show FieldCurrency items by handing DescriptionAdapter each item's
 * getDescripcion() text through describe; the constructor passes context, layout resource and list
 * on unchanged.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.search.DescriptionAdapter;

/** Spinner adapter of {@link FieldCurrency} items, showing its description. */
public class FieldCurrencyAdapter extends DescriptionAdapter<FieldCurrency> {

	public FieldCurrencyAdapter(Context context, int resource, List<FieldCurrency> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FieldCurrency item) {
		return item.getDescripcion();
	}
}
