/*
 * Feeds a list view from the given ads. The position doubles as the item id, and each row is a
 * ResultHolder filled with the ad at that position.
 */
package mx.com.caldalor.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter that shows one ResultHolder row per JobAd in the given list.
 */
public class ResultAdapter extends BaseAdapter {

	private final List<JobAd> jobs;

	public ResultAdapter(List<JobAd> jobs) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view that is not a ResultHolder is ignored, and a fresh one is built from the
		// parent's context.
		ResultHolder view = convertView instanceof ResultHolder ? (ResultHolder) convertView : new ResultHolder(parent.getContext());
		view.setOferta(jobs.get(position));
		return view;
	}
}
