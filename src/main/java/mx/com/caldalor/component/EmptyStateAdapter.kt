/*
 * Shows a single empty-state row built from a caller-supplied layout, wiring its
 * applyFiltersButton to a callback.
 */
package mx.com.caldalor.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R

class EmptyStateAdapter(
    private val emptyStateLayout: Int,
    private val listener: () -> Unit
) : RecyclerView.Adapter<EmptyStateAdapter.EmptyStateHolder>() {

    override fun onBindViewHolder(holder: EmptyStateHolder, position: Int) { holder.bind() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyStateHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(emptyStateLayout, parent, false)
        return EmptyStateHolder(view)
    }

    /**
     * Always exactly one row, whatever the data.
     */
    override fun getItemCount(): Int = 1

    inner class EmptyStateHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The given layout must contain a Button with id applyFiltersButton; otherwise assigning
         * the null lookup to this non-null field throws.
         */
        private val button: Button = view.findViewById(R.id.applyFiltersButton)

        fun bind() {
            button.setOnClickListener {
                listener.invoke()
            }
        }
    }
}
