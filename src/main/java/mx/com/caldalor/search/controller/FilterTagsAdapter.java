/*
 * Binds each ResultTag to a chip showing its description and routes clicks by the tag's catalog
 * type. Choice chips hide the close icon, and a tap on the chip calls the listener's matching open
 * method. Other chips show the close icon, whose tap reports the tag for removal, while a tap on
 * their body does nothing.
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
import mx.com.caldalor.search.model.ResultTag;

/**
 * The chips of the filters in force above the results. The sort (type 0), distance (-1) and
 * workspace (-2) chips open their choice; every other chip has a close icon that removes its
 * filter.
 */
public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.Holder> {

    public interface Listener {
        void onDistanceClicked();

        void onWorkSpaceClicked();

        void onOrderClicked();

        void onTagRemoved(ResultTag tag);
    }

    private final List<ResultTag> tags;
    private final Listener listener;

    public FilterTagsAdapter(List<ResultTag> tags, Listener listener) {
        this.tags = tags;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.facet_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ResultTag tag = tags.get(position);
        holder.text.setText(tag.getDescription());
        final int type = tag.getCatalogType();
        // Example: a tag with type -1 is a choice chip, so its close icon is gone and a tap calls
        // onDistanceClicked. A tag with type 5 gets a close icon instead.
        final boolean choice = type == 0 || type == -1 || type == -2;
        holder.close.setVisibility(choice ? View.GONE : View.VISIBLE);
        // Holders are recycled, so the close handler is cleared for choice chips; otherwise a
        // removable chip's handler would stay on the icon.
        holder.close.setOnClickListener(choice ? null : v -> listener.onTagRemoved(tag));
        // The body handler is set on every bind, replacing whatever a recycled holder carried.
        holder.itemView.setOnClickListener(v -> {
            if (type == 0)
                listener.onOrderClicked();
            else if (type == -1)
                listener.onDistanceClicked();
            else if (type == -2)
                listener.onWorkSpaceClicked();
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView close;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tag_text);
            close = view.findViewById(R.id.tag_close);
        }
    }
}
