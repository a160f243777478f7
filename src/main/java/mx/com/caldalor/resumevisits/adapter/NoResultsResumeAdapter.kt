/*
 * Shows one fixed row telling the user about a company, built from a string resource with the
 * company name put into it.
 */
package mx.com.caldalor.resumevisits.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mx.com.caldalor.R
import mx.com.caldalor.resumevisits.holder.NoResultsResumeHolder

class NoResultsResumeAdapter(private val companyName: String) :
    RecyclerView.Adapter<NoResultsResumeHolder>() {

    override fun onBindViewHolder(holder: NoResultsResumeHolder, position: Int) {
        // Every "_" in the template is replaced by the name, so a template of "Hi _" with the name
        // "X" becomes "Hi X".
        holder.textViewNameCompany.text = holder.itemView.context.getString(R.string.empty_resume_opened).replace("_", companyName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoResultsResumeHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_no_results_resumevisits_adapter, parent, false)
        return NoResultsResumeHolder(view)

    }

    override fun getItemCount(): Int {
        // The count is always one, so the message shows whatever the data is.
        return 1
    }
}
