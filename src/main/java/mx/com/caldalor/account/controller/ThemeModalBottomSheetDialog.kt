/*
 * Bottom sheet that lists the app themes and passes the chosen theme code to the hosting context,
 * then closes. onAttach takes the listener from the context, and onCreateView inflates the binding
 * before initView builds the list and sets the adapter. The host must implement
 * ThemeModalBottomSheetListener, and initView needs the binding to exist first.
 */
package mx.com.caldalor.account.controller

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mx.com.caldalor.R
import mx.com.caldalor.account.adapter.ThemeAdapter
import mx.com.caldalor.account.model.ThemeApplication
import mx.com.caldalor.databinding.ModalButtomSheetThemeBinding
import mx.com.caldalor.helper.CustomRoundBottomSheet
import mx.com.caldalor.helper.VALUES_THEME_APPLICATION

class ThemeModalBottomSheetDialog : CustomRoundBottomSheet() {

    private var binding: ModalButtomSheetThemeBinding? = null
    private var mListener: ThemeModalBottomSheetListener? = null

    private fun initView() {
        val themes = ArrayList<ThemeApplication>()


        VALUES_THEME_APPLICATION.forEach {
            // Maps each code to its label; an unknown code falls back to the system theme label.
            val label = when(it){
                "TA-0" -> getString(R.string.traditional_theme)
                "TA-1" -> getString(R.string.dark_theme)
                "TA-2" -> getString(R.string.system_theme)
                else -> getString(R.string.system_theme)
            }
            themes.add(
                ThemeApplication(
                label = label,
                value = it,
                selected = false
            ))
        }

        // On API 28 and below, the third entry is removed by index, so this depends on the order
        // of VALUES_THEME_APPLICATION.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            themes.removeAt(2)
        }

        val adapter = ThemeAdapter(themes){
            // A null value is passed on as an empty string, and the sheet closes after every
            // choice.
            mListener?.onThemeButtonClicked(it.value.orEmpty())
            dismiss()
        }
        binding?.themeRecycler?.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the listener, the cast fails and the error is
            // rethrown with a message naming the host.
            mListener = context as ThemeModalBottomSheetListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context" + " You Must implement ThemeModalBottomSheetListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ModalButtomSheetThemeBinding.inflate(inflater, container, false)
        // Runs after the binding is set; otherwise the recycler would be null and no adapter would
        // be attached.
        initView()
        return binding?.root
    }

    interface ThemeModalBottomSheetListener {
        fun onThemeButtonClicked(theme: String)
    }
}
