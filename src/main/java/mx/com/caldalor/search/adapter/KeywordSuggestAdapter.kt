/*
 * Shows keyword suggestion strings as single-text rows and passes the tapped string to the
 * KeywordSuggestAction callback.
 */
package mx.com.caldalor.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.component.TextViewOcc

class KeywordSuggestAdapter(
    private val keywords: List<String>,
    private val callback: KeywordSuggestAction
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller implements this and receives the exact text of the tapped suggestion.
     */
    interface KeywordSuggestAction {
        fun onSuggestClick(key: String)
    }

    override fun getItemCount(): Int {
        return keywords.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = keywords[position]
        // onCreateViewHolder only ever creates KeywordSuggestHolder, so this cast holds while
        // there is one view type.
        holder as KeywordSuggestHolder
        holder.mText.text = item
        // The listener is set again on every bind, so a reused holder reports its new item.
        holder.itemView.setOnClickListener {
            callback.onSuggestClick(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_suggest, parent, false)
        return KeywordSuggestHolder(v)
    }

    inner class KeywordSuggestHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mText: TextViewOcc = itemView.findViewById(R.id.txtTitle)
    }

}
