/*
 * Runs a step-by-step resume wizard. Five fragments, one per step, are each initialised with the
 * current resume or personal data as the wizard reaches them. The `step` field holds the position
 * from 1 to 5. Each `*Success` method moves `step` forward, fills the four progress bars and hands
 * data to the next fragment, while `goToStep` rebuilds an earlier step when the user goes back.
 * The resume comes from intent extras or, when missing, from the view model's `uiState`, whose
 * `ResumeLoaded` state reruns `checkStep`. Link extras are handled in `validateBean` after the
 * first step is chosen, and `wizardSuccess` ends the flow on the success screen.
 */
package mx.com.caldalor.wizard

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.account.logout
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.databinding.ActivityWizardsBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.link.ConfirmActivity
import mx.com.caldalor.link.admin.ACTION_ERROR_LINK
import mx.com.caldalor.link.admin.ACTION_ERROR_LOGOUT
import mx.com.caldalor.link.admin.ACTION_NO_INTERNET
import mx.com.caldalor.link.admin.ACTION_OPEN_JOB
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.personaldata.PersonalData
import mx.com.caldalor.wizard.fragment.CandidateInfoFragment
import mx.com.caldalor.wizard.fragment.ContactInfoFragment
import mx.com.caldalor.wizard.fragment.EducationInfoFragment
import mx.com.caldalor.wizard.fragment.ExperienceInfoFragment
import mx.com.caldalor.wizard.fragment.ProfessionInfoFragment
import mx.com.caldalor.wizard.viewmodel.WizardState
import mx.com.caldalor.wizard.viewmodel.WizardViewModel

@AndroidEntryPoint
class WizardsActivity: Hilt_WizardsActivity() {

    private lateinit var binding: ActivityWizardsBinding

    /**
     * Shared current resume, replaced by intent extras, by view model loads and by fragment
     * callbacks. While it is null, `checkStep` asks the view model to load it instead of choosing
     * a step.
     */
    var resume: Resume? = null

    private var contactInfoFragment: ContactInfoFragment? = null
    private var candidateInfoFragment: CandidateInfoFragment? = null
    private var professionInfoFragment: ProfessionInfoFragment? = null
    private var experienceInfoFragment: ExperienceInfoFragment? = null
    private var educationInfoFragment: EducationInfoFragment? = null

    /**
     * Position in the wizard: 1 contact, 2 personal data, 3 profession, 4 experience, 5 education,
     * matching the screen names sent in each step method. `onBack` and `resumeUpdated` branch on
     * it.
     */
    private var step = 1
    /**
     * Kept so that `goToStep(2)` can replay `contactInfoSuccess` with the data entered earlier.
     */
    private var personalData: PersonalData = PersonalData()
    private var bean: LinkBean? = null

    /**
     * Read in `getExtras`. When true, back simply finishes the activity, the close icon is left
     * unchanged and the success button returns `RESULT_OK`.
     */
    private var isFromApply: Boolean = false

    /**
     * Set by `wizardSuccess`. Once true, `onBack` ignores every back press.
     */
    var isSuccess = false
    private var isNewAccount: Boolean = false

    internal val viewModel: WizardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWizardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Utils.setupStatusBarColor(this,R.color.white, !AppThemeSettings.checkAppTheme())

        // Fragments are taken by their position in `supportFragmentManager.fragments`, so the
        // layout must add exactly these types in this order. Any other order or count makes the
        // cast or the index lookup throw. Each view starts hidden.
        contactInfoFragment = supportFragmentManager.fragments[0] as ContactInfoFragment
        contactInfoFragment?.view?.visibility = View.GONE

        candidateInfoFragment = supportFragmentManager.fragments[1] as CandidateInfoFragment
        candidateInfoFragment?.view?.visibility = View.GONE

        professionInfoFragment = supportFragmentManager.fragments[2] as ProfessionInfoFragment
        professionInfoFragment?.view?.visibility = View.GONE

