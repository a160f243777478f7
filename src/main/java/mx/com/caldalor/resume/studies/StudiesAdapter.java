package mx.com.caldalor.resume.studies;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mx.com.caldalor.resume.common.ModuleRowHolder;

/**
 * The rows of the academic studies of a resume, one ModuleRowHolder each (the list is kept, not copied; a null list is
 * empty).
 */
public class StudiesAdapter extends BaseAdapter {

	private final ArrayList<Studies> items;
	private final Activity activity;

	public StudiesAdapter(ArrayList<Studies> items, Activity activity) {
		this.items = items == null ? new ArrayList<Studies>() : items;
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ModuleRowHolder view = convertView instanceof ModuleRowHolder ? (ModuleRowHolder) convertView : new ModuleRowHolder(activity);
		view.setEstudioAcademico(items.get(position));
		return view;
	}
}
