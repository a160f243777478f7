/*
 * Lists InterestArea items in a DescriptionAdapter, each labelled by getDescripcion. Context, row
 * layout resource and the item list reach the parent constructor unchanged.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.search.DescriptionAdapter;

/** Spinner adapter of {@link InterestArea} items, showing its description. */
public class InteresAreasAdapter extends DescriptionAdapter<InterestArea> {

	public InteresAreasAdapter(Context context, int resource, List<InterestArea> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(InterestArea item) {
		return item.getDescripcion();
	}
}
