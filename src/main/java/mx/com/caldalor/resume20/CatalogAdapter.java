package mx.com.caldalor.resume20;

import android.content.Context;

import java.util.List;

import mx.com.caldalor.core.model.lookup.CatalogItem;
import mx.com.caldalor.search.DescriptionAdapter;

/** Spinner adapter of catalog items (showing their descriptions) that finds an item by its id. */
public class CatalogAdapter extends DescriptionAdapter<CatalogItem> {

	public CatalogAdapter(Context context, List<CatalogItem> items) {
		super(context, android.R.layout.simple_spinner_dropdown_item, items);
	}

	@Override
	protected CharSequence describe(CatalogItem item) {
		return item.getDescription();
	}

	/** The position of the item with that id, 0 when none has it. */
	public int findPosition(String id) {
		for (int i = 0; i < getCount(); i++) {
			CatalogItem item = getItem(i);
			if (item != null && item.getId().equals(id))
				return i;
		}
		return 0;
	}

	public int positionOf(String id) {
		return findPosition(id);
	}
}
