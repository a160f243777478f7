/*
 * Shows the two sort choices as a plain list in a bottom sheet and reports the pick to the
 * activity it is attached to.
 */
package mx.com.caldalor.search.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import mx.com.caldalor.R;

/**
 * The sort of the results: by relevance (1) or by date (2). The host screen, a
 * {@link SearchScreen}, gets the order picked and the sheet closes.
 */
public class OrderBottomSheet extends BottomSheetDialogFragment {

    private SearchScreen host;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting context must be a SearchScreen; otherwise this cast throws
        // ClassCastException when the sheet attaches.
        host = (SearchScreen) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.relevant_text), getString(R.string.date_text)}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // List positions start at 0, so adding 1 turns relevance into 1 and date into 2, the
            // order codes the host receives.
            host.onOrderSelected(position + 1);
            dismiss();
        });
        return list;
    }
}
