/*
 * Runs the form screen for adding or editing one education entry of a resume, then returns the
 * saved resume to the caller. onCreate reads the intent extras and calls init to wire the widgets.
 * When a study is passed, setFormData fills the form, and startObserver then reacts to the view
 * model's state flow. Typing a school name asks the view model for suggestions, which come back as
 * a Success state and fill schoolAdapter; picking one loads that school's courses into the degree
 * field. Saving builds a StudyData with getFormData and hands it to viewModel.updateResume, and a
 * ResumeUpdated state finishes with RESULT_OK. mStudyId, mSchoolID and isEdit are shared between
 * these steps, so their order matters.
 */
package mx.com.caldalor.resume20.education.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.component.CustomSpinnerAdapter
import mx.com.caldalor.component.SpinnerOcc
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.suggest.CoursesItem
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.databinding.ActivityStudyDetailBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.resume.education.EducationState
import mx.com.caldalor.resume.education.EducationViewModel
import mx.com.caldalor.resume20.education.model.StudyData
import mx.com.caldalor.utilities.onDrawableEndClick
import mx.com.caldalor.utilities.onTextChanged
import mx.com.caldalor.utils.tagManager.AWSTracking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap

@AndroidEntryPoint
class StudyDetailActivity : Hilt_StudyDetailActivity() {

    /**
     * Activity-scoped view model that serves school suggestions and runs the update and delete
     * calls; its state flow drives the UI in startObserver.
     */
    private val viewModel: EducationViewModel by viewModels()
    private lateinit var binding: ActivityStudyDetailBinding
    private lateinit var schoolAdapter: EducationAdapter
    private lateinit var coursesAdapter: ArrayAdapter<String>
    /**
     * Courses of every campus of the picked school suggestion, kept in the same order as the names
     * in coursesAdapter; rebuilt by updateDegree.
     */
    private val coursesCollection = mutableListOf<CoursesItem>()
    /**
     * Stays -1 for a new entry and is set only by setFormData; a value above 0 selects the edit
     * title and allows the delete button.
     */
    private var mStudyId : Int = -1
    private var mResumeId: Int = -1
    /**
     * "--" whenever the school text is not a picked suggestion: each keystroke resets it, and
     * updateDegree or setFormData sets a real id.
     */
    private var mSchoolID = "--"
    /**
     * True only between setFormData and the first academic-level selection callback, which then
     * consumes it.
     */
    private var isEdit = false
    /**
     * Sent with updateResume; only itsElementaryData sets it, from the selected level position.
     */
    private var isElementarySchool = false
    private var allowDelete = false
    private var eventName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val dataStudy = intent.getParcelableExtra<StudyData>("study")
        allowDelete = intent.getBooleanExtra("allowdelete", false)
        mResumeId = intent.getIntExtra("resumeid", -1)
        eventName = intent.getStringExtra(ACTION)

        // init must run before setFormData, because setFormData looks up positions in the spinner
        // adapters that init installs.
        init()
        dataStudy?.let {
            isEdit = true
            setFormData(it)
        }

        // mStudyId is set only inside setFormData, so the delete button appears only for an
        // existing entry opened with the "allowdelete" extra.
        if (mStudyId > 0 && allowDelete) {
            binding.btDeleteStudy.visibility = View.VISIBLE
            binding.btDeleteStudy.setOnClickListener { deleteData() }
        }

        val title = if (mStudyId > 0) getString(R.string.staticTitileEditEducation)
        else getString(R.string.staticTitleAddEducation)

