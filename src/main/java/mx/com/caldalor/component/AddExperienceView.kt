/*
 * Edits one work experience in a separate Experience object and, once valid, turns it into a
 * résumé updater string. show must run first. Until then, save and close do nothing, the month
 * picker is ignored, and role suggestions have no list to fill. Role suggestions are requested
 * only after setViewModel. Typing three or more characters in the position field asks for roles,
 * and onRolesSuggest fills the dropdown. The checkbox and the month picker write straight into the
 * experience. The text fields are read only at save.
 */
package mx.com.caldalor.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.databinding.AddExperienceViewBinding
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel

/**
 * The wizard's form for one work experience: company, position (with role suggestions), start and
 * end month, current job, and activities. Save hands the résumé updater of the experience to
 * [AddExperienceActions.onSave]; close calls [AddExperienceActions.onClose].
 */
class AddExperienceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface AddExperienceActions {
        fun onClose()
        fun onSave(updater: String)
    }

    private val binding = AddExperienceViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: ExperienceInfoViewModel? = null
    private var actions: AddExperienceActions? = null
    /**
     * Replaced on each show; holds the values being edited until save.
     */
    private var experience = Experience()
    private var rolesAdapter: ArrayAdapter<String>? = null
    private var activity: AppCompatActivity? = null

    init {
        binding.addExperienceClose.setOnClickListener { actions?.onClose() }
        binding.addExperienceSave.setOnClickListener { save() }
        binding.addExperienceStartDate.setOnClickListener { pickDate(true) }
        binding.addExperienceEndDate.setOnClickListener { pickDate(false) }
        // Checking "current job" hides the end date but keeps any end date already picked, which
        // is still passed to the updater; save then skips both end-date checks.
        binding.addExperienceActualJob.setOnCheckedChangeListener { _, checked ->
            experience.isCurrentJob = checked
            binding.addExperienceEndDate.visibility = if (checked) View.GONE else View.VISIBLE
        }
        binding.addExperienceJobPosition.onTextChanged { text ->
            binding.addExperienceJobPosition.hideError()
            // Roles are requested from three characters on, matching the threshold set in show:
            // "Ger" asks, "Ge" does not.
            if ((text?.length ?: 0) >= 3) viewModel?.suggestRoles(text.toString())
        }
        binding.addExperienceCompany.onTextChanged { binding.addExperienceCompany.hideError() }
        binding.addExperienceGoals.setOnClickListener { showGoals(true) }
        binding.addExperienceGoalsClose.setOnClickListener { showGoals(false) }
        binding.addExperienceGoalsSave.setOnClickListener {
            // Save reads the functions from this summary field, not from the description editor.
            // Text typed in the editor and closed without this button is lost.
            binding.addExperienceGoals.setText(binding.addExperienceGoalsDescription.text)
            showGoals(false)
        }
        binding.addExperienceGoalsDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length against 700, e.g. "12/700"; nothing here enforces the
                // limit.
                binding.addExperienceGoalsDescriptionCount.text = "${s?.length ?: 0}/700"
            }
        })
    }

    fun setViewModel(viewModel: ExperienceInfoViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Opens the form for [experience], or empty for a new one, in [activity]'s window.
     */
    fun show(activity: AppCompatActivity, resumeId: Int, actions: AddExperienceActions, experience: Experience?) {
        this.actions = actions
        this.activity = activity
        // Edits go to the object copy() returns, not to the argument; null starts a blank
        // Experience.
        this.experience = experience?.copy() ?: Experience()
        // A new adapter on each show keeps suggestions from an earlier opening out of the list.
        rolesAdapter = ArrayAdapter(activity, R.layout.item_list_role)
        binding.addExperienceJobPosition.setAdapter(rolesAdapter!!)
        binding.addExperienceJobPosition.setThreshold(3)
        binding.addExperienceCompany.setText(this.experience.company)
        binding.addExperienceJobPosition.setText(this.experience.jobPosition)
        binding.addExperienceStartDate.setText(dateLabel(this.experience.startDate))
        binding.addExperienceEndDate.setText(dateLabel(this.experience.endDate))
        binding.addExperienceActualJob.isChecked = this.experience.isCurrentJob
        // Setting isChecked fires the listener only when the value changes, so the end date's
        // visibility is also set here directly.
        binding.addExperienceEndDate.visibility = if (this.experience.isCurrentJob) View.GONE else View.VISIBLE
        binding.addExperienceGoals.setText(this.experience.functions)
        // The editor is loaded with the same text as the summary, so it opens showing what was
        // saved.
        binding.addExperienceGoalsDescription.setText(this.experience.functions)
        // Clears a date-order message and an open editor left from an earlier opening.
        binding.addExperienceErrorLabel.visibility = View.GONE
        showGoals(false)
    }

    /**
     * The roles suggested for the position typed so far.
     */
    fun onRolesSuggest(suggests: MutableList<SuggestedItem>) {
        // Ignored until show has created the adapter.
        rolesAdapter?.let {
            it.clear()
            it.addAll(suggests.map { item -> item.role })
            it.notifyDataSetChanged()
        }
    }

    private fun showGoals(show: Boolean) {
        binding.addExperienceGoalsConstraint.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun pickDate(start: Boolean) {
        // Without an activity from show there is no fragment manager, so the tap does nothing.
        val activity = activity ?: return
        val dialog = MonthYearDialog()
        dialog.setListener(object : MonthYearDialog.Actions {
            override fun onDateSelected(date: String, dateText: String) {
                if (start) {
                    experience.startDate = date
                    binding.addExperienceStartDate.setText(dateText)
                    binding.addExperienceStartDate.hideError()
                } else {
                    experience.endDate = date
                    binding.addExperienceEndDate.setText(dateText)
                    binding.addExperienceEndDate.hideError()
                }
            }
        })
        dialog.show(activity.supportFragmentManager, "MonthYearDialog")
    }

    private fun save() {
        // Trimmed, so a field holding only spaces counts as empty.
        experience.company = binding.addExperienceCompany.text.trim()
        experience.jobPosition = binding.addExperienceJobPosition.text.trim()
        experience.functions = binding.addExperienceGoals.text?.toString() ?: ""
        // All required fields are checked and marked at once, rather than stopping at the first
        // empty one.
        var valid = true
        if (experience.company.isEmpty()) {
            binding.addExperienceCompany.showError(context.getString(R.string.wizards_required_field)); valid = false
        }
        if (experience.jobPosition.isEmpty()) {
            binding.addExperienceJobPosition.showError(context.getString(R.string.wizards_required_field)); valid = false
        }
        // Dates are set only by the month picker or by the experience given to show.
        if (experience.startDate.isEmpty()) {
            binding.addExperienceStartDate.showError(context.getString(R.string.wizards_required_field)); valid = false
        }
        if (!experience.isCurrentJob && experience.endDate.isEmpty()) {
            binding.addExperienceEndDate.showError(context.getString(R.string.wizards_required_field)); valid = false
        } else if (!experience.isCurrentJob && experience.endDate < experience.startDate) {
            binding.addExperienceError.text = context.getString(R.string.wizard_work_error_date_end)
            binding.addExperienceErrorLabel.visibility = View.VISIBLE
            return
        }
        // Clears a date-order message from an earlier attempt once the dates are in order.
        binding.addExperienceErrorLabel.visibility = View.GONE
        // Any empty required field blocks the save; the updater is built by ResumeModel from the
        // edited object.
        if (valid) actions?.onSave(ResumeModel().getUpdaterExperience(experience))
    }

    private fun dateLabel(date: String): String {
        // Anything shorter than seven characters, such as the empty date of a new experience,
        // shows no label.
        if (date.length < 7) return ""
        val months = resources.getStringArray(R.array.array_meses)
        // Reads the month from characters six and seven, after the four-character year.
        val month = date.substring(5, 7).toIntOrNull() ?: return ""
        // "2019-03" gives month 3, so the third entry of array_meses followed by " 2019"; month
        // "00" or "13" gives "".
        return if (month in 1..12) "${months[month - 1]} ${date.substring(0, 4)}" else ""
    }
}
