/*
 * Edits a resume's job title and professional objective. Fields are prefilled from intent extras,
 * typed title text is sent to the view model for role suggestions, and the trimmed form is
 * submitted for update. A coroutine collects the view model's state and turns loading, error,
 * suggestion and success states into a progress display, field errors, adapter refills or a
 * RESULT_OK result that carries the updated resume. Each user action is also reported as an
 * analytics event built as a sorted map. Back navigation returns RESULT_CANCELED.
 */
package mx.com.caldalor.resume20.professional_objective.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.databinding.ActivityPresentationBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume.objective.ObjectiveState
import mx.com.caldalor.resume.objective.ProfessionalObjectiveViewModel
import mx.com.caldalor.resume20.professional_objective.ProfessionalContract
import mx.com.caldalor.resume20.professional_objective.model.ProfessionalObjective
import mx.com.caldalor.utilities.addKeyboardToggleListener
import mx.com.caldalor.utilities.createToast
import mx.com.caldalor.utilities.hideKeyboard
import mx.com.caldalor.utilities.onDrawableEndClick
import mx.com.caldalor.utilities.onTextChanged
import mx.com.caldalor.utilities.setValidState
import java.util.TreeMap

@AndroidEntryPoint
class ProfessionalObjectiveActivity : ProfessionalContract.View, Hilt_ProfessionalObjectiveActivity() {
    private val viewModel: ProfessionalObjectiveViewModel by viewModels()

    /**
     * Stays -1 when the intent has no "resumeid" extra, and tracking then leaves out k_resumeid.
     */
    private var resumeId = -1

    private lateinit var binding: ActivityPresentationBinding

    private lateinit var rolesAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPresentationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Collection only starts once the activity reaches STARTED, which is after onCreate
        // returns, so the lateinit rolesAdapter assigned below is set before any RoleSuggest state
        // is handled.
        startObserver()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        supportActionBar?.let {
            Utils.setSupportCustomBar(this, it, true, false, true, title?.toString() ?: "")
        }

        // When the extra is absent, setFormData returns early and both fields stay empty.
        val dataObjetive = intent.getParcelableExtra<ProfessionalObjective?>("generaldata")
        resumeId = intent.getIntExtra("resumeid", -1)

        setFormData(dataObjetive)

        rolesAdapter = ArrayAdapter(this, R.layout.material_list_item_1)
        rolesAdapter.setNotifyOnChange(true)

        binding.buttonSave.setOnClickListener {
            saveForm()
        }


