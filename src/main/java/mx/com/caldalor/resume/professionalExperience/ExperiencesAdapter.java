/*
 * Feeds a list of Experience entries and the month catalog to a ListView. Null arguments become
 * empty lists, so getCount is then 0 and getView is never called.
 */
package mx.com.caldalor.resume.professionalExperience;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.ModuleRowHolder;

/**
 * Adaptador para la lista de experiencia profesional
 */
public class ExperiencesAdapter extends BaseAdapter {
    private ArrayList<Experience> trabajos;
    private List<GenericIdDescription>  listaMeses;

    public ExperiencesAdapter(ArrayList<Experience> lista, List<GenericIdDescription> meses) {
        this.trabajos = lista == null ? new ArrayList<Experience>() : lista;
        this.listaMeses =meses == null ? new ArrayList<GenericIdDescription>() : meses;
    }
    @Override
    public int getCount() {
        return this.trabajos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.trabajos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. Callers identify entries by position, as ExperiencesActivity
        // does.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Experience abe = this.trabajos.get(position);
        // A recycled view is cast to ModuleRowHolder. This works because this adapter only ever
        // creates rows of that type.
        ModuleRowHolder view = convertView == null ? new ModuleRowHolder(
                parent.getContext()) : (ModuleRowHolder) convertView;

        view.setExperienciaProfesional(abe, this.listaMeses);

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
