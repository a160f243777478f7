package mx.com.caldalor.component

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import mx.com.caldalor.databinding.ToastOccLayoutBinding

/**
 * A toast in the app's own layout (toast_occ_layout). Without a context nothing is shown.
 */
class ToastOcc(private val context: Context?) {

    private var duration = Toast.LENGTH_SHORT
    private var text: CharSequence = ""

    fun setNotifyDuration(duration: Int) {
        this.duration = duration
    }

    fun setNotifyText(text: String) {
        this.text = text
    }

    fun setNotifyText(@StringRes textId: Int) {
        text = context?.getString(textId) ?: ""
    }

    @Suppress("DEPRECATION")
    fun show() {
        val context = context ?: return
        val binding = ToastOccLayoutBinding.inflate(LayoutInflater.from(context))
        binding.messageToast.text = text
        val toast = Toast(context)
        toast.duration = duration
        toast.view = binding.root
        toast.show()
    }

    fun showNotify() = show()

    companion object {
        fun makeNotify(context: Context?, @StringRes textId: Int, duration: Int): ToastOcc =
            ToastOcc(context).apply {
                setNotifyText(textId)
                setNotifyDuration(duration)
            }
    }
}
