/*
 * Lists FieldState items in a DescriptionAdapter, labelling each with its getDescripcion text.
 * Context, row layout resource and the item list pass to the parent constructor as given.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.search.DescriptionAdapter;

/** Spinner adapter of {@link FieldState} items, showing its description. */
public class FieldStateAdapter extends DescriptionAdapter<FieldState> {

	public FieldStateAdapter(Context context, int resource, List<FieldState> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FieldState item) {
		return item.getDescripcion();
	}
}