        // This threshold matches the length > 2 check in keywordSuggestWatcher, so the dropdown
        // and the suggestion requests both begin at three characters.
        binding.JobPosition.threshold = 3
        // Focusing the field again with text already in it requests suggestions for that text.
        binding.JobPosition.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                keywordSuggestWatcher(binding.JobPosition.text.toString())
            }
        }

        binding.JobPosition.onTextChanged {
            keywordSuggestWatcher(it)
        }

        binding.JobPosition.setAdapter(rolesAdapter)

        binding.JobPosition.onDrawableEndClick {
            binding.JobPosition.setText("")
        }

        // Hides the bottom save button while the keyboard is shown; the save menu item is still
        // available.
        this.addKeyboardToggleListener { isVisible ->
            binding.buttonSave.visibility = if (isVisible) View.GONE else View.VISIBLE
        }

        // This callback handles back presses and sends a "cancelar" event before the activity
        // finishes as cancelled.
        this.onBackPressedDispatcher.addCallback {
            sendProfessionalAWSGoalTracking("editar", "cancelar")

            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun displayError(source: Int) {
        Toast(this).createToast(this, getString(source), Toast.LENGTH_SHORT)
    }

    /**
     * Empty text hides the clear icon, and one or two characters change nothing. For example, "de"
     * sends no request, while "dev" requests suggestions and shows the icon.
     */
    private fun keywordSuggestWatcher(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            binding.clearTextTitleSuggestion.visibility = View.GONE
        } else if (text.length > 2) {
            viewModel.suggestRoles(text.toString())
            binding.clearTextTitleSuggestion.visibility = View.VISIBLE
        }
    }

    private fun getFormData(): ProfessionalObjective {
        val form = ProfessionalObjective()

        form.run {
            // The predicate trims every character at or below a space, so control characters at
            // either end are removed along with whitespace.
            resumeTitle = binding.JobPosition.text.toString().trim { it <= ' ' }
            objective = binding.etObjective.text.toString().trim { it <= ' ' }
        }

        return form
    }

    private fun saveForm() {
        sendProfessionalAWSGoalTracking("guardar", "click")

        hideKeyboard()
        // Both fields are marked valid before the submit, so errors from an earlier attempt are
        // cleared; new field errors come back through a ShowError state.
        binding.JobPosition.setValidState(valid = true)
        binding.etObjective.setValidState(valid = true)

        val form = getFormData()

        viewModel.updateResume(form)

    }

    private fun sendProfessionalAWSGoalTracking(
        eventName: String,
        eventAction: String,
        eventInfo: String = ""
    ) {
        // TreeMap keeps the keys in alphabetical order. Empty action or info values are left out,
        // so user errors, which pass "" as the action, send only event_info.
        val map = TreeMap<String, String>()
        map["type"] = "candidates_cv"
        map["event_name"] = eventName
        if (eventAction.isNotEmpty()) map["event_action"] = eventAction
        if (eventInfo.isNotEmpty()) map["event_info"] = eventInfo
        map["k_scrn"] = "Resume"
        map["k_section"] = "objetivo_profesional"
        if (resumeId != -1) map["k_resumeid"] = resumeId.toString()

        viewModel.sendCTREvent(map)
    }

    private fun setFormData(data: ProfessionalObjective?) {
        if (data == null) {
            return
        }
        binding.JobPosition.setText(data.resumeTitle)
        binding.etObjective.setText(data.objective)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // onBackPressed goes through the dispatcher callback registered in onCreate, so the
            // toolbar's home button also sends the cancel event and sets RESULT_CANCELED.
            item.itemId == android.R.id.home -> onBackPressed()
            item.itemId ==  R.id.menu_save -> saveForm()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    /**
     * repeatOnLifecycle cancels the collection when the activity stops and restarts it on each
     * return to STARTED.
     */
    private fun startObserver() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect {
                when (it) {
                    is ObjectiveState.Loading -> showProgress()
                    is ObjectiveState.ShowError -> {
                        dismissProgress()
                        // Values 0 and 1 select a form field to flag. Any other value is treated
                        // as a string resource id and shown as a toast.
                        if(it.error == JOB_POSITION || it.error == PROFESSIONAL_GOAL) {
                            setErrorTextView(it.error)
                        } else {
                            displayError(it.error)
                        }
                        viewModel.resetState()
                    }
                    is ObjectiveState.UpdateError -> {
                        dismissProgress()
                        displayError(R.string.no_resume_updated)
                        viewModel.resetState()
                    }
                    is ObjectiveState.ResumeUpdated -> {
                        dismissProgress()
                        val data = Intent()
                        // The caller reads the updated resume from the "data" extra of the
                        // RESULT_OK intent.
                        data.putExtra("data", it.resume)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                    is ObjectiveState.RoleSuggest -> {
                        updateCollections(it.suggests.toMutableList())
                    }
                    else -> Unit
                }
            }
        }
    }

    //region SuggestionsList
    fun updateCollections(
        collection: List<SuggestedItem>,
    ) {
        // Clearing first replaces the earlier suggestions, so the list shows only the roles from
        // the latest query.
        rolesAdapter.clear()

        rolesAdapter.addAll(collection.map { it.role }.toList())

        rolesAdapter.notifyDataSetChanged()
    }
    //endregion

    override fun setErrorTextView(inputBox: Int) {
        // Any value other than JOB_POSITION falls through to the objective field.
        if (inputBox == JOB_POSITION) {
            val errorText = getString(R.string.edit_my_profile_job_position_empty)
            sendProfessionalAWSGoalTracking("error_de_usuario", "", errorText)
            binding.JobPosition.setValidState(valid = false)
            // Shows the error message on the field together with the error outline icon, and
            // tracks the same text as event_info.
            binding.JobPosition.setError(getString(R.string.edit_my_profile_job_position_empty), ContextCompat.getDrawable(this, R.drawable.ic_error_outline))
        } else {
            val errorText = getString(R.string.edit_my_profile_professional_goal_empty)
            sendProfessionalAWSGoalTracking("error_de_usuario","",errorText)
            binding.etObjective.setValidState(valid = false)
            binding.etObjective.setError(getString(R.string.edit_my_profile_professional_goal_empty), ContextCompat.getDrawable(this, R.drawable.ic_error_outline))
        }
    }

    /**
     * Gives contract callers the same trimmed form that saveForm submits.
     */
    override fun getData(): ProfessionalObjective {
        return getFormData()
    }

    /**
     * Field indexes that appear both as ShowError.error values and as setErrorTextView arguments.
     */
    companion object {
        const val JOB_POSITION = 0
        const val PROFESSIONAL_GOAL = 1
    }

}
