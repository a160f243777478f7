/*
 * Adapts a JobAd list to a BaseAdapter for a list view, reading count and items straight from the
 * list and reusing rows of the right type.
 */
package mx.com.caldalor.candidates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import mx.com.caldalor.search.JobAd;

/**
 * List adapter that shows one ApplicationHolder row per JobAd in the given list.
 */
public class ApplicationsAdapter extends BaseAdapter {

	private final List<JobAd> jobs;

	public ApplicationsAdapter(List<JobAd> jobs) {
		this.jobs = jobs;
	}

	@Override
	public int getCount() {
		return jobs.size();
	}

	@Override
	public Object getItem(int position) {
		return jobs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is an ApplicationHolder; any other view is ignored
		// and a new row is built.
		ApplicationHolder view = convertView instanceof ApplicationHolder ? (ApplicationHolder) convertView : new ApplicationHolder(parent.getContext());
		// Rebinding on every call makes a reused row show this position's ad.
		view.setJobApps(jobs.get(position));
		return view;
	}
}
