/*
 * Shows the user's resume in a collapsing screen and routes every edit made from it. onCreate
 * starts collecting ResumeViewModel state, and onResume calls loadResume while no resume is held.
 * The collector then calls setupResume, which stores mResume and redraws each section. Full edits
 * open activities through three result launchers: one redraws from a returned Resume, one reloads,
 * and one refreshes only the experience list. Quick edits (relocation, deletions, visibility) go
 * to the ViewModel, gated by the shared isUpdateAllowed flag, and attachment actions go to
 * FileHandler. Offline and failed loads replace the sections with a retry panel.
 */
package mx.com.caldalor.resume20.resumeui

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.model.resume.wizard.PersonalInformation
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.cveverywhere.CVEverywhereFragment
import mx.com.caldalor.cveverywhere.adapters.Modules
import mx.com.caldalor.databinding.FragmentResumeBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.resume.ResumeState
import mx.com.caldalor.resume.ResumeViewModel
import mx.com.caldalor.resume.experience.ExperienceDetailActivity
import mx.com.caldalor.resume.experience.ProfessionalExpertiseAdapter
import mx.com.caldalor.resume.information.PersonalInformationActivity
import mx.com.caldalor.resume.salary.SalaryDetailActivity
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.education.model.StudyData
import mx.com.caldalor.resume20.education.view.EducationListAdapter
import mx.com.caldalor.resume20.education.view.StudyDetailActivity
import mx.com.caldalor.resume20.expertiseareas.ExpertiseAreasActivity
import mx.com.caldalor.resume20.fileResume.DELETE_FILE
import mx.com.caldalor.resume20.fileResume.DOWNLOAD_FILE
import mx.com.caldalor.resume20.fileResume.FileHandler
import mx.com.caldalor.resume20.fileResume.FileOptionsModalBottomSheetDialog
import mx.com.caldalor.resume20.fileResume.READ_STORAGE
import mx.com.caldalor.resume20.fileResume.REPLACE_FILE
import mx.com.caldalor.resume20.fileResume.SHARE_FILE
import mx.com.caldalor.resume20.fileResume.WRITE_STORAGE
import mx.com.caldalor.resume20.languages.Language
import mx.com.caldalor.resume20.languages.LanguageDetailActivity
import mx.com.caldalor.resume20.languages.LanguageListAdapter
import mx.com.caldalor.resume20.personaldata.ContactMeans
import mx.com.caldalor.resume20.personaldata.SocialMediaActivity
import mx.com.caldalor.resume20.photography.model.PhotographyHandler
import mx.com.caldalor.resume20.professional_objective.model.ProfessionalObjective
import mx.com.caldalor.resume20.professional_objective.view.ProfessionalObjectiveActivity
import mx.com.caldalor.resume20.resumebuttomsheets.CANCELED
import mx.com.caldalor.resume20.resumebuttomsheets.MenuBottomSheetDialog
import mx.com.caldalor.resume20.resumebuttomsheets.PhotoBottomSheetDialog
import mx.com.caldalor.resume20.resumebuttomsheets.StatusBottomSheetDialog
import mx.com.caldalor.resume20.shareoptions.QRCodeDisplayActivity
import mx.com.caldalor.resume20.shareoptions.ResumeShareActivity
import mx.com.caldalor.resume20.skills.model.Skill
import mx.com.caldalor.resume20.skills.view.SkillAddActivity
import mx.com.caldalor.resume20.webaddresses.OnlinePresenceAdapter
import mx.com.caldalor.resume20.webaddresses.WebAddressesActivity
import mx.com.caldalor.ui.component.CircleTransform
import mx.com.caldalor.utilities.EmailBanner

/**
 * Public extra keys read by other screens. The intents in this file pass the same strings as
 * literals, so changing a value here alone does not change what this fragment sends.
 */
const val EXTRA_SALARY = "salary"

const val STUDY = "study"

const val ALLOW_DELETE = "allowdelete"

const val EXTRA_TRAVEL = "travel"

const val EXTRA_RELOCATE = "relocate"

/**
 * Same text as the first argument that deleteSkills passes to getUpdaterDelete.
 */
const val OC_KILL = "ockill"

const val RESUME_ID = "resumeid"

const val RESUME_IMG = "profileImg"

private const val RESUME = "resume"

private const val RESUME_TITLE = "resumetitle"

private const val CONTACT_INFO = "contactinfo"

private const val WEB_ADDRESS = "webaddress"

private const val LANGUAGE = "language"

private const val EXPERIENCE = "experience"

private const val CURRENT_AREAS = "currentareas"

private const val SOCIAL = "social"

/**
 * Also acts as the app bar's offset listener, shrinking and fading the profile picture as the
 * header collapses.
 */
@AndroidEntryPoint
class ResumeFragment : Hilt_ResumeFragment() , AppBarLayout.OnOffsetChangedListener {

    /**
     * Assigned in initAdapters during onViewCreated. The section builders reached from setupResume
     * read them, and the observer that calls setupResume only collects once the fragment is
     * STARTED, which comes after the view exists.
     */
    private lateinit var expertiseAreaAdapter: ResumeTagAdapter
    private lateinit var skillsAdapter: ResumeTagAdapter
    private lateinit var professionalExpertiseAdapter: ProfessionalExpertiseAdapter
    private lateinit var educationAdapter: EducationListAdapter
    private lateinit var languageAdapter: LanguageListAdapter
    private lateinit var onlinePresenceAdapter: OnlinePresenceAdapter
    /**
     * Inflated on first access and kept for the life of this fragment instance, so every view
     * creation hands back the same view tree with its listeners and state.
     */
    internal val binding: FragmentResumeBinding by lazy {
        FragmentResumeBinding.inflate(layoutInflater)
    }
    val myResumeNotFound: View? by lazy { binding.myResumeNofound?.root }
    var picture: ImageView? = null
    /**
     * Created by the first loadResume with three threads and kept afterwards.
     */
    private var pool: ExecutorService? = null
    /**
     * Records which permission-gated action onFilePermissionsGranted should repeat; set to
     * READ_STORAGE just before a file chooser is opened.
     */
    var actualRequest = 0
    var mActivity: MainActivity? = null
    internal val resumeViewModel: ResumeViewModel by viewModels()
    /**
     * Created in onCreate, shown by loadResume and changeResumeStatus, and dismissed by the
     * observer branches that end a request.
     */
    var mProgressDialog: ProgressDialog? = null

    /**
     * True only while the swipe indicator shows. Most add and edit actions, share, QR and download
     * return early while it is true.
     */
    val isResumeRefreshing: Boolean
        get() = binding.resumeSwipe?.isRefreshing == true

    var mResume = Resume()
    /**
     * Stays -1 until onViewCreated stores the app bar's total scroll range, or 0 when there is no
     * app bar.
     */
    private var mMaxScrollSize = -1

