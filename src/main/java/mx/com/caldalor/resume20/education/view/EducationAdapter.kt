package mx.com.caldalor.resume20.education.view

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import mx.com.caldalor.core.model.suggest.EducationDataItem

/**
 * Drop-down of school suggestions for an AutoCompleteTextView; each row shows the school's name
 * (EducationDataItem.toString). The suggestions arrive already matched to the typed text, so the
 * filter keeps every item instead of prefix-matching them again.
 */
class EducationAdapter(context: Context, resource: Int) :
    ArrayAdapter<EducationDataItem>(context, resource) {

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults()

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }

    override fun getFilter(): Filter = filter
}