        experienceInfoFragment = supportFragmentManager.fragments[3] as ExperienceInfoFragment
        experienceInfoFragment?.view?.visibility = View.GONE

        educationInfoFragment = supportFragmentManager.fragments[4] as EducationInfoFragment
        educationInfoFragment?.view?.visibility = View.GONE

        // Get-out overlay: the main button asks to log out, close only hides the overlay, and
        // continue restarts at the contact step.
        binding.wizardGetOut.wizardGetoutButton.setOnClickListener {
            closeWizard()
        }

        binding.wizardGetOut.wizardGetoutClose.setOnClickListener {
            binding.wizardGetOut.root.visibility = View.GONE
        }

        binding.wizardGetOut.wizardGetoutContinue.setOnClickListener {
            setContactInfoFragment()
        }

        // Routed through `onBackPressed` so the toolbar button goes through the dispatcher
        // callback below, the same path as the system back key.
        binding.wizardSteperClose.setOnClickListener {
            onBackPressed()
        }

        // This callback takes over back handling, so the activity finishes only where `onBack`
        // calls `finish`.
        onBackPressedDispatcher.addCallback {
            onBack()
        }

        // Collection starts first. `checkStep` then either picks a step from a resume in the
        // extras or calls `loadResume`, whose result comes back through `observer`. `validateBean`
        // runs last and may open another screen or finish this one.
        observer()

        checkStep()

