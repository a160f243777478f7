/*
 * Drives the profession step of a résumé form, which collects a title, a salary and expertise
 * areas, and hands the result to whichever activity hosts it. The host calls initProfession and
 * then updateResume. These fill the fields and ask the view model for subcategories, one request
 * per expertise area. The answers come back through uiState and are handled in startObserver.
 * Every edit runs checkIfComplete, which sets saveEnable and the look of the next button.
 * saveStep2 then sends an updater to the view model, and the ResumeUpdated state either reloads
 * the areas or passes the saved resume back to WizardsActivity or CVEverywhereActivity.
 */
package mx.com.caldalor.wizard.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.component.AddExpertiseAreaView
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.databinding.FragmentProfessionInfoBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.professional_objective.model.ProfessionalObjective
import mx.com.caldalor.utilities.hideKeyboard
import mx.com.caldalor.utilities.showKeyboard
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.wizard.ProfessionInfoViewModel
import mx.com.caldalor.wizard.ProfessionState
import mx.com.caldalor.wizard.WizardsActivity
import mx.com.caldalor.wizard.model.AlertJob

@AndroidEntryPoint
class ProfessionInfoFragment : Hilt_ProfessionInfoFragment() {

  /**
   * Set in onCreateView. Most access goes through safe calls, so a state that arrives before the
   * view exists changes nothing. The sites that use !! still need the view to be there.
   */
  private var binding: FragmentProfessionInfoBinding? = null

  /**
   * Written only by checkIfComplete. saveStep2 reads it to choose between submitting the form and
   * showing field errors.
   */
  private var saveEnable = false
  /**
   * Filled one area at a time by Success states after updateAreas clears it. The onSave callback
   * of the expertise editor replaces the whole list.
   */
  private var expertiseAreas = mutableListOf<ExpertiseArea>()
  /**
   * Only resumeTitle is written in this class, and the object is then passed whole to the resume
   * updater.
   */
  private var professionalObjective = ProfessionalObjective()
  private val viewModel: ProfessionInfoViewModel by viewModels()
  /**
   * Replaced with a fresh adapter each time the title editor opens. updateCollections refills it
   * from role suggestions.
   */
  private var rolesAdapter = ArrayAdapter<String>(App.appContext, R.layout.item_list_role)
  /**
   * Holds the salary as a number. checkIfComplete parses it from the field text only when the
   * whole form is complete.
   */
  private var salary: Int = 0
  /**
   * Created and shut down inside each createSavedSearch call, so no pool survives between saves.
   */
  private var pool: ExecutorService? = null
  private var resume: Resume? = null
  /**
   * When not empty, saveStep2 sends a tracking event that carries this value.
   */
  private var screen: String = ""

  /**
   * The prefix and its shorter pieces are all stripped in turn. A partly deleted prefix such as
   * "MX" is therefore removed as well, and only digits remain.
   */
  companion object {
    const val salaryPrefix: String = "MX$ "
    const val salaryPrefixNoSpace: String = "MX$"
    const val salaryPrefixLetters: String = "MX"
    const val salaryPrefixFirstLetter: String = "M"
    const val space: String = " "
  }

