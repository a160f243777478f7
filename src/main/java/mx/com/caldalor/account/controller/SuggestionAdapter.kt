package mx.com.caldalor.account.controller

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The mail domains offered under the e-mail field, one chip-like text each; a tap gives the domain
 * to onPick and remembers it as the text now matched ([currentText]) until [reset].
 */
class SuggestionAdapter(
    private val domains: List<String>,
    private val onPick: (String) -> Unit,
) : RecyclerView.Adapter<SuggestionAdapter.Holder>() {

    private var picked = ""

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    /** The domain last picked ("" when none). */
    fun currentText(): String = picked

    fun reset() {
        picked = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val label = TextView(parent.context).apply {
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(label)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val domain = domains[position]
        holder.label.text = domain
        holder.label.isSelected = domain == picked
        holder.label.setOnClickListener {
            picked = domain
            onPick(domain)
        }
    }

    override fun getItemCount(): Int = domains.size
}
