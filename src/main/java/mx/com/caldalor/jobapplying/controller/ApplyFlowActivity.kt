/*
 * Works as a dialog fragment (it uses dismiss, isCancelable and onDismiss) that runs the
 * application in steps. onViewCreated reads the intent, starts the state collectors and loads the
 * detail; manageApplySkillsDisplay, askKillerQuestionsOrApply and initApply then hand the flow on
 * to one another. mApplyData is the shared state of the flow: it is replaced by the skills
 * screen's result and by an ErrorApply retry. successApply and redirectVacant raise resultCode to
 * 201. backToResults can be reached from cancel, a refused skills step and onDismiss, but
 * resultSent lets only the first call through.
 */
package mx.com.caldalor.jobapplying.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.apply.error.ErrorApply
import mx.com.caldalor.apply.killerquestions.KillerQuestionsBottomSheet
import mx.com.caldalor.core.data.jobad.JobAdDetailResult
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.core.network.otel.controller.GRPCClient
import mx.com.caldalor.databinding.ActivityApplyFlowBinding
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.helpers.parcelableCompat
import mx.com.caldalor.jobads.adapter.JobsAdapter.OnActionsClickListener
import mx.com.caldalor.jobapplying.adapter.JobsAdapter
import mx.com.caldalor.jobapplying.model.RecruiterContactInfo
import mx.com.caldalor.jobapplying.model.SimilarJobData
import mx.com.caldalor.jobapplying.viewmodel.ApplyFlowViewModel
import mx.com.caldalor.ui.theme.ComposeTheme

/**
 * The apply sheet. It takes the ad from [intent] ("data" apply data, "id", "origin", "jobType",
 * "companyId"), loads the ad's detail, asks for its required skills and killer questions, sends
 * the application, and then shows the result with the recruiter's contact and similar ads. When
 * it closes, [applyActions] gets the result code (201 after an application, RESULT_CANCELED
 * otherwise) and the extras it was opened with.
 */
