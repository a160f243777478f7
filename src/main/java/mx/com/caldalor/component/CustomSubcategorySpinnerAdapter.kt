/*
 * Adapts a list of SubcategoriesItem to a spinner, following the same structure as the category
 * adapter: a closed view and dropdown rows, each with a holder cached in the view's tag. Position
 * 0 gets g_667680 in both views. For the other rows, the night mode and the "theme_application"
 * preference pick the color. The closed view's fallback color is spinner_selected_text, whereas
 * dropdown rows fall back to g_405066. getItemPosition maps a subcategory id to a position,
 * defaulting to 0.
 */
package mx.com.caldalor.component

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.helper.Utils

class CustomSubcategorySpinnerAdapter(
    context: Context, private val items: List<SubcategoriesItem>
) : ArrayAdapter<SubcategoriesItem>(context, 0, items) {

    /**
     * getItem and getCount read the items list this adapter was built with.
     */
    override fun getItem(position: Int): SubcategoriesItem {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val item = getItem(position)
        // Keeps only the night bits of the application's configuration, so the comparison below
        // only matches UI_MODE_NIGHT_YES.
        val uiMode = App.appContext.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)

        val view: View
        val viewHolderDropDown: HolderItemDropDown

        // Inflates and tags a new row only when nothing is recycled; otherwise the cast requires
        // that convertView was made here, holding a HolderItemDropDown.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spinner_text, parent, false)


            viewHolderDropDown = HolderItemDropDown(view)
            view.tag = viewHolderDropDown
        } else {
            view = convertView
            viewHolderDropDown = convertView.tag as HolderItemDropDown
        }

        viewHolderDropDown.label.text = item.description

        // Example: in night mode with the preference "TA-0", position 3 gets dark_input_text; with
        // any other preference value, or in day mode, it gets g_405066.
        if (position == 0) {
            viewHolderDropDown.label.setTextColor(ContextCompat.getColor(context, R.color.g_667680))
        } else {
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                if (Utils.getPreferenceString("theme_application") == "TA-0") {
                    viewHolderDropDown.label.setTextColor(
                        ContextCompat.getColor(context, R.color.dark_input_text)
                    )
                } else {
                    viewHolderDropDown.label.setTextColor(
                        ContextCompat.getColor(context, R.color.g_405066)
                    )
                }
            } else {
                viewHolderDropDown.label.setTextColor(
                    ContextCompat.getColor(context, R.color.g_405066)
                )
            }
        }

        return view
    }

    /**
     * Returning the position means an id follows the slot, not the subcategory, when the list
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Posición del elemento con el ID dado, o 0 si no existe
    fun getItemPosition(itemId: String): Int {
        // Returns the first index whose id matches; for ids "s1", "s2", a lookup of "s2" gives 1
        // and an unknown id gives 0.
        for (i in 0 until items.size) {
            if (items[i].id == itemId) {
                return i
            }
        }
        return 0
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val item = getItem(position)
        val uiMode = App.appContext.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)

        val view: View
        val viewHolder: HolderItem

        // Same view reuse as getDropDownView, using R.layout.item_spinner and HolderItem.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)

            viewHolder = HolderItem(view)

            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as HolderItem
        }

        viewHolder.itemLabel.text = item.description
        // The subcategory id is stored twice in the holder, in id and extraData.
        viewHolder.id = item.id
        viewHolder.extraData = item.id
        if (position == 0) {
            viewHolder.itemLabel.setTextColor(ContextCompat.getColor(context, R.color.g_667680))
        } else {
            // Night mode with "TA-0" gives dark_input_text; all other cases after position 0 use
            // spinner_selected_text, unlike the dropdown's g_405066.
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                if (Utils.getPreferenceString("theme_application") == "TA-0") {
                    viewHolder.itemLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.dark_input_text)
                    )
                } else {
                    viewHolder.itemLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.spinner_selected_text)
                    )
                }
            } else {
                viewHolder.itemLabel.setTextColor(
                    ContextCompat.getColor(context, R.color.spinner_selected_text)
                )
            }
        }
        return view
    }


    //HOLDERS
    class HolderItem(rootView: View) {
        var itemLabel: CheckedTextViewOcc = rootView.findViewById(R.id.itemLabel)
        var id: String = ""
        var extraData: String = ""
    }

    /**
     * Caches label from item_spinner_text for dropdown rows.
     */
    class HolderItemDropDown(rootView: View) {
        var label: CheckedTextViewOcc = rootView.findViewById(R.id.label)
    }
}