    /**
     * Launchers are field initializers because the Activity Result API requires registration
     * before the fragment is created. This one reloads the whole resume on RESULT_OK and ignores
     * any other result.
     */
    private val resumeUpdateResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) loadResume()
        }
    /**
     * On RESULT_OK, a Resume returned under "data" is drawn at once without a network load;
     * without one, it falls back to loadResume. A cancelled result changes nothing.
     */
    private val resumeResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val resume = it?.data?.getParcelableExtra<Resume>("data")
                resume?.let {
                    setupResume(it)
                    // Leaves the lambda so the reload below runs only when no Resume came back.
                    return@registerForActivityResult
                }
                loadResume()
            }
        }

    /**
     * Used by addExperience and editExperience. It reads the core-model Resume, a different class
     * from resume20.Resume, and redraws only the experience list from its employments; mResume
     * stays as it was. Results without data are ignored.
     */
    private val launcherExperienceDetail =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val resumeCore =
                    it?.data?.getParcelableExtra<mx.com.caldalor.core.model.resume.Resume>("data")
                resumeCore?.let { it ->
                    initProfessionalExpertise(it.professionalExperience.employments)
                }
            }
        }
    /**
     * Set in onCreate. The file entry points below still check isInitialized and rebuild it from
     * the host activity when needed.
     */
    lateinit var fileHandler: FileHandler

    companion object {
        /**
         * Shared by every instance through the companion. loadResume clears it, the observer sets
         * it after a successful load or update and clears it after either error. editRelocate and
         * changeResumeStatus act only while it is true.
         */
        @JvmField
        var isUpdateAllowed = false
        /**
         * Completion of the last resume drawn, shared across instances. Starting at true means a
         * first load of an already complete resume sends no event. The GTM "complete" event fires
         * only on a false-to-true change, e.g. an incomplete load followed by an update that
         * returns a complete resume.
         */
        var wasComplete = true

        @JvmStatic
        fun newInstance(): ResumeFragment {
            return ResumeFragment()
        }
    }

    /**
     * Both casts require the host to be MainActivity and throw otherwise. Categories and
     * subcategories are requested once per fragment instance. Collection starts here in onCreate,
     * in the fragment's own scope, so it is not tied to the view's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mProgressDialog = Utils.newProgressDialog(context, R.string.loading)
        fileHandler = FileHandler(activity as MainActivity)
        mActivity = activity as MainActivity
        mResume = Resume()
        resumeViewModel.getCategories()
        resumeViewModel.getSubCategories()
        startObserver()
    }

    /**
     * Hands back the lazily inflated binding root, so a recreated view reuses the same view tree.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (view != null) {
            return view
        }
        return binding.root
    }

    /**
     * Loads only while mResume has no positive id. Once setupResume has stored a loaded resume,
     * returning to the fragment keeps what is shown and relies on the result launchers for
     * updates.
     */
    override fun onResume() {
        super.onResume()
        if (mResume.id <= 0) {
            loadResume()
        }
    }

    /**
     * The status notice and resume container stay hidden until the first load draws them, and the
     * default photo is set before any URL is known.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        picture = binding.imgUserPicture
        binding.appBar?.addOnOffsetChangedListener(this)
        mMaxScrollSize = binding.appBar?.totalScrollRange ?: 0;
        hideStatus(true)
        hideResume(true)
        val photography = PhotographyHandler()
        photography.setPhoto(mActivity!!.applicationContext, picture, null, true)
        // A pull hides the resume and the not-found panel, then either reloads (online) or shows
        // the no-signal panel. The indicator is switched off at once, so the refresh guard in the
        // click handlers is active only while the pull is in progress.
        binding.resumeSwipe?.setOnRefreshListener {
            hideResume(true)
            binding.myResumeNofound?.root?.visibility = View.GONE
            showMessageNoConnectivity()
            binding.resumeSwipe?.isRefreshing = false
        }
        initAdapters()
        initListeners()
        // Hidden here. setupResume later hands the banner to EmailBanner.
        binding.sectionContactData?.resumeEmailBanner?.root?.visibility = View.GONE
        // The name, phone, location, experience list and education list are masked in UXCam
        // session recordings.
        UXCam.occludeSensitiveView(binding.sectionInfo?.resumeContactName)
        UXCam.occludeSensitiveView(binding.sectionContactData?.resumeContactPhone)
        UXCam.occludeSensitiveView(binding.sectionContactData?.resumeContactLocation)
        UXCam.occludeSensitiveView(binding.sectionProfessionalExpertise?.resumeProfessionalExpertiseList)
        UXCam.occludeSensitiveView(binding.sectionEducation?.resumeEducationList)
    }

    /**
     * Each bottom sheet gets a small wrapper object that calls back into this fragment. The photo
     * menu goes to pictureMenuClick, the status sheet to changeResumeStatus, the share menu to
     * shareMenuClick, the file options to selectOptionFile, and the attach menu to
     * ResumeFragmentAttachFileClick, which opens the file chooser.
     */
    private fun initListeners() {
        binding.imgUserPicture?.setOnClickListener {
            val photoOptionsMenu =
                PhotoBottomSheetDialog(ResumeFragmentPictureMenuClick(this))
            photoOptionsMenu.show(parentFragmentManager, "PhotoBottomSheetDialog")
        }

        binding.sectionInfo?.visibilityResume?.setOnClickListener {
            sendResumeAWSTracking(
                mResume.id,
                "cambiar_visibilidad",
                "click",
                "visibilidad_del_cv"
            )
            // The sheet is given mResume.isActive; its choice, or CANCELED, comes back through
            // changeResumeStatus.
            val statusOptionsMenu = StatusBottomSheetDialog(
                mResume.isActive,
                ResumeFragmentChangeResumeStatus(this)
            )
            statusOptionsMenu.show(parentFragmentManager, "StatusBottomSheetDialog")
        }

        binding.resumeButtonQr?.setOnClickListener { showQRScreenClick() }
        binding.menuShare?.setOnClickListener {
            val menuOptionsMenu =
                MenuBottomSheetDialog(R.string.attachment_share, ResumeFragmentShareMenuClick(this))
            menuOptionsMenu.show(parentFragmentManager, "MenuBottomSheetDialog")
        }
        binding.sectionAttach?.uploadResumeAttachLabel?.setOnClickListener {
            val fileOptionsMenu =
                MenuBottomSheetDialog(R.string.resume_file, ResumeFragmentAttachFileClick(this))
            fileOptionsMenu.show(parentFragmentManager, "FileBottomSheetDialog")
        }

        // Tapping the clip or the file name downloads the attachment through FileHandler, except
        // during a swipe refresh.
        binding.sectionAttach?.clipResume?.setOnClickListener {
            if (!isResumeRefreshing)
                downloadFile(mResume.id.toString())
        }

        binding.sectionAttach?.nameFile?.setOnClickListener {
            if (!isResumeRefreshing)
                downloadFile(mResume.id.toString())
        }

        // selectOptionFile handles the delete, download, replace and share codes this sheet
        // returns.
        binding.sectionAttach?.uploadResumeAction?.setOnClickListener {
            val fileOptionsMenu =
                FileOptionsModalBottomSheetDialog(
                    ResumeFragmentSelectOptionFile(
                        this
                    )
                )
            fileOptionsMenu.show(parentFragmentManager, "FileOptionsModalBottomSheetDialog")
        }
        binding.sectionContactData?.resumeContactClickArea?.setOnClickListener { editContactInfo() }
        binding.sectionInfo?.resumeInfoClickArea?.setOnClickListener { editContactInfo() }

        binding.sectionProfessionalGoal?.resumeProfessionalGoalClickArea?.setOnClickListener { editProfessionalGoal() }
        binding.sectionSalaryRelocate?.resumeSalaryClickArea?.setOnClickListener { editSalary() }
        binding.sectionProfessionalExpertise?.resumeExpertiseAction?.setOnClickListener { addExperience() }
        binding.sectionSpecialtyArea?.resumeSpecialtyAreaAction?.setOnClickListener { addSpecialtyArea() }
        binding.sectionSkills?.resumeSkillAction?.setOnClickListener { addSkills() }
        binding.sectionEducation?.resumeEducationAction?.setOnClickListener { addEducation() }
        binding.sectionLanguage?.resumeLanguageAction?.setOnClickListener { addLanguage() }
        binding.sectionOnlinePresence?.resumeOnlinePresenceAction?.setOnClickListener { addSocialMedia() }

        // The click fires after the switch has toggled, so editRelocate reads the new checked
        // state.
        binding.sectionContactData?.resumeRelocationSwitch?.setOnClickListener {
            editRelocate()
        }
    }

    /**
     * Each adapter's callback routes a tapped row to the matching edit or delete method. Both tag
     * adapters leave canDeleteFirst false, so ResumeTagAdapter offers no delete when a single
     * group holds a single tag.
     */
    private fun initAdapters() {
        context?.let {
            professionalExpertiseAdapter =
                ProfessionalExpertiseAdapter(it) { experience -> editExperience(experience) }
        }
        expertiseAreaAdapter =
            ResumeTagAdapter(
                showDeleteIcon = true,
                listener = { deleteSpecialtyArea(it) })
        // deleteSkills casts the item, so this adapter must be given only Skill items.
        skillsAdapter =
            ResumeTagAdapter(
                showDeleteIcon = true,
                listener = { deleteSkills(it as Skill) })
        educationAdapter = EducationListAdapter { studyData: StudyData, itemCount: Int ->
            editEducation(studyData, itemCount)
        }
        // mActivity!! relies on onCreate having set it, and onCreate runs before onViewCreated.
        languageAdapter =
            LanguageListAdapter(mActivity!!) { language: Language ->
                editLanguage(
                    language
                )
            }
        onlinePresenceAdapter = OnlinePresenceAdapter { site -> editSocialMedia(site) }
    }

    /**
     * The cast needs expertiseAreas to be an ArrayList at runtime. An OK result may bring back a
     * Resume, which resumeResultLauncher draws directly.
     */
    private fun addSpecialtyArea() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "agregar",
                "click",
                "area_especialidad"
            )

            val intent = Intent(mActivity, ExpertiseAreasActivity::class.java)
            intent.putExtra("currentareas", mResume.expertiseAreas as ArrayList<ExpertiseArea>)
            intent.putExtra("resumeid", mResume.id)
            resumeResultLauncher.launch(intent)
        }
    }

    /**
     * The result goes to launcherExperienceDetail, which redraws only the experience list.
     */
    private fun addExperience() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "agregar",
                "click",
                "experiencia_profesional"
            )
            val intent = Intent(mActivity, ExperienceDetailActivity::class.java)
            intent.putExtra("action", "agregar")
            intent.putExtra("resumeid", mResume.id)
            launcherExperienceDetail.launch(intent)
        }
    }

    /**
     * Uses the reload-only launcher, so any OK result triggers a full loadResume.
     */
    private fun addSkills() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "agregar",
                "click",
                "habilidades"
            )
            val intent = Intent(mActivity, SkillAddActivity::class.java)
            intent.putExtra("resumeid", mResume.id)
            resumeUpdateResultLauncher.launch(intent)
        }
    }

    private fun addEducation() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "agregar",
                "click",
                "educacion"
            )

            val intent = Intent(mActivity, StudyDetailActivity::class.java)
            intent.putExtra("resumeid", mResume.id)
            intent.putExtra("action", "agregar")
            resumeResultLauncher.launch(intent)
        }
    }

    /**
     * Passes the whole mResume under "resume", where the other add actions pass only its id.
     */
    private fun addLanguage() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "agregar",
                "click",
                "idioma"
            )

            val intent = Intent(mActivity, LanguageDetailActivity::class.java)
            intent.putExtra("resume", mResume)
            intent.putExtra("action", "agregar")
            resumeResultLauncher.launch(intent)
        }
    }

    /**
     * Passes only the action and no resume id.
     */
    private fun addSocialMedia() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "agregar",
                "click",
                "presencia_en_linea"
            )
            val intent = Intent(mActivity, WebAddressesActivity::class.java)
            intent.putExtra("action", "agregar")
            resumeResultLauncher.launch(intent)
        }
    }

    /**
     * Rows with typeId 8, 9 or 10 open SocialMediaActivity with the row under "social". Every
     * other typeId opens WebAddressesActivity with the row under "webaddress".
     */
    private fun editSocialMedia(site: ContactMeans) {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "editar",
                "click",
                "presencia_en_linea"
            )
            if (site.typeId == 8 || site.typeId == 9 || site.typeId == 10) {
                val intent = Intent(mActivity, SocialMediaActivity::class.java)
                intent.putExtra("social", site)
                intent.putExtra("action", "editar")
                resumeResultLauncher.launch(intent)
            } else {
                val intent = Intent(mActivity, WebAddressesActivity::class.java)
                intent.putExtra("action", "editar")
                intent.putExtra("webaddress", site)
                resumeResultLauncher.launch(intent)
            }
        }

    }

    /**
     * size is the education adapter's item count, so deletion is offered only when more than one
     * study exists: 1 study gives allowdelete false, 2 give true.
     */
    private fun editEducation(studyData: StudyData, size: Int) {
        sendResumeAWSTracking(
            mResume.id,
            "editar",
            "click",
            "educacion"
        )
        val intent = Intent(mActivity, StudyDetailActivity::class.java)
        intent.putExtra("study", studyData)
        intent.putExtra("allowdelete", size > 1)
        intent.putExtra("resumeid", mResume.id)
        intent.putExtra("action", "editar")
        resumeResultLauncher.launch(intent)
    }

    /**
     * Sends the tapped Experience with action "editar" and the resume id. The result only redraws
     * the experience list.
     */
    private fun editExperience(experience: Experience) {
        sendResumeAWSTracking(
            mResume.id, "editar", "click",
            "experiencia_profesional"
        )
        val intent = Intent(mActivity, ExperienceDetailActivity::class.java)
        intent.putExtra("experience", experience)
        intent.putExtra("action", "editar")
        intent.putExtra("resumeid", mResume.id)
        launcherExperienceDetail.launch(intent)
    }

    private fun editLanguage(language: Language) {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "editar",
                "click",
                "idioma"
            )

            val intent = Intent(mActivity, LanguageDetailActivity::class.java)
            intent.putExtra("language", language)
            intent.putExtra("action", "editar")
            resumeResultLauncher.launch(intent)
        }
    }

    /**
     * Builds a PersonalInformation snapshot from mResume; a null state is sent as an empty string.
     */
    private fun editContactInfo() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id, "editar", "click",
                "datos_de_contacto"
            )
            val personalInformation = PersonalInformation(
                fullName = mResume.name,
                postalCode = mResume.postalCode,
                phone = mResume.phone,
                city = mResume.city,
                state = mResume.state ?: "",
                country = mResume.country
            )

            val intent = Intent(mActivity, PersonalInformationActivity::class.java)
            intent.putExtra("contactinfo", personalInformation)
            intent.putExtra("resumeid", mResume.id)
            resumeResultLauncher.launch(intent)
        }
    }

    /**
     * Title and objective travel together as one ProfessionalObjective under "generaldata".
     */
    private fun editProfessionalGoal() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id, "editar", "click",
                "objetivo_profesional"
            )
            val professionalObjective = ProfessionalObjective(
                mResume.title,
                mResume.objective
            )

            val intent = Intent(mActivity, ProfessionalObjectiveActivity::class.java)
            intent.putExtra("generaldata", professionalObjective)
            intent.putExtra("resumeid", mResume.id)
            resumeResultLauncher.launch(intent)
        }
    }

    /**
     * Sends the current salary, travel and relocation values along with the resume id.
     */
    private fun editSalary() {
        if (!isResumeRefreshing) {
            sendResumeAWSTracking(
                mResume.id,
                "editar",
                "click",
                "salary"
            )

            val intent = Intent(mActivity, SalaryDetailActivity::class.java)
            intent.putExtra("resumeid", mResume.id)
            intent.putExtra("salary", mResume.salary)
            intent.putExtra("travel", mResume.travel)
            intent.putExtra("relocate", mResume.relocation)
            resumeResultLauncher.launch(intent)
        }
    }

    /**
     * Does nothing while isUpdateAllowed is false, e.g. during a load or after an update error.
     * Online, it sends the switch's new state together with the unchanged travel value. The
     * outcome returns through the observer as ResumeUpdated or ResumeUpdatedError.
     */
    private fun editRelocate() {
        if (isUpdateAllowed) {
            val internet = checkConnection()
            if (internet) {
                // Checked maps to 1 and action "activar"; unchecked maps to 0 and "desactivar".
                val isRelocate =
                    if (binding.sectionContactData?.resumeRelocationSwitch?.isChecked == true) 1 else 0
                val updaterJobData =
                    ResumeModel().getUpdaterJobData(mResume.travel, isRelocate)
                val action = if (isRelocate == 1) "activar" else "desactivar"
                resumeViewModel.updateResume(
                    updaterJobData!!,
                    "cambiar_disponibilidad_reubicacion",
                    action,
                    "",
                    "Resume",
                    "disponibilidad_de_reubicacion"
                )
            } else {
                // checkConnection has already shown the no-signal panel. The switch is flipped
                // back so it again matches the stored relocation value.
                binding.imgUserPicture?.visibility = View.GONE
                binding.myResumeNofound?.root?.visibility = View.VISIBLE
                binding.sectionContactData?.resumeRelocationSwitch?.isChecked?.let {
                    binding.sectionContactData?.resumeRelocationSwitch?.isChecked =
                        !it
                }
            }

        }
    }

    /**
     * The Any parameter is cast to ExpertiseArea, so only the expertise tag adapter should call
     * this. Nothing is sent until the user confirms; cancelling only logs a tracking event.
     */
    private fun deleteSpecialtyArea(specialtyArea: Any) {
        sendResumeAWSTracking(
            mResume.id,
            "eliminar",
            "click",
            "area_especialidad"
        )
        val expertiseArea = specialtyArea as ExpertiseArea
        val deleteDialog = AlertOcc(
            activity,
            "",
            getString(R.string.specialtyarea_remove),
            AlertOcc.Buttons.YES_NO
        )
        deleteDialog.setNegativeButton { dialog, _ ->
            sendResumeAWSTracking(
                mResume.id,
                "eliminar",
                "cancelar",
                "area_especialidad"
            )
        }
        deleteDialog.setPositiveButton { dialog, id ->
            sendResumeAWSTracking(
                mResume.id,
                "eliminar",
                "aceptar",
                "area_especialidad"
            )
            // Zeroes the id on the tapped tag object itself before getUpdaterExpertise builds the
            // request. initSpecialtyArea also leaves out any area whose id is 0 or less when it
            // redraws.
            expertiseArea.id = 0
            val updaterDelete =
                ResumeModel().getUpdaterExpertise(expertiseArea)
            resumeViewModel.updateResume(
                updaterDelete!!,
                "eliminar",
                "guardar",
                "",
                "Resume",
                "area_especialidad"
            )
        }
        deleteDialog.create().show()
    }

    /**
     * Follows the same confirm flow as deleteSpecialtyArea. The request names the skill by its id
     * as text, and the !! throws if that id is null.
     */
    private fun deleteSkills(skill: Skill) {
        sendResumeAWSTracking(
            mResume.id,
            "eliminar",
            "click",
            "habilidades"
        )
        val deleteDialog = AlertOcc(
            activity,
            "",
            activity?.getString(R.string.skill_remove),
            AlertOcc.Buttons.YES_NO
        )
        deleteDialog.setNegativeButton { dialog, _ ->
            sendResumeAWSTracking(
                mResume.id,
                "eliminar",
                "cancelar",
                "habilidades"
            )
        }
        deleteDialog.setPositiveButton { dialog, id ->
            sendResumeAWSTracking(
                mResume.id,
                "eliminar",
                "aceptar",
                "habilidades"
            )
            val updaterDelete = ResumeModel().getUpdaterDelete(
                "ockill",
                skill.id!!.toString()
            )
            resumeViewModel.updateResume(
                updaterDelete!!, "eliminar", "guardar",
                "", "Resume",
                "habilidades"
            )
        }
        deleteDialog.create().show()
    }

    /**
     * Starts from the empty state and switches to the list only for a non-empty list. An empty
     * list leaves the adapter's old rows in place but hidden.
     */
    private fun initProfessionalExpertise(expertise: List<Experience>) {
        binding.sectionProfessionalExpertise?.noticeNotExpertise?.visibility = View.VISIBLE
        binding.sectionProfessionalExpertise?.resumeProfessionalExpertiseList?.visibility =
            View.GONE
        if (expertise.isNotEmpty()) {
            binding.sectionProfessionalExpertise?.noticeNotExpertise?.visibility = View.GONE
            binding.sectionProfessionalExpertise?.resumeProfessionalExpertiseList?.visibility =
                View.VISIBLE
            binding.sectionProfessionalExpertise?.resumeProfessionalExpertiseList?.setHasFixedSize(
                true
            )
            binding.sectionProfessionalExpertise?.resumeProfessionalExpertiseList?.adapter =
                professionalExpertiseAdapter
            professionalExpertiseAdapter.setCollection(expertise)
        }
    }

    /**
     * Only areas with a positive id count. The visible list is not filled here: the ids go to
     * getListOfSubCategoryById, and onCategorySuccess draws the described tags when Success
     * arrives.
     */
    private fun initSpecialtyArea(resume: Resume) {
        binding.sectionSpecialtyArea?.resumeSpecialtyAreasList?.visibility = View.GONE
        binding.sectionSpecialtyArea?.noticeNotSpecialtyArea?.visibility = View.VISIBLE
        val areas = resume.expertiseAreas
        val expertiseAreas = ArrayList<ExpertiseArea>()
        areas.forEach {
            it.takeIf { it.id > 0 }?.run { expertiseAreas.add(it) }
        }
        // The add action shows while fewer than three areas exist: 2 areas show it, 3 hide it.
        if (expertiseAreas.size < 3)
            binding.sectionSpecialtyArea?.resumeSpecialtyAreaAction?.visibility = View.VISIBLE
        else
            binding.sectionSpecialtyArea?.resumeSpecialtyAreaAction?.visibility = View.GONE
        // With no area, the notice stays, the list stays hidden and no lookup is made.
        if (expertiseAreas.isNotEmpty()) {
            val expertiseIds = mutableListOf<String>()
            expertiseAreas.forEach {
                expertiseIds.add(it.id.toString())
            }
            resumeViewModel.getListOfSubCategoryById(
                expertiseIds.toList(),
                expertiseAreas
            )
        }
    }

    /**
     * Copies descriptions by position, so subCategoriesList must hold at least as many entries as
     * areaList, in the same order. For example, an areaList of 2 reads subCategoriesList[0] and
     * [1]. An empty subCategoriesList leaves the notice showing.
     */
    fun onCategorySuccess(uiState: ResumeState.Success) {
        if (uiState.subCategoriesList.isNotEmpty()) {
            for (i in 0 until uiState.areaList.size) {
                uiState.areaList[i].description = (uiState.subCategoriesList[i]).description
            }
            binding.sectionSpecialtyArea?.noticeNotSpecialtyArea?.visibility = View.GONE
            binding.sectionSpecialtyArea?.resumeSpecialtyAreasList?.visibility = View.VISIBLE
            binding.sectionSpecialtyArea?.resumeSpecialtyAreasList?.setHasFixedSize(true)
            binding.sectionSpecialtyArea?.resumeSpecialtyAreasList?.adapter =
                expertiseAreaAdapter
            expertiseAreaAdapter.setCollection(
                Utils.getExpertiseAreaTagsObject(mActivity, uiState.areaList))
        }

        // Reset on every call so the same Success is not handled twice.
        resumeViewModel.resetState()
    }

    /**
     * Uses the same empty-or-list switch as the other sections. Utils.getSkillsTagObject groups
     * the skills before they reach the tag adapter.
     */
    private fun initSkills(resume: Resume) {
        binding.sectionSkills?.resumeSkillsList?.visibility = View.GONE
        binding.sectionSkills?.noticeNotSkills?.visibility = View.VISIBLE
        if (resume.skills.isNotEmpty()) {
            binding.sectionSkills?.noticeNotSkills?.visibility = View.GONE
            binding.sectionSkills?.resumeSkillsList?.visibility = View.VISIBLE
            binding.sectionSkills?.resumeSkillsList?.setHasFixedSize(true)
            binding.sectionSkills?.resumeSkillsList?.adapter = skillsAdapter
            skillsAdapter.setCollection(Utils.getSkillsTagObject(mActivity, resume.skills))

        }
    }

    private fun initEducation(resume: Resume) {
        binding.sectionEducation?.noticeNotEducation?.visibility = View.VISIBLE
        binding.sectionEducation?.resumeEducationList?.visibility = View.GONE
        if (resume.education.isNotEmpty()) {
            binding.sectionEducation?.noticeNotEducation?.visibility = View.GONE
            binding.sectionEducation?.resumeEducationList?.visibility = View.VISIBLE
            binding.sectionEducation?.resumeEducationList?.setHasFixedSize(true)
            binding.sectionEducation?.resumeEducationList?.adapter = educationAdapter
            educationAdapter.setCollection(resume.education)
        }
    }

    private fun initLanguages(resume: Resume) {
        binding.sectionLanguage?.resumeLanguageList?.visibility = View.GONE
        binding.sectionLanguage?.noticeNotLanguage?.visibility = View.VISIBLE
        if (resume.languages.isNotEmpty()) {
            binding.sectionLanguage?.noticeNotLanguage?.visibility = View.GONE
            binding.sectionLanguage?.resumeLanguageList?.visibility = View.VISIBLE
            binding.sectionLanguage?.resumeLanguageList?.setHasFixedSize(true)
            binding.sectionLanguage?.resumeLanguageList?.adapter = languageAdapter
            languageAdapter.setCollection(resume.languages)
        }
    }

    /**
     * Always builds at least four rows: twitter, facebook and skype, then either the web addresses
     * or one blank ContactMeans when there are none. The isNotEmpty check therefore always passes;
     * two web addresses, for example, give five rows.
     */
    private fun initOnlinePresence(resume: Resume) {
        val contactMeans = ArrayList<ContactMeans>()
        contactMeans.add(resume.twitter)
        contactMeans.add(resume.facebook)
        contactMeans.add(resume.skype)
        if (resume.webAddresses.isEmpty()) contactMeans.add(ContactMeans())
        else contactMeans.addAll(resume.webAddresses)
        if (contactMeans.isNotEmpty()) {
            binding.sectionOnlinePresence?.resumeOnlinePresenceList?.setHasFixedSize(true)
            binding.sectionOnlinePresence?.resumeOnlinePresenceList?.adapter =
                onlinePresenceAdapter
            onlinePresenceAdapter.setCollection(contactMeans)
        }
    }

    /**
     * Collapses the objective to four lines and offers the "more" control only past 190
     * characters: 190 characters show none, 191 show it. A tap animates maxLines up to 40 over 100
     * ms and hides the control; the next setupResume collapses it again.
     */
    private fun initProfessionalGoal(resume: Resume) {
        binding.sectionProfessionalGoal?.titleJob?.text = resume.title
        binding.sectionProfessionalGoal?.descriptionJob?.text = resume.objective
        binding.sectionProfessionalGoal?.descriptionJob?.maxLines = 4
        binding.sectionProfessionalGoal?.moreDescription?.visibility = View.GONE
        if (resume.objective.length > 190) {
            binding.sectionProfessionalGoal?.moreDescription?.visibility = View.VISIBLE
            binding.sectionProfessionalGoal?.moreDescription?.setOnClickListener {
                val anim: ObjectAnimator = ObjectAnimator.ofInt(
                    binding.sectionProfessionalGoal?.descriptionJob,
                    "maxLines",
                    40
                )
                anim.duration = 100
                anim.start()
                binding.sectionProfessionalGoal?.moreDescription?.visibility = View.GONE
            }
        }

    }

    /**
     * An empty profileDocument shows the upload label, size hint and first divider. Otherwise the
     * clip, actions, file name and second divider appear.
     */
    private fun initAttachment(resume: Resume) {
        if (resume.profileDocument.isEmpty()) {
            binding.sectionAttach?.uploadResumeAttachLabel?.visibility = View.VISIBLE
            binding.sectionAttach?.clipResume?.visibility = View.GONE
            binding.sectionAttach?.uploadResumeAction?.visibility = View.GONE
            binding.sectionAttach?.nameFile?.visibility = View.GONE
            binding.sectionAttach?.labelSizeFile?.visibility = View.VISIBLE
            binding.sectionAttach?.divider01?.visibility = View.VISIBLE
            binding.sectionAttach?.divider02?.visibility = View.GONE
        } else {
            binding.sectionAttach?.uploadResumeAttachLabel?.visibility = View.GONE
            binding.sectionAttach?.clipResume?.visibility = View.VISIBLE
            binding.sectionAttach?.uploadResumeAction?.visibility = View.VISIBLE
            binding.sectionAttach?.nameFile?.visibility = View.VISIBLE
            binding.sectionAttach?.nameFile?.text = resume.profileDocument
            // The name is split on dots and only the first two pieces are formatted. "cv.pdf"
            // gives "cv" and "pdf", and "cv.v2.pdf" gives "cv" and "v2". A name without a dot
            // keeps the raw text set just above.
            val parts = resume.profileDocument.split(".")
            if (parts.size > 1) {
                binding.sectionAttach?.nameFile?.text =
                    getString(R.string.document_format_name, parts[0], parts[1])
            }
            binding.sectionAttach?.labelSizeFile?.visibility = View.GONE
            binding.sectionAttach?.divider01?.visibility = View.GONE
            binding.sectionAttach?.divider02?.visibility = View.VISIBLE
        }
    }

    /**
     * Phone is hidden when empty. The location line is hidden only when both city and state are
     * empty. The relocation switch is checked when the stored value is 1.
     */
    private fun contactData(
        resume: Resume
    ) {
        if (binding.sectionContactData != null) {

            val resumeContactPhone = binding.sectionContactData?.resumeContactPhone
            resumeContactPhone?.visibility =
                if (resume.phone.isEmpty()) View.GONE
                else View.VISIBLE
            resumeContactPhone?.text = resume.phone

            val resumeLocationText = binding.sectionContactData?.resumeContactLocation
            resumeLocationText?.visibility =
                if (resume.city.isNullOrEmpty() && resume.state.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            resumeLocationText?.text = getLocationText(resume)
            binding.sectionContactData?.resumeRelocationSwitch?.isChecked = resume.relocation == 1
        }
    }

    /**
     * Returns city and state through location_format_location when both are set, and the state
     * alone when only it is set. It returns an empty string otherwise, including when only the
     * city is set or resume is null.
     */
    private fun getLocationText(resume: Resume?): CharSequence {
        resume?.let {
            if (!it.city.isNullOrEmpty() && !it.state.isNullOrEmpty()) {
                return getString(R.string.location_format_location, it.city, it.state)
            }
            if (!it.state.isNullOrEmpty()) {
                return it.state
            }
        }
        return ""
    }

    /**
     * true hides the notice. setupResume passes isComplete, so the notice shows only for an
     * incomplete resume.
     */
    private fun hideStatus(mode: Boolean) {
        binding.holderResumeStatus?.resume2Notice?.visibility = if (mode) View.GONE else View.VISIBLE
    }

    private fun hideResume(mode: Boolean) {
        binding.resumeContainer?.visibility = if (mode) View.GONE else View.VISIBLE
    }

    /**
     * Picks background, icon, label and text colour together from isActive, so the visibility chip
     * always shows one matching set.
     */
    private fun sectionInfo(resume: Resume) {
        binding.sectionInfo?.resumeContactName?.text = resume.name
        binding.sectionInfo?.resumeRelocationLabel?.text =
            if (resume.relocation == 1) getString(R.string.repeatable_to_relocation) else getString(
                R.string.do_not_repeat_to_relocation
            )
        binding.sectionInfo?.locationResume?.text = getLocationText(resume)

        val bckg: Int
        val icon: Int
        val text: Int
        val color: Int
        if (resume.isActive) {
            bckg = R.drawable.resume_icon_activate
            icon = R.drawable.icon_check_circle
            text = R.string.visible
            color = R.color.socialColor
        } else {
            bckg = R.drawable.resume_icon_deactivate
            icon = R.drawable.icon_visibility_off
            text = R.string.not_visible
            color = R.color.colorButtonBaseRed
        }

        binding.sectionInfo?.visibilityResume?.setBackgroundResource(bckg)
        binding.sectionInfo?.resumeStatusIcon?.setImageResource(icon)
        binding.sectionInfo?.resumeStatusSwitch?.text = getString(text)
        binding.sectionInfo?.resumeStatusSwitch?.setTextColor(
            ContextCompat.getColor(
                mActivity!!,
                color
            )
        )
    }

    fun hideNotice(hide: Boolean) {
        binding.sectionInfo?.tvResumeLoadNotice?.visibility =
            if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Called by the observer on ResumeLoadedError. It dismisses the progress dialog and replaces
     * the sections with the retry panel.
     */
    fun onResumeError() {
        Utils.dismissProgressBar(mProgressDialog)
        hideNotice(true)
        hideResume(false)
        showScreenError(
            R.drawable.ic_error_loading_resume,
            R.string.title_there_is_been_a_problem,
            R.string.error_load_status
        )
    }

    /**
     * Acts only when both the host activity and the banner exist. The banner's action asks the
     * ViewModel to send the confirmation e-mail, and the result comes back as ConfirmEmailSent or
     * ConfirmEmailError.
     */
    private fun setUpBannerEmail() {
        val banner = binding.sectionContactData?.resumeEmailBanner
        mActivity?.let { _ ->
            banner?.let { emailBanner ->
                EmailBanner().setupBanner(
                    banner.root,
                    mActivity!!,
                    "confirmation",
                    "resend_token_cv"
                ) {
                    resumeViewModel.sendConfirmEmail()
                }
            }
        }
    }

    /**
     * Draws a resume; called by the observer and by resumeResultLauncher. mResume is replaced
     * first because click handlers and tracking read it. Each section builder resets its own
     * views, so calling this again with a new resume redraws everything.
     */
    fun setupResume(resume: Resume) {
        mResume = resume
        getPhotography(resume.photo)
        if (!wasComplete && resume.isComplete) {
            resumeViewModel.sendGTMEvent(
                "resume",
                "complete",
                "complete"
            )
        }
        wasComplete = resume.isComplete
        hideStatus(resume.isComplete)
        sectionInfo(resume)
        initAttachment(resume)
        contactData(resume)
        initProfessionalGoal(resume)
        // Salary is formatted as currency from its double value.
        binding.sectionSalaryRelocate?.titleSalary?.text =
            getString(
                R.string.resume_salary,
                Utils.formatCurrency(resume.salary.toDouble())
            )


        val expertise = resume.experiences
        initProfessionalExpertise(expertise)
        initSpecialtyArea(resume)
        initSkills(resume)
        initEducation(resume)
        initLanguages(resume)
        initOnlinePresence(resume)
        // Shows only the year of datePosted, parsed by Utils.stringToCalendar.
        if (resume.datePosted.isEmpty()) {
            binding.joinDate?.visibility = View.GONE
        } else {
            binding.joinDate?.visibility = View.VISIBLE
            val calendar = Utils.stringToCalendar(resume.datePosted)
            binding.joinDate.setText(
                getString(
                    R.string.join_in,
                    calendar[Calendar.YEAR].toString()
                )
            )
        }

        setUpBannerEmail()
        hideResume(false)
        // The first child fragment must be the CVEverywhereFragment, or the cast throws. isAdded
        // is checked first because childFragmentManager cannot be used on a detached fragment.
        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[0] as CVEverywhereFragment).initCVEverywhere(
                resume,
                "Resume"
            )
        }
    }

    /**
     * Stores the URL under "resume_photo" and loads it through Picasso as a circle, with a
     * placeholder while it loads. A null or empty URL leaves the current picture untouched.
     */
    private fun getPhotography(photoURL: String?) {
        if (!photoURL.isNullOrEmpty()) {
            Utils.setPreference("resume_photo", photoURL)
            Picasso.get()
                .load(photoURL)
                .transform(CircleTransform())
                .placeholder(R.drawable.image_default)
                .into(picture)
        }
    }

    /**
     * Online, it reloads; offline, it shows the no-signal panel. Swipe refresh, the retry button
     * and blocked status changes all go through here.
     */
    fun showMessageNoConnectivity() {
        if (NetworkHelper.checkNetworkConnection(mActivity)) {
            loadResume()
        } else {
            showScreenError(
                R.drawable.ic_illustration_no_connection, R.string.no_signal,
                R.string.no_signal_message
            )
        }
    }

    /**
     * Hides the picture, every section, the join date and the banner, and collapses the app bar.
     * It then fills the not-found panel with the given image, title and message and wires its
     * button to noConnectionButton. loadResume undoes each of these visibility changes.
     */
    fun showScreenError(imageResource: Int, title: Int, message: Int) {
        resetPosition()
        hideResume(false)
        binding.imgUserPicture?.visibility = View.GONE
        binding.sectionInfo?.root?.visibility = View.GONE
        binding.sectionAttach?.root?.visibility = View.GONE
        binding.sectionContactData?.root?.visibility = View.GONE
        binding.sectionProfessionalGoal?.root?.visibility = View.GONE
        binding.sectionSalaryRelocate?.root?.visibility = View.GONE
        binding.sectionProfessionalExpertise?.root?.visibility = View.GONE
        binding.sectionSpecialtyArea?.root?.visibility = View.GONE
        binding.sectionSkills?.root?.visibility = View.GONE
        binding.sectionEducation?.root?.visibility = View.GONE
        binding.sectionLanguage?.root?.visibility = View.GONE
        binding.sectionOnlinePresence?.root?.visibility = View.GONE
        binding.occDiana?.visibility = View.GONE
        binding.joinDate?.visibility = View.GONE
        binding.sectionContactData?.resumeEmailBanner?.root?.visibility = View.GONE
        binding.appBar?.setExpanded(false)
        binding.myResumeNofound?.root?.visibility = View.VISIBLE
        binding.myResumeNofound?.noFoundImage?.setImageResource(imageResource)
        binding.myResumeNofound?.noFoundTitle?.setText(title)
        binding.myResumeNofound?.noFoundText?.setText(message)
        binding.myResumeNofound?.btnDeleteFacets?.setText(R.string.retry_again)
        binding.myResumeNofound?.btnDeleteFacets?.setOnClickListener(noConnectionButton)
        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[0] as CVEverywhereFragment).hiddenCVEverywhere()
        }
    }

    private fun resetPosition() {
        binding.resumeNestedScroll?.scrollTo(0, 0)
    }

    /**
     * Retry: hides the panel and the resume, then checks connectivity again, which either reloads
     * or shows the panel anew.
     */
    private val noConnectionButton: View.OnClickListener = View.OnClickListener {
        binding.myResumeNofound?.root?.visibility = View.GONE
        hideResume(true)
        showMessageNoConnectivity()
    }

    /**
     * Shows the no-signal panel itself before returning false, so callers only need to stop.
     */
    private fun checkConnection(): Boolean {
        if (NetworkHelper.checkNetworkConnection(mActivity))
            return true

        showScreenError(
            R.drawable.ic_illustration_no_connection, R.string.no_signal,
            R.string.no_signal_message
        )
        return false
    }

    /**
     * Shows the progress dialog, makes visible again every view that showScreenError hides, and
     * asks the ViewModel to load. The result arrives as ResumeLoaded or ResumeLoadedError.
     */
    private fun loadResume() {
        pool?.let {} ?: run {
            pool = Executors.newFixedThreadPool(3)
        }
        mProgressDialog?.progress = 0
        mProgressDialog?.show()

        // Stays false until the observer sees ResumeLoaded; ResumeLoadedError keeps it false.
        isUpdateAllowed = false
        resetPosition()
        binding.appBar?.setExpanded(true)
        binding.imgUserPicture?.visibility = View.VISIBLE
        binding.sectionInfo?.root?.visibility = View.VISIBLE
        binding.sectionAttach?.root?.visibility = View.VISIBLE
        binding.sectionContactData?.root?.visibility = View.VISIBLE
        binding.sectionProfessionalGoal?.root?.visibility = View.VISIBLE
        binding.sectionSalaryRelocate?.root?.visibility = View.VISIBLE
        binding.sectionProfessionalExpertise?.root?.visibility = View.VISIBLE
        binding.sectionSpecialtyArea?.root?.visibility = View.VISIBLE
        binding.sectionSkills?.root?.visibility = View.VISIBLE
        binding.sectionEducation?.root?.visibility = View.VISIBLE
        binding.sectionLanguage?.root?.visibility = View.VISIBLE
        binding.sectionOnlinePresence?.root?.visibility = View.VISIBLE
        binding.occDiana?.visibility = View.VISIBLE
        binding.joinDate?.visibility = View.VISIBLE

        resumeViewModel.loadResume()
    }

    /**
     * Builds a TreeMap, so the keys are kept sorted. For (12, "editar", "click", "salary"), the
     * map reads event_action=click, event_name=editar, k_resumeid=12, k_section=salary,
     * k_scrn=Resume, type=candidates_cv.
     */
    private fun sendResumeAWSTracking(
        resumeId: Int,
        eventName: String,
        eventAction: String,
        section: String,
    ) {
        resumeViewModel.sendCTREvent(
            TreeMap<String, String>().apply {
                put("type", "candidates_cv")
                put(
                    "event_name",
                    eventName
                )
                put(
                    "event_action",
                    eventAction
                )
                put("k_scrn", "Resume")
                put(
                    "k_section",
                    section
                )
                // An id of -1 leaves k_resumeid out entirely.
                if (resumeId != -1) {
                    put(
                        "k_resumeid",
                        resumeId.toString()
                    )
                }
            }
        )
    }
    //region Clicks Buttons
    fun pictureMenuClick(selection: Int) {
        // Any other value is ignored.
        when (selection) {
            // Each photo action is delegated to MainActivity with the resume id.
            PhotoBottomSheetDialog.DELETE_PHOTO -> {
                mActivity?.deletePicture(mResume.id)
            }
            PhotoBottomSheetDialog.TAKE_PHOTO -> {
                mActivity?.takePicture(
                    mResume.id,
                    "Resume",
                    "foto"
                )
            }
            PhotoBottomSheetDialog.CHOOSE_PHOTO -> {
                mActivity?.selectPicture(
                    mResume.id,
                    "Resume",
                    "foto"
                )
            }
        }
    }

    /**
     * Ignored during a swipe refresh. An incomplete resume gets a message box instead of the share
     * screen.
     */
    fun shareMenuClick() {
        if (isResumeRefreshing) return
        if (!mResume.isComplete) {
            val msg = getString(R.string.required_attachment_error)
            Utils.msgBox(msg, mActivity)
            return
        }
        val intent = Intent(mActivity, ResumeShareActivity::class.java)
        intent.putExtra("resume", mResume)
        startActivity(intent)
    }

    /**
     * FileHandler is rebuilt from the host activity if it is not set yet, which again requires a
     * MainActivity host.
     */
    fun selectOptionFile(option: Int) {
        if (!::fileHandler.isInitialized)
            fileHandler = FileHandler(activity as MainActivity)
        // Any other value is ignored.
        when (option) {
            DELETE_FILE -> deleteAttachClick(mResume.id.toString())
            DOWNLOAD_FILE -> downloadFile(mResume.id.toString())
            REPLACE_FILE -> {
                // Storing READ_STORAGE lets onFilePermissionsGranted repeat the file chooser once the
                // permission request returns.
                actualRequest = READ_STORAGE
                // Same call as in ResumeFragmentAttachFileClick, except that the third argument is
                // true here.
                fileHandler.chooseFile(
                    mResume.id.toString(),
                    false,
                    true,
                    "attach_cv",
                    mActivity?.filePermissionLauncher
                )
            }
            SHARE_FILE -> shareAttachClick(mResume.id.toString())
        }
    }

    /**
     * File actions run in lifecycleScope, so they are cancelled when the fragment is destroyed.
     */
    private fun deleteAttachClick(resumeId: String) = lifecycleScope.launch {
        fileHandler.deleteAttachClick(resumeId, onAttachCallback())
    }

    private fun downloadFile(resumeId: String) = lifecycleScope.launch {
        fileHandler.downloadFile(resumeId, onAttachCallback())
    }

    private fun shareAttachClick(resumeId: String) = lifecycleScope.launch {
        fileHandler.shareAttachClick(resumeId)
    }

    /**
     * Interprets the success payload. A Resume redraws the attachment section and profile card,
     * and an empty String does nothing. Null shows the error panel, and any other value goes to
     * visualizeFile as text. onError shows a toast whose text is the string resource id it
     * receives.
     */
    private fun onAttachCallback(): FileHandler.Callback {
        return object : FileHandler.Callback {
            override fun onSuccess(response: Any?) {
                if (!::fileHandler.isInitialized)
                    fileHandler = FileHandler(activity as MainActivity)
                response?.let {
                    hideNotice(true)
                    if (it is Resume) {
                        initAttachment(it)
                        setProfileCard(it)
                    } else if (it is String && it == "") {
                        return
                    } else {
                        fileHandler.visualizeFile(it.toString())
                    }
                } ?: showScreenError(
                    R.drawable.ic_error_loading_resume,
                    R.string.title_there_is_been_a_problem,
                    R.string.error_load_status
                )
            }

            override fun onError(source: Int) {
                Toast.makeText(mActivity, source, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Uploads the content URI from the picker result. On success, the callback redraws from the
     * returned Resume.
     */
    private fun uploadAttach(resumeId: String, data: Intent) = lifecycleScope.launch {
        fileHandler.uploadAttachClick(
            resumeId,
            data.data,
            onAttachCallback(),
            false,
            "attach_cv"
        )
    }
    //endregion Clicks Buttons

    fun onFilePermissionsGranted() {
        if (!::fileHandler.isInitialized)
            fileHandler = FileHandler(activity as MainActivity)
        // Only READ_STORAGE and WRITE_STORAGE trigger an action. Any other value of actualRequest does nothing.
        when (actualRequest) {
            READ_STORAGE -> fileHandler.chooseFile(
                mResume.id.toString(),
                false,
                false,
                "attach_cv",
                mActivity?.filePermissionLauncher
            )
            WRITE_STORAGE -> downloadFile(mResume.id.toString())
        }
    }

    /**
     * verticalOffset runs from 0 (expanded) to minus totalScrollRange (collapsed). Fully
     * collapsed, the picture shrinks and fades to nothing; fully expanded, it returns to full
     * size; in between, it scales and fades linearly down toward 0.7.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val currentScrollPercentage: Int = abs(verticalOffset)
        if (currentScrollPercentage == appBarLayout!!.totalScrollRange) {
            binding.imgUserPicture?.animate()?.scaleX(0f)?.duration = 3000
            binding.imgUserPicture?.animate()?.scaleY(0f)?.duration = 3000
            binding.imgUserPicture?.animate()?.alpha(0f)?.duration = 100
        } else if (verticalOffset == 0) {
            binding.imgUserPicture?.animate()?.scaleX(1f)?.duration = 100
            binding.imgUserPicture?.animate()?.scaleY(1f)?.duration = 100
            binding.imgUserPicture?.animate()?.alpha(1f)?.duration = 0
        } else {
            // With a range of 300 and an offset of -150: 1 - 150 / 300 * 0.3 = 0.85.
            val offsetAlpha: Float = 1 - abs(verticalOffset)
                .toFloat() / appBarLayout.totalScrollRange * 0.3f
            binding.imgUserPicture?.animate()?.scaleX(offsetAlpha)
            binding.imgUserPicture?.animate()?.scaleY(offsetAlpha)
            binding.imgUserPicture?.animate()?.alpha(offsetAlpha)
        }
    }

    /**
     * Collection starts when the fragment reaches STARTED, is cancelled when it stops, and
     * restarts on the next start.
     */
    private fun startObserver() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeUiState()
        }
    }

    /**
     * Handles the picker result; null data does nothing. It grants this package read access to the
     * URI, then tries to keep a persistable read permission.
     */
    fun requestFileResult(data: Intent?) {
        data?.let {
            activity?.grantUriPermission(
                requireActivity().packageName,
                data.data,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            val resumeId = mResume.id.toString()
            if (!::fileHandler.isInitialized)
                fileHandler = FileHandler(activity as MainActivity)
            try {
                val takeFlags: Int =
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                App.appContext.contentResolver.takePersistableUriPermission(
                    data.data!!,
                    takeFlags
                )
                uploadAttach(resumeId, data)
            } catch (e: SecurityException) {
                // If the provider refuses the persistable permission, the error is logged and the
                // upload still goes ahead with the current grant.
                Print.e("SecurityException", e.message, e.cause)
                uploadAttach(resumeId, data)
            }
        }
    }

    fun changeResumeStatus(status: Int) {
        // CANCELED only logs the cancel event. Any other value is sent to changeStatus, and the
        // same UXCam event is logged for each of them.
        if (status == CANCELED) {
            sendResumeAWSTracking(
                mResume.id,
                "cambiar_visibilidad",
                "cancelar",
                "visibilidad_del_cv"
            )
        } else {
            // When updates are blocked or the device is offline, this falls back to
            // showMessageNoConnectivity, which reloads if a network is present.
            if (isUpdateAllowed && checkConnection()) {
                mProgressDialog?.progress = 0
                mProgressDialog?.show()
                resumeViewModel.changeStatus(status)
                UXCam.logEvent("resume_status_deactivate")
            } else {
                showMessageNoConnectivity()
            }
        }
    }

    /**
     * Same guards as shareMenuClick, but with required_resume_error. The photo is sent as an empty
     * string when absent.
     */
    private fun showQRScreenClick() {
        if (isResumeRefreshing) return
        if (!mResume.isComplete) {
            val msg = mActivity?.getString(R.string.required_resume_error)
            Utils.msgBox(msg, mActivity)
            return
        }
        val intent = Intent(mActivity, QRCodeDisplayActivity::class.java)
        intent.putExtra("resumetitle", mResume.title)
        intent.putExtra("resumeid", mResume.id)
        intent.putExtra("profileImg", mResume.photo ?: "")
        startActivity(intent)
    }

    /**
     * Forwards to the child CVEverywhereFragment under the same isAdded and first-child conditions
     * as setupResume; photoDeleted below does the same.
     */
    fun photoSuccess() {
        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[0] as CVEverywhereFragment).photoSuccess()
        }
    }

    fun photoDeleted() {
        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[0] as CVEverywhereFragment).photoDeleted()
        }
    }

    /**
     * Updates only profileDocument on mResume and leaves the other fields as they were. An empty
     * document resets the SKP_UPLOAD module preference to 0 before the child card is rebuilt.
     */
    private fun setProfileCard(response: Resume) {
        if (response.profileDocument.isEmpty()) {
            Utils.setPreference(Modules.SKP_UPLOAD.module, 0)
        }
        mResume.profileDocument = response.profileDocument
        if (isAdded && childFragmentManager.fragments.isNotEmpty())
            (childFragmentManager.fragments[0] as CVEverywhereFragment).initCVEverywhere(
                mResume,
                "Resume"
            )
    }
}
