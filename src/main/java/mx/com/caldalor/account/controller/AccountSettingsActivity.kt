/*
 * Shows the account settings screen: signed-in name, email and photo, notification state, chosen
 * theme and app version, plus rows that open email change, password change, terms, account
 * deletion, the theme picker and the system notification settings. onCreate inflates the binding,
 * sends a screen event, builds the back callback, then init fills labels and wires click listeners
 * and loadPhoto draws the photo. The theme picker reports through onThemeButtonClicked, which
 * stores the code under "theme_application", relabels the row through checkLabelTheme and
 * reapplies the theme. onResume rereads the notification permission so the label follows changes
 * made in system settings.
 */
package mx.com.caldalor.account.controller

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.uxcam.UXCam
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.LogoutAsync
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.account.termsconditions.TermsAndConditionsActivity
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.databinding.ActivityAppSettingsBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.tagManager.AWSTracking
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.ui.component.CircleTransform

/**
 * Implements the bottom sheet's listener interface, whose onThemeButtonClicked receives the chosen
 * theme code.
 */
class AccountSettingsActivity : AppCompatActivity(), ThemeModalBottomSheetDialog.ThemeModalBottomSheetListener {
    private lateinit var binding: ActivityAppSettingsBinding
    /**
     * Created in onCreate; here it runs only from the toolbar home item, where it finishes the
     * activity.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AWSTracking.sendGTMScreen(this, "configuration", true)
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@AccountSettingsActivity.finish()
            }
        }
        init()
        loadPhoto()
        // Masks the name, email and photo views in UXCam session recordings.
        UXCam.occludeSensitiveView(binding.textViewSesionIniciadaCon)
        UXCam.occludeSensitiveView(binding.textViewCorreoSesion)
        UXCam.occludeSensitiveView(binding.textViewAccountImage)
    }

    /**
     * The home arrow finishes through the back callback; every item, home included, still falls
     * through to the superclass for the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Repeats init's notification label logic on each resume, so returning from the settings
     * screen opened by LayoutNotification shows the new state; it looks the view up by id rather
     * than through the binding.
     */
    override fun onResume() {
        val txvValue = findViewById<TextView>(R.id.txt_active_notification)
        if (NotificationManagerCompat.from(App.appContext).areNotificationsEnabled()) {
            txvValue.setTextColor(ContextCompat.getColor(App.appContext, R.color.dark_041826_FFFFFF))
            txvValue.setText(R.string.config_settings_txv_notification_active)
        } else {
            txvValue.setTextColor(ContextCompat.getColor(App.appContext, R.color.negro41424E_b3b4b9))
            txvValue.setText(R.string.config_settings_txv_notification_no_active)
        }
        super.onResume()
    }

    private fun init() {
        // A null activity title becomes an empty string before it reaches the custom bar.
        supportActionBar?.let { Utils.setSupportCustomBar(this, it, true, false, true, title?.toString() ?: "") }
        Utils.setupVersionLabel(this, binding.lblVersion)
        binding.textViewSesionIniciadaCon.text = Candidates.getName(this).toString()
        binding.textViewCorreoSesion.text = Candidates.getEmail(this).toString()
        if (NotificationManagerCompat.from(App.appContext).areNotificationsEnabled()) {
            binding.txtActiveNotification.setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_041826_FFFFFF))
            binding.txtActiveNotification.setText(R.string.config_settings_txv_notification_active)
        } else {
            binding.txtActiveNotification.setTextColor(ContextCompat.getColor(applicationContext, R.color.negro41424E_b3b4b9))
            binding.txtActiveNotification.setText(R.string.config_settings_txv_notification_no_active)
        }
        binding.RelativeLayoutCambioCorreo.setOnClickListener {
            startActivity(Intent(applicationContext,ChangeEmailActivity::class.java))
        }
        binding.RelativeLayoutCambioContrasena.setOnClickListener {
            startActivity(Intent(applicationContext,ChangePasswordActivity::class.java))
        }
        binding.RelativeLayoutTerms.setOnClickListener {
            startActivity(Intent(applicationContext, TermsAndConditionsActivity::class.java))
        }
        binding.relativeLayoutDelete.setOnClickListener {
            val alert = AlertOcc(
                this,
                getString(R.string.basic_common_alert_msg_title),
                getString(R.string.delete_occ_account_is_text),AlertOcc.Buttons.DEFAULT)
            // Deletion proceeds only with a connection: the "delete_acount" flag is stored as 1
            // before the dialog closes and LogoutAsync starts; offline, the dialog stays open and
            // a message box is shown instead.
            alert.setPositiveButton { dialog, _ ->
                if (NetworkHelper.checkNetworkConnection(this)) {
                    Utils.setPreference("delete_acount", 1)
                    dialog.dismiss()
                    LogoutAsync(this,false).execute()
                } else {
                    Utils.msgBox(
                        getString(R.string.app_name_msg),
                        getString(R.string.profile_network_erro_close_session),
                        this
                    )
                }
            }
            alert.setNegativeButton { dialog, _ -> dialog.dismiss() }
            alert.create().show()
        }
        binding.configurationTheme.setOnClickListener {
            val  modalButtonSheet = ThemeModalBottomSheetDialog()
            modalButtonSheet.show(
                supportFragmentManager,
                "themeModelButtonSheet"
            )
        }
        // Sets the theme label from the stored code on first display; later changes come through
        // onThemeButtonClicked.
        checkLabelTheme(Utils.getPreferenceString("theme_application"))
        binding.LayoutNotification.setOnClickListener {

            // The package goes in both EXTRA_APP_PACKAGE and the "app_package" and "app_uid"
            // extras, covering how newer and older Android versions read the notification settings
            // intent.
            val settingsIntent: Intent = Intent()
            settingsIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.packageName)
            settingsIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            settingsIntent.putExtra("app_package",applicationContext.packageName)
            settingsIntent.putExtra("app_uid", applicationContext.applicationInfo.uid)
            startActivity(settingsIntent)
        }
    }

    private fun loadPhoto() {
        // A missing preference becomes "", so both missing and empty load the placeholder
        // directly; a non-empty URL is loaded remotely and falls back to the same placeholder on
        // error, both passed through CircleTransform.
        var url = Utils.getPreferenceString("resume_photo") ?: ""
        if (url.isEmpty()) {
            Picasso.get()
                .load(R.drawable.placeholder_no_image)
                .transform(CircleTransform())
                .error(R.drawable.placeholder_no_image)
                .into(binding.textViewAccountImage)
        } else {
            Picasso.get()
                .load(url)
                .transform(CircleTransform())
                .error(R.drawable.placeholder_no_image)
                .into(binding.textViewAccountImage)
        }
    }

    /**
     * Stores the code first, then relabels, then applies the theme, so the preference holds the
     * new code when applyCurrentTheme runs.
     */
    override fun onThemeButtonClicked(theme: String) {
        Utils.setPreference("theme_application",theme)
        checkLabelTheme(theme)
        AppThemeSettings.applyCurrentTheme()
    }

    /**
     * Maps the stored code to a label: "TA-0" gives device mode, "TA-1" gives dark mode, and any
     * other value, such as "" or "TA-2", gives light mode.
     */
    private fun checkLabelTheme(theme:String){
        if(theme == "TA-0"){
            binding.themeSelectedText.text = getString(R.string.theme_selected_device_mode)
        }else if (theme == "TA-1"){
            binding.themeSelectedText.text = getString(R.string.theme_selected_dark_mode)
        }else{
            binding.themeSelectedText.text = getString(R.string.theme_selected_light_mode)
        }
    }
}
