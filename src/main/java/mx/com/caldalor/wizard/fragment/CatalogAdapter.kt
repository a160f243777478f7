package mx.com.caldalor.wizard.fragment

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.core.model.lookup.CatalogItem

/**
 * A catalog to pick from (states, cities, countries), one row per item; the item with the id
 * selected is shown in bold when markSelected is set. A tap gives the item to the listener.
 */
class CatalogAdapter(
    private val items: List<CatalogItem>,
    private val selectedId: String,
    private val markSelected: Boolean,
    private val listener: Listener,
) : RecyclerView.Adapter<CatalogAdapter.Holder>() {

    interface Listener {
        fun onItemSelected(item: CatalogItem)
    }

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val label = TextView(parent.context).apply {
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(label)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.label.text = item.description
        holder.label.setTypeface(null, if (markSelected && item.id == selectedId) Typeface.BOLD else Typeface.NORMAL)
        holder.label.setOnClickListener { listener.onItemSelected(item) }
    }

    override fun getItemCount(): Int = items.size
}
