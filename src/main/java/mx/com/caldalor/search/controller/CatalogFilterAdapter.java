/*
 * Binds each catalog item to a row that shows its description, with a check mark when its id
 * equals the stored selection. A tap records that item's id as the selection and passes the item
 * to the listener along with this adapter's fixed type. That type lets one listener tell apart
 * several filter lists built from the same adapter.
 */
package mx.com.caldalor.search.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.core.model.lookup.CatalogItem;

/**
 * One filter of the results screen as a list of catalog items (job types, publication dates):
 * the selected item is checked, and a tap selects an item and tells the listener with the
 * filter's type.
 */
public class CatalogFilterAdapter extends RecyclerView.Adapter<CatalogFilterAdapter.Holder> {

    public interface OnCatalogItemSelectedListener {
        void onCatalogItemSelected(CatalogItem item, int type);
    }

    private final List<CatalogItem> items;
    private final int type;
    private final OnCatalogItemSelectedListener listener;
    private String selectedId;

    public CatalogFilterAdapter(List<CatalogItem> items, String selectedId, int type,
                                OnCatalogItemSelectedListener listener) {
        this.items = items;
        // A null selection becomes the empty string, so binding can compare ids against it without
        // a null check.
        this.selectedId = selectedId == null ? "" : selectedId;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_results_filters_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final CatalogItem item = items.get(position);
        holder.text.setText(item.getDescription());
        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without the check
        // line up.
        holder.check.setVisibility(item.getId().equals(selectedId) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Only the stored id changes here, with no notify call. Check marks on rows already
            // bound stay as they are until those rows are bound again.
            selectedId = item.getId();
            listener.onCatalogItemSelected(item, type);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView check;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.item_text);
            check = view.findViewById(R.id.item_right_ic);
        }
    }
}
