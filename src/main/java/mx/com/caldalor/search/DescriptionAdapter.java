package mx.com.caldalor.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter of the older screens' catalog items: each row (and drop-down row) is a text
 * view that shows the item's description.
 */
public abstract class DescriptionAdapter<T> extends ArrayAdapter<T> {

	public DescriptionAdapter(Context context, int resource, List<T> items) {
		super(context, resource, items);
	}

	/** The text that the row shows for the item. */
	protected abstract CharSequence describe(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return describe(super.getView(position, convertView, parent), position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return describe(super.getDropDownView(position, convertView, parent), position);
	}

	private View describe(View row, int position) {
		T item = getItem(position);
		if (row instanceof TextView && item != null)
			((TextView) row).setText(describe(item));
		return row;
	}
}
