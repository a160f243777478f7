package mx.com.caldalor.resume.common;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The rows of one resume section's list (the list is kept, not copied; a null list is empty); each subclass binds an
 * item to its module row holder.
 */
public abstract class ModuleListAdapter<T> extends BaseAdapter {

	protected final ArrayList<T> items;
	protected final Activity activity;

	protected ModuleListAdapter(ArrayList<T> items, Activity activity) {
		this.items = items == null ? new ArrayList<T>() : items;
		this.activity = activity;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
}
