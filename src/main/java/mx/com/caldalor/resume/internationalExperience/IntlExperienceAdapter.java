package mx.com.caldalor.resume.internationalExperience;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mx.com.caldalor.resume.common.ModuleRowHolderTriple;

/**
 * Clase usada para crear vistas a partir de un array de experiencias internacionales
 *
 */

public class IntlExperienceAdapter extends BaseAdapter {

	private ArrayList<IntlExperience> experiencias;
	
	/**
	 * 
	 * @param experiencias lista de experiencias; si es null se usa una lista vacia
	 */
	public IntlExperienceAdapter (ArrayList<IntlExperience> experiencias){
		// A null list becomes empty, so getCount and getView never see null.
		if (experiencias == null) {
			this.experiencias = new ArrayList<IntlExperience>();
		}else{
			// The given list is kept, not copied. Later changes to it show after
			// notifyDataSetChanged.
			this.experiencias = experiencias;	
		}		
	}

	public int getCount() {
		return this.experiencias.size();
	}
	
	public Object getItem(int position) {
		return this.experiencias.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		IntlExperience exp = experiencias.get(position);
		ModuleRowHolderTriple view = null;
		if (convertView == null) {
			view = new ModuleRowHolderTriple(parent.getContext());
		} else {
			// Recycled rows are cast to ModuleRowHolderTriple, the only view type this adapter
			// creates.
			view = (ModuleRowHolderTriple) convertView;
		}
		view.setExperienciaInternacional(exp);
		return view;
	}
	
	/** 
	 * Permite notificar cambios a la información del adapter
	 */
	public void notifyDataSetChanged(){
		super.notifyDataSetChanged();
	}
}
