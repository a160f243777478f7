/*
 * Shows the theme options as radio-style rows and marks the one whose value equals the stored
 * "theme_application" preference. Tapping either the row or its radio icon hands that option to
 * the listener supplied by the dialog.
 */
package mx.com.caldalor.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.account.model.ThemeApplication
import mx.com.caldalor.databinding.AplicationThemeItemBinding
import mx.com.caldalor.helper.Utils

class ThemeAdapter(
    private val list: List<ThemeApplication>,
    private val listener: (ThemeApplication) -> Unit
) : RecyclerView.Adapter<ThemeAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.aplication_theme_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val binding = AplicationThemeItemBinding.bind(itemView)

        fun bind( themeApplication: ThemeApplication){
            binding.apply {
                themeLabel.text = themeApplication.label
                themeLabel.contentDescription = themeApplication.label
                // The preference is read on every bind, so rows bound after a change reflect the
                // new stored theme.
                val last = Utils.getPreferenceString("theme_application")
                // Gives the radio icon its own spoken label, built from the option's label.
                themeRadioButton.contentDescription = itemView.context.getString(R.string.checked_description_theme, themeApplication.label)
                // Only this comparison picks the icon; the option's selected field is not read
                // here. For example, a stored "TA-1" checks only the row whose value is "TA-1".
                if ( themeApplication.value == last ){
                    themeRadioButton.setImageResource(R.drawable.ic_occ_radio_check)
                } else {
                    themeRadioButton.setImageResource(R.drawable.ic_occ_radio_no_check)
                }
            }
            // Both the icon and the whole row call the same listener, so a tap anywhere on the row
            // selects the option.
            binding.themeRadioButton.setOnClickListener {
                this@ThemeAdapter.listener(themeApplication)
            }
            itemView.setOnClickListener {
                this@ThemeAdapter.listener(themeApplication)
            }
        }
    }
}
