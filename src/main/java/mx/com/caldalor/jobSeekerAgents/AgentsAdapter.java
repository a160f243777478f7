/*
 * Adapts an ArrayList of Agent to ListView rows, each row an AgentHolder view filled through
 * setABEs. The adapter keeps the caller's list reference, so getCount and getItem read that same
 * list.
 */
package mx.com.caldalor.jobSeekerAgents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class AgentsAdapter extends BaseAdapter {

    private ArrayList<Agent> mAgents;

    public AgentsAdapter(ArrayList<Agent> ajobs)
    {
        mAgents = ajobs;
    }

    @Override
    public int getCount() {
        return mAgents.size();
    }

    @Override
    public Object getItem(int position) {
        return mAgents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers identify rows by position, as AgentsActivity does.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Agent abe = mAgents.get(position);
        View v;

        // Recycled views are reused; the cast assumes the ListView only hands back AgentHolder
        // views created by this adapter.
        if (convertView == null){
            v = new AgentHolder(parent.getContext());
        }else{
            v = (AgentHolder) convertView;
        }

        ((AgentHolder) v).setABEs(abe);

        return v;
    }

    @Override
    public void notifyDataSetChanged () {
        super.notifyDataSetChanged();
    }

}
