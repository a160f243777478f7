/*
 * Adapts a list of CategoriesItem to a spinner, with R.layout.item_spinner for the closed view and
 * R.layout.item_spinner_text for dropdown rows. Each row reuses a view holder stored in the view's
 * tag. Both view methods give position 0 the color g_667680 and color every other row by night
 * mode and the "theme_application" preference. getItemPosition turns a category id back into a
 * position, falling back to the first entry.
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
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.helper.Utils

/**
 * Layout resource 0 is passed to ArrayAdapter because getView and getDropDownView inflate their
 * own layouts.
 */
class CustomCategorySpinnerAdapter(
    context: Context, private val items: List<CategoriesItem>
) : ArrayAdapter<CategoriesItem>(context, 0, items) {

    override fun getItem(position: Int): CategoriesItem {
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
        // Masking keeps only the night bits, so the value is UI_MODE_NIGHT_YES, NO or UNDEFINED;
        // it comes from App.appContext, not from the adapter's context.
        val uiMode = App.appContext.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)

        val view: View
        val viewHolderDropDown: HolderItemDropDown

        // A recycled row is expected to come from this same method, so its tag holds a
        // HolderItemDropDown and the cast succeeds.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spinner_text, parent, false)


            viewHolderDropDown = HolderItemDropDown(view)
            view.tag = viewHolderDropDown
        } else {
            view = convertView
            viewHolderDropDown = convertView.tag as HolderItemDropDown
        }

        viewHolderDropDown.label.text = item.description

        // In night mode with the preference equal to "TA-0", rows after the first get
        // dark_input_text; every other case gets g_405066. For example, in day mode the row at
        // position 2 is g_405066 whatever the preference holds.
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
     * Ids are plain positions, so they shift when the list is reordered and are unrelated to
     * CategoriesItem.id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Posición del elemento con el ID dado, o 0 si no existe
    fun getItemPosition(itemId: String): Int {
        // With ids "a", "b", "c", looking up "b" returns 1, while "x" returns 0, the same result
        // as a match on the first item.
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

        // Same recycling rule as the dropdown, with HolderItem as the tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)

            viewHolder = HolderItem(view)

            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as HolderItem
        }

        viewHolder.itemLabel.text = item.description
        // The category id is kept in both id and extraData, so code holding the selected view can
        // read it from its tag.
        viewHolder.id = item.id
        viewHolder.extraData = item.id
        if (position == 0) {
            viewHolder.itemLabel.setTextColor(ContextCompat.getColor(context, R.color.g_667680))
        } else {
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                if (Utils.getPreferenceString("theme_application") == "TA-0") {
                    viewHolder.itemLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.dark_input_text)
                    )
                } else {
                    viewHolder.itemLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.g_405066)
                    )
                }
            } else {
                viewHolder.itemLabel.setTextColor(
                    ContextCompat.getColor(context, R.color.g_405066)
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

    class HolderItemDropDown(rootView: View) {
        var label: CheckedTextViewOcc = rootView.findViewById(R.id.label)
    }
}
