/*
 * Shows a list of recent searches as rows whose layout is picked by the source layout id, and lets
 * rows be picked in a shared multi-select mode. The adapter owns a mutable list that updateAdapter
 * replaces in full. Each bind passes that same list to the view holder, which reads the selection
 * flags from it. The source decides how a row is shown: item_recent_search fills only the title,
 * the horizontal shortcuts layout gets a fixed width, margins and shortened text, and
 * item_actions_recent_searches adds long-click selection.
 */
package mx.com.caldalor.search.adapter

import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.helper.Utils

class RecentSearchesAdapter(
    private val recentSearches: MutableList<RecentSearch>,
    private val source: Int,
    private val listener: OnActionsClickListener
) :  RecyclerView.Adapter<RecentSearchesAdapter.ViewHolder>() {

    /**
     * Starts with an empty list, so rows appear only after updateAdapter fills it.
     */
    constructor(
        source: Int,
        listener: OnActionsClickListener
    ) : this(ArrayList(), source, listener)

    companion object {
        // Shared multi-select mode flag, switched on by a long click
        @JvmField
        var enableSelection = false
    }

    interface OnActionsClickListener {
        fun onRecentSearchClick(item: RecentSearch, isFromMain: Boolean, position: Int)
        /**
         * The empty default means implementers only have to handle onRecentSearchClick.
         */
        fun onItemSelected(item: RecentSearch) {}
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The whole list goes along so the holder can count selected items after a click toggles
        // one.
        holder.bind(recentSearches[position],itemCount, position,recentSearches, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, source , parent)
    }

    override fun getItemCount() = recentSearches.size

    /**
     * Inflates whichever layout source names; a view missing from that layout comes back null from
     * findViewById, so each view field is nullable and reached with ?.
     */
    class ViewHolder(inflater: LayoutInflater, source: Int, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(source, parent, false)) {
        private var dataList: List<RecentSearch> = java.util.ArrayList()
        private var mRoot: ViewGroup? = null
        private var mTitle: TextViewOcc? = null
        private var mCheck: ImageView? = null
        private var mLocation: TextViewOcc? = null
        private var mSeparator1: View? = null
        private var mSalary: TextViewOcc? = null
        private var mSeparator2: View? = null
        private var mFiltersContainer: View? = null
        private var mFilters: TextViewOcc? = null
        private var mSource = source

        init {
            mRoot = itemView.findViewById(R.id.container)
            mTitle = itemView.findViewById(R.id.tv_title_item)
            mCheck = itemView.findViewById(R.id.img_check)
            mLocation = itemView.findViewById(R.id.tv_location)
            mSeparator1 = itemView.findViewById(R.id.view_separator1)
            mSalary = itemView.findViewById(R.id.tv_salary)
            mSeparator2 = itemView.findViewById(R.id.view_separator2)
            mFiltersContainer = itemView.findViewById(R.id.container_filters)
            mFilters = itemView.findViewById(R.id.tv_filters)
        }

        private fun changeTextViewLength(textViewOcc: TextViewOcc?, length: Int){
            // Shortens by setting a LengthFilter and then setting the same text again, because the
            // filter only acts on text set after it. A 30-character location with length 21 keeps
            // its first 21 characters. The view and its text must not be null.
            if(textViewOcc?.text!!.length > length) {
                val textForLabel = textViewOcc.text
                textViewOcc.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
                textViewOcc.text = textForLabel
            }
        }

        @SuppressLint("SetTextI18n")
        private fun configureRecentSearchItem(recentSearch: RecentSearch){
            mTitle?.text = if(!recentSearch.keyWord.isNullOrEmpty()) recentSearch.keyWord else App.appContext.getString(R.string.msg_without_job)
            mLocation?.text = if(!recentSearch.locationDescription.isNullOrEmpty()) recentSearch.locationDescription else App.appContext.getString(R.string.ebooks_list_location_default_title)
            // Clears limits left on a recycled view by an earlier bind, so the full text shows
            // before any new limit is applied.
            mLocation?.filters = arrayOf()
            mSalary?.filters = arrayOf()

            if(!recentSearch.salaryDescription.isNullOrEmpty()){
                mSalary?.text = recentSearch.salaryDescription
                mSalary?.visibility = View.VISIBLE
                mSeparator1?.visibility = View.VISIBLE
                if(mSource == R.layout.item_recent_search_horizontal_shortcuts) {
                    // When a salary is shown in the shortcuts layout, the location is capped at 21
                    // characters.
                    changeTextViewLength(mLocation, 21)
                }
            }else{
                mSalary?.text = ""
                mSalary?.visibility = View.GONE
                mSeparator1?.visibility = View.GONE
            }

            if(recentSearch.facetsCount > 0){
                // A facetsCount of 3 shows as "3+".
                val filters = "${recentSearch.facetsCount}+"
                mFilters?.text = filters
                mFiltersContainer?.visibility = View.VISIBLE
                mFilters?.visibility = View.VISIBLE
                // This reads the salary text set above, which is "" when there is no salary, so in
                // the actions layout the second separator is hidden in that case.
                mSeparator2?.visibility = if(mSource == R.layout.item_actions_recent_searches && mSalary?.text?.isEmpty()!!) View.GONE else View.VISIBLE
                // A location already cut to 21 is not changed again, because 21 is under 35. With
                // no salary, a 40-character location is cut to 35, and the salary is cut only if
                // it is longer than 12.
                if(mSource == R.layout.item_recent_search_horizontal_shortcuts && mLocation?.text!!.length > 18){
                    changeTextViewLength(mLocation, 35)
                    changeTextViewLength(mSalary, 12)
                }
            }else{
                mFiltersContainer?.visibility = View.GONE
                mFilters?.visibility = View.GONE
                mSeparator2?.visibility = View.GONE
            }
        }

        private fun configureRecentSearchSERP(recentSearch: RecentSearch){
            if (!recentSearch.keyWord.isNullOrEmpty())
                mTitle?.text = recentSearch.keyWord
            else{
                mTitle?.setText(R.string.msg_without_job)
            }
        }

        private fun getLayoutParams(position: Int, itemCount: Int) : ViewGroup.LayoutParams{
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val startMargin = Utils.dpToPixel(8)
            val endMargin = startMargin
            val topPadding = Utils.dpToPixel(3)
            val bottomPadding = topPadding
            // Every row gets 3dp above and below. With 3 or more items, the row at position 1 has
            // no side margins; with exactly 2 items, it keeps only an 8dp end margin. Every other
            // row gets 8dp on both sides.
            if((itemCount > 2) && (position == 1)){
                layoutParams.setMargins(0, topPadding!!, 0, bottomPadding!!)
            }else if((itemCount > 1) && (position == 1)){
                layoutParams.setMargins(0, topPadding!!, startMargin!!, bottomPadding!!)
            }else {
                layoutParams.setMargins(startMargin!!, topPadding!!, endMargin!!, bottomPadding!!)
            }

            return layoutParams
        }

        private fun getSelectedSearches(): ArrayList<RecentSearch> {
            // Reads the isSelected flags across the list passed in at the last bind.
            val selectedSearches = dataList.filter {
                it.isSelected
            }
            return ArrayList(selectedSearches)
        }

        private fun onSelectItem(recentSearch: RecentSearch) {
            if (recentSearch.isSelected) {
                mCheck?.visibility = View.VISIBLE
                mRoot?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bg_gray_select))
            } else {
                mCheck?.visibility = View.GONE
                mRoot?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
        }

        fun bind(recentSearch: RecentSearch, itemCount: Int, position: Int, dataList: List<RecentSearch>, listener: OnActionsClickListener){
            this.dataList = dataList
            // Only for the shortcuts layout with more than one item. The width is set after the
            // new params are assigned, so it applies to them: a 1080px-wide screen gives 900px.
            if(itemCount > 1 && mSource == R.layout.item_recent_search_horizontal_shortcuts) {
                mRoot?.layoutParams = getLayoutParams(position, itemCount)
                mRoot?.invalidate()
                val displayMetrics = itemView.context.resources.displayMetrics
                val width = (displayMetrics.widthPixels * 5) / 6
                mRoot?.layoutParams?.width = width
            }

            if(mSource == R.layout.item_recent_search)
                configureRecentSearchSERP(recentSearch)
            else
                configureRecentSearchItem(recentSearch)

            mRoot?.setOnClickListener {
                // While selection mode is on, a click toggles the item, and the mode ends when
                // nothing is left selected in dataList. Otherwise the click is reported with
                // position + 1, a one-based position.
                if (enableSelection) {
                    recentSearch.isSelected = !recentSearch.isSelected
                    listener.onItemSelected(recentSearch)
                    onSelectItem(recentSearch)
                    enableSelection = !getSelectedSearches().isNullOrEmpty()
                } else {
                    listener.onRecentSearchClick(recentSearch,true, position + 1)
                }
            }
            if (mSource == R.layout.item_actions_recent_searches) {
                // A long press starts selection mode with this item selected. The lambda returns
                // the flag, which is true on both paths, so the press is consumed.
                mRoot?.setOnLongClickListener {
                    if (!enableSelection){
                        recentSearch.isSelected = true
                        enableSelection = true
                        listener.onItemSelected(recentSearch)
                        onSelectItem(recentSearch)
                    }
                    enableSelection
                }
                // Restores the check mark and background of a recycled row from its own isSelected
                // flag.
                onSelectItem(recentSearch)
            }
        }
    }

    fun updateAdapter(recentSearches: List<RecentSearch>) {
        // Copies the items into the list the adapter owns instead of keeping the caller's list;
        // notifyDataSetChanged then rebinds every row.
        this.recentSearches.clear()
        this.recentSearches.addAll(recentSearches)
        notifyDataSetChanged()
    }
}
