/*
 * Holds the footer row of a RecyclerView list and exposes its view-more button, which is found
 * once by ID when the holder is created.
 */
package mx.com.caldalor.myapplications.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;
import mx.com.caldalor.component.ButtonOcc;

public class FooterHolder extends RecyclerView.ViewHolder {

    public final ButtonOcc viewMoreButton;

    public FooterHolder(@NonNull View itemView) {
        super(itemView);
        viewMoreButton = itemView.findViewById(R.id.button_view_more_jobs);
    }

}
