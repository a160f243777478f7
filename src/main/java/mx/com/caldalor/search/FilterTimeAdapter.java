package mx.com.caldalor.search;

import android.content.Context;

import java.util.List;

/** Spinner adapter of {@link FilterTime} items, showing its description. */
public class FilterTimeAdapter extends DescriptionAdapter<FilterTime> {

	public FilterTimeAdapter(Context context, int resource, List<FilterTime> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FilterTime item) {
		return item.getDescripcion();
	}
}
