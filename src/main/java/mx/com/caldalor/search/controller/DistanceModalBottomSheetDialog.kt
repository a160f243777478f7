/*
 * Rounded bottom sheet that lists the distance choices from VALUES_RATIO_GRANULAR_LOCATION and
 * reports the chosen one to its host. onAttach takes the host context as the listener,
 * onCreateView inflates the binding and then builds the list, and a tap on an entry calls the
 * listener with that entry's value and dismisses the sheet.
 */
package mx.com.caldalor.search.controller

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mx.com.caldalor.R
import mx.com.caldalor.databinding.ModalBottomSheetSearchDistanceBinding
import mx.com.caldalor.helper.CustomRoundBottomSheet
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.VALUES_RATIO_GRANULAR_LOCATION
import mx.com.caldalor.search.adapter.DistanceAdapter
import mx.com.caldalor.search.model.Distance

class DistanceModalBottomSheetDialog : CustomRoundBottomSheet() {


    interface DistanceModalBottomSheetListener {

        /**
         * Called with the distance in km that the user picked
         */
        fun onDistanceButtonClicked(km: Int)
    }

    /**
     * View binding of the bottom sheet
     */
    private var binding: ModalBottomSheetSearchDistanceBinding? = null

    /**
     * Listener notified when a distance is picked
     */
    private var mListener: DistanceModalBottomSheetListener? = null


    /** Initialize distance items, marking the one stored in the preferences. */
    private fun initView() {
        val distances = mutableListOf<Distance>()

        // The stored current_location must be an integer string, since toInt throws
        // NumberFormatException otherwise; the entry equal to it is marked selected, so a stored
        // "30" marks the 30 entry when the list has one.
        val preferenceValue = Utils.getPreferenceString("current_location").toInt()
        VALUES_RATIO_GRANULAR_LOCATION.forEach { distance ->
            distances.add(
                Distance(
                    String.format(getString(R.string.overlay_distance_km), distance),
                    distance,
                    preferenceValue == distance
                )
            )
        }
        DistanceAdapter(distances) {
            mListener?.onDistanceButtonClicked(it.value)
            dismiss()
        }.apply {
            binding?.distanceRecycler?.adapter = this
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host Context must implement DistanceModalBottomSheetListener; otherwise the
            // ClassCastException is rethrown with a message naming the context.
            mListener = context as DistanceModalBottomSheetListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context You Must implement DistanceModalBottomSheetListener")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ModalBottomSheetSearchDistanceBinding.inflate(inflater, container, false)
        // initView runs only after the binding is set, because it attaches the adapter through the
        // binding.
        initView()
        return binding?.root
    }

}
