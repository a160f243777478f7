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
 * The place of work of the results (on site, remote, hybrid). The host screen gets the option
 * picked, which is both the search's workspace filter and the label of its chip.
 */
public class WorkSpaceBottomSheet extends BottomSheetDialogFragment {

    public interface Listener {
        void onWorkSpaceSelected(String id);
    }

    private Listener host;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host = (Listener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final String[] options = getResources().getStringArray(R.array.work_space_options);
        final ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener((parent, view, position, id) -> {
            host.onWorkSpaceSelected(options[position]);
            dismiss();
        });
        return list;
    }
}
