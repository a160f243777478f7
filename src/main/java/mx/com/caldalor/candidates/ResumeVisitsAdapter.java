/*
 * Feeds a list of Candidate objects to a list view, drawing each one as a ResumeVisitHolder that
 * setVisitasCV fills in. Recycled rows are cast and reused rather than built again. The list is
 * kept as given, so later changes to it show only after notifyDataSetChanged.
 */
package mx.com.caldalor.candidates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ResumeVisitsAdapter extends BaseAdapter {

	private ArrayList<Candidate> candidato;
	
	
	public ResumeVisitsAdapter(ArrayList<Candidate> list)
	{
		this.candidato = list;
		
	}

	@Override
	public int getCount()
	{
		
		return candidato.size();
	}

	@Override
	public Object getItem(int position)
	{
		
		return candidato.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ResumeVisitHolder vCVVisit;
		if( convertView == null )
		{			
			vCVVisit = new ResumeVisitHolder( parent.getContext() );
		}
		else 
		{
			vCVVisit = (ResumeVisitHolder)convertView; 
		}				
		vCVVisit.setVisitasCV( candidato.get( position ) );
		return vCVVisit;
	}
	
	
	
	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

}
