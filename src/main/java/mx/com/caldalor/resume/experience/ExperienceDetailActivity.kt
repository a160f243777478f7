/*
 * Edits or adds one work-experience entry of a resume in a form, then hands the saved result back
 * to the calling screen. onCreate wires the widgets, starts collecting the view model's state and
 * fills the form from the "experience" intent extra, which also fixes mExperienceId (-1 for a new
 * entry, otherwise the entry's id). Saving reads the form into an Experience, validates it field
 * by field and passes it to the view model. The collector in startObservers reacts to Loading,
 * Error, Success and Suggestions states: it shows the progress bar, reports errors, returns
 * RESULT_OK with the resume, or refills the position suggestions. Almost every user step and error
 * also sends a tracking event built in a TreeMap.
 */
package mx.com.caldalor.resume.experience

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.component.CustomSpinnerAdapter
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.databinding.ActivityExperienceDetailBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.utilities.onDrawableEndClick
import mx.com.caldalor.utilities.onTextChanged
import mx.com.caldalor.utilities.setValidState
import mx.com.caldalor.utils.tagManager.AWSTracking

@AndroidEntryPoint
class ExperienceDetailActivity : Hilt_ExperienceDetailActivity() {
    private val viewModel: ExperienceDetailViewModel by viewModels()
    /**
     * Holds 0 until setFormData runs, then -1 for a new entry or the entry's id; the delete
     * button, the delete action and the menu title all treat any value of 0 or below as "new".
     */
    private var mExperienceId = 0
    private val rolesAdapter: ArrayAdapter<String> by lazy { ArrayAdapter(this, R.layout.layout_simple_pick_list) }
    /**
     * Reused buffer for the suggestion titles; it is cleared on each update, so it only ever holds
     * the latest suggestion list.
     */
    private val listUpdated = arrayListOf<String>()
    /**
     * Falls back to 0 when the extra is absent; the two tracking helpers then treat 0 differently
     * (one omits k_resumeid, the other sends "0").
     */
    private val resumeId: Int by lazy {
        intent.getIntExtra("resumeid", 0)
    }
    /**
     * On API 33 and above the typed overload of getParcelableExtra is used; older versions use the
     * untyped one. A missing extra yields null, which setFormData treats as a new entry.
     */
    private val experience: Experience? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("experience", Experience::class.java)
        } else {
            intent.getParcelableExtra("experience")
        }
    }
    /**
     * Names the tracked save, cancel and success events; without an ACTION extra every such event
     * is logged as "editar".
     */
    private val eventName: String by lazy { intent.getStringExtra(ACTION) ?: "editar" }
    private val binding: ActivityExperienceDetailBinding by lazy {
        ActivityExperienceDetailBinding.inflate(layoutInflater)
    }

    /**
     * Only an existing entry can be deleted; the view model call happens only after the user
     * confirms in the dialog.
     */
    private fun deleteExperience() {
        if (mExperienceId <= 0) return
        sendExperienceAWSTracking("eliminar", "click")
        AlertOcc(this, "", getString(R.string.delete_experience_service), AlertOcc.Buttons.YES_NO)
            .apply {
                setNegativeButton { dialog, _ ->
                    sendExperienceAWSTracking("eliminar", "cancelar")
                    dialog.dismiss()
                }
                setPositiveButton { dialog, _ ->
                    dialog.dismiss()
                    sendExperienceAWSTracking("eliminar", "aceptar")
                    viewModel.deleteExperience(mExperienceId)
                }
                // Covers the dialog being dismissed by back or an outside touch, so a cancel is
                // tracked even when neither button is pressed.
                setOnCancelListener {
                    sendExperienceAWSTracking("eliminar", "cancelar")
                }
                create().show()
            }
    }

    /**
     * Builds an Experience from the current widget values without validating them; validateData
     * checks the result afterwards. The end spinners are read even when "current job" is checked
     * and they are hidden.
     */
    private fun getFormData(experienceId: Int): Experience {
        val transform: DateFormat = SimpleDateFormat("yyyy-MM-dd 00:00:00")
        val endMonthInfo: CatalogItem = binding.spExperienceEndDateMonth.selectedItem as CatalogItem
        val endYearinfo: CatalogItem = binding.spExperienceEndDateYear.selectedItem as CatalogItem
        val startMonthInfo: CatalogItem = binding.spExpStartDateMonth.selectedItem as CatalogItem
        val startYearinfo: CatalogItem = binding.spExpStartDateYear.selectedItem as CatalogItem

        // Years come from the item's idParent and months from its id; text that is not a number
        // becomes 0. For example, the inserted "all months" item has id "-1", which parses to -1.
        val startyear: Int = startYearinfo.idParent.toIntOrNull() ?: 0
        val startMonth: Int = startMonthInfo.id.toIntOrNull() ?: 0
        val endYear: Int = endYearinfo.idParent.toIntOrNull() ?: 0
        val endMonth: Int = endMonthInfo.id.toIntOrNull() ?: 0

        // Utils.getCalendar may return null, and each date then becomes an empty string, which
        // stringToCalendar later fails to parse, so validation reports it as missing.
        var startDateCal: Calendar? = Utils.getCalendar(startyear, startMonth, 1)
        var endDateCal: Calendar? = Utils.getCalendar(endYear, endMonth, 1)
        // When start and end resolve to the same instant, one hour is added to the end calendar so
        // the two calendars no longer compare equal.
        if (startDateCal != null && endDateCal != null && startDateCal.time == endDateCal.time) {
            endDateCal.add(Calendar.HOUR, 1)
        }
        // The pattern prints the time part as the literal text 00:00:00 rather than from the
        // calendar. A start of the first of March 2020 therefore formats as "2020-03-01 00:00:00".
        val startDate = if (startDateCal == null) "" else transform.format(startDateCal.time)
        val endDate = if (endDateCal != null) transform.format(endDateCal.time) else ""

        return Experience().apply {
            this.startDate = startDate
            this.endDate = endDate
            this.id = experienceId

            company = binding.etExpCompanyName.text.toString().trim()
            jobPosition = binding.etExpPosition.text.toString().trim()
            isCurrentJob = binding.experienceCurrentJob.isChecked
            functions = binding.etExpFunctions.text.toString().trim()
        }
    }

    /**
     * Must run before setFormData, which casts the spinner adapters to CustomSpinnerAdapter and
     * relies on the listeners set here.
     */
    private fun init() {
        rolesAdapter.setNotifyOnChange(true)
        // The dropdown opens only after three characters, although suggestions are requested for
        // any non-empty text.
        binding.etExpPosition.setThreshold(3)
        // Requests suggestions again on focus, so returning to a filled field refreshes the list
        // without typing.
        binding.etExpPosition.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                keywordSuggestWatcher(binding.etExpPosition.text.toString())
            }
        }
        binding.etExpPosition.onTextChanged {
            keywordSuggestWatcher(it.toString())
        }
        binding.etExpPosition.setAdapter(rolesAdapter)
        binding.etExpPosition.onDrawableEndClick { binding.etExpPosition.setText("") }

        val yearList: List<CatalogItem> = LookUpCatalogs.getYears(this)
        val monthList: MutableList<CatalogItem> = LookUpCatalogs.getMonths(this)
        val allMonths = CatalogItem(
            "-1",
            getString(R.string.reference_month_all_months),
            ""
        )
        // Index 0 of the month list is the inserted item; validateStartDate and validateEndDate
        // treat selected position 0 as "no choice made".
        monthList.add(0, allMonths)

        val yearSpinnerAdapter = CustomSpinnerAdapter(this, yearList)
        val monthSpinnerAdapter = CustomSpinnerAdapter(this, monthList)

        // Start and end spinners share one adapter per type, so both pairs offer identical lists
        // and positions.
        binding.spExpStartDateYear.adapter = yearSpinnerAdapter
        binding.spExpStartDateMonth.adapter = monthSpinnerAdapter
        binding.spExperienceEndDateYear.adapter = yearSpinnerAdapter
        binding.spExperienceEndDateMonth.adapter = monthSpinnerAdapter

        // Only toggles visibility; the hidden end spinners keep their selections, and
        // validateEndDate skips them while the box is checked.
        binding.experienceCurrentJob.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.spExperienceEndDateYear.visibility = View.GONE
                binding.spExperienceEndDateMonth.visibility = View.GONE
                binding.tvExperienceEndDate.visibility = View.GONE
            } else {
                binding.spExperienceEndDateYear.visibility = View.VISIBLE
                binding.spExperienceEndDateMonth.visibility = View.VISIBLE
                binding.tvExperienceEndDate.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Empty text hides the clear button and sends no request; the results arrive later as a
     * Suggestions state in startObservers.
     */
    private fun keywordSuggestWatcher(text: String) {
        if (text.isEmpty()) {
            binding.clearTextTitleSuggestion.visibility = View.GONE
            return
        }
        viewModel.getSuggestions(text)
        binding.clearTextTitleSuggestion.visibility = View.VISIBLE
    }

    /**
     * Tracks the click before validating, so a click is logged even when validation then blocks
     * the save; only the first failing rule's message is shown.
     */
    private fun saveData() {
        sendExperienceAWSTracking(eventName, "click")
        val formData = getFormData(mExperienceId)
        val validationMessage: String? = validateData(formData)
        if (validationMessage == null) {
            viewModel.updateExperienceResume(formData)
        } else {
            showAlert(validationMessage)
        }
    }

    /**
     * Always sends type, k_scrn and k_section; the optional keys are added only when non-empty. A
     * TreeMap keeps the keys in sorted order.
     */
    private fun sendExperienceAWSTracking(
        eventName: String,
        eventAction: String = "",
        eventInfo: String = ""
    ) {
        val dataToSend: TreeMap<String, String> = TreeMap()
        dataToSend["type"] = "candidates_cv"
        if (eventName.isNotEmpty()) {
            dataToSend["event_name"] = eventName
        }
        if (eventAction.isNotEmpty()) {
            dataToSend["event_action"] = eventAction
        }
        if (eventInfo.isNotEmpty()) {
            dataToSend["event_info"] = eventInfo
        }
        dataToSend["k_scrn"] = "Resume"
        dataToSend["k_section"] = "experiencia_profesional"
        // With the default resumeId of 0, k_resumeid is left out.
        if (resumeId > 0) {
            dataToSend["k_resumeid"] = resumeId.toString()
        }
        AWSTracking.sendCTREvent(dataToSend)
    }

    /**
     * Unlike sendExperienceAWSTracking, the screen and section are left out when empty, and
     * resumeId is left out only when it is -1, so a 0 is sent as "0".
     */
    private fun sendResumeDataAWSTracking(
        resumeId: Int,
        eventName: String,
        eventAction: String,
        eventInfo: String = "",
        screen: String,
        section: String
    ) {
        val dataToSend: TreeMap<String, String> = TreeMap()
        dataToSend["type"] = "candidates_cv"
        if (eventName.isNotEmpty()) {
            dataToSend["event_name"] = eventName
        }
        if (eventAction.isNotEmpty()) {
            dataToSend["event_action"] = eventAction
        }
        if (eventInfo.isNotEmpty()) {
            dataToSend["event_info"] = eventInfo
        }
        if (screen.isNotEmpty()) {
            dataToSend["k_scrn"] = screen
        }
        if (section.isNotEmpty()) {
            dataToSend["k_section"] = section
        }
        if (resumeId != -1) {
            dataToSend["k_resumeid"] = resumeId.toString()
        }
        AWSTracking.sendCTREvent(dataToSend)
    }

    /**
     * Looks up a display message for the result code, then branches on the code. Each branch
     * except "NOI" also sends an "error_de_servicio" tracking event before acting.
     */
    internal fun handleError(uiState: ExperienceDetailState.Error) {
        val resultMessage: String? =
            Utils.findResultMessage(uiState.error.resultCode, this)
        when (uiState.error.resultCode) {
            "NOI" -> Utils.msgBox(
                getString(R.string.generic_error_desc),
                getString(R.string.generic_error_title),
                this
            )
            "TKE" -> {
                // The event info here is the error's own resultMessage, while the logout alert
                // shows the looked-up message, or an empty string if the lookup gave null.
                sendResumeDataAWSTracking(
                    resumeId,
                    "error_de_servicio",
                    "aceptar",
                    uiState.error.resultMessage,
                    "Resume",
                    "experiencia_profesional"
                )
                logoutWithAlert(this, resultMessage.orEmpty())
            }
            "403-1" -> {
                sendResumeDataAWSTracking(
                    resumeId,
                    "error_de_servicio",
                    "aceptar",
                    "token_expired",
                    "Resume",
                    "experiencia_profesional"
                )
                ValidateVersion.sunSet(this, this)
            }
            else -> {
                // Any unlisted code is tracked with the "guardar" action and the looked-up
                // message, which is then shown in a message box.
                sendResumeDataAWSTracking(
                    resumeId,
                    "error_de_servicio",
                    "guardar",
                    resultMessage!!,
                    "Resume",
                    "experiencia_profesional"
                )
                Utils.msgBox(resultMessage, this)
            }
        }
    }

    /**
     * This runs once in onCreate, filling the fields and spinners from the intent extra. A null
     * extra marks the form as a new entry.
     */
    private fun setFormData(experience: Experience?) {
        // The early return leaves every widget at its default, so the spinners stay at position 0
        // for a new entry.
        if (experience == null) {
            mExperienceId = -1
            return
        }
        mExperienceId = experience.id
        // Setting the position text fires the onTextChanged listener from init, so filling the
        // form also requests suggestions.
        binding.etExpCompanyName.setText(experience.company)
        binding.etExpPosition.setText(experience.jobPosition)
        // Setting isChecked fires the listener from init, which already hides the end fields when
        // it is true.
        binding.experienceCurrentJob.isChecked = experience.isCurrentJob
        binding.etExpFunctions.setText(experience.functions)

        // The spinner positions come from the adapter lookups using the year and the
        // Calendar.MONTH value as strings; a date that does not parse leaves the spinners
        // unchanged.
        var calendar = Utils.stringToCalendar(experience.startDate)
        calendar?.let {
            val startYear = it.get(Calendar.YEAR)
            val startMonth = it.get(Calendar.MONTH)
            val yearPosition = (binding.spExpStartDateYear.adapter as CustomSpinnerAdapter).getTemPositionYear(startYear.toString())
            val monthPosition = (binding.spExpStartDateMonth.adapter as CustomSpinnerAdapter).getItemPosition(startMonth.toString())
            binding.spExpStartDateYear.setSelection(yearPosition)
            binding.spExpStartDateMonth.setSelection(monthPosition)
        }
        // For a current job, the end spinners are reset to position 0 so that no stale end date
        // stays selected.
        if (experience.isCurrentJob) {
            binding.spExperienceEndDateYear.setSelection(0)
            binding.spExperienceEndDateMonth.setSelection(0)
            binding.spExperienceEndDateYear.visibility = View.GONE
            binding.spExperienceEndDateMonth.visibility = View.GONE
            binding.tvExperienceEndDate.visibility = View.GONE
        } else {
            calendar = Utils.stringToCalendar(experience.endDate)
            calendar?.let {
                val endYear = it.get(Calendar.YEAR)
                val endMonth = it.get(Calendar.MONTH)
                val yearPosition = (binding.spExperienceEndDateYear.adapter as CustomSpinnerAdapter).getTemPositionYear(endYear.toString())
                val monthPosition = (binding.spExperienceEndDateMonth.adapter as CustomSpinnerAdapter).getItemPosition(endMonth.toString())
                binding.spExperienceEndDateYear.setSelection(yearPosition)
                binding.spExperienceEndDateMonth.setSelection(monthPosition)
            }
        }
    }

    private fun showAlert(message: String) {
        AlertOcc(this, AlertOcc.Buttons.ACCEPT_ONLY)
            .apply {
                setPositiveButton { dialog, _ -> dialog.dismiss() }
                setMessage(message)
                create().show()
            }
    }

    /**
     * Relies on setFormData having run first; both a new entry (-1) and the initial 0 hide the
     * button.
     */
    private fun showDeleteButton() {
        if (mExperienceId > 0) {
            binding.buttonEliminarExperienciaProfesional.setOnClickListener { _ -> deleteExperience() }
            binding.buttonEliminarExperienciaProfesional.visibility = View.VISIBLE
        } else {
            binding.buttonEliminarExperienciaProfesional.visibility = View.GONE
        }
    }

    /**
     * Collection runs only while the activity is at least STARTED; repeatOnLifecycle cancels it on
     * stop and starts it again on the next start.
     */
    private fun startObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState) {
                        ExperienceDetailState.Empty -> { }
                        is ExperienceDetailState.Error -> {
                            binding.progressBar.visibility = View.GONE
                            handleError(uiState)
                        }
                        ExperienceDetailState.Loading -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        is ExperienceDetailState.Success -> {
                            binding.progressBar.visibility = View.GONE
                            sendResumeDataAWSTracking(
                                resumeId,
                                eventName,
                                "guardar",
                                screen = "Resume",
                                section = "experiencia_profesional"
                            )
                            // The caller receives the resume from the Success state under the
                            // "data" key together with RESULT_OK, and this screen then closes.
                            val intent = Intent().apply {
                                putExtra("data", uiState.resume)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        is ExperienceDetailState.Suggestions -> updateRolesAdapter(uiState.list)
                    }
                }
            }
        }
    }

    /**
     * Replaces the adapter's contents with the titles of the new suggestions, so an empty list
     * clears the dropdown.
     */
    internal fun updateRolesAdapter(collection: List<SuggestedItem>) {
        rolesAdapter.clear()
        listUpdated.clear()
        // Destructuring takes the first component of each SuggestedItem as the title.
        collection.forEach { (title) ->
            listUpdated.add(title)
        }
        rolesAdapter.addAll(listUpdated)
        rolesAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the invalid mark before checking, so a field that has been corrected no longer shows
     * as invalid. The company is already trimmed, so whitespace alone counts as empty.
     */
    private fun validateCompany(data: Experience): String? {
        binding.etExpCompanyName.setValidState(true)
        return if (data.company.isEmpty()) {
            sendExperienceAWSTracking(
                "error_de_usuario",
                eventInfo = getString(R.string.empty_company)
            )
            binding.etExpCompanyName.setValidState(false)
            getString(R.string.empty_company)
        } else {
            null
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Later validators do not run, so
     * their fields keep whatever valid state they had before.
     */
    private fun validateData(data: Experience): String? {
        validateJobPosition(data)?.let { return it }
        validateCompany(data)?.let { return it }
        validateFunctions(data)?.let { return it }
        val startCal = Utils.stringToCalendar(data.startDate)
        validateStartDate(startCal)?.let { return it }
        validateEndDate(data, startCal)?.let { return it }
        return null
    }

    /**
     * Each branch tracks the error and marks the spinners it blames; the checks apply only when
     * "current job" is unchecked.
     */
    private fun validateEndDate(data: Experience, startDateCal: Calendar?): String? {
        binding.spExperienceEndDateMonth.setValidState(true)
        binding.spExperienceEndDateYear.setValidState(true)
        if (!data.isCurrentJob) {
            val endDateCal = Utils.stringToCalendar(data.endDate)
            // With no parsable end date, a month at position 0 marks the month field, and a year
            // at position 0 marks the year field and returns at once. For example, month 0 with
            // year 3 yields empty_date with only the month marked. Otherwise the end date must not
            // be in the future or earlier than the start; an end equal to the start passes.
            if (endDateCal == null) {
                var errorMessage: String? = null
                if (binding.spExperienceEndDateMonth.selectedItemPosition == 0) {
                    sendExperienceAWSTracking(
                        "error_de_usuario",
                        eventInfo = getString(R.string.empty_date)
                    )
                    binding.spExperienceEndDateMonth.setValidState(false)
                    errorMessage = getString(R.string.empty_date)
                }
                if (binding.spExperienceEndDateYear.selectedItemPosition == 0) {
                    sendExperienceAWSTracking(
                        "error_de_usuario",
                        eventInfo = getString(R.string.empty_date)
                    )
                    binding.spExperienceEndDateYear.setValidState(false)
                    return getString(R.string.empty_date)
                }
                return errorMessage
            } else if (endDateCal.after(Calendar.getInstance())) {
                sendExperienceAWSTracking(
                    "error_de_usuario",
                    eventInfo = getString(R.string.end_date_future)
                )
                binding.spExperienceEndDateMonth.setValidState(false)
                binding.spExperienceEndDateYear.setValidState(false)
                return getString(R.string.end_date_future)
            } else if (endDateCal.before(startDateCal)) {
                sendExperienceAWSTracking(
                    "error_de_usuario",
                    eventInfo = getString(R.string.start_date_before_end_date)
                )
                binding.spExperienceEndDateMonth.setValidState(false)
                binding.spExperienceEndDateYear.setValidState(false)
                return getString(R.string.start_date_before_end_date)
            }
        }
        return null
    }

    private fun validateFunctions(data: Experience): String? {
        binding.etExpFunctions.setValidState(true)
        return if (data.functions.isEmpty()) {
            sendExperienceAWSTracking(
                "error_de_usuario",
                eventInfo = getString(R.string.empty_functions)
            )
            binding.etExpFunctions.setValidState(false)
            getString(R.string.empty_functions)
        } else {
            null
        }
    }

    private fun validateJobPosition(data: Experience): String? {
        binding.etExpPosition.setValidState(true)
        return if (data.jobPosition.isEmpty()) {
            sendExperienceAWSTracking(
                "error_de_usuario",
                eventInfo = getString(R.string.empty_job_position)
            )
            binding.etExpPosition.setValidState(false)
            getString(R.string.empty_job_position)
        } else {
            null
        }
    }

    /**
     * Mirrors the empty-date logic of validateEndDate. A start date that parses only has to be no
     * later than the current time.
     */
    private fun validateStartDate(startDateCal: Calendar?): String? {
        binding.spExpStartDateMonth.setValidState(true)
        binding.spExpStartDateYear.setValidState(true)
        if (startDateCal == null) {
            var errorMessage: String? = null
            if (binding.spExpStartDateMonth.selectedItemPosition == 0) {
                sendExperienceAWSTracking(
                    "error_de_usuario",
                    eventInfo = getString(R.string.empty_start_date)
                )
                binding.spExpStartDateMonth.setValidState(false)
                errorMessage = getString(R.string.empty_start_date)
            }
            // A year at position 0 returns at once, so when both spinners are at 0 both are marked
            // but a single message is shown.
            if (binding.spExpStartDateYear.selectedItemPosition == 0) {
                sendExperienceAWSTracking(
                    "error_de_usuario",
                    eventInfo = getString(R.string.empty_start_date)
                )
                binding.spExpStartDateYear.setValidState(false)
                return getString(R.string.empty_start_date)
            }
            return errorMessage
        } else if (startDateCal.after(Calendar.getInstance())) {
            sendExperienceAWSTracking(
                "error_de_usuario",
                eventInfo = getString(R.string.start_date_future)
            )
            binding.spExpStartDateYear.setValidState(false)
            binding.spExpStartDateMonth.setValidState(false)
            return getString(R.string.start_date_future)
        }
        return null
    }

    /**
     * The order matters: the binding must be the content view before init wires it, adapters must
     * exist before setFormData selects positions, and setFormData must set mExperienceId before
     * showDeleteButton reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        // Marks the company field as sensitive for the UXCam session recording.
        UXCam.occludeSensitiveView(binding.etExpCompanyName)
        startObservers()
        setFormData(experience)
        showDeleteButton()
        // Every back action, including the one sent from onOptionsItemSelected, tracks "cancelar"
        // and closes with RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this) {
            sendExperienceAWSTracking(eventName, "cancelar")
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Picks the add or edit title from mExperienceId, so it depends on setFormData having already
     * run.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val title = if (mExperienceId <= 0) {
            getString(R.string.experience_detail_add_title)
        } else {
            getString(R.string.experience_detail_edit_title)
        }
        menuInflater.inflate(R.menu.menu_resume_detail, menu)
        supportActionBar?.let {
            Utils.setSupportCustomBar(this, it, true, false, true, title)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than save, including the home/up button, goes through the back
        // dispatcher. It therefore reaches the callback set in onCreate, which tracks "cancelar"
        // and returns RESULT_CANCELED.
        if (item.itemId == R.id.action_save) {
            saveData()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the screen event on every resume, so it is also sent again after returning from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    companion object {
        /**
         * The intent-extra key whose value becomes eventName for tracking.
         */
        const val ACTION = "action"
    }

}
