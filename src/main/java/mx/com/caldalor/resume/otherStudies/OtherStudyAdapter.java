package mx.com.caldalor.resume.otherStudies;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mx.com.caldalor.resume.common.ModuleRowHolderSingle;

/**
 * The rows of the other studies of a resume, one ModuleRowHolderSingle each (the list is kept, not copied; a null list is
 * empty).
 */
public class OtherStudyAdapter extends BaseAdapter {

	private final ArrayList<OtherStudy> items;
	private final Activity activity;

	public OtherStudyAdapter(ArrayList<OtherStudy> items, Activity activity) {
		this.items = items == null ? new ArrayList<OtherStudy>() : items;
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
		ModuleRowHolderSingle view = convertView instanceof ModuleRowHolderSingle ? (ModuleRowHolderSingle) convertView : new ModuleRowHolderSingle(activity);
		view.setOtroEstudio(items.get(position));
		return view;
	}
}