  /**
   * The observer starts in onCreate, before onCreateView, so early states meet a null binding and
   * only touch shared fields.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    startObserver()
  }

  private fun startObserver() {
    lifecycleScope.launch {
      // Collection stops when the fragment drops below STARTED and starts again each time it
      // returns to STARTED.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect { state ->
          when (state) {
            is ProfessionState.Loading -> {
            }
            is ProfessionState.Error -> {
            }
            is ProfessionState.Success -> {
              // Each Success answers one area requested by updateAreas. An empty subcategory list
              // leaves that area out of expertiseAreas.
              if (state.subCategoriesList.isNotEmpty()) {

                binding?.wizardProfessionExperticeButton?.text =
                  getString(R.string.cveverywhere_edit)
                // Mutates the area object held in the state. It takes its description from the
                // first subcategory before the area is stored.
                state.area.description =
                  state.subCategoriesList[0].description
                expertiseAreas.add(state.area)
                binding?.wizardProfessionExperticeRL?.setCollection(
                  Utils.getExpertiseAreaTagsObject(activity, expertiseAreas), false)
                checkIfComplete()
              }
            }
            is ProfessionState.SuccessFromAddExpertise -> {
              binding?.wizardProfessionAddExpertice?.onSubcategories(
                activity as AppCompatActivity,
                state.subCategoriesList.toMutableList(),
                state.area,
                state.index
              )
            }
            is ProfessionState.CategoriesLoaded -> {
              binding?.wizardProfessionAddExpertice?.onCategoriesLoaded(state.categories.toMutableList())
            }
            is ProfessionState.SubCategoriesLoaded -> {
              binding?.wizardProfessionAddExpertice?.onSubCategoriesLoaded(state.subCategories.toMutableList())
            }
            is ProfessionState.ResumeUpdated -> {
              // A true flag reloads the areas from the returned resume. Otherwise the step is
              // finished: the view is hidden and the resume goes to the host.
              if (state.newExpertise) {
                updateAreas(state.resume)
              } else {
                // Any host that is not WizardsActivity is cast to CVEverywhereActivity, so only
                // those two hosts are supported.
                val isWizard = activity is WizardsActivity
                view?.visibility = View.GONE

                if (isWizard) {
                  (activity as WizardsActivity).apply {
                    resumeUpdated(state.resume)
                    dismissProgress()
                    profesionInfoSuccess(state.resume)
                  }
                } else {
                  Toast.makeText(
                    requireContext(), R.string.wizard_success_meesage, Toast.LENGTH_SHORT
                  ).show()
                  (activity as CVEverywhereActivity).resumeUpdated(state.resume)
                }
              }
            }
            is ProfessionState.ResumeError -> {
              // Closes the wizard's progress dialog, if there is one, before showing the message,
              // so the dialog does not stay over the error.
              if (activity is WizardsActivity) {
                (activity as WizardsActivity).dismissProgress()
              }
              Utils.msgBox(state.message, activity)
            }
            is ProfessionState.TitleSuggest -> {
              binding?.wizardProfessionAddExpertice?.onTitleSuggest(
                state.list.toMutableList()
              )
            }

            is ProfessionState.RoleSuggest -> updateCollections(state.suggests.toMutableList())
            else -> {
            }
          }
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = FragmentProfessionInfoBinding.inflate(inflater, container, false)
    return binding?.root
  }

  /**
   * Wires every clickable area of the step. The three expertise views and the tag collection all
   * open the same expertise editor.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.wizardProfessionClear?.setOnClickListener {
      binding?.wizardProfessionFillInput?.setText("")
    }
    binding?.wizardProfessionSalary?.addTextChangedListener(salaryTextWatcher)
    binding?.wizardProfessionSalary?.setOnClickListener {
      binding?.wizardProfessionSalary?.let { views ->
        views.setSelection(views.text.length)
      }
    }
    binding?.wizardProfessionPosition?.setOnClickListener {
      showProfessionTitle()
    }
    binding?.wizardProfessionExperticeButton?.setOnClickListener {
      showExperticeFill()
    }
    binding?.wizardProfessionExperticeText?.setOnClickListener {
      showExperticeFill()
    }
    binding?.wizardProfessionExperticeLabel?.setOnClickListener {
      showExperticeFill()
    }
    binding?.wizardProfessionNext?.setOnClickListener {
      saveStep2()
    }
    binding?.wizardProfessionFillClose?.setOnClickListener {
      binding?.wizardProfessionFillInput?.setText("")
      setSteperVisibility(true)
      binding?.wizardProfessionFill?.visibility = View.GONE
      Utils.hideKeyboard(binding?.wizardProfessionFillInput)
    }
    binding?.wizardProfessionExperticeRL?.setListener {
      showExperticeFill()
    }

    super.onViewCreated(view, savedInstanceState)
  }

  /**
   * Title and salary are copied only while their fields are still untouched. An empty title and a
   * salary field holding exactly "MX$ " both count as untouched, so later calls keep the user's
   * edits. Setting the salary text fires the watcher, so 15000 is shown as "MX$ 15,000".
   */
  fun initProfession(resume: Resume, screen: String = "") {
    this.screen = screen
    this.resume = resume
    if (resume.title.isNotEmpty() && binding?.wizardProfessionPosition?.text!!.isEmpty()) {
      professionalObjective.resumeTitle = resume.title
      binding?.wizardProfessionPosition?.setText(resume.title)
      binding?.wizardProfessionPosition?.setTextColor(R.color.black)
      // The counter shows the title length against the 120-character limit that the title editor
      // also displays.
      val marker = "${professionalObjective.resumeTitle.length}/120"
      binding?.wizardProfessionPositionMarker?.setText(marker)
    }
    if (resume.salary > 0 && binding?.wizardProfessionSalary!!.text == salaryPrefix) {
      salary = resume.salary
      binding?.wizardProfessionSalary?.setText("${resume.salary}")
    }
    updateAreas(resume)
    setCVEverywhereIcon()
    AnimationHelper.fadeInApplyAnimation(view)
  }

