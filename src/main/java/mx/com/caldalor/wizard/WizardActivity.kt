/*
 * Runs a multi-step resume wizard and then routes the user onward from it. The activity reads its
 * start route and several apply-related flags from the launching intent, and shows the Compose
 * Wizard inside the theme. Wizard builds one NavHost with six destinations: personal information,
 * education, work experience, professional interests, draft and confirmation. Each destination is
 * registered by a NavGraphBuilder extension that passes along navigation lambdas and view models
 * created once at the Wizard level. Forward steps push the next route, and back steps pop to the
 * previous one. The Resume produced by the professional-interest step is stored on the draft view
 * model, and the confirmation step hands it back to onMainActivity.
 */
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
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mx.com.caldalor.wizard.confirmation.ConfirmationScreen
import mx.com.caldalor.wizard.draft.DraftScreen
import mx.com.caldalor.wizard.draft.DraftViewModel
import mx.com.caldalor.wizard.education.EducationScreen
import mx.com.caldalor.wizard.education.EducationViewModel
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel
import mx.com.caldalor.wizard.experienceinfo.ExperienceScreen
import mx.com.caldalor.wizard.personalinformation.PersonalScreen
import mx.com.caldalor.wizard.personalinformation.PersonalViewModel
import mx.com.caldalor.wizard.professionalinterests.ProfessionalScreen
import mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel

@AndroidEntryPoint
class WizardActivity : Hilt_WizardActivity() {

    /**
     * Scoped to the activity; savedSearch feeds it the stored wizard search, and startObservers
     * collects its state.
     */
    internal val viewModel by viewModels<WizardViewModel>()

    /**
     * Start destination of the NavHost; when the "screen" extra is missing, the wizard opens at
     * the personal-information route.
     */
    val screen: String by lazy {
        intent.getStringExtra("screen") ?: Screens.PersonalInformation.route

    }
    /**
     * When true, onMainActivity only reports RESULT_OK and finishes, so none of the redirect
     * branches run.
     */
    private val isFromApply: Boolean by lazy {
        intent.getBooleanExtra("isFromApply", false)
    }

    /**
     * This is 0 unless both extras are present, and onMainActivity treats 0 as no pending apply
     * because it tests > 0. For example, pending_apply=42 without is_apply_redirect still yields
     * 0.
     */
    private val pendingApply: Int by lazy {
        if (intent.hasExtra("is_apply_redirect") && intent.hasExtra("pending_apply")) {
            intent.getIntExtra("pending_apply", 0)
        } else {
            0
        }
    }

    /**
     * Used only to forward the same flag to JobAdDetailActivity on the pending-apply branch.
     */
    private val isApplyRedirect: Boolean by lazy {
        intent.getBooleanExtra("is_apply_redirect", false)
    }

