/*
 * Abstract PDF object that keeps an ordered list of strings; renderList joins them in insertion
 * order with no separator, and clear empties the list.
 */
package mx.com.caldalor.pdf;

import java.util.ArrayList;

public abstract class List extends Base {

	protected ArrayList<String> mList;

	public List() {
		mList = new ArrayList<String>();
	}

	protected String renderList() {
		StringBuilder sb = new StringBuilder();
		for (int x = 0; x < mList.size(); x++) {
			sb.append(mList.get(x).toString());
		}
		return sb.toString();
	}

	@Override
	public void clear() {
		mList.clear();
	}

}
