/*
 * Listens to spinner selections and passes each chosen position to Utils.setSpinnerLabelVisibility
 * for the given text view; losing the selection does nothing.
 */
package mx.com.caldalor.savedsearches.controller

import android.view.View
import android.widget.AdapterView
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.helper.Utils

internal class SpinnerItemSelectedListener(private val textView:TextViewOcc):AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Default implementation left empty, nothing to do
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position:Int, id: Long) {
        Utils.setSpinnerLabelVisibility(textView, position)
    }
}