        validateBean()
    }

    private fun observer() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection only runs while the activity is at least STARTED and restarts on each
                // start. Every handled state is followed by `resetState`, and any other state is
                // ignored.
                viewModel.uiState.collect {
                    when (it) {
                        is WizardState.Error -> {
                            dismissProgress()
                            // On error it opens `MainActivity` without calling `finish` on this
                            // activity.
                            startActivity(Intent(this@WizardsActivity, MainActivity::class.java))
                            viewModel.resetState()
                        }
                        is WizardState.ResumeLoaded -> {
                            resume = it.resume
                            // `checkStep` calls `getExtras` again, so a `resume_cv` extra in the
                            // intent would replace the loaded resume.
                            checkStep()
                            dismissProgress()
                            viewModel.resetState()
                        }
                        is WizardState.Loading -> showProgress()
                        else -> { }
                    }
                }
            }
        }
    }

    /**
     * Reads a `LinkBean` from the `extra_link_bean` extra. An active bean always triggers the
     * confirmation event, toast and UXCam event before its action is checked.
     */
    private fun validateBean() {
        intent?.let {
            if (it.extras != null) {
                bean  = it.extras?.getParcelable("extra_link_bean")
                bean?.let { linkBean ->
                    if (linkBean.isActive) {
                        viewModel.sendGTMEvent("account", "confirmation", "successful")
                        Toast.makeText(this, R.string.register_confirme_message, Toast.LENGTH_LONG).show()
                        UXCam.logEvent("account_confirmation")
                    }
                    // Only these four actions are handled; any other value does nothing. The
                    // isActive toast and events above fire whatever the action is.
                    when (linkBean.action) {
                        ACTION_NO_INTERNET -> {
                            startActivity(Intent(this, ConfirmActivity::class.java))
                        }

                        // The job id is parsed as the data URI of a VIEW intent. This activity
                        // finishes so the wizard is not left underneath the job detail.
                        ACTION_OPEN_JOB -> {
                            val openJobDetail = Intent(this, JobAdDetailActivity::class.java)
                            openJobDetail.data = Uri.parse(linkBean.jobId)
                            openJobDetail.action = Intent.ACTION_VIEW
                            startActivity(openJobDetail)
                            finish()
                            return
                        }

                        ACTION_ERROR_LINK -> {
                            Toast.makeText(
                                this,
                                R.string.register_link_expired_message,
                                Toast.LENGTH_LONG,
                            ).show()
                            return
                        }

                        // Opens `ConfirmActivity` flagged as a logout error and passes the bean's
                        // email along.
                        ACTION_ERROR_LOGOUT -> {
                            val intent = Intent(this, ConfirmActivity::class.java)
                            intent.putExtra("extra_error_logout", true)
                            intent.putExtra("confirm_account_extra", linkBean.email)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides all five fragment views, sets the bars for the target step, then reruns that step's
     * entry method, which also resets `step`. Example: back at step 3 calls `goToStep(2)`, giving
     * bars 1=100 and 2, 3, 4=0, then `contactInfoSuccess(personalData)` sets `step` to 2. Only
     * targets 1 to 4 are handled.
     */
    private fun goToStep(step: Int) {
        contactInfoFragment?.view?.visibility = View.GONE
        candidateInfoFragment?.view?.visibility = View.GONE
        professionInfoFragment?.view?.visibility = View.GONE
        experienceInfoFragment?.view?.visibility = View.GONE
        educationInfoFragment?.view?.visibility = View.GONE

        when(step) {
            1 -> {
                animatorPb(binding.wizardStep4, 0)
                animatorPb(binding.wizardStep3, 0)
                animatorPb(binding.wizardStep2, 0)
                animatorPb(binding.wizardStep1, 50)

                // The first step shows the back arrow. `changeCloseIcon` switches to the X icon on
                // later steps.
                binding.wizardSteperClose.setImageResource(R.drawable.ic_back)

                setContactInfoFragment()
            }
            2 -> {
                animatorPb(binding.wizardStep4, 0)
                animatorPb(binding.wizardStep3, 0)
                animatorPb(binding.wizardStep2, 0)
                animatorPb(binding.wizardStep1, 100)

                contactInfoSuccess(personalData)
            }
            3 -> {
                animatorPb(binding.wizardStep4, 0)
                animatorPb(binding.wizardStep3, 0)
                animatorPb(binding.wizardStep2, 50)
                animatorPb(binding.wizardStep1, 100)

                candidateInfoSuccess(resume)
            }
            4 -> {
                animatorPb(binding.wizardStep4, 0)
                animatorPb(binding.wizardStep3, 100)
                animatorPb(binding.wizardStep2, 100)
                animatorPb(binding.wizardStep1, 100)

                profesionInfoSuccess(resume)
            }
        }
    }

    /**
     * Also the target of the overlay's continue button. It hides the overlay, shows the stepper
     * and resets `step` to 1. Name and email come from intent extras, defaulting to empty strings.
     */
    private fun setContactInfoFragment() {
        binding.wizardGetOut.root.visibility = View.GONE

        binding.wizardSteper.visibility = View.VISIBLE

        step = 1

        viewModel.sendGTMScreen(this, "contact_data_wizard")

        val name = intent.getStringExtra("name") ?: ""
        val email = intent.getStringExtra("email") ?: ""
        contactInfoFragment?.initContactInfo(resume, name, email)
    }


    /**
     * Hiding the stepper also disables back navigation, because `onBack` returns early unless it
     * is visible.
     */
    fun setSteperVisibility(visible: Boolean) {
        val value = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.wizardSteper.visibility = value
    }

    /**
     * `resume` is replaced only when the `resume_cv` key is present. `isNewAccount` is true only
     * for an int value of 1. `isFromApply` is reread on every call and defaults to false.
     */
    private fun getExtras() {
        if (intent?.extras != null) {
            intent.extras!!.let {extra->
                if (extra.containsKey("resume_cv")) {
                    resume = intent.extras?.getParcelable("resume_cv")
                }
                if (extra.containsKey("resume_account")) {
                    isNewAccount = intent.extras?.getInt("resume_account", 0) == 1
                }

                isFromApply = intent.extras?.getBoolean("isFromApply", false) ?: false
            }
        }
    }

    /**
     * A null argument keeps the current resume, which is how `checkStep` jumps straight to step 3.
     * Bar 1 is set without animation and bar 2 is animated to 100.
     */
    fun candidateInfoSuccess(updatedResume: Resume?) {
        resume = updatedResume ?: resume

        setSteperVisibility(true)

        contactInfoFragment?.view?.visibility = View.GONE
        binding.wizardStep1.progress = 100
        animatorPb(binding.wizardStep2, 100)

        step = 3

        changeCloseIcon()

        viewModel.sendGTMScreen(this, "profession_wizard")

        // The profession fragment is initialised only when a resume exists. With none, `step` is
        // still 3.
        resume?.let {
            professionInfoFragment?.initProfession(it)
        }
    }

    /**
     * Entry point to step 2, called by the contact fragment and by `goToStep(1 or 2)`. It stores
     * the personal data for later replay.
     */
    fun contactInfoSuccess(personalData: PersonalData) {
        this.personalData = personalData

        setSteperVisibility(true)

        animatorPb(binding.wizardStep1, 100)

        step = 2

        changeCloseIcon()

        viewModel.sendGTMScreen(this, "personal_data_wizard")

        // The candidate fragment receives only the personal data, not the resume.
        candidateInfoFragment?.initCandidateInfo(personalData)
    }

    /**
     * Entry point to step 4. A null argument keeps the current resume, and `checkStep` uses this
     * for resume section 2.
     */
    fun profesionInfoSuccess(updatedResume: Resume?) {
        resume = updatedResume ?: resume

        setSteperVisibility(true)

        contactInfoFragment?.view?.visibility = View.GONE
        professionInfoFragment?.view?.visibility = View.GONE

        binding.wizardStep1.progress = 100
        binding.wizardStep2.progress = 100
        animatorPb(binding.wizardStep3, 100)

        step = 4

        changeCloseIcon()

        viewModel.sendGTMScreen(this, "experience_wizard")

        resume?.let {
            experienceInfoFragment?.initExperienceInfo(it)
        }
    }

    /**
     * Entry point to step 5. It uses the stored resume, since it takes no argument.
     */
    fun experienceSuccess() {
        setSteperVisibility(true)

        contactInfoFragment?.view?.visibility = View.GONE
        professionInfoFragment?.view?.visibility = View.GONE
        experienceInfoFragment?.view?.visibility = View.GONE

        binding.wizardStep1.progress = 100
        binding.wizardStep2.progress = 100
        binding.wizardStep3.progress = 100
        animatorPb(binding.wizardStep4, 100)

        step = 5

        changeCloseIcon()

        viewModel.sendGTMScreen(this, "education_wizard")

        resume?.let {
            educationInfoFragment?.initEducation(it)
        }
    }

    /**
     * Final screen. It hides the stepper, which together with `isSuccess` blocks back navigation,
     * and picks the male image when `sex` is 1 and the female image otherwise.
     */
    private fun wizardSuccess() {
        isSuccess = true

        setSteperVisibility(false)

        resume?.let {
            if (it.sex == 1) {
                binding.wizardSucceess.wizardSuccessVector.setImageResource(R.drawable.ic_jobseeker_male)
            } else {
                binding.wizardSucceess.wizardSuccessVector.setImageResource(R.drawable.ic_jobseeker_female)
            }

            // The existing subtitle text is extended with the city and, unless the state is empty
            // or "other", the state. Example: "X" with city "León" and state "Gto" becomes "X
            // León, Gto".
            var text = binding.wizardSucceess.wizardSuccessSubTitle.text
            text = "$text ${it.city}"
            if (it.state.isNotEmpty() && it.state != "other") {
                text = "$text, ${it.state}"
            }
            binding.wizardSucceess.wizardSuccessSubTitle.text = text
        }

        // From an apply flow, the button returns `RESULT_OK` to the caller. Otherwise it asks the
        // education fragment to save.
        if (isFromApply) {
            binding.wizardSucceess.wizardSuccessSubTitle.visibility = View.INVISIBLE
            binding.wizardSucceess.wizardSuccessButton.setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }
        } else {
            binding.wizardSucceess.wizardSuccessButton.setOnClickListener {
                educationInfoFragment?.save()
            }
        }

        binding.wizardSucceess.root.visibility = View.VISIBLE

        // Records the `FirstLaunch` preference as 1 once the resume is complete.
        Utils.setPreference("FirstLaunch",  1)

        viewModel.sendGTMScreen(this, "cv_ready_wizard")

        UXCam.logEvent("resume_completed")
    }

    /**
     * Stores the new resume, then routes it by the current step. At step 2 it goes back to the
     * contact setup, at 3 and 4 it refreshes the open fragment, and at 5 it shows the success
     * screen. At step 1 it only stores the resume.
     */
    fun resumeUpdated(data: Resume) {
        resume = data

        when(step) {
            2 -> setContactInfoFragment()
            3 -> professionInfoFragment?.updateResume(data)
            4 -> experienceInfoFragment?.updateExperiences(data)
            5 -> wizardSuccess()
        }
    }

    /**
     * Chooses the starting step from `Utils.getResumeSection`. Section 0 or 3 opens the contact
     * step, 1 opens step 3 and 2 opens step 4. Any other value does nothing. With no resume it
     * calls `loadResume`, whose `ResumeLoaded` state calls this method again.
     */
    internal fun checkStep() {
        getExtras()

        resume?.let {
            when(Utils.getResumeSection(it)) {
                0 -> {
                    setContactInfoFragment()
                }
                1 -> candidateInfoSuccess (null)
                2 -> profesionInfoSuccess(null)
                3 -> setContactInfoFragment()
            }
        } ?: viewModel.loadResume()
    }

    /**
     * Animates the bar's progress property from its current value to `value` over 500 ms.
     */
    private fun animatorPb(progressBar: ProgressBar, value:Int) {
        ObjectAnimator.ofInt(progressBar, "progress", value).apply {
            duration = 500
            start()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            300 -> {
                // Only request code 300 is handled, and only the first result is checked before
                // asking the contact fragment for the device location.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    contactInfoFragment?.getDeviceLocation()
                }
            }
        }
    }

    /**
     * Confirmation dialog from the get-out overlay. Yes logs out, no just dismisses the dialog.
     */
    private fun closeWizard() {
        val alert = AlertOcc(this,resources.getString(R.string.wizard_close_sesion_title),
            resources.getString(R.string.wizard_close_sesion_message),
            AlertOcc.Buttons.YES_NO)

        alert.setPositiveButton { dialog, _ ->
            dialog.dismiss()
            logout(this, false)
        }

        alert.setNegativeButton { dialog, _ ->
            dialog.dismiss()
        }

        alert.show()
    }

    private fun changeCloseIcon() {
        if (isFromApply) {
            return
        }

        binding.wizardSteperClose.setImageResource(R.drawable.ic_x_darkblue)
    }

    /**
     * Same dialog as `closeWizard`, but it is shown only while a network connection exists.
     * Otherwise an authentication error message box appears instead.
     */
    private fun showLogoutAlert() {
        if (NetworkHelper.checkNetworkConnection(this)) {
            val alert = AlertOcc(this,resources.getString(R.string.wizard_close_sesion_title),
                resources.getString(R.string.wizard_close_sesion_message),
                AlertOcc.Buttons.YES_NO)

            alert.setPositiveButton { dialog, _ ->
                dialog.dismiss()

                logout(this, false)
            }

            alert.setNegativeButton { dialog, _ ->
                dialog.dismiss()
            }

            alert.show()
        } else {
            Utils.msgBox(getString(R.string.message_authentication),
                getString(R.string.message_error_authentication), this)
        }
    }

    /**
     * Checks run in order: an apply flow finishes at once, then a finished wizard or a hidden
     * stepper ignores the press. Otherwise back moves one step down.
     */
    private fun onBack() {
        if (isFromApply) {
            finish()

            return
        }

        if (isSuccess) {
            return
        }

        if (binding.wizardSteper.visibility != View.VISIBLE) {
            return
        }

        when(step) {
            // At the first step, back offers logout instead of leaving the wizard.
            1 -> showLogoutAlert()
            2 -> goToStep(1)
            3 -> goToStep(2)
            4 -> goToStep(3)
            5 -> goToStep(4)
        }
    }
}
