/*
 * Shows tags in groups: each outer row holds one inner RecyclerView that lists one group of
 * ExpertiseArea or Skill items by description. setCollection replaces all groups. When deletion is
 * enabled, tapping a tag's container calls the listener with that item. The exception is the last
 * remaining tag: with canDeleteFirst false, a single group holding a single tag shows no delete
 * icon and gets no click listener. A custom icon and background apply only to deletable tags, from
 * the next bind on.
 */
package mx.com.caldalor.resume20.resumeui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.resume20.skills.model.Skill

class ResumeTagAdapter(
    private val showDeleteIcon: Boolean,
    private val canDeleteFirst: Boolean = false,
    private val listener: (Any) -> Unit
) : RecyclerView.Adapter<ResumeTagAdapter.ViewHolder>() {

    private val list = mutableListOf<List<Any>>()
    private var customIcon: Int? = null
    private var customBackground: Int? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val recyclerView: RecyclerView? =
            itemView.findViewById(R.id.rv_inside_expertise_areas)

        /**
         * A new InsideAdapter is created on every bind, so the inner rows are rebuilt whenever the
         * outer row is bound.
         */
        fun initRecycler(expertiseArea: List<Any>, isFirstList: Boolean) {
            recyclerView?.apply {
                setHasFixedSize(true)
                adapter = InsideAdapter(expertiseArea, isFirstList)

            }
        }
    }

    inner class InsideAdapter(
        private val itemList: List<Any>,
        private val isFirst: Boolean
    ) : RecyclerView.Adapter<InsideAdapter.InsideHolder>() {

        inner class InsideHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val containerTag: View? = itemView.findViewById(R.id.cl_container)
            private val itemTag: AppCompatTextView? = itemView.findViewById(R.id.actv_experience)
            private val deleteIcon: AppCompatImageView? = itemView.findViewById(R.id.aciv_delete)

            fun bind(item: Any) {
                if (item is ExpertiseArea) {
                    itemTag?.text = item.description
                } else if (item is Skill) {
                    itemTag?.text = item.description
                }
                if (showDeleteIcon) {
                    // isFirst is true only when the outer list holds one group and canDeleteFirst
                    // is false. One group of one tag: icon hidden, no click. One group of two
                    // tags, or any tag when there are two groups: icon shown, and a tap deletes.
                    if (itemList.size > 1 || !isFirst) {
                        deleteIcon?.visibility = View.VISIBLE
                    } else {
                        deleteIcon?.visibility = View.GONE
                        return
                    }
                    if (customIcon != null) {
                        deleteIcon?.setImageResource(customIcon!!)
                    }
                    if (customBackground != null) {
                        // A custom background also turns the tag text native_green.
                        containerTag?.background =
                            ContextCompat.getDrawable(itemView.context, customBackground!!)
                        itemTag?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.native_green
                            )
                        )
                    }
                    // The whole container, not just the icon, triggers the listener.
                    containerTag?.setOnClickListener {
                        listener(item)
                    }
                } else {
                    deleteIcon?.visibility = View.GONE
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsideHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_expertise_area_inside, parent, false)
            return InsideHolder(itemView)
        }

        override fun onBindViewHolder(holder: InsideHolder, position: Int) {
            holder.bind(itemList[position])
        }

        override fun getItemCount() = itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_expertise_area, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * canDeleteFirst true passes false, so every tag stays deletable even when it is the only one.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (canDeleteFirst) {
            holder.initRecycler(list[position], false)
        } else {
            holder.initRecycler(list[position], list.size == 1)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Replaces every group and calls notifyDataSetChanged, so all rows rebind.
     */
    fun setCollection(collection: List<List<Any>>) {
        list.clear()
        list.addAll(collection)
        notifyDataSetChanged()
    }

    /**
     * Takes effect on the next bind; nothing is redrawn here, and setCustomBackground below works
     * the same way.
     */
    fun setCustomIcon(drawable: Int) {
        customIcon = drawable
    }

    fun setCustomBackground(drawable: Int) {
        customBackground = drawable
    }

}
