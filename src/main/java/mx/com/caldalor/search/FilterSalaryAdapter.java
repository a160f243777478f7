package mx.com.caldalor.search;

import android.content.Context;

import java.util.List;

/** Spinner adapter of {@link FIlterSalary} items, showing its description. */
public class FilterSalaryAdapter extends DescriptionAdapter<FIlterSalary> {

	public FilterSalaryAdapter(Context context, int resource, List<FIlterSalary> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(FIlterSalary item) {
		return item.getDescripcion();
	}
}