        supportActionBar?.let { supportActionBar ->
            Utils.setSupportCustomBar(this, supportActionBar, true, false, true, title)
        }
        UXCam.occludeSensitiveView(binding.etSchoolName)
        // Back leaves without saving, logs a cancel event (event name defaults to "editar") and
        // returns RESULT_CANCELED.
        onBackPressedDispatcher.addCallback {
            sendStudiesAWSTracking(eventName?:"editar", "cancelar")
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        startObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    private fun init() {
       // Filled only by updatesCollections with the view model's suggestions; setNotifyOnChange
       // refreshes the dropdown on each clear or addAll.
       schoolAdapter = EducationAdapter(this, R.layout.simple_dropdown_item_1line).apply {
           setNotifyOnChange(true)
       }
        binding.etSchoolName.setAdapter(schoolAdapter)
        binding.etSchoolName.threshold = 2
        // Each edit resets mSchoolID, so a hand-typed name is never saved with the id of an
        // earlier suggestion.
        binding.etSchoolName.onTextChanged { word -> keywordSuggestWatcher(word, true) }
        binding.etSchoolName.onDrawableEndClick { binding.etSchoolName.setText("") }
        binding.etSchoolName.setOnItemClickListener { _, _, position, _ -> updateDegree(position) }

        coursesAdapter = ArrayAdapter<String>(this, R.layout.simple_dropdown_item_1line).apply {
            setNotifyOnChange(true)
        }
        binding.etDegreeAchieved.setAdapter(coursesAdapter)
        // Degree suggestions are filtered locally from coursesAdapter after one character, with no
        // view model call.
        binding.etDegreeAchieved.threshold = 1
        binding.etDegreeAchieved.onTextChanged{ word -> keywordSuggestWatcher(word, false) }
        binding.etDegreeAchieved.onDrawableEndClick { binding.etDegreeAchieved.setText("") }

        // One years adapter is shared at first; choosing a start year replaces the end-year
        // spinner's adapter with its own list.
        val yearsAdapter = CustomSpinnerAdapter(this, LookUpCatalogs.getYears(this,0))
        val academicLevels = LookUpCatalogs.getAcademicLevelCV(this)
        // Adds a placeholder with id "0" at position 0, so real levels start at position 1, which
        // itsElementaryData relies on.
        academicLevels.add(0, CatalogItem("0", "Nivel académico"))
        binding.spAcademicLevel.adapter = CustomSpinnerAdapter(this,academicLevels)
        binding.spStartYear.adapter = yearsAdapter
        binding.spEndYear.adapter = yearsAdapter

        // Rebuilds the end-year list for the chosen start year and keeps the old end position if
        // it still fits.
        binding.spStartYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The placeholder start year builds the end list with -1.
                if (position == 0) {
                    val endYears = LookUpCatalogs.getYears(this@StudyDetailActivity, -1)
                    binding.spEndYear.adapter = CustomSpinnerAdapter(this@StudyDetailActivity, endYears)
                }
                else {
                    val currentEndYearPosition = binding.spEndYear.selectedItemPosition
                    val idYear = (parent.adapter as CustomSpinnerAdapter).getItem(position).id
                    val endYears = LookUpCatalogs.getYears(this@StudyDetailActivity, Utils.strToInt(idYear))
                    binding.spEndYear.adapter = CustomSpinnerAdapter(this@StudyDetailActivity, endYears)
                    // Example: end position 5 selected and the new list has 4 items (count-1 = 3 <
                    // 5), so the end spinner takes the start spinner's position number instead.
                    if (binding.spEndYear.adapter.count - 1 >= currentEndYearPosition) {
                        binding.spEndYear.setSelection(currentEndYearPosition)
                    }
                    else{
                        binding.spEndYear.setSelection(binding.spStartYear.selectedItemPosition)
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // An ongoing study has no end year, so the end-year spinner and its label are hidden while
        // the switch is on.
        binding.swCurrentStudy.setOnClickListener {
            val visibility = if (binding.swCurrentStudy.isChecked) View.GONE else View.VISIBLE
            binding.spEndYear.visibility = visibility
            binding.tvStudyEndYear.visibility = visibility
        }

        binding.spAcademicLevel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.setSpinnerLabelVisibility(binding.tvAcademicLevel, position)
                // Spinners report their selection once it is applied, so the first callback after
                // setFormData only clears the flag; otherwise itsElementaryData would wipe the
                // school and degree text just loaded.
                if (isEdit) isEdit = false
                else itsElementaryData(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        binding.spAcademicLevel.registerLabel(binding.tvAcademicLevel)
        binding.spStartYear.registerLabel(binding.tvStudyEndYear)
        binding.spEndYear.registerLabel(binding.tvStudyEndYear)
    }

    /**
     * Positions 1 and 2, right after the placeholder, hide the school, years, switch and degree
     * fields; any level change also clears both text fields.
     */
    private fun itsElementaryData(position: Int) {
        val visibility = if(position == 1 || position == 2 /*Primaria o Secundaria*/)
            View.GONE else View.VISIBLE
        isElementarySchool = (visibility == View.GONE)
        binding.etSchoolName.setText("")
        binding.etDegreeAchieved.setText("")
        binding.tiSchoolName.visibility = visibility
        binding.containerYears.visibility = visibility
        binding.swCurrentStudy.visibility = visibility
        binding.degreeAchieved.visibility = visibility
    }

    private fun keywordSuggestWatcher(search: CharSequence?, shownInSchoolName: Boolean) {
        // The clear-text control shows only while the field has text.
        val visibility = if (!search.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (shownInSchoolName) {
            binding.clearTextEducationSuggestion.visibility = visibility
            mSchoolID = "--"
            // Only the school field queries the view model; the degree field uses the local course
            // list.
            viewModel.educationSuggestWatcher(search)
        }
        else {
            binding.clearTextCoursesSuggestion.visibility = visibility
        }
    }

    private fun getFormData(): StudyData {
        // Casts assume each spinner adapter holds CatalogItem objects.
        val academicLevel = binding.spAcademicLevel.selectedItem as CatalogItem
        val yearStart = binding.spStartYear.selectedItem as CatalogItem
        val yearEnd = binding.spEndYear.selectedItem as CatalogItem

        // Years come from idParent; text that is not a number becomes 0.
        val startYear = yearStart.idParent.toIntOrNull() ?: 0
        val endYear = yearEnd.idParent.toIntOrNull() ?: 0

        // Each year is turned into January 1 of that year; a null calendar gives an empty date
        // string.
        val starDate = Utils.getCalendar(startYear, Calendar.JANUARY, 1)
        val endDate = Utils.getCalendar(endYear, Calendar.JANUARY, 1)

        // The time part is literal text, so 2015 becomes "2015-01-01 00:00:00".
        val dateFormat = "yyyy-MM-dd 00:00:00"
        val dateStartFormat = starDate?.let { SimpleDateFormat(dateFormat).format(it.time)} ?: ""
        val dateEndFormat = endDate?.let { SimpleDateFormat(dateFormat).format(it.time)} ?: ""
        val study = StudyData()
        with(study) {
            this@with.id = mStudyId
            studyLevel = Utils.strToInt(academicLevel.id)
            // Checks the catalog ids 100 and 200, while itsElementaryData checks the spinner
            // positions 1 and 2; every field is then sent as "--".
            if (studyLevel == 100 || studyLevel == 200 /*Primaria o Secundaria*/) {
                schoolName = "--"
                startDate = "--"
                this@with.endDate = "--"
                setIsCurrentStudy(false)
                setIsOccCourse(false)
                schoolID = "--"
                description = "--"
            }
            else {
                schoolName = binding.etSchoolName.text.toString().trim()
                schoolID = mSchoolID
                startDate = dateStartFormat
                this@with.endDate = dateEndFormat
                setIsCurrentStudy(binding.swCurrentStudy.isChecked)
                setIsOccCourse(false) //por ahora se esta mandando siempre como falso
                description = binding.etDegreeAchieved.text.toString().trim()
            }
        }
        return study
    }

    private fun saveEducations() {
        sendStudiesAWSTracking(eventName?:"editar", "click")
        // Runs no checks of its own; the outcome comes back through the state flow.
        viewModel.updateResume(getFormData(), isElementarySchool)
    }

    private fun deleteData() {
        // Repeats the guard used in onCreate, so the dialog opens only for an existing, deletable
        // entry.
        if (mStudyId > 0 && allowDelete) {
            sendStudiesAWSTracking("eliminar", "click")
            val builder = AlertOcc(this, "", getString(R.string.EducationConfirmDelete),
                AlertOcc.Buttons.YES_NO).apply {
                setPositiveButton { dialog, _ ->
                    sendStudiesAWSTracking("eliminar", "aceptar" )
                    dialog.dismiss()
                    viewModel.deleteData(mStudyId.toString())
                }
                setNegativeButton { dialog, _ ->
                    sendStudiesAWSTracking("eliminar", "cancelar")
                    dialog.dismiss()
                }
                // Dismissing the dialog with back or an outside touch is logged the same way as
                // the No button.
                setOnCancelListener {
                    sendStudiesAWSTracking("eliminar", "cancelar")
                }
            }
            builder.create().show()
        }
    }

    private fun setFormData(study: StudyData) {
        // A level of 0 or less leaves the placeholder selected.
        if (study.studyLevel > 0) {
            val adapter = getAdapter(binding.spAcademicLevel)
            val posLevel = adapter.getItemPosition(study.studyLevel.toString())
            binding.spAcademicLevel.setSelection(posLevel, false)
        }

        // Sets the visibility here directly, because the level listener's first callback skips
        // itsElementaryData while isEdit is true.
        if(study.studyLevel == 100 || study.studyLevel == 200 /*Primaria o Secundaria*/) {
            binding.tiSchoolName.visibility = View.GONE
            binding.containerYears.visibility = View.GONE
            binding.swCurrentStudy.visibility = View.GONE
            binding.degreeAchieved.visibility = View.GONE
        }
        else {
            binding.tiSchoolName.visibility = View.VISIBLE
            binding.containerYears.visibility = View.VISIBLE
            binding.swCurrentStudy.visibility = View.VISIBLE
            binding.degreeAchieved.visibility = View.VISIBLE
        }

        // Start and end dates are matched to spinner rows by year only; an unreadable date leaves
        // the spinner unchanged.
        var calendar = Utils.stringToCalendar(study.startDate)
        calendar?.let {
            val adapter = getAdapter(binding.spStartYear)
            val pos = adapter.getTemPositionYear(it.get(Calendar.YEAR).toString())
            binding.spStartYear.setSelection(pos)
        }
        calendar = Utils.stringToCalendar(study.endDate)
        calendar?.let {
            val adapter = getAdapter(binding.spEndYear)
            val pos = adapter.getTemPositionYear(it.get(Calendar.YEAR).toString())
            binding.spEndYear.setSelection(pos)
        }

        // The switch is changed only when the study is ongoing; otherwise it keeps its default.
        if (study.isCurrentStudy){
            binding.swCurrentStudy.isChecked = study.isCurrentStudy
            binding.spEndYear.visibility = View.GONE
            binding.tvStudyEndYear.visibility = View.GONE
        }

        // setText fires onTextChanged, which resets mSchoolID to "--", so the saved id is assigned
        // after both setText calls.
        binding.etDegreeAchieved.setText(study.description)
        binding.etSchoolName.setText(study.schoolName)
        mStudyId = study.id
        mSchoolID = study.schoolID
    }

    private fun getAdapter(spinner: SpinnerOcc?): CustomSpinnerAdapter {
        // The cast requires a non-null spinner whose adapter is a CustomSpinnerAdapter.
        return spinner?.adapter as CustomSpinnerAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.resume_menu_action_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            android.R.id.home -> {
                // The toolbar home button goes through the back dispatcher, so it logs and cancels
                // the same way as the back key.
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.resume_save_button ->{
                saveEducations()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The same string resource is used for the tracking label and for the dialog text.
     */
    private fun showAlert(message: Int) {
        val label = getString(message)
        sendStudiesAWSTracking("error_de_usuario", "", label)
        AlertOcc(this, AlertOcc.Buttons.ACCEPT_ONLY).apply {
            setPositiveButton { dialog, _ ->
                dialog.dismiss()
            }
            setMessage(message)
        }.create().show()
    }

    private fun updateDegree(position: Int) {
        coursesCollection.clear()
        coursesAdapter.clear()
        // Positions in the dropdown match schoolAdapter, so the item can be cast back to its
        // suggestion.
        val suggestion = (schoolAdapter.getItem(position)) as EducationDataItem
        mSchoolID = suggestion.id
        // A school without campuses, or with campuses that have no courses, leaves the degree
        // suggestions empty.
        suggestion.campus?.forEach { campusItem ->
            if(campusItem.courses.isNotEmpty()) {
                coursesCollection.addAll(campusItem.courses)
            }
        }
        coursesAdapter.addAll(coursesCollection.map { coursesItem -> coursesItem.name })
    }

    private fun updatesCollections(list: List<EducationDataItem>) {
        // Each suggestion result replaces the whole list instead of adding to it.
        schoolAdapter.clear()
        schoolAdapter.addAll(list)
    }

    private fun startObserver() {
        lifecycleScope.launch {
            // Collects only while the screen is at least STARTED and starts collecting again on
            // each return to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state->
                    when(state) {
                        is EducationState.Loading -> {
                            showProgress()
                        }
                        is EducationState.Success ->{
                            // Success carries the school suggestions for the name field.
                            updatesCollections(state.suggests)
                        }
                        is EducationState.ShowAlert -> {
                            dismissProgress()
                            showAlert(state.msg)
                            // Resets the state after the alert is shown.
                            viewModel.resetState()
                        }
                        is EducationState.ResumeUpdated -> {
                            dismissProgress()
                            val intent = Intent()
                            // The caller gets the updated resume under the "data" extra.
                            intent.putExtra("data", state.resume)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                        is EducationState.ResumeUpdatedError ->{
                            dismissProgress()
                            showAlert(R.string.alertErrorResumes)
                            viewModel.resetState()
                        }
                        else ->{ /* DO NOTHING */ }
                    }
                }
            }
        }
    }

    private fun sendStudiesAWSTracking(eventName: String, eventAction: String, eventInfo: String = "") {
        // TreeMap keeps the keys sorted; empty event values are left out, and the resume id is
        // added only when the intent supplied one.
        val dataTracker = TreeMap<String, String>()
        dataTracker["type"] = "candidates_cv"
        if (eventName.isNotEmpty()) dataTracker["event_name"] = eventName
        if (eventAction.isNotEmpty()) dataTracker["event_action"] = eventAction
        if (eventInfo.isNotEmpty()) dataTracker["event_info"] = eventInfo
        dataTracker["k_scrn"] = "Resume"
        dataTracker["k_section"] = "educacion"
        if (mResumeId != -1) dataTracker["k_resumeid"] = "$mResumeId"
        AWSTracking.sendCTREvent(dataTracker)
    }

    companion object{
        /**
         * Intent extra key for the tracking event name; when it is absent, "editar" is used.
         */
        const val ACTION = "action"
    }
}
