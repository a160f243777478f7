/*
 * Bottom sheet offering four actions on the attached file. Each button passes its option code to
 * the constructor callback and then dismisses the sheet. The binding is inflated in onCreateView,
 * and the listeners are attached in onViewCreated once the view exists.
 */
package mx.com.caldalor.resume20.fileResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mx.com.caldalor.databinding.ModalBotomSheetFileOptionsBinding
import mx.com.caldalor.helper.CustomRoundBottomSheet

/**
 * Option codes passed to the callback, which the caller compares against these values.
 */
const val DELETE_FILE = 0
const val DOWNLOAD_FILE = 1
const val REPLACE_FILE = 2
const val SHARE_FILE = 3

/**
 * The default callback does nothing, so taps only dismiss the sheet.
 */
class FileOptionsModalBottomSheetDialog(private val callback: (Int) -> Unit = {}) :
    CustomRoundBottomSheet() {

    private var binding: ModalBotomSheetFileOptionsBinding? = null

    private fun initView() {
        binding?.deleteFileAction?.setOnClickListener { onClickOption(DELETE_FILE) }
        binding?.shareFileAction?.setOnClickListener { onClickOption(SHARE_FILE) }
        binding?.replaceFileAction?.setOnClickListener { onClickOption(REPLACE_FILE) }
        binding?.downloadFileAction?.setOnClickListener { onClickOption(DOWNLOAD_FILE) }
    }

    // The callback runs before dismiss, so the caller reacts while the sheet is still attached.
    private fun onClickOption(option: Int) {
        callback(option)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ModalBotomSheetFileOptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
