package mx.com.caldalor.resume.skills;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mx.com.caldalor.resume.common.ModuleRowHolderSingle;

/**
 * The rows of the skills of a resume, one ModuleRowHolderSingle each (the list is kept, not copied; a null list is
 * empty).
 */
public class SkillAdapter extends BaseAdapter {

	private final ArrayList<Skill> items;
	private final Activity activity;

	public SkillAdapter(ArrayList<Skill> items, Activity activity) {
		this.items = items == null ? new ArrayList<Skill>() : items;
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
		view.setHabilidad(items.get(position));
		return view;
	}
}
