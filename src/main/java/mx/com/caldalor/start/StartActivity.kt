/*
 * Shows the public start screen for signed-out users and sends them either to job search or,
 * through KratosActivity, to registration or login. onCreate inflates the layout, registers a
 * RemoteConfig listener, wires the buttons and starts the ViewModel's category and subcategory
 * loads. On API 33 and above it also asks for notification permission. Each onResume sends screen
 * tracking and, if the launching intent asks for it, opens the account-deletion page in an
 * external viewer once. Leaving for authentication finishes this activity, and Back closes the
 * whole task.
 */
package mx.com.caldalor.start

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivityStartBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.kratos.KratosActivity
import mx.com.caldalor.kratos.Screens
import mx.com.caldalor.remoteconfig.RemoteConfig
import mx.com.caldalor.search.JobAdsResultActivity

/**
 * Intent extra key that marks a launch from this screen; the search button always sends it as
 * true.
 */
const val FROM_LOGOUT = "from_logout"

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {

    private lateinit var binding : ActivityStartBinding
    /**
     * Scoped to this activity through the Hilt-generated base class, so the same instance survives
     * configuration changes.
     */
    private val viewModel : StartViewModel by viewModels()
    // The permission result is ignored
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }
    /**
     * Below API 33 this does nothing. Above it, the prompt appears only when the permission is not
     * yet granted.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                Print.i(localClassName, "Notifications permission granted")
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


    private fun initViews(){
        // Appends to the label's existing text, so this must run only once per inflated layout;
        // onCreate is the only caller.
        binding.startAppVersion.text = "${binding.startAppVersion.text} 5.11.5"
        binding.startSearchButton.setOnClickListener{
            val intent = Intent(this, JobAdsResultActivity::class.java)
            intent.putExtra(FROM_LOGOUT, true)
            startActivity(intent)
        }
        binding.startNewAccountButton.setOnClickListener{
            startAuthentication(Screens.Registration.route)
        }
        binding.startLoginLabel.setOnClickListener{
            startAuthentication(Screens.Login.route)
        }
        binding.startLoginLink.setOnClickListener{
            startAuthentication(Screens.Login.route)
        }
        // Back closes every activity in this task instead of returning to an earlier screen.
        onBackPressedDispatcher.addCallback(this) {
            finishAffinity()
        }
    }

    private fun startAuthentication(screen: String) {
        val intent = Intent(this, KratosActivity::class.java)
        // Forwards every extra this activity was started with, so KratosActivity sees the same
        // launch data plus "screen".
        intent.putExtras(getIntent())
        intent.putExtra("screen", screen)
        startActivity(intent)
        // Finishing removes the start screen from the back stack, so Back from authentication does
        // not come back here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RemoteConfig().registerListener()
        initViews()
        viewModel.loadCategories()
        viewModel.loadSubCategories()
        askNotificationPermission()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenTracking(this)
        // A missing extra reads as 0, so the branch runs only when the launcher set it to exactly
        // 1.
        if(intent.getIntExtra("delete_acount", 0) == 1){
            // Clearing the extra and the stored flag stops later resumes from opening the page
            // again.
            intent.removeExtra("delete_acount")
            Utils.setPreference("delete_acount", 0)
            var url = "https://www.jobportal.example/cuenta/configuracion/eliminar"
            // This local intent shadows the activity's intent inside this block.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Skips the launch when no installed app can handle the view intent; starting it
            // anyway would throw ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }
}
