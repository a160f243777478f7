/*
 * Lists GenericIdDescription items in a DescriptionAdapter by their description text. The
 * constructor forwards context, row layout resource and items unchanged, and describe supplies
 * each row's label from getDescripcion.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.search.DescriptionAdapter;

/** Spinner adapter of {@link GenericIdDescription} items, showing its description. */
public class GenericIdDescriptionAdapter extends DescriptionAdapter<GenericIdDescription> {

	public GenericIdDescriptionAdapter(Context context, int resource, List<GenericIdDescription> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(GenericIdDescription item) {
		return item.getDescripcion();
	}
}