  /**
   * The resume is forwarded to the expertise editor only while it is visible. Otherwise it is just
   * stored for the next time the editor opens.
   */
  fun updateResume(resume: Resume) {
    this.resume = resume
    if (binding?.wizardProfessionAddExpertice!!.visibility == View.VISIBLE) {
      binding?.wizardProfessionAddExpertice?.update(
        resume, resume.expertiseAreas
      )
    }
  }

  /**
   * Reformats the salary on every change, so the field always shows the prefix followed by digits.
   */
  private val salaryTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      formatSalary(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
      // No-op
    }
  }

  /**
   * Takes the watcher off while rewriting the text, because setText would fire onTextChanged again
   * and loop. Example: "MX$ 1,2345" becomes "12345" once the prefix and commas are gone. That is
   * longer than three characters, so it is split into "12" and "345", giving "MX$ 12,345". Empty
   * input gives just "MX$ ".
   */
  private fun formatSalary(text: String) {
    binding?.wizardProfessionSalary?.removeTextChangedListener(salaryTextWatcher)
    var cleanString = text.replace(salaryPrefix, "")
    cleanString = cleanString.replace(Regex(","), "")
    cleanString = cleanString.replace(salaryPrefixNoSpace, "")
    cleanString = cleanString.replace(salaryPrefixLetters, "")
    cleanString = cleanString.replace(salaryPrefixFirstLetter, "")

    // Only one comma is inserted, before the last three characters.
    val formattedString = if (cleanString.length > 3) {
      val firstPart = cleanString.substring(0, cleanString.length - 3)
      val secondPart = cleanString.substring(cleanString.length - 3)
      "MX$ $firstPart,$secondPart"
    } else {
      "MX$ $cleanString"
    }
    binding?.wizardProfessionSalary?.setText(formattedString)
    // Moves the cursor to the end, since setText would otherwise leave it at the start of the
    // rebuilt text.
    binding?.wizardProfessionSalary?.setSelection(formattedString.length)
    binding?.wizardProfessionSalary?.addTextChangedListener(salaryTextWatcher)
    checkIfComplete()
  }

  /**
   * Clears errors for fields that are now valid but never shows them; only saveStep2 does that.
   * The salary counts as valid when more than two digits remain, so "MX$ 99" fails and "MX$ 100"
   * passes.
   */
  private fun checkIfComplete() {
    val position = professionalObjective.resumeTitle.isNotEmpty()
    var salary = binding?.wizardProfessionSalary!!.text
    salary = salary.replace(Regex(","), "")
    salary = salary.replace(salaryPrefix, "")
    salary = salary.replace(salaryPrefixNoSpace, "")
    salary = salary.replace(salaryPrefixLetters, "")
    salary = salary.replace(salaryPrefixFirstLetter, "")
    salary = salary.replace(space, "")
    val nsalary = salary.length > 2
    if (position) {
      binding?.wizardProfessionPosition?.hideError()
    }
    if (nsalary) {
      binding?.wizardProfessionSalary?.hideError()
    }
    if (expertiseAreas.size > 0) {
      binding?.wizardProfessionExperticeErrorLabel?.visibility = View.GONE
    }
    if (position && nsalary && expertiseAreas.size > 0) {
      saveEnable = true
      // If the digits don't parse as an Int, for example a value too large for Int, the previous
      // salary is kept.
      this.salary = salary.toIntOrNull() ?: this.salary
      binding?.wizardProfessionNext?.background =
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_arrow)
    } else {
      saveEnable = false
      binding?.wizardProfessionNext?.background =
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_arrow_disabled)
    }
  }

  /**
   * Each change updates the counter and asks the view model for role suggestions. The adapter
   * threshold set in showProfessionTitle decides when the dropdown appears.
   */
  private val titleTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      binding?.wizardProfessionFillInputMarker?.setText("${s.toString().length} / 120")
      binding?.wizardProfessionClear?.visibility =
        if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
      viewModel.suggestRoles(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
      // No-op
    }
  }

  /**
   * Opens the full-screen title editor, seeded with the current title. A new adapter is attached
   * on every open.
   */
  private fun showProfessionTitle() {
    setSteperVisibility(false)
    binding?.wizardProfessionFill?.visibility = View.VISIBLE
    binding?.wizardProfessionFillText?.text = getString(R.string.cv_everywhere_profession_title)
    binding?.wizardProfessionFillInput!!.setText(binding?.wizardProfessionPosition!!.text)
    binding?.wizardProfessionFillInput?.setHintTextColor(
      ContextCompat.getColor(
        App.appContext, R.color.divider_gray
      )
    )
    rolesAdapter = ArrayAdapter<String>(App.appContext, R.layout.item_list_role)
    rolesAdapter.setNotifyOnChange(true)
    binding?.wizardProfessionFillInput?.showSoftInputOnFocus = true
    binding?.wizardProfessionFillInput?.requestFocus()
    activity?.showKeyboard(binding?.wizardProfessionFillInput!!)
    binding?.wizardProfessionFillInput?.setSelection(binding?.wizardProfessionFillInput!!.text.length)
    binding?.wizardProfessionFillInput?.setAdapter(rolesAdapter)
    binding?.wizardProfessionFillInput?.threshold = 3
    // Removing the watcher before adding it keeps repeated openings from stacking duplicate
    // watchers.
    binding?.wizardProfessionFillInput?.removeTextChangedListener(titleTextWatcher)
    binding?.wizardProfessionFillInput?.addTextChangedListener(titleTextWatcher)
    binding?.wizardProfessionFillInput?.setOnItemClickListener { _, _, _, _ ->
      saveProfessionTitle()
    }
    // Returning false leaves the editor action to its default handling after the title is saved.
    binding?.wizardProfessionFillInput?.setOnEditorActionListener { v, _, _ ->
      saveProfessionTitle()
      false
    }
  }

  /**
   * Copies the editor text into the objective and the position field, closes the editor and
   * rechecks completeness. Picking a suggestion and pressing the keyboard action both end here.
   */
  private fun saveProfessionTitle() {
    professionalObjective.resumeTitle = binding?.wizardProfessionFillInput!!.text.toString()
    binding?.wizardProfessionPosition?.setText(professionalObjective.resumeTitle)
    activity?.hideKeyboard()
    val marker = "${professionalObjective.resumeTitle.length}/120"
    binding?.wizardProfessionPositionMarker?.setText(marker)
    binding?.wizardProfessionSalary?.setSelection(binding?.wizardProfessionSalary!!.text.length)
    binding?.wizardProfessionFillInput?.setText("")
    setSteperVisibility(true)
    binding?.wizardProfessionFill?.visibility = View.GONE
    checkIfComplete()
  }

  /**
   * Needs resume to have been set by initProfession or updateResume, or the !! throws. The host's
   * stepper and close control are hidden while the editor is open.
   */
  private fun showExperticeFill() {
    activity?.hideKeyboard()
    setSteperVisibility(false)
    setCVEverywhereUpdater(false)
    binding?.wizardProfessionAddExpertice?.visibility = View.VISIBLE
    binding?.wizardProfessionSalary?.clearFocus()
    binding?.wizardProfessionAddExpertice?.setViewModel(viewModel)
    binding?.wizardProfessionAddExpertice?.show(
      activity as AppCompatActivity,
      expertiseAreas,
      professionalObjective.resumeTitle,
      resume!!,
      object : AddExpertiseAreaView.AddExpertiseActions {
        override fun onClose() {
          binding?.wizardProfessionAddExpertice?.visibility = View.GONE
          setSteperVisibility(true)
          setCVEverywhereUpdater(true)
        }

        override fun onSave(areas: List<ExpertiseArea>) {
          binding?.wizardProfessionAddExpertice?.visibility = View.GONE
          setSteperVisibility(true)
          setCVEverywhereUpdater(true)
          // The editor's list replaces the fragment's list, so areas removed in the editor are
          // gone here too.
          expertiseAreas = areas.toMutableList()
          saveAllExpertice()
        }
      }
    )
  }

  private fun saveAllExpertice() {
    binding?.wizardProfessionExperticeRL?.visibility = View.VISIBLE
    binding?.wizardProfessionExperticeRL?.setCollection(
      Utils.getExpertiseAreaTagsObject(activity, expertiseAreas), false
    )
    binding?.wizardProfessionExperticeButton?.setText(getString(R.string.cveverywhere_edit))
    checkIfComplete()
  }

  /**
   * Clears the areas first, and they come back asynchronously through Success states. Until those
   * states arrive, the area list is empty.
   */
  private fun updateAreas(resume: Resume) {
    expertiseAreas.clear()
    for (area in resume.expertiseAreas) {
      val list = listOf(area.id.toString())
      viewModel.getSubCategoriesById(list, area!!)
    }
    binding?.wizardProfessionExperticeRL?.visibility = View.VISIBLE
  }

  /**
   * When complete, it records the saved-search choice and sends the updater with the current title
   * and salary. When not complete, it shows an error on each field that fails.
   */
  private fun saveStep2() {
    if (saveEnable) {
      if (screen.isNotEmpty()) {
        AWSTracking.sendResumeAWSTracking(
          resume!!.id, "agregar", "click", "objetivo_profesional_cv_everywhere", screen
        )
      }
      createSavedSearch()

      val updater = ResumeModel().getUpdaterTitleObjectiveAndSalary(
        professionalObjective, salary, 0, 0
      )
      viewModel.updateResume(updater!!)
    } else {
      if (binding?.wizardProfessionPosition?.text.isNullOrEmpty()) {
        binding?.wizardProfessionPosition?.showError(getString(R.string.wizard_field_empty))
      }
      // Strips the prefix pieces and commas from the salary as checkIfComplete does, and uses the
      // same two-digit limit.
      if (binding?.wizardProfessionSalary?.text!!.replace(salaryPrefix, "").replace(Regex(","), "")
          .replace(salaryPrefixNoSpace, "").replace(salaryPrefixLetters, "").replace(salaryPrefixFirstLetter, "").length <= 2) {
        binding?.wizardProfessionSalary?.showError(getString(R.string.wizard_field_empty))
      }
      if (expertiseAreas.isEmpty()) {
        binding?.wizardProfessionExperticeErrorLabel?.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Uses one single-thread pool per call. shutdown lets the submitted task finish but accepts no
   * new work. When the alert checkbox is checked, the task stores the search under the
   * wizardSavedSearch preference as the job's string form. When it is unchecked, the task deletes
   * that preference.
   */
  private fun createSavedSearch() {
    if (pool == null) {
      pool = Executors.newFixedThreadPool(1)
    }
    if (binding?.wizardProfessionExperticeTextAlert!!.isChecked) {
      pool?.submit {
        val job = AlertJob()
        job.keyword = professionalObjective.resumeTitle
        job.loginId = Candidates.getLoginId(context)
        job.locationId = "246"
        job.salary = salary.toString()
        Utils.setPreference("wizardSavedSearch", job.toString())
      }
    } else {
      pool?.submit {
        Utils.deletePreferences("wizardSavedSearch")
      }
    }
    pool?.shutdown()
    pool = null
  }

  /**
   * Enables or disables updates in CVEverywhereActivity and shows or hides its close control.
   * Other hosts are left alone.
   */
  private fun setCVEverywhereUpdater(action: Boolean) {
    if (activity is CVEverywhereActivity) {
      (activity as CVEverywhereActivity).updateEnable = action
      (activity as CVEverywhereActivity).crossVisibility(action)
    }
  }

  /**
   * Only WizardsActivity has a stepper; for other hosts this does nothing.
   */
  private fun setSteperVisibility(visibility: Boolean) {
    if (activity is WizardsActivity) {
      (activity as WizardsActivity).setSteperVisibility(visibility)
    }
  }

  /**
   * Under CVEverywhereActivity, pins the next button to the top of its parent and swaps in the
   * save icon.
   */
  private fun setCVEverywhereIcon() {
    if (activity is CVEverywhereActivity) {
      (binding?.wizardProfessionNext?.layoutParams as ConstraintLayout.LayoutParams).topToTop =
        binding?.wizardProfessionNextParent!!.id
      binding?.wizardProfessionNext?.requestLayout()
      binding?.wizardProfessionNext?.setImageDrawable(
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_cv_everywhere_save_circle)
      )
    }
  }

  /**
   * Fills the adapter with the first destructured component of each SuggestedItem. Old suggestions
   * are cleared first.
   */
  private fun updateCollections(collection: List<SuggestedItem>) {
    rolesAdapter.clear()
    val list = ArrayList<String>()
    collection.forEach { (occSource) ->
      list.add(occSource)
    }
    rolesAdapter.addAll(list)
  }

}
