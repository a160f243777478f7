/*
 * Collects one education entry (level, school, career, end year, still-studying flag) into a
 * mutable StudyData draft, checks it through the view model after every edit, and then saves it or
 * ends the wizard. onCreate starts collecting viewModel.state, and the Success, ResumeUpdated,
 * ResumeError and Loading states are routed to the suggestion list, the host activity and the
 * progress UI. initEducation must run after onCreateView so that binding exists. It wires the
 * adapters and listeners, and each listener writes into `education` and then calls
 * checkIfComplete. That call sets saveEnable, which decides what save does and whether
 * presenterView shows alerts.
 */
package mx.com.caldalor.wizard.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.suggest.CoursesItem
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.databinding.FragmentEducationInfoBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.education.EducationContract
import mx.com.caldalor.resume20.education.model.StudyData
import mx.com.caldalor.resume20.education.view.EducationAdapter
import mx.com.caldalor.wizard.WizardsActivity
import mx.com.caldalor.wizard.adapter.ContactLocationAdapter

/**
 * Behaviour depends on the host: WizardsActivity receives progress, stepper and resume callbacks,
 * while CVEverywhereActivity gets a different next icon and the non-wizard resume callback.
 */
@AndroidEntryPoint
class EducationInfoFragment : Hilt_EducationInfoFragment() {

