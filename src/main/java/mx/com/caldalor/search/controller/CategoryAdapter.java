/*
 * Lists job categories as rows with their description, checking the one whose id matches the
 * stored selection. The selection starts from the constructor and changes on a tap. It can also be
 * reset from outside with setSelectedCategory, which redraws every row. A tap itself only records
 * the id and calls the listener.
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
import mx.com.caldalor.helper.catalogs.CategoriesItem;

/**
 * The job categories of the results screen's filter panel: the selected category is checked, and
 * a tap selects one and tells the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    public interface OnCategorySelectedListener {
        void onCategorySelected(CategoriesItem item);
    }

    private final List<CategoriesItem> categories;
    private final OnCategorySelectedListener listener;
    private String selectedId;

    public CategoryAdapter(List<CategoriesItem> categories, String selectedId,
                           OnCategorySelectedListener listener) {
        this.categories = categories;
        // Null becomes the empty string, so the equals test in onBindViewHolder always gets a
        // non-null argument.
        this.selectedId = selectedId == null ? "" : selectedId;
        this.listener = listener;
    }

    /** Checks the category with id (none when no category has it). */
    public void setSelectedCategory(String id) {
        selectedId = id == null ? "" : id;
        // Rebinding every row is what moves the check mark; storing the id alone redraws nothing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_results_filters_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final CategoriesItem item = categories.get(position);
        holder.text.setText(item.getDescription());
        holder.check.setVisibility(item.getId().equals(selectedId) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The id is stored without a notify call. The visible check moves only when rows are
            // rebound, for example through setSelectedCategory.
            selectedId = item.getId();
            listener.onCategorySelected(item);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return categories == null ? 0 : categories.size();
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
