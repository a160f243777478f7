/*
 * Hilt activity that shows one job ad's detail, opened from a list with a parcelled
 * JobAdExtraInfo, from an app link, or from a local or remote notification. onCreate adjusts
 * jobAdExtras from the link or push extras before onStart builds the load query from it. The view
 * model's UI state is collected while started, and a loaded detail goes through bindJobAdDetail.
 * That method fills the views, wires the apply buttons, resumes an apply left pending across
 * login, shows the applied state, loads similar jobs into the fragment added in onCreate, and
 * sends tracking. Values kept through Utils preferences ("pending_apply", "pending_detail",
 * "pending_search", "login_alert", "isEmailConfirmed") carry the apply state through the login
 * screen and back.
 */
package mx.com.caldalor.jobad

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.squareup.picasso.Picasso
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.component.ToastOcc
import mx.com.caldalor.core.model.affinity.ScoresItem
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivityOfertaDetalleBinding
import mx.com.caldalor.fraudulent.FraudulentJobActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.job.adapter.AffinityAdapter
import mx.com.caldalor.jobad.viewmodel.JobAdDetailUIState
import mx.com.caldalor.jobad.viewmodel.JobAdDetailViewModel
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.jobapplying.model.RecruiterContactInfo
import mx.com.caldalor.kratos.KratosActivity
import mx.com.caldalor.kratos.Screens
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.similars.ExpiredJobAdSimilarsFragment
import mx.com.caldalor.splash.Splash
import mx.com.caldalor.utilities.AlertDialog
import mx.com.caldalor.utilities.makeSnackBar
import mx.com.caldalor.utils.Results

/**
 * Preferences file and keys that toViewTrackingParams reads for the A/B test name and description.
 */
const val PREFERENCE_UTILITIES = "utilities"
const val PREFERENCE_JOB_TEST_NAME = "job_test_name"
const val PREFERENCE_JOB_TEST_DESCRIPTION = "job_test_description"

@AndroidEntryPoint
class JobAdDetailActivity : Hilt_JobAdDetailActivity() {

    val viewModel: JobAdDetailViewModel by viewModels()
    private lateinit var binding: ActivityOfertaDetalleBinding
    /**
     * Scores set by setAffinity during binding; the apply intent and view tracking read them
     * afterwards, and they stay null when no badge applies.
     */
    private var affinity: ScoresItem? = null
    /**
     * idt, tec and med come from app link query parameters and reach the apply flow only when
     * non-empty.
     */
    private var idt: String? = null
    private var tec: String? = null
    private var med: String? = null

