/*
 * Lists FieldYear items in a DescriptionAdapter, each labelled by its year.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.search.DescriptionAdapter;

/** Spinner adapter of {@link FieldYear} items, showing its year. */
public class FieldYearAdapter extends DescriptionAdapter<FieldYear> {

	public FieldYearAdapter(Context context, int resource, List<FieldYear> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FieldYear item) {
		// String.valueOf turns the year value into the CharSequence that describe must return,
		// whatever type getDescripcion has.
		return String.valueOf(item.getDescripcion());
	}
}
