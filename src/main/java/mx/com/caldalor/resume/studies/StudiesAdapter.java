/*
 * Binds each academic study of a resume to a ModuleRowHolder row, using the items and activity
 * that ModuleListAdapter keeps.
 */
package mx.com.caldalor.resume.studies;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mx.com.caldalor.resume.common.ModuleListAdapter;
import mx.com.caldalor.resume.common.ModuleRowHolder;

/**
 * The rows of the academic studies of a resume, one ModuleRowHolder each.
 */
public class StudiesAdapter extends ModuleListAdapter<Studies> {

	public StudiesAdapter(ArrayList<Studies> items, Activity activity) {
		super(items, activity);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is already a ModuleRowHolder. A null or different
		// convertView gets a fresh row built on the activity.
		ModuleRowHolder view = convertView instanceof ModuleRowHolder ? (ModuleRowHolder) convertView : new ModuleRowHolder(activity);
		view.setEstudioAcademico(items.get(position));
		return view;
	}
}
