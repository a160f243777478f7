/*
 * Shows a list of Language entries as one ModuleRowHolderSingle row each, handing every row both
 * catalog lists so setIdioma can turn ids into text. The catalogs load once at construction and
 * are reused for every row. The entry list is held as given, so changes to it show up after
 * notifyDataSetChanged.
 */
package mx.com.caldalor.resume.languages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;
import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.ModuleRowHolderSingle;

public class LanguageAdapter extends BaseAdapter
{
	private List<Language> estudios;
	Context contexto;
	private Catalogs dc;
	private List<GenericIdDescription> idiomaLista;
	private List<GenericIdDescription> idiomaNivel;
	public LanguageAdapter(List<Language> estudios,Context contexto)
	{
		this.estudios = estudios;
		this.contexto = contexto;
		dc = new Catalogs();
		idiomaLista = Catalogs.listaIdiomas(contexto);
		idiomaNivel = dc.jsonToIdiomaNivelDominio(contexto);
	}

	@Override
	public int getCount() 
	{
		return estudios.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return estudios.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		Language idi = estudios.get(position);
		ModuleRowHolderSingle view;
		// A recycled view is cast back to ModuleRowHolderSingle, which holds because getView never
		// returns any other kind of row.
		if(convertView==null)
			view = new ModuleRowHolderSingle(parent.getContext());
		else
			view =((ModuleRowHolderSingle)convertView);
		view.setIdioma(idi,idiomaLista,idiomaNivel);
		return view;
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}
	
}
