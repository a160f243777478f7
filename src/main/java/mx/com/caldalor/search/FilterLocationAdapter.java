package mx.com.caldalor.search;

import android.content.Context;

import java.util.List;

/** Spinner adapter of {@link FilterLocation} items, showing its description. */
public class FilterLocationAdapter extends DescriptionAdapter<FilterLocation> {

	public FilterLocationAdapter(Context context, int resource, List<FilterLocation> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FilterLocation item) {
		return item.getDescripcion();
	}
}
