/*
 * Shows the account settings screen: the user's name, email, photo, app version, notification
 * status and theme label, with rows that open the email and password change screens, the terms,
 * the account-deletion sheet, the theme picker and the system notification settings. onCreate must
 * inflate the binding before init and loadPhoto, since both write through it. A theme chosen in
 * the picker comes back through onThemeButtonClicked, which saves it, relabels the row and applies
 * it. The notification status is set in init and set again in onResume, and each resume also asks
 * the view model to send a screen-tracking event.
 */
package mx.com.caldalor.account.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.logout
import mx.com.caldalor.account.controller.ChangeEmailActivity
import mx.com.caldalor.account.controller.ChangePasswordActivity
import mx.com.caldalor.account.controller.ThemeModalBottomSheetDialog
import mx.com.caldalor.account.delete.WebViewBottomSheet
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.account.termsconditions.TermsAndConditionsActivity
import mx.com.caldalor.databinding.ActivityAppSettingsBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.ui.component.CircleTransform

@AndroidEntryPoint
class AccountSettingsActivity : Hilt_AccountSettingsActivity(),
    ThemeModalBottomSheetDialog.ThemeModalBottomSheetListener {
    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAppSettingsBinding
    private val viewModel: AccountSettingsViewModel by viewModels()
    /**
     * Only finishes the activity; the home menu item calls it directly.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Maps the stored theme code to a label: "TA-0" gives light, "TA-1" gives dark, and any other
     * value, including an empty or unknown one, gives the system-device label.
     */
    private fun checkLabelTheme(theme: String) {
        if (theme == "TA-0") {
            binding.themeSelectedText.text = getString(R.string.configuration_theme_light)
        } else if (theme == "TA-1") {
            binding.themeSelectedText.text = getString(R.string.configuration_theme_dark)
        } else {
            binding.themeSelectedText.text = getString(R.string.configuration_theme_system_device)
        }
    }

    private fun init() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            // A null title is passed as an empty string so the bar always gets non-null text.
            Utils.setSupportCustomBar(
                this,
                actionBar,
                true,
                false,
                true,
                if (title == null) "" else title.toString()
            )
        }

        Utils.setupVersionLabel(this, binding.lblVersion)
        binding.textViewSesionIniciadaCon.text = Candidates.getName(this).toString()
        binding.textViewCorreoSesion.text = Candidates.getEmail(this).toString()

        // If App.appContext is null, the let yields null, which is not true, so the row shows the
        // inactive text in red.
        if (App.appContext?.let {
                NotificationManagerCompat.from(it).areNotificationsEnabled()
            } == true) {
            binding.txtActiveNotification.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.occ_color
                )
            )
            binding.txtActiveNotification.setText(R.string.active)
        } else {
            binding.txtActiveNotification.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.filter_red_text
                )
            )
            binding.txtActiveNotification.setText(R.string.inactive)
        }

        binding.RelativeLayoutCambioCorreo.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    ChangeEmailActivity::class.java
                )
            )
        }
        binding.RelativeLayoutCambioContrasena.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    ChangePasswordActivity::class.java
                )
            )
        }
        binding.RelativeLayoutTerms.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    TermsAndConditionsActivity::class.java
                )
            )
        }
        binding.relativeLayoutDelete.setOnClickListener {
            showDeleteBottomSheet()
        }
        // The picker's result is handled in onThemeButtonClicked, because this activity implements
        // the picker's listener interface.
        binding.configurationTheme.setOnClickListener {
            val themeModalBottomSheetDialog = ThemeModalBottomSheetDialog()
            themeModalBottomSheetDialog.show(
                supportFragmentManager,
                "themeModelButtonSheet"
            )
        }
        // Reads the same preference key that onThemeButtonClicked writes, so the label matches the
        // last saved choice.
        checkLabelTheme(Utils.getPreferenceString("theme_application"))
        binding.LayoutNotification.setOnClickListener {
            // Extras for both the current and the legacy notification settings screen
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.packageName)
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", applicationContext.packageName)
            // Passes the app's uid along with its package name.
            intent.putExtra("app_uid", applicationContext.applicationInfo.uid)
            startActivity(intent)
        }
    }

    private fun loadPhoto() {
        // A null preference becomes an empty string, so both null and empty show the default user
        // drawable.
        val photoUrl = Utils.getPreferenceString("resume_photo") ?: ""
        if (photoUrl.isEmpty()) {
            Picasso.get().load(R.drawable.ic_occ_default_user)
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_occ_default_user)
                .into(binding.textViewAccountImage)
        } else {
            // The default drawable stays as the placeholder while the URL loads; both branches
            // pass the image through CircleTransform.
            Picasso.get().load(photoUrl)
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_occ_default_user)
                .into(binding.textViewAccountImage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before init and loadPhoto, which both write through binding.
        binding = ActivityAppSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        init()
        loadPhoto()

        // Masks the name, email and photo in UXCam session recordings.
        UXCam.occludeSensitiveView(binding.textViewSesionIniciadaCon)
        UXCam.occludeSensitiveView(binding.textViewCorreoSesion)
        UXCam.occludeSensitiveView(binding.textViewAccountImage)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Up navigation finishes the activity, but super's result is still returned, so the
            // item is not reported as consumed here.
            android.R.id.home -> onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        // Runs on every resume, so each return to this screen sends another screen event.
        viewModel.sendGTMScreen(this)
        val txtActiveNotification = findViewById<TextView>(R.id.txtActiveNotification)
        // Checked again on each resume so that a change made in the notification settings opened
        // from this screen appears on return; a null appContext falls into the inactive branch.
        when (App.appContext?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() }) {
            true -> {
                txtActiveNotification.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.occ_color
                    )
                )
                txtActiveNotification.setText(R.string.active)
            }

            else -> {
                txtActiveNotification.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.filter_red_text
                    )
                )
                txtActiveNotification.setText(R.string.inactive)
            }
        }
        super.onResume()
    }

    private fun showDeleteBottomSheet() {
        // With no connection, a generic error toast is shown instead of the sheet.
        if (NetworkHelper.checkNetworkConnection(this)) {
            val webViewBottomSheet = WebViewBottomSheet.newInstance()
            // Closing the deletion sheet logs the user out.
            webViewBottomSheet.setOnCloseListener {
                logout(this, false)
            }
            webViewBottomSheet.show(supportFragmentManager, "WebViewBottomSheet")
        } else {
            Toast.makeText(this, getString(R.string.generic_error_msg), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Saves the theme under the key read at startup, updates the label, then applies the theme.
     */
    override fun onThemeButtonClicked(theme: String) {
        Utils.setPreference("theme_application", theme)
        checkLabelTheme(theme)
        AppThemeSettings.applyCurrentTheme()
    }
}
