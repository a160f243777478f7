/*
 * Shows a sheet with one delete row. Tapping the row or its title closes the sheet and then
 * notifies the host activity, if it implements the listener.
 */
package mx.com.caldalor.chat.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mx.com.caldalor.R
import mx.com.caldalor.databinding.ModalBottomSheetSettingChatBinding

/**
 * Chat options sheet: its delete row is passed to the host activity's listener
 */
class SettingChatBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Only the host activity is checked for this interface; a parent fragment that implements it
     * is not notified.
     */
    interface SettingChatModalBottomSheetListener {
        fun onSettingChatClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ModalBottomSheetSettingChatBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.delete_chat_title)
        val onDelete = View.OnClickListener {
            // The sheet is dismissed before the callback runs. If the activity lacks the
            // interface, the tap only closes the sheet.
            dismiss()
            (activity as? SettingChatModalBottomSheetListener)?.onSettingChatClicked()
        }
        binding.containerDeleteChat.setOnClickListener(onDelete)
        // The title gets the same handler, so tapping the text acts like tapping the row.
        binding.title.setOnClickListener(onDelete)
        return binding.root
    }
}
