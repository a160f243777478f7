/*
 * Shows a card list of resume sections that still need input, and sends each tapped card to the
 * screen, app or dialog that fills it. checkCVEverywhere asks the view model for section data, and
 * the collector routes SuccessSections to validateCV. When the resume is not complete, that method
 * requests the full resume, which arrives as ResumeSuccess and goes through updateUI into
 * initCVEverywhere. addCVModules rebuilds the module list from the resume and stored preferences,
 * and validateCVEverywhereModules either hides the view or fills the adapter. Results from
 * CVEverywhereActivity, uploads and photo changes feed back into that same rebuild.
 */
package mx.com.caldalor.cveverywhere

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.CompletedSections
import mx.com.caldalor.core.model.resume.ResumeData
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.cveverywhere.adapters.CVEverywhereAdapter
import mx.com.caldalor.cveverywhere.adapters.Modules
import mx.com.caldalor.cveverywhere.adapters.Modules.CONTACT
import mx.com.caldalor.cveverywhere.adapters.Modules.EMAIL
import mx.com.caldalor.cveverywhere.adapters.Modules.EXPERIENCE
import mx.com.caldalor.cveverywhere.adapters.Modules.PHOTO
import mx.com.caldalor.cveverywhere.adapters.Modules.PROFESSION
import mx.com.caldalor.cveverywhere.adapters.Modules.SKP_PHOTO
import mx.com.caldalor.cveverywhere.adapters.Modules.SKP_UPLOAD
import mx.com.caldalor.cveverywhere.adapters.Modules.STUDY
import mx.com.caldalor.cveverywhere.adapters.Modules.UPLOAD
import mx.com.caldalor.databinding.FragmentCvEverywhereBinding
import mx.com.caldalor.helper.Utils.getPreferenceInt
import mx.com.caldalor.helper.Utils.getPreferenceString
import mx.com.caldalor.helper.Utils.setPreference
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.fileResume.FileHandler
import mx.com.caldalor.resume20.resumebuttomsheets.MenuBottomSheetDialog
import mx.com.caldalor.resume20.resumebuttomsheets.PhotoBottomSheetDialog
import mx.com.caldalor.search.controller.JobSearchFragment
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class CVEverywhereFragment : Hilt_CVEverywhereFragment() {

    /**
     * Set only by initCVEverywhere, and read later by card clicks, setUpload, the photo menu and
     * the upload callback, so initCVEverywhere must run before any of them.
     */
    private lateinit var resume: Resume
    /**
     * Rebuilt by addCVModules in the order EMAIL, CONTACT, PROFESSION, EXPERIENCE, STUDY, UPLOAD,
     * PHOTO; photoSuccess and the upload callback remove single entries from it.
     */
    private var modules = emptyList<Modules>()
    /**
     * Created in onCreateView because FileHandler needs the hosting activity.
     */
    private lateinit var fileHandler: FileHandler

    /**
     * The click lambda reads resume when the card is tapped, so it always sends the latest stored
     * resume to sendToFill.
     */
    private val adapter by lazy {
        CVEverywhereAdapter { selected ->
            sendToFill(selected, resume)
        }
    }

    private val viewModel: CVEveryWhereViewModel by viewModels()
    /**
     * Lazy, so the same binding is reused across view recreations; it stays null if there is no
     * activity at first access.
     */
    private val binding by lazy {
        activity?.let { FragmentCvEverywhereBinding.inflate(it.layoutInflater) }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CVEverywhereActivity.CV_EVERYWHERE_RESULT) {
                result.data?.also {
                    // From API 33 the typed getParcelableExtra overload is used; older versions
                    // fall back to the deprecated untyped call.
                    val resumeResult: Resume? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        @Suppress("DEPRECATION")
                        it.getParcelableExtra("resume_cv")
                    } else {
                        it.getParcelableExtra("resume_cv", Resume::class.java)
                    }
                    // initCVEverywhere stores the returned resume, so later cards and uploads work
                    // on the edited data rather than the old copy.
                    resumeResult?.let { resumeData ->
                        addCVModules(resumeData)
                        initCVEverywhere(resumeData, screen)
                    }
                }
            }
        }
    /**
     * Sent as the "scrn" extra and passed to the photo actions; initCVEverywhere overwrites it on
     * each call.
     */
    private var screen = "Search"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is started in onCreate, and repeatOnLifecycle restarts it each time the
        // fragment reaches STARTED.
        setupObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        fileHandler = FileHandler(activity as AppCompatActivity)
        return binding?.root
    }

    companion object {
        const val NO_PHOTO_URL =
            "https://cdn-photos.example/images/photos/common/no_photo.jpg"
    }

    /**
     * Starts the load chain; the result is handled by the observer set up in setupObserver.
     */
    fun checkCVEverywhere() {
        viewModel.getResumeData()
    }

    fun hiddenCVEverywhere() {
        binding?.root?.isVisible = false
    }

    fun initCVEverywhere(resume: Resume, screen: String = "Search") {
        this.screen = screen
        this.resume = resume
        addCVModules(resume)
    }

    /**
     * The placeholder URL counts as no photo in checkPhotoModule, so the PHOTO card returns unless
     * the user skipped it.
     */
    fun photoDeleted() {
        if (::resume.isInitialized) {
            resume.photo = NO_PHOTO_URL
            addCVModules(resume)
        }
    }

    /**
     * Removes PHOTO from the current list without rebuilding from the resume; the event is sent
     * only if the card was still pending.
     */
    fun photoSuccess() {
        if (modules.contains(Modules.PHOTO)) {
            viewModel.sendGTMEvent("resume", "complete", "cv_everywhere_photo")
        }
        modules = modules.minus(Modules.PHOTO)
        validateCVEverywhereModules(modules)
    }

    fun setUpload(data: Intent) {
        uploadAttach(resume.id.toString(), data)
    }

    /**
     * For example, a resume with an empty city and salary 400 but with experience, education, a
     * document and a real photo yields [CONTACT, PROFESSION].
     */
    private fun addCVModules(data: Resume) {
        modules = emptyList()
        // EMAIL is offered only when the email is unconfirmed and this fragment sits inside
        // JobSearchFragment.
        if (getPreferenceInt("isEmailConfirmed") == 0 && this.parentFragment is JobSearchFragment)
            modules = modules.plus(EMAIL)
        if (checkContactModule(data))
            modules = modules.plus(CONTACT)
        if (checkProfessionModule(data))
            modules = modules.plus(PROFESSION)
        if (checkExperienceModule(data))
            modules = modules.plus(EXPERIENCE)
        if (checkStudyModule(data))
            modules = modules.plus(STUDY)
        if (checkUploadModule(data.profileDocument))
            modules = modules.plus(UPLOAD)
        if (checkPhotoModule(data.photo))
            modules = modules.plus(PHOTO)
        validateCVEverywhereModules(modules)
    }

    /**
     * True only when every section is flagged complete and neither the photo nor the upload card
     * would be shown; null photo or document is treated as empty, so it counts as missing unless
     * skipped.
     */
    private fun checkCVEveryWhere(data: ResumeData, completedSections: CompletedSections) =
        (data.isCompleted && completedSections.professionalInterests &&
                completedSections.professionalExperience && completedSections.education &&
                completedSections.personalInformation
                && !checkPhotoModule(data.photo ?: "") && !checkUploadModule(data.profileDocument ?: ""))

    private fun checkContactModule(data: Resume) =
        data.city.isEmpty() || data.state.isEmpty() || data.country.isEmpty()

    /**
     * A preference value of 1 or more suppresses the card even when there is no experience; the
     * same pattern applies to study, photo and upload.
     */
    private fun checkExperienceModule(data: Resume) =
        data.experiences.size < 1 && getPreferenceInt("key_exp_card") < 1

    private fun checkPhotoModule(data: String) =
        (data.isEmpty() || data == NO_PHOTO_URL) && getPreferenceInt(SKP_PHOTO.module) < 1

    /**
     * Salary is compared strictly, so 499 shows the card and 500 does not.
     */
    private fun checkProfessionModule(data: Resume) =
        data.title.isEmpty() || data.salary < 500 || data.expertiseAreas.size < 1

    private fun checkStudyModule(data: Resume) =
        data.education.size < 1 && getPreferenceInt("key_education_card") < 1

    private fun checkUploadModule(data: String) =
        (data.isEmpty()) && getPreferenceInt(SKP_UPLOAD.module) < 1

    /**
     * Only the four form sections send a click event here; any other module maps to an empty
     * string and is skipped.
     */
    private fun sendAnalytics(module: Modules){
        val click = when(module){
            STUDY -> "cv_everywhere_education"
            PROFESSION -> "cv_everywhere_profession"
            CONTACT -> "cv_everywhere_contact_information"
            EXPERIENCE -> "cv_everywhere_experience"
            else -> ""
        }
        if (click.isNotEmpty()){
            viewModel.sendGTMEvent("resume", "click", click)
        }
    }

    private fun sendToFill(module: Modules, data: Resume) {
        when (module) {
            // These four open CVEverywhereActivity for the module's target, and the edited resume
            // comes back through launcher.
            PROFESSION, CONTACT, EXPERIENCE, STUDY -> {
                sendAnalytics(module)
                val intent = Intent(activity, CVEverywhereActivity::class.java)
                intent.putExtra(CVEverywhereActivity.KEY_TARGET, module.module)
                intent.putExtra("resume_cv", data)
                intent.putExtra("scrn", screen)
                launcher.launch(intent)
            }
            EMAIL -> {
                try {
                    viewModel.sendGTMEvent("resume", "click", "cv_everywhere_email")
                    // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app through a chooser;
                    // any failure to start it is only logged.
                    Intent(Intent.ACTION_MAIN).also {
                        it.addCategory(Intent.CATEGORY_APP_EMAIL)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(Intent.createChooser(it, null))
                    }
                } catch (e: Exception) {
                    Print.e("EmailBannerUtl", e.message, e.cause)
                }
            }
            UPLOAD -> {
                viewModel.sendGTMEvent("resume", "click", "cv_everywhere_profile_document")
                val dialog = MenuBottomSheetDialog(R.string.upload_attach) {
                    // Tells chooseFile whether the upload started from the job search screen.
                    val inSearch = parentFragment is JobSearchFragment
                    fileHandler.chooseFile(
                        data.id.toString(),
                        inSearch,
                        false,
                        "cv_everywhere",
                        (activity as MainActivity).filePermissionLauncher
                    )
                }
                // childFragmentManager can be used only while the fragment is attached.
                if (isAdded) {
                    dialog.show(childFragmentManager, "FileBottomSheetDialog")
                }
            }
            SKP_UPLOAD -> {
                // Storing 1 makes checkUploadModule return false from then on, so the rebuild
                // drops the upload card for good.
                setPreference(SKP_UPLOAD.module, 1)
                addCVModules(data)
                initCVEverywhere(data, screen)
            }
            PHOTO -> {
                viewModel.sendGTMEvent("resume", "click", "cv_everywhere_photo")
                val dialog = PhotoBottomSheetDialog { pictureMenuClick(it) }
                if (isAdded) {
                    dialog.show(childFragmentManager, "PhotoBottomSheetDialog")
                }
            }
            SKP_PHOTO -> {
                // Same as the upload skip: the stored flag makes checkPhotoModule return false on
                // every later rebuild.
                setPreference(SKP_PHOTO.module, 1)
                addCVModules(data)
                initCVEverywhere(data, screen)
            }
        }
    }

    private fun setupObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is CVEveryWhereState.Error, CVEveryWhereState.Loading -> {
                            hiddenCVEverywhere()
                        }
                        is CVEveryWhereState.SuccessSections -> {
                            validateCV(state.response)
                        }
                        is CVEveryWhereState.ResumeSuccess -> {
                            updateUI(state.response)
                        }
                        // Reset is the idle state and needs no action.
                        CVEveryWhereState.Reset -> null
                    }
                }
            }
        }
    }

    /**
     * Converts the core model into Resume by parsing response.toString() as JSON; a null response
     * is routed to the same JSONException path and hides the view.
     */
    private fun updateUI(response: mx.com.caldalor.core.model.resume.Resume?) {
        try {
            if (response == null) throw JSONException("Resume is null")
            initCVEverywhere(Resume(JSONObject(response.toString())))
        } catch (e: JSONException) {
            hiddenCVEverywhere()
        }
        // Resets the state after handling the response, whether or not parsing succeeded.
        viewModel.resetStateFlow()
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled when the fragment is destroyed; the result
     * arrives through onAttachCallback.
     */
    private fun uploadAttach(resumeId: String, data: Intent) = lifecycleScope.launch {
        fileHandler.uploadAttachClick(
            resumeId,
            data.data,
            onAttachCallback(),
            true,
            "cv_everywhere"
        )
    }

    /**
     * Saves the location first, then hides the view when the resume is complete or starts the full
     * resume fetch when it is not; a null response or null completedSections only resets the
     * state.
     */
    private fun validateCV(response: ResumeData?) {
        if (response != null) {
            response.apply {
                personalInformation?.let {
                    validateLocation(country = it.countryId ?: "",
                        it.stateId ?: "")
                }
                if (completedSections != null) {
                    if (checkCVEveryWhere(this, completedSections!!)) {
                        hiddenCVEverywhere()
                    } else {
                        context?.let {
                            // Triggers the local push through LocalNotificationHelper while the
                            // resume is still incomplete.
                            LocalNotificationHelper().setLocalPushIsCvComplete(it)
                        }
                        this@CVEverywhereFragment.viewModel.getResume()
                    }
                }
            }
        }
        viewModel.resetStateFlow()
    }

    private fun validateCVEverywhereModules(data: List<Modules>) {
        if (data.isEmpty()) hiddenCVEverywhere()
        else {
            // The adapter is reattached on every call, so the recycler has it even after the view
            // is recreated.
            binding?.root?.isVisible = true
            binding?.CVEverywhereRecycler?.adapter = adapter
            adapter.updateModules(data)
        }
    }

    /**
     * Writes once: any non-empty stored value is kept. For example, "MX" with state "JAL" stores
     * "MX-JAL", "US" stores "US", and any other country stores "Mundo".
     */
    private fun validateLocation(country: String, state: String) {
        if (getPreferenceString("res_loc")?.isNotEmpty() == true) return
        val loc = if (country == "MX") "MX-$state" else if (country == "US") "US" else "Mundo"
        setPreference("res_loc", loc)
    }

    /**
     * Photo capture and selection are delegated to MainActivity along with the resume id and the
     * current screen.
     */
    private fun pictureMenuClick(selection: Int) {
        (activity as MainActivity).also {
            when (selection) {
                // DELETE_PHOTO and any other value do nothing here.
                PhotoBottomSheetDialog.TAKE_PHOTO -> it.takePicture(resume.id, screen, "foto_cv_everywhere")
                PhotoBottomSheetDialog.CHOOSE_PHOTO -> it.selectPicture(resume.id, screen, "foto_cv_everywhere")
            }
        }
    }

    private fun onAttachCallback() = object : FileHandler.Callback {

        override fun onError(source: Int) {
            // source is a string resource id, shown through the Int overload of Toast.makeText.
            Toast.makeText(activity, source, Toast.LENGTH_SHORT).show()
        }

        // A null response means the post failed, and a snackbar is shown; a Resume means a
        // document was uploaded; a String is passed on to visualizeFile.
        override fun onSuccess(response: Any?) {
            if (response == null) {
                binding?.also {
                    Snackbar.make(it.CVEverywhereRecycler, R.string.err_resume_post, Snackbar.LENGTH_LONG)
                        .show()
                }
            } else {
                when (response) {
                    is Resume -> {
                        viewModel.sendGTMEvent("resume", "complete", "cv_everywhere_profile_document")
                        // Only profileDocument is copied into the stored resume before the
                        // rebuild, which then drops UPLOAD.
                        resume.profileDocument = response.profileDocument
                        addCVModules(resume)
                    }
                    is String -> {
                        // Drops UPLOAD from the current list and refreshes the adapter directly,
                        // without a full rebuild.
                        modules = modules.minus(UPLOAD)
                        adapter.updateModules(modules)
                        fileHandler.visualizeFile(response)
                    }
                }
            }
        }
    }
}