    /**
     * Invoked by the confirmation step with the finished resume; it always ends by finishing this
     * activity.
     */
    internal fun onMainActivity(resume: Resume) {
        if (isFromApply) {
            setResult(RESULT_OK)
            finish()
            return
        }
        // Runs before a destination is chosen, so the stored search reaches the view model on
        // every redirect branch, but not on the isFromApply early return.
        savedSearch()

        // Precedence is pending apply, then pending detail, then pending search, then stored
        // "search_resume", then the main screen. The apply branch is chosen by the intent extra,
        // and the job ad id is read from that extra too.
        val intent: Intent = if (pendingApply > 0) {
            // The first three branches each blank "search_resume", so the stored search is
            // forwarded only when no pending apply, detail or search exists.
            Utils.setPreference("search_resume", "")
            val id = pendingApply.toString()
            Intent(this, JobAdDetailActivity::class.java).apply {
                putExtra("data", JobAdExtraInfo(id, "search"))
                putExtra("is_apply_redirect", isApplyRedirect)
                putExtra("from_new", true)
            }
        } else if (Utils.getPreferenceInt("pending_detail") > 0) {
            Utils.setPreference("search_resume", "")
            // The stored int becomes the string id that JobAdExtraInfo takes; for example, 17
            // becomes "17".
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
                // Forwards the stored search string unchanged, together with from_login.
                Intent(this, JobAdsResultActivity::class.java).apply {
                    putExtra("search_resume", Utils.getPreferenceString("search_resume"))
                    putExtra("from_login", true)
                }
            } else {
                // Fallback when nothing is pending: the main screen receives the resume built by
                // the wizard.
                Intent(this, MainActivity::class.java).apply {
                    putExtra("resume_cv", resume)
                }
            }
        }
        startActivity(intent)
        // Finishing right after starting the next screen takes the wizard off the back stack.
        finish()
    }

    /**
     * Hands the "wizardSavedSearch" preference to the view model; a null or empty value skips the
     * call.
     */
    private fun savedSearch() {
        val searchList = Utils.getPreferenceString("wizardSavedSearch")
        if (!searchList.isNullOrEmpty()) {
            viewModel.saveSearch(searchList)
        }
    }

    /**
     * repeatOnLifecycle starts collecting at STARTED, cancels at STOPPED and restarts on the next
     * start. The collected states are only logged, and the returned Job is not kept by onCreate.
     */
    private fun startObservers(): Job {
        return lifecycleScope.launch {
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
        // Registered before setContent, so back callbacks that the composed content adds later
        // take precedence; when none of them handles the press, the activity finishes.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        setContent {
            WizardTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The function reference lets the confirmation step trigger the redirect logic
                    // in the activity.
                    Wizard(screen, ::onMainActivity)
                }
            }
        }
    }
}

/**
 * The viewModel() defaults are resolved here, outside the NavHost, so each step gets an instance
 * from the host's owner instead of its back-stack entry. That lets the draft step read the other
 * steps' view models and keeps their state across pops.
 */
@Composable
fun Wizard(
    screen: String,
    onMainActivity: (Resume) -> Unit = {},
    personalViewModel: PersonalViewModel = viewModel(),
    educationViewModel: EducationViewModel = viewModel(),
    experienceViewModel: ExperienceInfoViewModel = viewModel(),
    professionalViewModel: ProfessionalViewModel = viewModel(),
    draftViewModel: DraftViewModel = viewModel()
) {
    val navController = rememberNavController()

    val snackbarHostState = remember { SnackbarHostState() }
    // Needed because showSnackbar suspends; onInfoClick launches it in this scope.
    val scope = rememberCoroutineScope()

    // Only education, professional interests, draft and confirmation receive the Scaffold padding;
    // personal information and work experience get none.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) { snackbarData -> Snackbar(snackbarData) } }
    ) { paddingValues ->
        NavHost(
            navController = navController,
            startDestination = screen,
            enterTransition = { fadeIn(animationSpec = tween(100)) },
            exitTransition = { fadeOut(animationSpec = tween(100)) }
        ) {
            // The resume that the personal step emits is discarded by personalScreen's adapter, so
            // only the route change happens here.
            personalScreen(
                onNextStep = { navController.navigate(Screens.Education.route) },
                personalViewModel
            )
            educationScreen(
                modifier = Modifier.padding(paddingValues),
                onBackClick = { navController.popBackStack(Screens.PersonalInformation.route, false, true) },
                onNextStep = { navController.navigate(Screens.WorkExperience.route) },
                educationViewModel
            )
            workExperienceScreen(
                onBackClick = { navController.popBackStack(Screens.Education.route, false, true) },
                onNextStep = { navController.navigate(Screens.ProfessionalInterest.route) },
                experienceViewModel
            )
            professionalInterestScreen(
                modifier = Modifier.padding(paddingValues),
                onInfoClick = { message -> scope.launch { snackbarHostState.showSnackbar(message) } },
                onBackClick = { navController.popBackStack(Screens.WorkExperience.route, false, true) },
                onNextStep = { resume ->
                    draftViewModel.resume = resume
                    navController.navigate(Screens.ResumeDraft.route)
                },
                professionalViewModel
            )
            resumeDraftScreen(
                modifier = Modifier.padding(paddingValues),
                draftViewModel,
                professionalViewModel,
                experienceViewModel,
                educationViewModel,
                personalViewModel,
                onBackClick = { navController.popBackStack(Screens.ProfessionalInterest.route, false, true) },
                onNextStep = { navController.navigate(Screens.Confirmation.route) }
            )
            confirmationScreen(
                modifier = Modifier.padding(paddingValues),
                draftViewModel,
                onNextStep = onMainActivity,
                onBackClick = { navController.popBackStack(Screens.ResumeDraft.route, false, true) }
            )
        }
    }
}

