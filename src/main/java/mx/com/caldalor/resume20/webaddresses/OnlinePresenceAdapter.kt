/*
 * Lists ContactMeans entries in a RecyclerView as online_presence_item rows and passes a tapped
 * row's entry to the constructor's listener. setCollection replaces the adapter's private list and
 * redraws. onCreateViewHolder builds rows and onBindViewHolder fills them by position. Each
 * ViewHolder finds its child views once, then sets text, visibility, icon and click handler on
 * every bind.
 */
package mx.com.caldalor.resume20.webaddresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.resume20.personaldata.ContactMeans
import java.util.ArrayList

class OnlinePresenceAdapter (private val listener : (ContactMeans) -> Unit) :
        RecyclerView.Adapter<OnlinePresenceAdapter.ViewHolder>() {

    /**
     * Filled only by setCollection, so getItemCount and onBindViewHolder always read the same
     * data.
     */
    private val list: MutableList<ContactMeans> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.online_presence_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The entries are copied, so later changes to the caller's list do not show until this is
     * called again.
     */
    fun setCollection(collection: List<ContactMeans>) {
        list.clear()
        list.addAll(collection)
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById yields null when the layout lacks an id, and the safe calls in bind then
         * skip that view.
         */
        private var onlinePresenceContainer: View? = itemView.findViewById(R.id.online_presence_container)
        private var onlinePresenceIcon: AppCompatImageView? = itemView.findViewById(R.id.online_presence_icon)
        private var onlinePresenceTitle: AppCompatTextView? = itemView.findViewById(R.id.online_presence_title)
        private var onlinePresenceSite: AppCompatTextView? = itemView.findViewById(R.id.online_presence_site)
        private var onlinePresenceNoSite: AppCompatTextView? = itemView.findViewById(R.id.online_presence_no_site)

        fun bind(item: ContactMeans) {
            // This is set even when empty, so a recycled row does not keep an old value.
            onlinePresenceSite?.text = item.value
            // Both branches set all three visibilities because a recycled row may still hold the
            // other state.
            if (item.value.isEmpty()) {
                onlinePresenceTitle?.visibility = View.GONE
                onlinePresenceSite?.visibility = View.GONE
                onlinePresenceNoSite?.visibility = View.VISIBLE
            } else {
                onlinePresenceTitle?.visibility = View.VISIBLE
                onlinePresenceSite?.visibility = View.VISIBLE
                onlinePresenceNoSite?.visibility = View.GONE
            }
            // typeId 8, 9 and 10 pick the LinkedIn, Twitter and Instagram resources, and any other
            // id falls back to the web site ones. Title and no-site text get the same string, so
            // whichever is visible shows it. An empty value selects the no_site icon.
            if (item.typeId == 8) {
                onlinePresenceTitle?.text = itemView.context.getString(R.string.online_presence_item_linkedin)
                onlinePresenceNoSite?.text = itemView.context.getString(R.string.online_presence_item_linkedin)
                onlinePresenceIcon?.setImageResource(
                        if (item.value.isNotEmpty()) R.drawable.ic_circle_linkedin
                        else R.drawable.ic_circle_linkedin_no_site)
            } else if (item.typeId == 9) {
                onlinePresenceTitle?.text = itemView.context.getString(R.string.online_presence_item_twitter)
                onlinePresenceNoSite?.text = itemView.context.getString(R.string.online_presence_item_twitter)
                onlinePresenceIcon?.setImageResource(
                        if (item.value.isNotEmpty()) R.drawable.ic_circle_twitter
                        else R.drawable.ic_circle_twitter_no_site)
            } else if (item.typeId == 10) {
                onlinePresenceTitle?.text = itemView.context.getString(R.string.online_presence_item_instagram)
                onlinePresenceNoSite?.text = itemView.context.getString(R.string.online_presence_item_instagram)
                onlinePresenceIcon?.setImageResource(
                        if (item.value.isNotEmpty()) R.drawable.ic_circle_instagram
                        else R.drawable.ic_circle_instagram_no_site)
            } else {
                onlinePresenceTitle?.text = itemView.context.getString(R.string.online_presence_item_web_site)
                onlinePresenceNoSite?.text = itemView.context.getString(R.string.online_presence_item_web_site)
                onlinePresenceIcon?.setImageResource(
                        if (item.value.isNotEmpty()) R.drawable.ic_circle_web
                        else R.drawable.ic_circle_web_no_site)
            }
            // The listener is set again on each bind so it captures this item, not one the row
            // showed earlier. Taps fire even when the value is empty.
            onlinePresenceContainer?.setOnClickListener {
                listener(item)
            }
        }
    }
}
