/*
 * Supplies only the row text; DescriptionAdapter builds and recycles the rows and sets this text
 * when the row is a TextView and the item is not null.
 */
package mx.com.caldalor.search;

import android.content.Context;

import java.util.List;

/** Spinner adapter of {@link FilterSubCategory} items, showing its description. */
public class FilterSubCategoryAdapter extends DescriptionAdapter<FilterSubCategory> {

	public FilterSubCategoryAdapter(Context context, int resource, List<FilterSubCategory> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FilterSubCategory item) {
		return item.getDescripcion();
	}
}
