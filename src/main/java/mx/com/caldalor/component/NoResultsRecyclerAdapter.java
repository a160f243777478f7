/*
 * Recycler adapter that always shows exactly one row holding the label given at construction. It
 * inflates no_results_available_layout and writes the label into that row's TextViewOcc.
 */
package mx.com.caldalor.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public class NoResultsRecyclerAdapter extends RecyclerView.Adapter<NoResultsRecyclerAdapter.ItemHolder> {
    private final String mLabelText;

    public NoResultsRecyclerAdapter(String label){
        mLabelText = label;
    }

    @Override
    public int getItemCount() {
        // Fixed at 1 whatever the label, so the list shows the message even when the label is
        // empty.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The position is ignored because only one row exists.
        holder.tvLabel.setText(mLabelText);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_results_available_layout, parent, false );
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder{
        public final TextViewOcc tvLabel;
        public ItemHolder(@NonNull View itemView){
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_no_results_label);
        }
    }
}