fun NavGraphBuilder.personalScreen(
    onNextStep: () -> Unit,
    personalViewModel: PersonalViewModel
) = composable(Screens.PersonalInformation.route) {
    // Adapts the screen's (Resume) -> Unit callback to the plain onNextStep, dropping the resume;
    // it is re-created only when onNextStep changes.
    val onPersonalNext: (Resume) -> Unit = remember(onNextStep) {
        { _ -> onNextStep() }
    }
    PersonalScreen(
        viewModel = personalViewModel,
        onNextStep = onPersonalNext
    )
}


fun NavGraphBuilder.educationScreen(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onNextStep: (Resume) -> Unit,
    educationViewModel: EducationViewModel
) = composable(Screens.Education.route) {
    EducationScreen(
        modifier = modifier,
        viewModel = educationViewModel,
        onBackClick = onBackClick,
        onNextStep = onNextStep
    )
}


/**
 * Unlike the other steps, this one gets no modifier, so the Scaffold padding never reaches the
 * experience screen.
 */
fun NavGraphBuilder.workExperienceScreen(
    onBackClick: () -> Unit,
    onNextStep: () -> Unit,
    experienceViewModel: ExperienceInfoViewModel
) = composable(route = Screens.WorkExperience.route) {
    // Drops both the resume and the boolean that ExperienceScreen reports; only the navigation
    // call survives.
    val onExperienceNext: (Resume?, Boolean) -> Unit = remember(onNextStep) {
        { _, _ -> onNextStep() }
    }

    ExperienceScreen(
        viewModel = experienceViewModel,
        onBackClick = onBackClick,
        onNextStep = onExperienceNext
    )
}

fun NavGraphBuilder.professionalInterestScreen(
    modifier: Modifier,
    onInfoClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onNextStep: (Resume) -> Unit,
    professionalViewModel: ProfessionalViewModel
) = composable(Screens.ProfessionalInterest.route) {
    ProfessionalScreen(
        modifier = modifier,
        viewModel = professionalViewModel,
        onInfoClick = onInfoClick,
        onBackClick = onBackClick,
        onNextStep = onNextStep
    )
}

fun NavGraphBuilder.resumeDraftScreen(
    modifier: Modifier,
    draftViewModel: DraftViewModel,
    professionalViewModel: ProfessionalViewModel,
    experienceViewModel: ExperienceInfoViewModel,
    educationViewModel: EducationViewModel,
    personalViewModel: PersonalViewModel,
    onBackClick: () -> Unit,
    onNextStep: () -> Unit
) {
    // Built once when the graph is built and captured by the destination, so DraftScreen sees the
    // same five instances that the other steps use.
    val currentViewModels = ViewModels(
        draftViewModel = draftViewModel,
        professionalViewModel = professionalViewModel,
        experienceViewModel = experienceViewModel,
        educationViewModel = educationViewModel,
        personalViewModel = personalViewModel
    )
    composable(Screens.ResumeDraft.route) {
        DraftScreen(
            modifier = modifier,
            viewModels = currentViewModels,
            onBackClick = onBackClick,
            onNextStep = onNextStep
        )
    }
}

/**
 * Receives the same DraftViewModel as the draft step, which is where professionalInterestScreen's
 * resume was stored.
 */
fun NavGraphBuilder.confirmationScreen(
    modifier: Modifier,
    viewModel: DraftViewModel,
    onNextStep: (Resume) -> Unit,
    onBackClick: () -> Unit
) = composable(route = Screens.Confirmation.route) {
    ConfirmationScreen(
        modifier = modifier,
        viewModel = viewModel,
        onNextStep = onNextStep,
        onBackClick = onBackClick
    )
}
