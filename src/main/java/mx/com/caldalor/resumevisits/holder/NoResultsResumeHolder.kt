/*
 * Holds the row shown when the list has no results and exposes the viewCompanyName TextView for
 * the adapter to fill.
 */
package mx.com.caldalor.resumevisits.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.com.caldalor.R

class NoResultsResumeHolder(itemView: View) : RecyclerView.ViewHolder(itemView ) {
    val textViewNameCompany : TextView = itemView.findViewById(R.id.viewCompanyName)
}
