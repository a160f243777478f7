/*
 * Adapts a JobAd list to a BaseAdapter for a list view, taking count and items directly from the
 * list and recycling rows of its own type.
 */
package mx.com.caldalor.candidates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import mx.com.caldalor.search.JobAd;

/**
 * List adapter that shows one OccMatchHolder row per JobAd in the given list.
 */
public class OccMatchAdapter extends BaseAdapter {

	private final List<JobAd> jobs;

	public OccMatchAdapter(List<JobAd> jobs) {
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
		// Positions serve as ids, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only an OccMatchHolder is recycled; any other convertView gets a fresh row.
		OccMatchHolder view = convertView instanceof OccMatchHolder ? (OccMatchHolder) convertView : new OccMatchHolder(parent.getContext());
		// Each call rebinds, so a recycled row shows the ad at this position.
		view.setOCCMatch(jobs.get(position));
		return view;
	}
}
