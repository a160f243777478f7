package mx.com.caldalor.wizard

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mx.com.caldalor.MainActivity
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.ui.theme.WizardTheme

@AndroidEntryPoint
class WizardActivity : Hilt_WizardActivity() {

    internal val viewModel by viewModels<WizardViewModel>()

    val screen: String by lazy {
        intent.getStringExtra("screen") ?: Screens.PersonalInformation.route

    }
    private val isFromApply: Boolean by lazy {
        intent.getBooleanExtra("isFromApply", false)
    }

    /**
     * Nonzero only when both "is_apply_redirect" and "pending_apply" extras are present; otherwise
     * 0, which skips the apply branch below.
     */
    private val pendingApply: Int by lazy {
        if (intent.hasExtra("is_apply_redirect") && intent.hasExtra("pending_apply")) {
            intent.getIntExtra("pending_apply", 0)
        } else {
            0
        }
    }

    private val isApplyRedirect: Boolean by lazy {
        intent.getBooleanExtra("is_apply_redirect", false)
    }

    /**
     * When opened from an apply flow, only returns RESULT_OK to the caller, with no saved search
     * and no navigation.
     */
    internal fun onMainActivity(resume: Resume) {
        if (isFromApply) {
            setResult(RESULT_OK)
            finish()
            return
        }
        savedSearch()

        // Precedence is pending apply, then pending detail, then pending search, then stored
        // "search_resume", then the main screen. The apply branch is chosen by the intent extra,
        // but the job ad id is read from the stored preference.
        val intent: Intent = if (pendingApply > 0) {
            // Every branch except the "search_resume" one clears that preference, so only that
            // branch forwards it.
            Utils.setPreference("search_resume", "")
            val id = Utils.getPreferenceInt("pending_apply").toString()
            Intent(this, JobAdDetailActivity::class.java).apply {
                putExtra("data", JobAdExtraInfo(id, "search"))
                putExtra("is_apply_redirect", isApplyRedirect)
                putExtra("from_new", true)
            }
        } else if (Utils.getPreferenceInt("pending_detail") > 0) {
            Utils.setPreference("search_resume", "")
            val id = Utils.getPreferenceInt("pending_detail").toString()
            Intent(this, JobAdDetailActivity::class.java).apply {
                putExtra("data", JobAdExtraInfo(id, "search"))
                putExtra("from_login", true)
            }
        } else {
            if (Utils.getPreferenceString("pending_search").isNotEmpty()) {
                Utils.setPreference("search_resume", "")
                Intent(this, JobAdsResultActivity::class.java).apply {
                    putExtra("from_login", true)
                }
            } else if (Utils.getPreferenceString("search_resume").isNotEmpty()) {
                Intent(this, JobAdsResultActivity::class.java).apply {
                    putExtra("search_resume", Utils.getPreferenceString("search_resume"))
                    putExtra("from_login", true)
                }
            } else {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("resume_cv", resume)
                }
            }
        }
        startActivity(intent)
        finish()
    }

    private fun savedSearch() {
        val searchList = Utils.getPreferenceString("wizardSavedSearch")
        // Nothing is saved when the stored list is null or empty.
        if (!searchList.isNullOrEmpty()) {
            viewModel.saveSearch(searchList)
        }
    }

    private fun startObservers(): Job {
        return lifecycleScope.launch {
            // Collection runs only while STARTED and restarts on each start. States are only
            // logged.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    if (it is WizardState.Saved) {
                        Print.i("Saved")
                    } else if (it is WizardState.NoSaved) {
                        Print.i("NoSaved")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startObservers()
        // Back always finishes this activity through this callback.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        setContent {
            WizardTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    Wizard(screen, ::onMainActivity)
                }
            }
        }
    }
}