    private val applyData: ApplyData by lazy { ApplyData() }
    /**
     * Read from the "data" extra, using the typed overload on API 33 and above. Without the extra,
     * a default JobAdExtraInfo is used, so later code never handles null. It is changed in place
     * by link and push handling and by binding, and that changed copy is what getBundlesExtras
     * returns.
     */
    private val jobAdExtras: JobAdExtraInfo by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", JobAdExtraInfo::class.java) ?: JobAdExtraInfo()
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<JobAdExtraInfo>("data") ?: JobAdExtraInfo()
        }
    }
    private val affinityAdapter: AffinityAdapter by lazy { AffinityAdapter() }
    private val autoInclusionSource: String? by lazy { intent.getStringExtra("autoinclusionsource") }
    private var menuFavorite: MenuItem? = null
    /**
     * Starts at 0, the value of RESULT_CANCELED, so onBack turns it into Results.RESULT_CLOSE
     * before setResult.
     */
    private var activityResult: Int = 0
    /**
     * Set while binding; while true, the scroll listener leaves the floating buttons alone.
     */
    private var isExpired = false
    /**
     * Set by setApplySuccessUI; showHideFloatButton uses it to choose between the apply button and
     * the applied bar.
     */
    private var isApplied = false
    /**
     * Set when an app link carries "postulacionexitosa"; binding then marks the detail as applied.
     */
    private var isDirectApply = false

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. The share event is sent for any result code, including a dismissed
     * chooser.
     */
    private val shareResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {
            viewModel.sendGTMEvent("job", "share", jobAdExtras.origin)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfertaDetalleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The similars fragment is added only on first creation, since the fragment manager
        // restores it afterwards. commitNow makes it available at once to loadSimilarJobs, which
        // looks it up at fragments[0].
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentExpiredSimilars, ExpiredJobAdSimilarsFragment.newInstance()).commitNow()
        setupActionBar()
        setupObserver()
        val action = intent.action
        // Only ACTION_VIEW intents are parsed as app links, and this happens before processIntent
        // and before onStart loads the detail.
        if (Intent.ACTION_VIEW == action) {
            checkAppLink(intent.data)
        }
        processIntent()

    }

    private fun setupActionBar() {
        supportActionBar?.elevation = 0f
        setTopBar()
    }

    /**
     * Collection stops below STARTED and restarts on each return to STARTED. States not matched
     * here just dismiss the progress indicator.
     */
    private fun setupObserver() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is JobAdDetailUIState.Loading -> showProgress()
                    is JobAdDetailUIState.Success -> bindJobAdDetail(uiState.jobAdDetail)
                    is JobAdDetailUIState.Error -> onLoadDetailError()
                    is JobAdDetailUIState.EmailLoaded -> validateEmailAlert(uiState.email)
                    is JobAdDetailUIState.IsFavorite -> displayAsFavorite(uiState.isFavorite)
                    is JobAdDetailUIState.Inserted -> displayAsFavorite(true)
                    is JobAdDetailUIState.Deleted -> displayAsFavorite(false)
                    is JobAdDetailUIState.ErrorFavorite -> handleError(uiState.errorCode)
                    else -> dismissProgress()
                }
            }
        }
    }

    /**
     * Fills the screen for a loaded detail. The steps are ordered: companyId is copied before
     * screen tracking so the tracking includes it. An expired ad stops at validateIfExpired, so
     * none of the apply, similars-for-active, view tracking or favorite steps run. setAffinity
     * runs before sendViewAWSTracking and before any apply, because both read affinity.
     */
    internal fun bindJobAdDetail(jobDetail: JobAdDetail) {
        jobAdExtras.companyId = jobDetail.companyId
        viewModel.sendScreenTracking(this, jobAdExtras)
        val extras = intent.extras
        // Schedules the local last-job notification, except when this screen was itself opened
        // from that notification; with no extras at all nothing is scheduled.
        if (extras != null && !extras.containsKey("localLastJob")) {
            LocalNotificationHelper().setLocalPushLastJob(this,
                jobDetail.id.toString(),
                jobDetail.title ?: "",
                jobDetail.location)
        }

        isExpired = !jobDetail.isActive
        binding.tvPublishDate.text = jobDetail.datePublish
        binding.tvJobTitle.text = jobDetail.title
        setSalary(jobDetail.showSalary, jobDetail.salary)
        setVacancyConfidence(
            jobDetail.isVerified,
            jobDetail.isConfidential,
            jobDetail.company
        )
        binding.tvJobLocation.text = jobDetail.location
        binding.textVeiwJobType.text = jobDetail.contractType
        binding.hiringJobText.text = jobDetail.contractType

        // Returns early for expired ads; validateIfExpired has already hidden the sections and
        // loaded similar jobs by title.
        if (validateIfExpired(jobDetail)) return

        binding.categoryJobText.text = jobDetail.category
        binding.minimumEducationRequiredText.text =
            LookUpCatalogs.getAcademicLevelDescription(this, jobDetail.requiredEducation)
        setJobAdDescription(jobDetail.description)
        binding.scheduleJobText.text = jobDetail.timeType
        binding.workSpaceJobText.text = jobDetail.workSpace
        setBullets(jobDetail.jobType, jobDetail.bullets)
        uiIfPremium(jobDetail)
        uiIfRedirected(jobDetail)
        setAffinity()
        configureAreaReport()
        dismissProgress()

        // An empty logo URL is passed as null, which Picasso treats as no image and answers with
        // the placeholder; an empty path would be rejected.
        val requestCreator = Picasso.get()
            .load(jobDetail.logoUrl.ifEmpty { null }).placeholder(R.drawable.img_empresa_sin_logo)
            .error(R.drawable.img_empresa_sin_logo)
        requestCreator.into(binding.ivJobDetailLogo)

        binding.jobDetailBottomApply.setOnClickListener {
            onApply(jobDetail)
        }
        setupFloatApplyButton(jobDetail.isRedirected)
        // Runs after the apply listener above and after uiIfRedirected, because a resumed pending
        // apply triggers those listeners through callOnClick.
        validatePendingApply(jobDetail.isRedirected)

        // A link marked with "postulacionexitosa" is shown as already applied even when the detail
        // says otherwise.
        if (isDirectApply)
            jobDetail.isApplied = true
        validateIfIsApplied(jobDetail)
        loadSimilarJobs(jobDetail, jobDetail.isActive)
        sendViewAWSTracking(
            jobDetail.redirectType,
            jobDetail.isRedirected,
            jobDetail.isConfidential,
            jobDetail.isVerified
        )
        // Logged-in users get the favorite star, a favorite lookup, and their pending detail and
        // search cleared. Logged-out users have this ad id stored as "pending_detail".
        if (viewModel.isLogged) {
            menuFavorite?.isVisible = true
            viewModel.isFavorite(jobAdExtras.jobAdId)
            Utils.setPreference("pending_detail", 0)
            Utils.setPreference("pending_search", "")

        } else
            Utils.setPreference("pending_detail", jobDetail.id)
    }

    /**
     * Raises "success_mail_counter" by one per call and stops at 5, e.g. 4 becomes 5 while 5 stays
     * 5.
     */
    private fun bannerTemporary() {
        var count = Utils.getPreferenceInt("success_mail_counter")
        if (count < 5) {
            count++
            Utils.setPreference("success_mail_counter", count)
        }
    }

    /**
     * Starts an apply. Logged-out users are sent to login through pendingApply; the only exception
     * is a redirected ad with redirectType 1. An apply that was pending while the email is
     * unconfirmed loads the email instead, which leads to validateEmailAlert. Otherwise applyData
     * is filled from the detail and the extras, and the apply flow is shown.
     */
    private fun onApply(jobDetail: JobAdDetail) {
        val isLogged = viewModel.isLogged
        // e.g. logged out with a redirected ad of redirectType 2 goes to login, while redirectType
        // 1 goes on to apply.
        if (!isLogged && (!jobDetail.isRedirected || jobDetail.redirectType != 1)) {
            pendingApply(jobDetail)
            return
        }
        if (Utils.getPreferenceInt("pending_apply") > 0 && Utils.getPreferenceInt("isEmailConfirmed") == 0) {
            viewModel.loadEmail()
            return
        }
        applyData.jobid = jobDetail.id
        jobAdExtras.recomSource?.let { applyData.sec = it }
        jobAdExtras.recomId?.let { applyData.recid = it }
        jobAdExtras.jobUi?.let { applyData.ui = it }
        applyData.jobAdTitle = jobDetail.title
        applyData.requiredSkills = viewModel.skillsToJson(jobDetail.skills)
        applyIntent(jobDetail)
        UXCam.logEvent("apply_job_detail")
    }

    /**
     * A non-empty email shows the account confirmation dialog; an empty one clears
     * "pending_apply", so the apply is not resumed again.
     */
    internal fun validateEmailAlert(email: String) {
        when {
            email.isNotEmpty() -> {
                AlertDialog.accountConfirm(this, email)
            }
            else -> Utils.setPreference("pending_apply", 0)
        }
    }

    /**
     * Renders the description as HTML in compact mode, which puts a single line break between
     * block elements.
     */
    private fun setJobAdDescription(text: String) {
        val styledText: Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        binding.jobAdDescription.text = styledText
    }

    /**
     * A hidden salary shows the on-request text on two lines, and a visible one shows the given
     * text on one line.
     */
    private fun setSalary(salaryVisibility: Boolean, salaryText: String) {
        when {
            !salaryVisibility -> {
                binding.tvJobSalary.setLines(2)
                binding.tvJobSalary.text = getString(R.string.job_salary_on_request)
            }
            else -> {
                binding.tvJobSalary.setLines(1)
                binding.tvJobSalary.text = salaryText
            }
        }
    }

    /**
     * Shows the company name, or the confidential label for confidential ads. The name is enabled,
     * and colored as a link, only when the ad is confidential and unverified. Tapping it opens the
     * confidential-company help page for confidential ads and otherwise just disables it. The
     * verified badge shows only for verified ads, and its text opens the verified-company help
     * page.
     */
    private fun setVacancyConfidence(
        verified: Boolean,
        confidential: Boolean,
        companyName: String
    ) {
        binding.tvJobCompanyName.text =
            if (confidential) getString(R.string.txt_confidential_company)
            else companyName
        when {
            confidential -> {
                if (verified) {
                    binding.tvJobCompanyName.isEnabled = false
                } else {
                    binding.tvJobCompanyName.isEnabled = true
                    binding.tvJobCompanyName.setTextColor(
                        ContextCompat.getColor(this, R.color.cyan700)
                    )
                }
            }

            else -> {
                binding.tvJobCompanyName.isEnabled = false
            }
        }

        when {
            verified -> {
                binding.textVerified.visibility = View.VISIBLE
                binding.iconVerified.visibility = View.VISIBLE
            }

            else -> {
                binding.textVerified.visibility = View.GONE
                binding.iconVerified.visibility = View.GONE
            }
        }
        // The listener is set in every case, but a disabled view receives no clicks, so only the
        // confidential and unverified case reaches it.
        binding.tvJobCompanyName.setOnClickListener {
            when {
                confidential -> showDisplaysSecurityInformation("https://help.example/candidatos/s/article/Que-significa-Empresa-confidencial")
                else -> binding.tvJobCompanyName.isEnabled = false
            }
        }
        binding.textVerified.setOnClickListener {
            showDisplaysSecurityInformation("https://help.example/help/s/article/Qué-significa-Empresa-verificada")
        }
    }

    private fun showDisplaysSecurityInformation(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Sets up the report link. It checks the network first, then the session, and only then opens
     * FraudulentJobActivity. Logged-out users see a login alert instead.
     */
    private fun configureAreaReport() {
        binding.reportVacancyButton.setOnClickListener {
            if (!NetworkHelper.checkNetworkConnection(this)) {
                ToastOcc.makeNotify(this, R.string.no_network_connection, Toast.LENGTH_SHORT)
                    .showNotify()
            } else {
                when {
                    !viewModel.isLogged ->
                        AlertDialog.loginAlert(
                            this,
                            R.string.report_auth_title,
                            R.string.session_to_report
                        )
                    else -> {
                        val intent = Intent(this, FraudulentJobActivity::class.java)
                        // A jobAdId that is not numeric is sent as -1.
                        val id = jobAdExtras.jobAdId.toIntOrNull() ?: -1
                        intent.putExtra("jobId", id)
                        startActivity(intent)
                    }
                }
            }
        }
        // Shows the job id label and the report group; configureAreaReport runs only for active
        // ads, because validateIfExpired hides this group and returns earlier.
        binding.jobIdLabel.text = getString(R.string.report_job_id, jobAdExtras.jobAdId)
        binding.groupReportJobAd.visibility = View.VISIBLE
    }

    /**
     * Screen tracking is still sent when loading fails. The dialog cannot be cancelled, so its
     * only button, which also finishes the activity, is the only way out.
     */
    internal fun onLoadDetailError() {
        viewModel.sendScreenTracking(this, jobAdExtras)
        dismissProgress()
        val alertDialog = AlertOcc(
            this,
            "",
            getString(R.string.alert_error_job_load),
            AlertOcc.Buttons.ACCEPT_ONLY
        )
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        alertDialog.create().show()
    }

    /**
     * Job types 3 and 2 show the logo, the header image and the premium tag; every other type
     * hides them. setBullets uses types 1 and 3 instead, so type 1 gets bullets without the tag.
     */
    private fun uiIfPremium(jobDetail: JobAdDetail) {
        when (jobDetail.jobType) {
            3, 2 -> {
                binding.ivJobDetailLogo.visibility = View.VISIBLE
                binding.jobDetailImageView.visibility = View.VISIBLE
                binding.jobAdsCardPremiumTag.visibility = View.VISIBLE
            }
            else -> {
                binding.ivJobDetailLogo.visibility = View.GONE
                binding.jobDetailImageView.visibility = View.GONE
                binding.jobAdsCardPremiumTag.visibility = View.GONE
            }
        }
    }

    /**
     * A redirected ad swaps the bottom apply button for the external button, whose clicks go
     * through checkSessionDialog; other ads show the bottom apply button.
     */
    private fun uiIfRedirected(jobDetail: JobAdDetail) {
        when {
            jobDetail.isRedirected -> {
                binding.jobDetailBottomApply.visibility = View.GONE
                binding.jobExternalButton.root.visibility = View.VISIBLE
                binding.jobExternalButton.externalButton.button.setOnClickListener {
                    checkSessionDialog(jobDetail)
                }
            }
            else -> {
                binding.jobExternalButton.root.visibility = View.GONE
                binding.jobDetailBottomApply.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Confirms an external apply. Logged-out users on a redirectType 2 ad go to login. The company
     * name is bolded for the HTML string resource, or a generic text is used when it is empty.
     */
    private fun checkSessionDialog(jobDetail: JobAdDetail) {
        val isLogged = viewModel.isLogged
        if (!isLogged && jobDetail.redirectType == 2) {
            pendingApply(jobDetail)
            return
        }
        var company = jobDetail.company
        company =
            if (company.isNotEmpty()) "<b>$company</b>"
            else getString(R.string.text_view_experience)
        // When an apply was pending, it is cleared here, along with "login_alert" unless this
        // intent came from login. The dialog is then skipped unless the intent says
        // "is_apply_redirect" or the ad is redirected.
        val pendingSuccess = Utils.getPreferenceInt("pending_apply")
        if (pendingSuccess > 0) {
            if (!intent.hasExtra("from_login"))
                Utils.setPreference("login_alert", 0)
            Utils.setPreference("pending_apply", 0)
            if (!intent.getBooleanExtra("is_apply_redirect", false) && !jobDetail.isRedirected)
                return
        }
        val alertDialog = AlertOcc(
            this,
            getString(R.string.alert_external_title),
            getString(R.string.alert_external_message, company),
            AlertOcc.Buttons.DEFAULT
        )
        alertDialog.setPositiveButton(getString(R.string.send_button)) { _, _ ->
            onApply(jobDetail)
        }
        alertDialog.setNegativeButton(getString(R.string.cancel_button)) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.create().show()
    }

    /**
     * Opens the dialer with the number after removing "Ext. " from it, e.g. "555 1234 Ext. 12"
     * dials "555 1234 12". ACTION_DIAL only fills in the dialer and needs no call permission;
     * failures are logged rather than thrown.
     */
    private fun callIntent(tel: String) {

        try {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse(
                "tel:" + Regex("Ext. ").replace(tel, "").replace("Ext. ", "")
            )
            startActivity(callIntent)
        } catch (e: Exception) {
            Print.e(JobAdDetailActivity::class.java.name, e.message, e.cause)
        }
    }

    /**
     * A missing mail handler makes startActivity throw; that is logged here and not shown to the
     * user.
     */
    private fun sendEmail(mailto: String) {
        try {
            val intentEmail = Intent(Intent.ACTION_SENDTO)
            intentEmail.data = Uri.parse("mailto:$mailto")
            startActivity(intentEmail)
        } catch (e: Exception) {
            Print.e(JobAdDetailActivity::class.java.name, e.message, e.cause)
        }
    }

    /**
     * Switches to the applied layout: the apply button and tags are hidden, and the contact block
     * and applied bar are shown. Name, email and phone rows appear only for non-empty values. Each
     * call with an email counts once toward the mail banner counter.
     */
    private fun setApplySuccessUI(jobDetail: JobAdDetail) {
        binding.jobDetailBottomApply.visibility = View.GONE
        binding.tags.root.visibility = View.GONE
        binding.groupContactInfo.visibility = View.VISIBLE
        binding.jobExternalApply.root.visibility = View.VISIBLE

        if (jobDetail.contactName.isNotEmpty()) {
            binding.contactName.text = jobDetail.contactName
            binding.groupContactInfo.visibility = View.VISIBLE
        }
        if (jobDetail.contactEmailAddress.isNotEmpty()) {
            bannerTemporary()
            binding.groupMail.visibility = View.VISIBLE
            binding.appCompatTextView.setOnClickListener {
                sendEmail(jobDetail.contactEmailAddress)
            }
            binding.iconInfo.setOnClickListener { view ->
                makeSnackBar(view, getString(R.string.txt_alert_mail), 8)
            }
        }
        if (jobDetail.contactPhoneNumber.isNotEmpty()) {
            binding.groupPhone.visibility = View.VISIBLE
            binding.labelPhone.visibility = View.VISIBLE
            binding.labelPhone.text = jobDetail.contactPhoneNumber
            binding.labelPhone.setOnClickListener {
                callIntent(jobDetail.contactPhoneNumber)
            }
        }
        // From now on the scroll listener shows the applied bar instead of the apply button.
        isApplied = true
    }

    /**
     * A non-null id from a remote notification sends the open event and sets the origin to
     * "remote_notification".
     */
    private fun checkRemotePush(jobId: String?) {
        jobId?.let {
            viewModel.sendGTMEvent("remote_notification", "open", "notification_detail")
            setJobDetailPushData(jobId, "remote_notification")
        }
    }

    /**
     * Handles an open from the local last-job notification.
     */
    private fun checkLocalPush(jobId: String?) {
        jobId?.let {
            var lastJobId: String? = jobId
            val pref = Utils.getPreferenceString("localLastJob")
            // The stored "localLastJob" preference wins over the extra when they differ, e.g.
            // extra "10" with preference "12" opens 12.
            if (pref != lastJobId) lastJobId = pref

            viewModel.sendGTMEvent("notification_local", "open", "last_seen_job")
            setJobDetailPushData(lastJobId!!, "local_notification")
        }
    }

    /**
     * Reads an app link into jobAdExtras. The origin becomes "link" even when the URI is null or
     * its path does not match. For paths containing an "oferta" or "Oferta" segment, the tracking
     * parameters and the job id are read from the link. The id is taken only from leading digits
     * of the last segment: "12345-gerente" gives 12345, while a segment starting with a letter
     * gives an empty id, which the load query then sends as -1.
     */
    private fun checkAppLink(appLinkData: Uri?) {
        jobAdExtras.origin = "link"
        if (appLinkData != null) {
            if (appLinkData.pathSegments.contains("oferta") ||
                appLinkData.pathSegments.contains("Oferta")
            ) {
                med = appLinkData.getQueryParameter("med")
                tec = appLinkData.getQueryParameter("tec")
                idt = appLinkData.getQueryParameter("idt")
                jobAdExtras.utmSource = appLinkData.getQueryParameter("utm_source")
                jobAdExtras.utmMedium = appLinkData.getQueryParameter("utm_medium")
                jobAdExtras.utmCampaign = appLinkData.getQueryParameter("utm_campaign")
                jobAdExtras.utmTerm = appLinkData.getQueryParameter("utm_term")
                jobAdExtras.utmContent = appLinkData.getQueryParameter("utm_content")

                // The job ad id is the leading run of digits in the last path segment
                jobAdExtras.jobAdId =
                    appLinkData.lastPathSegment?.split(Regex("[^0-9]"))
                        ?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()
                        ?.firstOrNull() ?: ""

                // Only the presence of this parameter counts, not its value.
                val postulacionExitosa =
                    appLinkData.getQueryParameter("postulacionexitosa")

                if (postulacionExitosa != null) isDirectApply = true
            }
        }

        // Shows the up arrow whether or not the link was recognised.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.icon_nav_arrow_back)
        }
    }


    /**
     * The two push keys are checked independently. If both are present, the remote one runs last,
     * and its origin and id are the ones kept.
     */
    private fun processIntent() {
        val extras = intent.extras
        extras?.let {
            if (it.containsKey("localLastJob"))
                checkLocalPush(it.getString("localLastJob"))
            if (it.containsKey("notification_detail"))
                checkRemotePush(it.getString("notification_detail"))
        }
    }

    /**
     * Points the extras at the pushed job. Rank and jobType are reset so values from an earlier
     * list context are not sent with it.
     */
    private fun setJobDetailPushData(jobId: String, origin: String) {
        jobAdExtras.origin = origin
        jobAdExtras.jobAdId = jobId
        jobAdExtras.tRank = -1
        jobAdExtras.jobType = ""

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.icon_nav_arrow_back)
        }
    }

    /**
     * Keeps the scores for the apply flow and tracking. The list and title are made visible only
     * when there are items; otherwise their visibility is left as the layout or validateIfExpired
     * set it.
     */
    private fun setAffinity() {
        viewModel.getListAffinity(jobAdExtras).also {
            affinity = it.first
            val list = it.second
            if (list.isNotEmpty()) {
                binding.affinityList.visibility = View.VISIBLE
                binding.affinityTitle.visibility = View.VISIBLE
                binding.affinityList.run {
                    setHasFixedSize(true)
                    adapter = affinityAdapter
                    affinityAdapter.setItems(list)
                }
            }
        }
    }

    /**
     * Only job types 1 and 3 with at least one bullet show bullets. At most three are shown, e.g.
     * five bullets fall into the else branch and show the first three.
     */
    private fun setBullets(jobType: Int, bullets: List<String>) {
        val isPremium = jobType == 1 || jobType == 3
        if (!isPremium || bullets.isEmpty()) {
            binding.groupBullet.visibility = View.GONE
            return
        }
        binding.dividerBullet.visibility = View.VISIBLE
        binding.bulletTitle.visibility = View.VISIBLE
        when (bullets.size) {
            1 -> {
                binding.jobBullet1Text.text = bullets[0]
                binding.jobBullet1.visibility = View.VISIBLE
                binding.jobBullet1Text.visibility = View.VISIBLE
                binding.jobBullet2.visibility = View.GONE
                binding.jobBullet2Text.visibility = View.GONE
                binding.jobBullet3.visibility = View.GONE
                binding.jobBullet3Text.visibility = View.GONE
            }
            2 -> {
                binding.jobBullet1Text.text = bullets[0]
                binding.jobBullet2Text.text = bullets[1]
                binding.jobBullet1.visibility = View.VISIBLE
                binding.jobBullet1Text.visibility = View.VISIBLE
                binding.jobBullet2.visibility = View.VISIBLE
                binding.jobBullet2Text.visibility = View.VISIBLE
                binding.jobBullet3.visibility = View.GONE
                binding.jobBullet3Text.visibility = View.GONE
            }
            else -> {
                binding.jobBullet1Text.text = bullets[0]
                binding.jobBullet2Text.text = bullets[1]
                binding.jobBullet3Text.text = bullets[2]
                binding.jobBullet1.visibility = View.VISIBLE
                binding.jobBullet1Text.visibility = View.VISIBLE
                binding.jobBullet2.visibility = View.VISIBLE
                binding.jobBullet2Text.visibility = View.VISIBLE
                binding.jobBullet3.visibility = View.VISIBLE
                binding.jobBullet3Text.visibility = View.VISIBLE
            }
        }
    }

    private fun setTopBar() {
        Utils.setSupportCustomBar(this, supportActionBar, true, false, false, "")
    }

    /**
     * menuFavorite stays null until this runs, so bindJobAdDetail and displayAsFavorite reach it
     * with safe calls. The star starts with the "add" icon and is made visible here or in
     * bindJobAdDetail, whichever runs when the user is logged in.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_job_ad_detail, menu)
        menuFavorite = menu?.findItem(R.id.menu_star)
        menuFavorite?.setIcon(R.drawable.icon_star_add)
        if (viewModel.isLogged) {
            menuFavorite?.isVisible = true
        }
        menu?.findItem(R.id.menu_share)?.setIcon(R.drawable.icon_share)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Star toggles the favorite, and share opens a chooser for a public URL built from jobAdId.
     * Any other item, including home/up, goes to onBack.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_star -> {
                viewModel.addOrRemoveFavorite(
                    jobAdExtras.jobAdId,
                    jobAdExtras.origin
                )
            }
            R.id.menu_share -> {
                val baseUrl = "https://jobs.example/empleo/oferta/"
                val jobShare = "$baseUrl${jobAdExtras.jobAdId}/?share=mcandroid"
                val intent =
                    Utils.newShareIntent(baseContext, jobShare, getString(R.string.share))

                shareResultLauncher.launch(intent!!)
            }
            else -> {
                onBack()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Shared exit path for the up button and system back. It empties the cache folder first.
     * Activities opened by link just finish, with no result. Otherwise a result with the copied
     * extras is set. When opened from "from_new" or "from_login", the pending preferences are
     * cleared and Splash is started before finishing.
     */
    private fun onBack() {
        Utils.emptyCacheFolder(cacheDir)

        if (jobAdExtras.origin == "link") {
            finish()
            return
        }

        if (activityResult == RESULT_CANCELED) {
            activityResult = Results.RESULT_CLOSE
        }

        setResult(activityResult, getBundlesExtras())
        if (intent.getBooleanExtra("from_new", false) || intent.getBooleanExtra("from_login", false)) {
            Utils.setPreference("login_alert", 0)
            Utils.setPreference("pending_apply", 0)
            Utils.setPreference("pending_detail", 0)
            Utils.setPreference("pending_search", "")
            startActivity(Intent(this, Splash::class.java))

        }
        finish()
    }

    /**
     * Copies only the extras the caller passed in, except "data", which returns this activity's
     * changed jobAdExtras rather than the original parcel.
     */
    private fun getBundlesExtras(): Intent {
        val resultIntent = Intent()
        if (intent.hasExtra("extra_position")) {
            resultIntent.putExtra("extra_position", intent.getIntExtra("extra_position", -1))
        }
        if (intent.hasExtra("data")) {
            resultIntent.putExtra("data", jobAdExtras)
        }
        if (intent.hasExtra("urlexterna")) {
            resultIntent.putExtra("urlexterna", intent.getStringExtra("urlexterna"))
        }
        if (intent.hasExtra("extra_fposition")) {
            resultIntent.putExtra("extra_fposition", intent.getIntExtra("extra_fposition", -1))
        }
        if (intent.hasExtra("origin")) {
            resultIntent.putExtra("origin", intent.getStringExtra("origin"))
        }
        if (intent.hasExtra("redireccionada")) {
            resultIntent.putExtra("redireccionada", intent.getIntExtra("redireccionada", -1))
        }
        if (intent.hasExtra("urlexterna")) {
            resultIntent.putExtra("urlexterna", intent.getStringExtra("urlexterna"))
        }
        return resultIntent
    }

    /**
     * Builds an Intent that is never started. It is handed to ApplyFlowActivity's constructor and
     * shown through the fragment manager, and its callback re-runs validateIfIsApplied so the
     * screen switches to the applied state. Optional extras are added only when present: utm
     * values when non-null, and med, tec and idt when non-empty.
     */
    private fun applyIntent(jobDetail: JobAdDetail) {
        val intent = Intent(this, ApplyFlowActivity::class.java)
        // The "recent_searches_all" origin is reported to the apply flow as "search_recent"; other
        // origins pass through unchanged.
        val origin = if (jobAdExtras.origin == "recent_searches_all") "search_recent" else jobAdExtras.origin
        applyData.killerQuestionsList = jobDetail.killerQuestions

        intent.putExtra("origin", origin)
        intent.putExtra("id", jobAdExtras.jobAdId)
        intent.putExtra("data", applyData)
        intent.putExtra("jobType", jobAdExtras.jobType)
        intent.putExtra("scrn", "JobDetail")
        intent.putExtra("redireccionada", jobDetail.redirectType)
        intent.putExtra("urlexterna", jobDetail.urlExternal)
        intent.putExtra("autoinclusionsource", autoInclusionSource)
        intent.putExtra("companyName", jobDetail.company)
        intent.putExtra("companyId", jobDetail.companyId)
        intent.putExtra("isConfidential", jobDetail.isConfidential)
        intent.putExtra("isVerified", jobDetail.isVerified)
        jobAdExtras.utmCampaign?.let {
            intent.putExtra("utm_campaign", it)
        }
        jobAdExtras.utmMedium?.let {
            intent.putExtra("utm_medium", it)
        }
        jobAdExtras.utmSource?.let {
            intent.putExtra("utm_source", it)
        }
        if (!med.isNullOrEmpty()) intent.putExtra("extra_med", med)
        if (!tec.isNullOrEmpty()) intent.putExtra("extra_tec", tec)
        if (!idt.isNullOrEmpty()) intent.putExtra("extra_idt", idt)

        jobAdExtras.utmSource?.let { simval ->
            intent.putExtra("simval", simval)
        }

        jobAdExtras.tRank?.let { rank ->
            intent.putExtra("rank", rank)
        }
        intent.putExtra("isFromBottomSheet", jobAdExtras.isFromBottom)
        affinity?.let {
            intent.putExtra("affinityBadge", it.score)
            intent.putExtra("affinityBadgeSCORE", it.subScores)
        }

        // Recruiter contact details are set before show so the flow has them from the start.
        val applyFlowFragment = ApplyFlowActivity(intent) { _, _ ->
            validateIfIsApplied(jobDetail)
        }
        applyFlowFragment.setRecruiterContactInfo(
            RecruiterContactInfo(
                jobDetail.contactName,
                jobDetail.contactPhoneNumber,
                jobDetail.contactEmailAddress
            )
        )
        applyFlowFragment.show(supportFragmentManager, "")
    }

    /**
     * Counts as applied when stored in local applications, when opened from "applications", or
     * when the detail says so. Any of these clears "pending_apply". Redirected ads only change the
     * external button text; others get the full applied layout.
     */
    private fun validateIfIsApplied(jobDetail: JobAdDetail) {
        val storedAsApplied = MyApplicationsPersistence(App.appContext).isApplied(jobDetail.id)

        if (storedAsApplied || jobAdExtras.origin == "applications" || jobDetail.isApplied) {
            Utils.setPreference("pending_apply", 0)
            if (jobDetail.isRedirected)
                binding.jobExternalButton.externalText.text = getString(R.string.apply_now)
            else
                setApplySuccessUI(jobDetail)
        }
    }

    /**
     * Sends the user to login with this apply pending. It stores the job id as "pending_apply" and
     * sets "login_alert", opens the login route of KratosActivity with the id and the redirect
     * flag, and finishes. A later detail screen for the same id resumes it through
     * validatePendingApply.
     */
    private fun pendingApply(jobDetail: JobAdDetail) {
        viewModel.sendGTMEvent(jobDetail, jobAdExtras)
        Utils.setPreference("pending_apply", jobDetail.id)
        Utils.setPreference("pending_detail", 0)
        Utils.setPreference("pending_search", "")
        Utils.setPreference("login_alert", 1)

        val intent = Intent(this, KratosActivity::class.java)
        intent.putExtra("screen", Screens.Login.route)
        intent.putExtra("pending_apply", jobDetail.id)
        intent.putExtra("is_apply_redirect", jobDetail.isRedirected)
        startActivity(intent)
        finish()
    }

    /**
     * Reads the same "utilities" preference values as toViewTrackingParams and forwards them,
     * together with the affinity that setAffinity set earlier in bindJobAdDetail.
     */
    private fun sendViewAWSTracking(
        redirectType: Int,
        isRedirected: Boolean,
        isConfidential: Boolean,
        isVerified: Boolean
    ) {
        val preferences =
            getSharedPreferences("utilities", Context.MODE_PRIVATE)
        val testName = preferences.getString("job_test_name", "")
        val testDescription =
            preferences.getString("job_test_description", "")

        viewModel.sendViewAWSTracking(
            redirectType,
            isRedirected,
            affinity,
            jobAdExtras,
            testName,
            testDescription,
            isConfidential,
            isVerified
        )
    }

    /**
     * The callback is tied to this lifecycle owner, so system back always goes through onBack, the
     * same as the up item.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Reloads on every start with the current jobAdExtras, so returning to the screen fetches the
     * detail again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadJobAdDetail(jobAdExtras.toQueryParameters())
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    /**
     * Resets the view model state and dismisses progress before swapping the star icon between
     * "added" and "add".
     */
    internal fun displayAsFavorite(itsFavorite: Boolean) {
        run {
            viewModel.resetUIState()
            dismissProgress()
            if (itsFavorite)
                menuFavorite?.setIcon(R.drawable.icon_star_added)
            else
                menuFavorite?.setIcon(R.drawable.icon_star_add)
        }
    }

    /**
     * Resets the state first, then maps the error code. "TKE" logs out with an alert, and "403-1"
     * calls ValidateVersion.sunSet. "JAF" shows the star as added. Any other code shows a generic
     * error message.
     */
    internal fun handleError(errorCode: String) {
        viewModel.resetUIState()
        dismissProgress()
        when (errorCode) {
            "TKE" -> {
                logoutWithAlert(this, getString(R.string.error_unexpected))
            }

            "403-1" -> {
                ValidateVersion.sunSet(this, this)
            }

            "JAF" -> {
                displayAsFavorite(true)
            }

            else -> {
                showMessage(binding.root, getString(R.string.error_unexpected))
            }
        }
    }

    /**
     * Shows or hides the floating apply or applied bar as the page scrolls. The listener is added
     * inside post, so the view heights and tops it reads are already laid out.
     */
    private fun setupFloatApplyButton(isRedirected: Boolean) {
        binding.jobDetailScroll.post {
            binding.jobDetailScroll.viewTreeObserver.addOnScrollChangedListener {
                if (isExpired) return@addOnScrollChangedListener
                val itemPosition = binding.fragmentExpiredSimilars.top
                val scrollViewHeight = binding.jobDetailScroll.height
                // When the scroll view is at least as tall as the similars container's top, that
                // container already starts within the visible height, so the button stays shown.
                if (scrollViewHeight >= itemPosition) {
                    showHideFloatButton(isRedirected, true)
                    return@addOnScrollChangedListener
                }
                val footerPosition = findViewById<View>(R.id.footer_ad)!!.top
                // e.g. scrollY 1200 plus height 800 is 2000, which reaches a footer top of 1900,
                // so the button is hidden until the user scrolls back up.
                if (binding.jobDetailScroll.scrollY + binding.jobDetailScroll.height >= footerPosition) {
                    showHideFloatButton(isRedirected, false)
                } else
                    showHideFloatButton(isRedirected, true)
            }
        }
    }

    /**
     * Returns true for inactive ads after hiding every detail and apply section, showing the
     * expired banner, and loading similar jobs by title; bindJobAdDetail then stops.
     */
    private fun validateIfExpired(jobDetail: JobAdDetail): Boolean {
        if (!jobDetail.isActive) {
            binding.tvJobDescription.visibility = View.GONE
            binding.jobAdDescription.visibility = View.GONE
            binding.groupReportJobAd.visibility = View.GONE
            binding.groupContactInfo.visibility = View.GONE
            binding.affinityTitle.visibility = View.GONE
            binding.affinityList.visibility = View.GONE
            binding.groupBullet.visibility = View.GONE
            binding.jobDetailBottomApply.visibility = View.GONE
            binding.tags.root.visibility = View.GONE
            binding.groupAbout.visibility = View.GONE
            binding.groupDetail.visibility = View.GONE
            binding.topDividerDetail.visibility = View.GONE
            binding.bannerExpiredJob.root.visibility = View.VISIBLE
            binding.expiredDivider.visibility = View.VISIBLE
            dismissProgress()
            loadSimilarJobs(jobDetail, false)
            return true
        }
        return false
    }

    /**
     * Resumes an apply left pending before login, but only when the stored id equals this ad's id.
     */
    private fun validatePendingApply(isRedirected: Boolean) {
        if (Utils.getPreferenceInt("pending_apply") == jobAdExtras.jobAdId.toInt()) {

            // With the email unconfirmed, loading the email leads to validateEmailAlert instead of
            // applying.
            if (Utils.getPreferenceInt("isEmailConfirmed") == 0) {
                viewModel.loadEmail()
                return
            }

            val isApplyRedirect =
                intent.getBooleanExtra("is_apply_redirect", false)
            // Redirected applies replay the external button, whose checkSessionDialog clears
            // "pending_apply" itself.
            if (isRedirected || isApplyRedirect)
                binding.jobExternalButton.externalButton.button.callOnClick()
            else if (Utils.getPreferenceInt("pending_apply") == jobAdExtras.jobAdId.toInt()) {
                // Clearing before the click keeps a later bind, such as the reload on the next
                // onStart, from replaying the apply again.
                Utils.setPreference("pending_apply", 0)
                binding.jobDetailBottomApply.callOnClick()
            }
        }
    }

    /**
     * Active ads load similar jobs by ad id, with "search" as the origin when it is empty. Expired
     * ads load similar jobs by title, or by an empty title when it is null.
     */
    private fun loadSimilarJobs(jobDetail: JobAdDetail, itsActive: Boolean) {
        // Relies on the similars fragment added in onCreate being the first fragment in the
        // manager.
        val fragmentExpiredSimilars =
            supportFragmentManager.fragments[0] as ExpiredJobAdSimilarsFragment
        if (itsActive) {
            fragmentExpiredSimilars.loadJobAdSimilars(
                jobAdExtras.origin.ifEmpty { "search" },
                jobDetail.id.toString()
            )
            return
        }
        fragmentExpiredSimilars.loadExpiredJobAdSimilars(jobDetail.title ?: "")
    }

    /**
     * Redirected ads toggle only the external button. Other ads show the apply button before
     * applying and the applied bar after it, e.g. isShow true with isApplied true shows the
     * applied bar only, and isShow false hides both.
     */
    private fun showHideFloatButton(isRedirected: Boolean, isShow: Boolean) {
        if (isRedirected)
            binding.jobExternalButton.root.visibility = if (isShow) View.VISIBLE else View.GONE
        else {
            binding.jobDetailBottomApply.visibility =
                if (isShow && !isApplied) View.VISIBLE else View.GONE
            binding.jobExternalApply.root.visibility =
                if (isShow && isApplied) View.VISIBLE else View.GONE
        }
    }
}