    /**
     * Set in onCreateView; nearly every access uses safe calls, so UI work before inflation is
     * skipped rather than failing, but onResumeError and setCVEverywhereIcon dereference it with
     * !!.
     */
    private var binding: FragmentEducationInfoBinding? = null
    /**
     * Assigned only in initEducation; save reads resume.id and resume, so calling save earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var resume: Resume
    /**
     * True only while the last checkIfComplete found the form valid; gates the update branch of
     * save and presenterView.showAlert.
     */
    private var saveEnable = false
    private var coursesAdapter: ArrayAdapter<String>? = null
    private var schoolAdapter: EducationAdapter? = null
    /**
     * "--" is written into fields that do not apply (elementary levels, unknown school id, start
     * date).
     */
    private var education: StudyData = StudyData()
    /**
     * Courses from every campus of the chosen school, flattened; only their names reach
     * coursesAdapter.
     */
    private val coursesCollection: MutableList<CoursesItem> = mutableListOf()
    /**
     * True for level ids "100" and "200"; makes checkErrors and removeErrorAlerts skip the
     * institute, career and end-date fields.
     */
    private var isElemantarySchol = false
    /**
     * Empty means save sends no tracking call.
     */
    private var screen = ""
    private val viewModel: EducationInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started on the fragment's own lifecycle, so collection restarts each time the fragment
        // reaches STARTED, even before a view exists; handlers then rely on the null-tolerant
        // binding.
        startObservers()
    }

    /**
     * Hiding also clears the level error and the other errors, while showing restores no error, so
     * errors reappear only through checkErrors.
     */
    private fun allInputs(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding?.wizardEducationInstitute?.visibility = visibility
        binding?.wizardEducationCareer?.visibility = visibility
        binding?.wizardEducationStillText?.visibility = visibility
        binding?.wizardEducationStill?.visibility = visibility
        binding?.wizardEducationEnds?.visibility = visibility
        if (visibility == View.GONE) {
            binding?.let {
                it.wizardEducationLevel.hideError()
                it.wizardEducationInstitute.hideError()
                it.wizardEducationEnds.hideError()
                it.wizardEducationCareer.hideError()
            }
        }
    }

    /**
     * Only shows errors, never clears them; save calls it before deciding. Example: level 400,
     * empty school name, not current, unparseable end date and empty description give three
     * errors: institute, ends and career.
     */
    private fun checkErrors(study: StudyData) {
        if (study.studyLevel <= 0) {
            binding?.wizardEducationLevel?.showError(getString(R.string.empleo_experiencia_error_week))
        } else if (!isElemantarySchol) {
            if (study.schoolName.isNullOrEmpty() || study.schoolName == "--") {
                binding?.wizardEducationInstitute?.showError(getString(R.string.wizard_education_school))
            }
            // An end date is required only when the entry is not marked as current.
            if (!study.isCurrentStudy && Utils.stringToCalendar(study.endDate) == null) {
                binding?.wizardEducationEnds?.showError(getString(R.string.wizards_required_field))
            }
            if (study.description.isEmpty() || study.description == "--") {
                binding?.wizardEducationCareer?.showError(getString(R.string.wizards_required_field))
            }
        }
    }

    /**
     * Validity comes from viewModel.isValidForm, which receives presenterView so it can read
     * isElementarySchool; removeErrorAlerts afterwards clears errors for fields that are now
     * filled.
     */
    private fun checkIfComplete() {
        if (viewModel.isValidForm(education, presenterView)) {
            saveEnable = true
            binding?.wizardEducationNext?.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.section_cell_selector_active
            )
        } else {
            saveEnable = false
            binding?.wizardEducationNext?.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.section_cell_selector_inactive
            )
        }
        removeErrorAlerts(education)
    }

    /**
     * Hiding the end field leaves education.endDate unchanged.
     */
    private fun onCheckedChange(isChecked: Boolean) {
        education.setIsCurrentStudy(isChecked)
        if (isChecked) {
            binding?.wizardEducationEnds?.visibility = View.GONE
        } else {
            binding?.wizardEducationEnds?.visibility = View.VISIBLE
        }
        checkIfComplete()
    }

    /**
     * Dismisses the wizard progress first; outside the wizard the host activity is finished right
     * after the snackbar is posted.
     */
    private fun onResumeError(message: String?) {
        val isWizard = activity is WizardsActivity
        if (isWizard) {
            (activity as WizardsActivity).dismissProgress()
        }
        Snackbar.make(
            binding!!.root,
            message ?: getString(R.string.common_error),
            Snackbar.LENGTH_LONG
        ).show()
        if (!isWizard) {
            activity?.finish()
        }
    }

    /**
     * In the wizard the whole fragment view is hidden before the resume is passed on; any
     * non-wizard host is cast to CVEverywhereActivity, and the cast throws ClassCastException for
     * any other type.
     */
    private fun onResumeUpdated(resume: Resume) = if (activity is WizardsActivity) {
        (activity as WizardsActivity).dismissProgress()
        view?.visibility = View.GONE
        (activity as WizardsActivity).resumeUpdated(resume)
    } else {
        (activity as CVEverywhereActivity).resumeUpdated(resume)
    }

    /**
     * Counterpart of checkErrors, run after each validity check; for elementary levels the three
     * dependent fields are cleared unconditionally.
     */
    private fun removeErrorAlerts(study: StudyData) {
        if (study.studyLevel > 0) {
            binding?.wizardEducationLevel?.hideError()
        }
        if (!isElemantarySchol) {
            if (study.schoolName.isNotEmpty()) {
                binding?.wizardEducationInstitute?.hideError()
            }
            if (study.isCurrentStudy || Utils.stringToCalendar(study.endDate) != null) {
                binding?.wizardEducationEnds?.hideError()
            }
            if (study.description.isNotEmpty()) {
                binding?.wizardEducationCareer?.hideError()
            }
        } else {
            binding?.wizardEducationInstitute?.hideError()
            binding?.wizardEducationEnds?.hideError()
            binding?.wizardEducationCareer?.hideError()
        }
    }

    private fun savedSearch() {
        // Only a non-empty stored value is passed to the view model.
        val savedSearch = Utils.getPreferenceString("wizardSavedSearch")
        if (!savedSearch.isNullOrEmpty()) {
            viewModel.saveSearch(savedSearch!!)
        }
    }

    private fun setCVEverywhereIcon() {
        if (activity is CVEverywhereActivity) {
            // Re-anchors the next button's end to its parent's end; requestLayout applies the
            // changed params.
            val params = binding?.wizardEducationNext?.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = binding?.wizardEducationNextParent!!.id
            binding?.wizardEducationNext?.requestLayout()
            binding?.wizardEducationNext?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_green_right
                )
            )
        }
    }

    private fun setSteperVisibility(visibility: Boolean) {
        // Stepper control exists only on WizardsActivity, so other hosts ignore it.
        if (activity is WizardsActivity) {
            (activity as WizardsActivity).setSteperVisibility(visibility)
        }
    }

    private fun startObservers() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect {
                when (it) {
                    is EducationState.Success -> updateCollections(it.suggests)
                    is EducationState.ResumeUpdated -> onResumeUpdated(it.resume)
                    is EducationState.ResumeError -> onResumeError(it.message)
                    is EducationState.Loading -> {
                        // Progress is shown only in the wizard and dismissed in onResumeUpdated or
                        // onResumeError.
                        if (activity is WizardsActivity) {
                            (activity as WizardsActivity).showProgress()
                        }
                    }
                    else -> {
                        // nothing to do
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole suggestion list; setNotifyOnChange(true) makes clear and addAll refresh
     * the dropdown.
     */
    private fun updateCollections(collection: List<EducationDataItem>) {
        schoolAdapter?.clear()
        schoolAdapter?.addAll(collection)
    }

    /**
     * Rebuilds the course list from the school at the clicked position. Example: campuses with 2
     * and 3 courses give 5 names, and duplicates are kept.
     */
    private fun updateDegree(position: Int) {
        coursesCollection.clear()
        coursesAdapter?.clear()
        val selectedSchoool = schoolAdapter?.getItem(position) as EducationDataItem
        // Any later typing in the institute field resets schoolID to "--" through
        // instituteTextChange.
        education.schoolID = selectedSchoool.id
        selectedSchoool.campus?.forEach { campus ->
            if (campus.courses.isNotEmpty()) {
                coursesCollection.addAll(campus.courses)
            }
        }
        coursesAdapter?.addAll(coursesCollection.map { it.name })
    }

    /**
     * Must run after onCreateView: with a null binding every view call here is skipped silently.
     * getAcademicLevelCV(context) is asserted non-null.
     */
    fun initEducation(resume: Resume, screen: String = "") {
        this.screen = screen
        this.resume = resume
        setCVEverywhereIcon()
        AnimationHelper.fadeInApplyAnimation(view)
        val adapter =
            ContactLocationAdapter(
                LookUpCatalogs.getAcademicLevelCV(context)!!,
                education.id.toString(),
                true,
                onAcademicLevelSelect
            )
        binding?.wizardEducationLevelsRv?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Opening the level list hides the stepper; onAcademicLevelSelect shows it again, while
        // the close button only hides the list.
        binding?.wizardEducationLevel?.setOnClickListener {
            setSteperVisibility(false)
            binding?.wizardEducationLevelsContainer?.visibility = View.VISIBLE
        }
        binding?.wizardEducationLevelsClose?.setOnClickListener {
            binding?.wizardEducationLevelsContainer?.visibility = View.GONE
        }

        schoolAdapter = EducationAdapter(
            requireContext(),
            R.layout.wizard_text_list_item
        ).apply {
            setNotifyOnChange(true)
        }
        binding?.wizardEducationInstitute?.setAdapterAny(schoolAdapter!!)
        // Suggestions open after 2 typed characters for the institute and after 1 for the career.
        binding?.wizardEducationInstitute?.setThreshold(2)
        binding?.wizardEducationInstitute?.addTextChangedListener(instituteTextChange)
        binding?.wizardEducationInstitute?.onItemClickListener = instituteItemClick

        coursesAdapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.wizard_text_list_item
        ).apply {
            setNotifyOnChange(true)
        }
        binding?.wizardEducationCareer?.setAdapter(coursesAdapter!!)
        binding?.wizardEducationCareer?.setThreshold(1)
        binding?.wizardEducationCareer?.addTextChangedListener(careerTextchange)

        binding?.wizardEducationEnds?.addTextChangedListener(dateTextChange)

        binding?.wizardEducationStill?.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange(isChecked)
        }
        binding?.wizardEducationNext?.setOnClickListener { save() }

        // Masks the institute field in UXCam session recordings.
        UXCam.occludeSensitiveView(binding?.wizardEducationInstitute)
    }

    private val instituteTextChange = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Every change, including setText, requests suggestions, overwrites schoolName and drops
        // any chosen school id.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                viewModel.educationSuggestWatcher(it)
            }
            education.schoolName = "$s"
            if (education.schoolID != "--") {
                education.schoolID = "--"
            }
            binding?.wizardEducationInstitute?.hideError()
            checkIfComplete()
        }
    }

    private val careerTextchange = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Career text also feeds educationSuggestWatcher, and it is stored as the entry's
        // description.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                viewModel.educationSuggestWatcher(it)
            }
            education.description = "$s"
            binding?.wizardEducationCareer?.hideError()
            checkIfComplete()
        }
    }

    private val onAcademicLevelSelect = object : ContactLocationAdapter.ContactLocationActions {
        override fun onItemClick(catalogItem: CatalogItem) {
            // The catalog id is parsed with toInt, so a non-numeric id throws
            // NumberFormatException.
            education.studyLevel = catalogItem.id.toInt()
            binding?.wizardEducationLevel?.setText(catalogItem.description)
            // Start date is always set to the placeholder "--", since the form collects only an
            // end year.
            education.startDate = "--"
            when (catalogItem.id) {
                "100", "200" -> {
                    allInputs(false)
                    education.endDate = "--"
                    education.schoolName = "--"
                    education.description = "--"
                    education.schoolID = "--"
                    isElemantarySchol = true
                    // Kept equal to isElemantarySchol because isValidForm reads the flag from
                    // presenterView.
                    presenterView.isElementarySchool = true
                }
                "300" -> {
                    allInputs(true)
                    // Level "300" shows the inputs but hides the still-studying toggle, and it
                    // moves the end field down 20 dp to fill the gap.
                    binding?.wizardEducationStillText?.visibility = View.GONE
                    binding?.wizardEducationStill?.visibility = View.GONE
                    binding?.wizardEducationEnds?.setPadding(0, Utils.dpToPixel(20).toInt(), 0, 0)
                    isElemantarySchol = false
                    presenterView.isElementarySchool = false
                }
                else -> {
                    allInputs(true)
                    // Resets the padding that the "300" branch may have added.
                    binding?.wizardEducationEnds?.setPadding(0, 0, 0, 0)
                    isElemantarySchol = false
                    presenterView.isElementarySchool = false
                }
            }
            setSteperVisibility(true)
            binding?.wizardEducationLevelsContainer?.visibility = View.GONE
            checkIfComplete()
        }
    }

    private val dateTextChange = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Acts only when exactly four characters are present; other lengths leave endDate as
            // it was, but validity is still rechecked.
            if (s != null && s.length == 4) {
                // A future year shows an error and keeps the previous endDate.
                if (s.toString().toInt() > Calendar.getInstance().get(Calendar.YEAR)) {
                    binding?.wizardEducationEnds?.showError(getString(R.string.wizard_work_error_date_end))
                } else {
                    education.startDate = "--"
                    // Example: "2019" is stored as "2019-01-01 00:00:00".
                    education.endDate = "$s-01-01 00:00:00"
                    binding?.wizardEducationEnds?.hideError()
                }
            }
            checkIfComplete()
        }
    }

    private val instituteItemClick =
        AdapterView.OnItemClickListener { _, _, position, _ -> updateDegree(position) }

    /**
     * Bridges the fragment to EducationContract.View; isElementarySchool starts from
     * isElemantarySchol at construction and is reassigned in onAcademicLevelSelect.
     */
    private val presenterView = object : EducationContract.View {
        override var isElementarySchool: Boolean = isElemantarySchol

        override fun showAlert(message: Int) {
            // Alerts appear only while the form is valid; view!! requires an existing view.
            if (saveEnable) {
                Snackbar.make(view!!, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching it to the container, and its root is handed
        // back to the fragment.
        binding = FragmentEducationInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Three outcomes. If the form is valid and the wizard has not succeeded, a preference is set
     * and the resume update is sent. If the wizard has succeeded, the app navigates onward, even
     * when the form is valid. Otherwise only checkErrors runs.
     */
    fun save() {
        // True only for a WizardsActivity host whose isSuccess is set.
        val isWizard = if (activity is WizardsActivity) {
            (activity as WizardsActivity).isSuccess
        } else {
            false
        }
        checkErrors(education)
        if (saveEnable && !isWizard) {
            // Marks the education card in preferences before the update is sent.
            Utils.setPreference("key_education_card", 1)
            if (screen.isNotEmpty()) {
                viewModel.sendResumeAWSTracking(resume.id, screen)
            }
            // getUpdaterEducation's result is asserted non-null; the result returns through
            // viewModel.state.
            viewModel.updateResume(
                ResumeModel().getUpdaterEducation(
                    education
                )!!
            )
        } else if (isWizard) {
            savedSearch()
            // The analytics event is sent before either navigation branch.
            viewModel.sendGTMEvent("account", "create", "account_wizard_completed")
            // The job ad id sent on is the intent's "pending_apply" extra.
            if (requireActivity().intent.hasExtra("pending_apply")
                && requireActivity().intent.getIntExtra(
                    "pending_apply",
                    0
                ) > 0
            ) {
                // Opens the pending job ad with its id as a string and "search", forwarding the
                // is_apply_redirect flag; finishing removes the wizard from the back stack.
                val intent = Intent(activity, JobAdDetailActivity::class.java).apply {
                    putExtra(
                        "data", JobAdExtraInfo(
                            requireActivity().intent.getIntExtra("pending_apply", 0).toString(),
                            "search"
                        )
                    )
                    putExtra(
                        "is_apply_redirect",
                        requireActivity().intent.getBooleanExtra("is_apply_redirect", false)
                    )
                    putExtra("from_new", true)
                }
                startActivity(intent)
                activity?.finish()
            } else {
                // Without a pending job ad, returns to MainActivity carrying the resume, and the
                // wizard activity is finished.
                val intent = Intent(activity, MainActivity::class.java).apply {
                    putExtra("resume_cv", resume)
                }
                startActivity(intent)
                activity?.finish()
            }
        }
    }
}