@AndroidEntryPoint
class ApplyFlowActivity(
    private val intent: Intent,
    private var applyActions: ApplyActions
) : Hilt_ApplyFlowActivity() {

    /** Routes the result of a sheet that is already showing to another listener. */
    fun setResultListener(actions: ApplyActions) {
        // Changes which listener backToResults calls. Once the result has been sent, a new
        // listener hears nothing.
        applyActions = actions
    }

    /**
     * Told how the sheet ended.
     */
    fun interface ApplyActions {
        /**
         * The intent is a new Intent carrying a copy of the opening extras, plus "urlexterna"
         * after a redirect.
         */
        fun setResult(resultCode: Int, intent: Intent?)
    }

    /**
     * Restored by the fragment manager without its caller: it closes at once.
     */
    constructor() : this(Intent(), ApplyActions { _, _ -> })

    /**
     * The store owner is resolved once, on first use, without locking (LazyThreadSafetyMode.NONE).
     * The view model's store, extras and factory producers below all share it.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelsOwnerProducer(ViewModelsFragmentProducer(this)))

    internal val viewModel: ApplyFlowViewModel by createViewModelLazy(
        ApplyFlowViewModel::class,
        ViewModelsStoreProducer(ownerDelegate),
        ViewModelsExtrasProducer(null, ownerDelegate),
        ViewModelsFactoryProducer(this, ownerDelegate)
    )

    internal val client: GRPCClient by lazy { GRPCClient.instance() }
    /**
     * Starts from the intent's "data" extra. While it is null, each apply step ends in applyError.
     */
    internal var mApplyData: ApplyData? = null
    internal var mOrigin: String = ""
    /**
     * Filled from the "id" extra, or else from the apply data's jobid. An empty value stops the
     * flow in onViewCreated.
     */
    internal var jobId: String = ""
    internal var jobType: String = ""
    internal var companyId: String = ""
    internal var contactInfo: RecruiterContactInfo? = null
    internal var mActivity: BaseActivity? = null
    internal var mAdapter: JobsAdapter? = null

    private var binding: ActivityApplyFlowBinding? = null
    private var jobAdDetail: JobAdDetail? = null
    private var similarJobs: ArrayList<SimilarJobData> = arrayListOf()
    /**
     * -1 means that no similar ad has been opened, so onResume redraws nothing.
     */
    private var similarIndex = -1
    /**
     * Stays RESULT_CANCELED unless successApply or redirectVacant sets it to 201.
     */
    private var resultCode = Activity.RESULT_CANCELED
    private var resultSent = false

    /**
     * Registered as a property, so the registration happens while the fragment is being created,
     * before it is started, as the result API requires. Only RESULT_OK with apply data continues;
     * any other result closes the whole flow.
     */
    private val skillsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.parcelableCompat("applydata", ApplyData::class.java) as? ApplyData
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            mApplyData = data
            askKillerQuestionsOrApply()
        } else {
            backToResults()
            dismiss()
        }
    }

    /**
     * isFavorite is the state before the tap. For example, true sets the local row's flag to 0 and
     * calls removeFavorite, while false sets it to 1 and calls addFavorite.
     */
    private val similarActions = object : OnActionsClickListener {
        override fun onFavoriteClick(jobAdId: Int, isFavorite: Boolean, position: Int) {
            similarJobs.getOrNull(position)?.isFavorite = if (isFavorite) 0 else 1
            if (isFavorite) viewModel.removeFavorite(jobAdId, position) else viewModel.addFavorite(jobAdId, position)
        }

        // The similar-jobs list raises only favourites; detail, share and apply it starts itself.
        override fun onAdClick(item: JobAd, position: Int) = Unit
        override fun onShareClick(item: JobAd) = Unit
        override fun onApplyClick(item: JobAd, position: Int) = Unit
        override fun onViewMoreClick() = Unit
    }

    /**
     * A contact with a non-empty name set here is kept; manageApplySkillsDisplay then does not
     * rebuild it from the ad detail.
     */
    fun setRecruiterContactInfo(contactInfo: RecruiterContactInfo) {
        this.contactInfo = contactInfo
    }

    /**
     * The similar ad whose detail was opened; its row is redrawn on return.
     */
    fun setSimilarIndex(index: Int) {
        similarIndex = index
    }

    /**
     * The binding is cleared in onDestroyView. Callbacks reach it through binding?, so results
     * that arrive after the view is gone change nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityApplyFlowBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as? BaseActivity
        mApplyData = intent.parcelableCompat("data", ApplyData::class.java) as? ApplyData
        mOrigin = intent.getStringExtra("origin") ?: ""
        // The "id" extra may be of any type and is turned into text, so an Int 123 becomes "123".
        jobId = intent.extras?.get("id")?.toString() ?: mApplyData?.jobid?.toString() ?: ""
        jobType = intent.extras?.get("jobType")?.toString() ?: ""
        companyId = intent.getStringExtra("companyId") ?: ""
        // Back presses and outside touches cannot close the sheet while it is applying. The error
        // paths make it cancelable again.
        isCancelable = false

        binding?.apply {
            // backToResults runs here and again from onDismiss, but the resultSent flag keeps the
            // result to a single delivery.
            btnCancelApply.setOnClickListener {
                backToResults()
                dismiss()
            }
            btnRetryApply.setOnClickListener { initApply() }
            // ACTION_DIAL only opens the dialer with the number filled in; the call is not placed.
            contactButtonPhone.setOnClickListener {
                contactInfo?.phone?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
            }
            contactButtonMail.setOnClickListener {
                contactInfo?.email?.let { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it"))) }
            }
            // Starting state: only the progress indicator shows until an outcome arrives.
            groupContactInfo.visibility = View.GONE
            llSimilars.visibility = View.GONE
            btnRetryApply.visibility = View.GONE
            pbApplying.visibility = View.VISIBLE
        }

        // The collectors run only while the view is at least STARTED and are started again each
        // time it returns to that state. They are launched before the early dismiss below.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectJobAdDetailState() }
                launch { collectUiState() }
            }
        }

        // With no apply data or job id there is nothing to send. dismiss triggers onDismiss, which
        // reports RESULT_CANCELED.
        if (mApplyData == null || jobId.isEmpty()) {
            dismiss()
            return
        }
        // manageApplySkillsDisplay later reads the outcome of this load from jobAdDetailState.
        viewModel.loadJobAdDetail(jobId)
    }

    override fun onResume() {
        super.onResume()
        if (similarIndex > -1) mAdapter?.notifyItemChanged(similarIndex)
    }

    override fun onDismiss(dialog: DialogInterface) {
        backToResults()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The ad's detail is in: its required skills are asked first when the candidate has not rated
     * them, then its killer questions, then the application is sent.
     */
    internal fun manageApplySkillsDisplay() {
        // This is null unless the state is Success. The flow goes on anyway, and initApply then
        // sends an empty companyId and a null detail.
        jobAdDetail = (viewModel.jobAdDetailState.value as? JobAdDetailResult.Success)?.jobAdDetail
        if (contactInfo?.name.isNullOrEmpty()) jobAdDetail?.let {
            contactInfo = RecruiterContactInfo(it.contactName, it.contactPhoneNumber, it.contactEmailAddress)
        }
        // applyError returns Unit, so this returns from the function. With no apply data the retry
        // button stays hidden.
        val data = mApplyData ?: return applyError("")
        val required = data.requiredSkills
        // Skills are asked only when some are required and the candidate's skills are exactly
        // "[]". For example, requiredSkills "[{...}]" with skills "[]" opens the skills screen,
        // but skills null skips it.
        if (!required.isNullOrEmpty() && required != "[]" && data.skills == "[]") {
            skillsLauncher.launch(
                Intent(requireContext(), SkillsRequirementsActivity::class.java)
                    .putExtra("applydata", data)
                    .putExtra("origin", mOrigin)
            )
        } else {
            askKillerQuestionsOrApply()
        }
    }

    private fun askKillerQuestionsOrApply() {
        val data = mApplyData ?: return applyError("")
        // Without a view the questions cannot be shown, so the step ends quietly.
        val composeView = binding?.composeView ?: return
        // Questions are shown when the ad has some and no answers are stored yet (empty or "[]").
        // Otherwise the application is sent at once.
        if (data.killerQuestionsList.isNotEmpty() && (data.killerQuestions.isEmpty() || data.killerQuestions == "[]")) {
            composeView.setContent {
                ComposeTheme {
                    KillerQuestionsBottomSheet(
                        jobId = data.jobid,
                        jobTitle = data.jobAdTitle ?: "",
                        killerQuestions = data.killerQuestionsList,
                        onResult = KillerQuestionsHandler(this, composeView)
                    )
                }
            }
        } else {
            initApply()
        }
    }

    /**
     * Sends the application (again, after a retry or accepted terms).
     */
    internal fun initApply() {
        // Each call first resets the view to its sending state, so a retry hides the retry button
        // and shows progress again.
        val data = mApplyData ?: return applyError("")
        binding?.apply {
            pbApplying.visibility = View.VISIBLE
            btnRetryApply.visibility = View.GONE
            applyResultTitle.text = getString(R.string.job_details_send_application_loading)
            applyResultSubtitle.text = ""
        }
        // companyId is sent only when the ad detail loaded; otherwise an empty string goes with a
        // null detail.
        viewModel.apply(data, mOrigin, if (jobAdDetail != null) companyId else "", jobAdDetail)
    }

    internal fun successApply(applyData: ApplyData?, origin: String) {
        // 201 is what the caller receives as the success code.
        resultCode = 201
        binding?.apply {
            pbApplying.visibility = View.GONE
            iconApply.visibility = View.VISIBLE
            applyResultTitle.text = getString(R.string.postulated_successfully)
            applyResultSubtitle.text = getString(R.string.apply_success_description)
            showContactInfo()
        }
        // Passes the screen name successful_apply with the company and the origin.
        viewModel.sendGTMScreen(activity, "successful_apply", companyId, origin)
        // Uses the job id of the apply data that was sent, falling back to the one read from the
        // intent.
        viewModel.loadSimilarJobs(applyData?.jobid?.toString() ?: jobId)
    }

    /**
     * The contact block shows when any of name, phone or mail is non-empty, and the phone and mail
     * rows each show only when their own value is present. For example, a name alone shows the
     * block with both rows hidden.
     */
    private fun ActivityApplyFlowBinding.showContactInfo() {
        val info = contactInfo ?: return
        val hasPhone = !info.phone.isNullOrEmpty()
        val hasMail = !info.email.isNullOrEmpty()
        if (info.name.isNullOrEmpty() && !hasPhone && !hasMail) return
        groupContactInfo.visibility = View.VISIBLE
        contactName.text = info.name ?: ""
        groupPhone.visibility = if (hasPhone) View.VISIBLE else View.GONE
        labelPhone.text = info.phone ?: ""
        groupMail.visibility = if (hasMail) View.VISIBLE else View.GONE
    }

    /**
     * Ads similar to the one applied to, when there are any.
     */
    internal fun similarAdsProcess(modelResult: ModelResult) {
        // The cast checks only that the result is an ArrayList; the element type is not checked at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        val list = modelResult.result as? ArrayList<SimilarJobData>
        val host = mActivity
        // The list shows only for an "OK" code, a non-empty list and a BaseActivity host.
        // Otherwise the section stays hidden.
        if (modelResult.resultCode == "OK" && !list.isNullOrEmpty() && host != null) {
            similarJobs = list
            mAdapter = JobsAdapter(host, list, this, actionsCallback = similarActions)
            binding?.apply {
                rvSimilarJobs.layoutManager = LinearLayoutManager(requireContext())
                rvSimilarJobs.adapter = mAdapter
                llSimilars.visibility = View.VISIBLE
            }
        }
        // The state is reset after every outcome, whether the list was shown or not.
        viewModel.resetSimilarState()
    }

    /**
     * The ad takes applications on the recruiter's site: it opens there.
     */
    internal fun redirectVacant(activity: Activity, url: String, jobId: String, jobType: String) {
        // A redirect counts as success. The URL is put into the opening intent, so backToResults
        // copies it into the result extras as "urlexterna".
        resultCode = 201
        intent.putExtra("urlexterna", url)
        binding?.apply {
            pbApplying.visibility = View.GONE
            applyResultTitle.text = getString(R.string.external_caption_success_apply)
            applyResultSubtitle.text = ""
        }
        val target = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
    }

    /**
     * The server refused the application with [error]: an expired session signs out; otherwise
     * the error view of the apply flow explains it and offers what fixes it.
     */
    internal fun processResult(error: String, response: String) {
        binding?.pbApplying?.visibility = View.GONE
        // After a refusal the sheet can be closed again by back or an outside touch.
        isCancelable = true
        // Falls back to the generic unexpected-error text when the code has no message of its own.
        val message = Utils.findResultMessage(error, requireContext()) ?: getString(R.string.error_unexpected)
        // The code TKE signs the user out with the message and closes the sheet.
        if (error == "TKE") {
            activity?.let { logoutWithAlert(it, message) }
            dismiss()
            return
        }
        val detail = jobAdDetail
        val data = mApplyData
        val composeView = binding?.composeView
        // ErrorApply needs the detail, the apply data and the compose view. If any of them is
        // missing, the plain error view is shown instead.
        if (detail != null && data != null && composeView != null) {
            binding?.applyResultTitle?.text = ""
            composeView.setContent {
                ComposeTheme {
                    ErrorApply(
                        applyData = data,
                        jobAdDetail = detail,
                        viewModel = viewModel,
                        origin = mOrigin,
                        code = error,
                        response = response,
                        onRetry = { newData ->
                            mApplyData = newData
                            composeView.setContent { }
                            initApply()
                        },
                        onAcceptTerms = { updater -> viewModel.acceptTerms(updater) }
                    )
                }
            }
        } else {
            applyError(message)
        }
    }

    /**
     * The retry button shows only when there is apply data to send again.
     */
    internal fun applyError(message: String) {
        isCancelable = true
        binding?.apply {
            pbApplying.visibility = View.GONE
            applyResultTitle.text = getString(R.string.generic_error_message)
            applyResultSubtitle.text = message
            btnRetryApply.visibility = if (mApplyData != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * When the fragment is detached its context is null, and no toast is shown.
     */
    internal fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    /**
     * Hands the result to the caller, once, with the extras the sheet was opened with.
     */
    internal fun backToResults() {
        // Also set by the first call from onDismiss, so later calls do nothing.
        if (resultSent) return
        resultSent = true
        // Copies every extra of the opening intent, including "urlexterna" if a redirect added it.
        applyActions.setResult(resultCode, Intent().putExtras(intent))
    }
}
