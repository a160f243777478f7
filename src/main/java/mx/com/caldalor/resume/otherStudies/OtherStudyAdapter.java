/*
 * Binds each other-study entry of a resume to a ModuleRowHolderSingle row, using the items and
 * activity that ModuleListAdapter keeps.
 */
package mx.com.caldalor.resume.otherStudies;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mx.com.caldalor.resume.common.ModuleListAdapter;
import mx.com.caldalor.resume.common.ModuleRowHolderSingle;

/**
 * The rows of the other studies of a resume, one ModuleRowHolderSingle each.
 */
public class OtherStudyAdapter extends ModuleListAdapter<OtherStudy> {

	public OtherStudyAdapter(ArrayList<OtherStudy> items, Activity activity) {
		super(items, activity);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is already a ModuleRowHolderSingle. A null or
		// different convertView gets a fresh row built on the activity.
		ModuleRowHolderSingle view = convertView instanceof ModuleRowHolderSingle ? (ModuleRowHolderSingle) convertView : new ModuleRowHolderSingle(activity);
		view.setOtroEstudio(items.get(position));
		return view;
	}
}
