/*
 * Shows the account confirmation screen, or an error screen when launched with the error-logout
 * extra. In error mode it hides the try-again and not-now views, shows the confirm view and error
 * text, and fills in an icon, a title and a message built from the email extra. The mail button
 * tries to open an email app; not-now always closes the screen. The binding must be inflated and
 * set before the extras are applied.
 */
package mx.com.caldalor.link

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import mx.com.caldalor.R
import mx.com.caldalor.databinding.ActivityConfirmBinding

class ConfirmActivity : AppCompatActivity() {

    private lateinit var binding : ActivityConfirmBinding

    private var isErrorLogout = false
    /**
     * Stays a single space when the extra is missing, so the error message is formatted with a
     * blank instead of an address.
     */
    private var email = " "

    private fun openMail() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        // NEW_TASK makes the email app open in its own task rather than on top of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No email app is installed; stay on this screen.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)


        isErrorLogout = intent.getBooleanExtra("extra_error_logout", false)
        email = intent.getStringExtra("confirm_account_extra") ?:" "


        binding.tvAccountErrorBtn.setOnClickListener { openMail() }
        binding.tvAccountErrorNotNow.setOnClickListener { finish() }

        // Without the flag the layout stays as inflated, and the close button gets no listener.
        if(isErrorLogout){
            binding.accountConfirmTryAgain.visibility = View.GONE
            binding.tvAccountErrorNotNow.visibility = View.GONE
            binding.accountConfirmView.visibility = View.VISIBLE
            binding.confirmImage.setBackgroundResource(R.drawable.ic_error_occ)
            binding.confirmTxtOk.text = getString(R.string.errorlogout_xml_title)
            binding.confirmTextError.text = getString(R.string.errorlogout_xml_msg, email)
            binding.confirmTextError.visibility = View.VISIBLE
            // Close only finishes this screen in error mode.
            binding.accountConfirmClose.setOnClickListener { finish() }
        }
    }

}
