/*
 * Lists location suggestions, taking the title and subtitle from the name fields picked by the
 * suggestion's type code. It highlights the entry whose id equals the saved "arg_place"
 * preference. The list starts empty, and addItems replaces it whole and rebinds every row. Each
 * tap hands the bound LocationSuggest to the listener lambda. Position also matters: an entry of
 * any other type in the first row gets a location icon and possibly a GPS prompt, and the second
 * row is shaded when more than two items are shown.
 */
package mx.com.caldalor.search.adapter

import android.content.Context
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.databinding.LocationSuggestItemBinding
import mx.com.caldalor.helper.Utils

class LocationSuggestAdapter(val listener: (LocationSuggest) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * notifyDataSetChanged rebinds all rows, since old and new items are not compared.
     */
    fun addItems(items: List<LocationSuggest>) {
        this.locations = items
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside the current list.
     */
    fun getItem(position: Int): LocationSuggest {
        return locations[position]
    }


    inner class LocationSuggestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LocationSuggestItemBinding.bind(itemView)

        fun bindSuggest(location: LocationSuggest, position: Int) {
            // Holders are kept out of the recycle pool, so per-position changes that are never
            // undone here (padding, height, background, bullet) do not carry over to another row.
            setIsRecyclable(false)
            var title = ""
            var subTitle = ""
            // The icon and subtitle visibility are reset first, because later branches change them
            // only in some cases.
            binding.suggestIcn.setImageResource(R.drawable.ic_suggest)
            binding.suggestSubTitle.visibility = View.VISIBLE
            // The three known codes build the text from name fields, and any other code uses
            // description as the title.
            when (location.type) {
                "ZO" -> {
                    title = "${location.zoneName}, ${location.cityName}"
                    subTitle = "${location.stateName}, ${location.countryName}"
                }
                "ST" -> {
                    title = location.stateName
                    subTitle = location.countryName
                }
                "CI" -> {
                    title = location.cityName
                    subTitle = "${location.stateName}, ${location.countryName}"
                }
                else -> {
                    title = location.description
                    // Only the first row of a suggestion of another type gets the location icon.
                    if (position == 0) {
                        binding.suggestIcn.setImageResource(R.drawable.ic_icono_ubicacion)
                    }
                    val lm =
                        itemView.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // With GPS off, the first row shows the locationon_txt prompt as its subtitle.
                    // Otherwise the subtitle is hidden and the title fills the row height with no
                    // padding.
                    if (position == 0 && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        subTitle = itemView.context.getString(R.string.locationon_txt)
                    } else {
                        binding.suggestSubTitle.visibility = View.GONE
                        binding.suggestTitle.setPadding(0, 0, 0, 0)
                        binding.suggestTitle.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }

            // An empty id never counts as selected, even when "arg_place" is also empty.
            if (location.id.isNotEmpty() && location.id == Utils.getPreferenceString("arg_place")) {
                binding.suggestTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.secondaryM))
                binding.suggestSubTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.secondaryM))
                binding.suggestBullet.visibility = View.VISIBLE
            } else {
                binding.suggestTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.blackL))
                binding.suggestSubTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.blackS))
            }

            // Shading depends on list size: with 3 items the second row is grey, and with 2 no row
            // is.
            if (locations.size > 2 && position == 1) {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.greyM
                    )
                )
            }

            binding.suggestTitle.text = title
            binding.suggestSubTitle.text = subTitle
            binding.root.setOnClickListener { listener(location) }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LocationSuggestViewHolder
        holder.bindSuggest(locations[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.location_suggest_item, parent, false)
        return LocationSuggestViewHolder(v)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    /**
     * Empty until addItems is called, so getItemCount starts at 0.
     */
    private var locations: List<LocationSuggest> = emptyList()

}
