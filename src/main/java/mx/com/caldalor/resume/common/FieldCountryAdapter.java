/*
 * Lets a spinner show FieldCountry items by handing DescriptionAdapter each item's
 * getDescripcion() text through describe; the constructor passes context, layout resource and list
 * on unchanged.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.search.DescriptionAdapter;

/** Spinner adapter of {@link FieldCountry} items, showing its description. */
public class FieldCountryAdapter extends DescriptionAdapter<FieldCountry> {

	public FieldCountryAdapter(Context context, int resource, List<FieldCountry> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FieldCountry item) {
		return item.getDescripcion();
	}
}
