package mx.com.caldalor.search;

import android.content.Context;

import java.util.List;

/** Spinner adapter of {@link SpinnerKeyValue} items, showing its value. */
public class SpinnerAdapter extends DescriptionAdapter<SpinnerKeyValue> {

	public SpinnerAdapter(Context context, int resource, List<SpinnerKeyValue> items) {
		super(context, resource, items);
	}

	@Override
	protected CharSequence describe(SpinnerKeyValue item) {
		return item.getValue();
	}
}
