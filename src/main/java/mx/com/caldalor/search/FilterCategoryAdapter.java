package mx.com.caldalor.search;

import android.content.Context;

import java.util.List;

/** Spinner adapter of {@link FilterCategory} items, showing its description. */
public class FilterCategoryAdapter extends DescriptionAdapter<FilterCategory> {

	public FilterCategoryAdapter(Context context, int resource, List<FilterCategory> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FilterCategory item) {
		return item.getDescripcion();
	}
}
