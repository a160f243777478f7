/*
 * Shows and edits the work experiences of a resume inside one of two host activities, a wizard
 * step (WizardsActivity) or a CVEverywhereActivity screen, and changes its behaviour by checking
 * which one hosts it. The host passes a Resume to initExperienceInfo, and updateExperiences then
 * fills the list. Tapping an item opens an edit/delete sheet, and the add links open an
 * AddExperienceView panel. Every add, edit or delete is sent as an updater string to the view
 * model. Its uiState flow, collected from onCreate, comes back as Loading, ResumeUpdated,
 * ResumeError or RoleSuggest. checkIfComplete keeps saveEnable in step with the checkbox and the
 * list, and save() reads that flag.
 */
package mx.com.caldalor.wizard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.component.AddExperienceView
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.databinding.FragmentExperienceInfoBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.wizard.WizardsActivity
import mx.com.caldalor.wizard.adapter.WizardExperienceAdapter
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoState
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel

/**
 * Any host other than WizardsActivity is cast to CVEverywhereActivity in onResumeUpdated and save,
 * so those two are the only hosts that work.
 */
@AndroidEntryPoint
class ExperienceInfoFragment : Hilt_ExperienceInfoFragment() {


    companion object {
        /**
         * Set to 1 only when a save succeeds in the CVEverywhere host.
         */
        const val key_exp_card = "key_exp_card"
    }
    /**
     * Set in onCreateView and never cleared here, so methods that use binding!! must run only
     * after the view exists.
     */
    var binding: FragmentExperienceInfoBinding? = null
    /**
     * Its id goes to the add panel, or -1 when no resume has been received yet.
     */
    private var resume: Resume? = null
    internal val viewModel: ExperienceInfoViewModel by viewModels()
    /**
     * Written only by checkIfComplete and read by save().
     */
    private var saveEnable = false
    /**
     * Empty until updateExperiences copies resume.experiences into it.
     */
    private var experiences: List<Experience> = mutableListOf()
    /**
     * When this is empty, save() skips the AWS tracking call.
     */
    private var screen: String = ""
    /**
     * One listener is shared by the add flow and the edit flow.
     */
    private val addEExperienceListener = object : AddExperienceView.AddExperienceActions {
        // Undoes what showAddExperience and editDeleteAction did before opening the panel: shows
        // the stepper, turns the CVEverywhere updater back on and resets the keyboard mode.
        override fun onClose() {
            binding?.wizardExperienceAddConstraint?.visibility = View.GONE
            setSteperVisibility(true)
            setCVEverywhereUpdater(true)
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
            checkIfComplete()
        }

        // The result comes back through uiState as ResumeUpdated or ResumeError, not from this
        // call.
        override fun onSave(updater: String) {
            viewModel.updateResume(updater)
        }
    }

    /**
     * When checked, the add controls turn gray, and showAddExperience refuses to open the panel.
     * When unchecked, their normal colors return. The list is hidden in both branches.
     */
    private fun checkHasExperience(hasExperience: Boolean) {
        if (hasExperience) {
            binding?.wizardExperienceRv?.visibility = View.GONE
            binding?.wizardExperienceText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
            binding?.wizardExperienceAdd?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
            binding?.wizardExperienceHint?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
        } else {
            binding?.wizardExperienceRv?.visibility = View.GONE
            binding?.wizardExperienceText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_dark
                )
            )
            binding?.wizardExperienceAdd?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.occ
                )
            )
            binding?.wizardExperienceHint?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_lt
                )
            )
        }
        checkIfComplete()
    }

    /**
     * Worked cases: checkbox checked → save enabled. Unchecked with 2 experiences → enabled.
     * Unchecked with 0 → plain button and save disabled. This method only hides the error label;
     * save() is what shows it.
     */
    private fun checkIfComplete() {
        // Throws if called before onCreateView has set binding.
        val hasExperience = binding!!.wizardExperienceHasExp.isChecked
        if (hasExperience || experiences.isNotEmpty()) binding?.wizardExperienceErrorLabel?.visibility =
            View.GONE
        if (!hasExperience) {
            if (experiences.isNotEmpty()) {
                binding?.wizardExperienceInfoNext?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.prsd_start_button)
                saveEnable = true
            } else {
                binding?.wizardExperienceInfoNext?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.prsd_button)
                saveEnable = false
            }
        } else {
            binding?.wizardExperienceInfoNext?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.prsd_start_button)
            saveEnable = true
        }
    }

    /**
     * The edit branch opens the same panel as adding, but passes the chosen experience.
     */
    private fun editDeleteAction(action: Int, experience: Experience) {
        // Any action from the bottom sheet other than EDIT means delete.
        if (action == DeleteEditBottomSheetDialog.EDIT) {
            val gtm = if ((activity is WizardsActivity)) "edit_experience_wizard"
            else "edit_experience_cveverywhere"
            viewModel.sendGTMScreen(requireActivity(), gtm)
            setSteperVisibility(false)
            setCVEverywhereUpdater(false)
            binding?.wizardExperienceAddConstraint?.visibility = View.VISIBLE
            // While the panel is open, the window resizes for the keyboard. onClose and
            // onResumeUpdated set the mode back to UNSPECIFIED.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Set before show so the panel already has the view model when it opens.
            binding?.wizardExperienceAddConstraint?.setViewModel(viewModel)
            binding?.wizardExperienceAddConstraint?.show(
                activity as AppCompatActivity,
                resume?.id ?: -1,
                addEExperienceListener,
                experience
            )
        } else {
            // Experiences with an id of 0 or less get no dialog, so deleting them does nothing.
            if (experience.id > 0) {
                val alertOcc = mx.com.caldalor.component.AlertOcc(
                    activity,
                    "",
                    requireContext().getString(R.string.delete_experience_question),
                    AlertOcc.Buttons.YES_NO
                )
                alertOcc.setPositiveButton { dialog, _ ->
                    dialog.dismiss()
                    // The id is sent as text, e.g. id 42 becomes "42".
                    val json = ResumeModel().getUpdaterDelete("tlkill", "${experience.id}")
                    viewModel.updateResume(json)
                }
                alertOcc.setNegativeButton(null)
                val dialog = alertOcc.create()
                dialog.show()
            }
        }
    }

    /**
     * Started from onCreate in the fragment's lifecycleScope. Collection starts each time the
     * fragment reaches STARTED and stops when it falls below it, so states are handled only while
     * visible.
     */
    private fun observer() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect {
                when (it) {
                    is ExperienceInfoState.ResumeError -> onResumeError(it.message)
                    is ExperienceInfoState.ResumeUpdated -> onResumeUpdated(it.legacyResume)
                    is ExperienceInfoState.Loading -> if (activity is WizardsActivity) (activity as WizardsActivity).showProgress()
                    is ExperienceInfoState.RoleSuggest -> binding?.wizardExperienceAddConstraint?.onRolesSuggest(
                        it.suggests.toMutableList()
                    )


                    else -> {}
                }
            }
        }
    }

    /**
     * In the CVEverywhere host, the activity is finished right after the snackbar is shown. In the
     * wizard, only the progress indicator is dismissed.
     */
    internal fun onResumeError(message: String?) {
        if (activity is WizardsActivity) {
            (activity as WizardsActivity).dismissProgress()
            Snackbar.make(
                binding!!.root,
                message ?: getString(R.string.generic_error_message),
                Snackbar.LENGTH_LONG
            ).show()

        } else {
            Snackbar.make(
                binding!!.root,
                message ?: getString(R.string.generic_error_message),
                Snackbar.LENGTH_LONG
            ).show()
            activity?.finish()
        }
    }

    /**
     * Closes the panel whichever action caused the update. The wizard refreshes its own list,
     * while CVEverywhere hands the resume to the activity.
     */
    internal fun onResumeUpdated(resume: Resume) {
        binding?.wizardExperienceAddConstraint?.visibility = View.GONE
        setSteperVisibility(true)
        setCVEverywhereUpdater(true)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        if (activity is WizardsActivity) {
            (activity as WizardsActivity).dismissProgress()
            updateExperiences(resume)
        } else (activity as CVEverywhereActivity).resumeUpdated(resume)

    }


    /**
     * When saving is not allowed, the only feedback is the error label, and only in the
     * unchecked-and-empty case.
     */
    private fun save() {
        if (saveEnable) {
            if (activity is WizardsActivity) {
                (activity as WizardsActivity).experienceSuccess()
            } else {
                Utils.setPreference(key_exp_card, 1)
                if (screen.isNotEmpty()) {
                    // resume!! requires initExperienceInfo or updateExperiences to have run first.
                    viewModel.sendResumeAWSTracking(resume!!.id, screen)
                }
                (activity as CVEverywhereActivity).resumeUpdated(resume!!)
            }
        } else {
            if (!binding!!.wizardExperienceHasExp.isChecked && experiences.isEmpty()) {
                binding?.wizardExperienceErrorLabel?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only in the CVEverywhere host: the next button's right edge is anchored to its parent and
     * its icon is swapped. requestLayout applies the changed constraint.
     */
    private fun setCVEverywhereIcon() {
        val activity = activity
        if (activity is CVEverywhereActivity) {
            (binding?.wizardExperienceInfoNext?.layoutParams as ConstraintLayout.LayoutParams).rightToRight =
                binding!!.wizardExperienceInfoNextParent.id
            binding?.wizardExperienceInfoNext?.requestLayout()
            binding?.wizardExperienceInfoNext?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.prsd_cvverywhere_ic_save
                )
            )
        }
    }

    /**
     * False while the add/edit panel is open and true again once it closes or the resume updates.
     */
    private fun setCVEverywhereUpdater(action: Boolean) {
        val activity = activity
        if (activity is CVEverywhereActivity) {
            activity.updateEnable = action
            activity.crossVisibility(action)

        }
    }

    private fun setSteperVisibility(visibility: Boolean) {
        val activity = activity
        if (activity is WizardsActivity) {
            activity.setSteperVisibility(visibility)
        }
    }

    /**
     * Passes null where the edit flow passes the chosen experience.
     */
    private fun showAddExperience() {
        if (binding!!.wizardExperienceHasExp.isChecked) return
        val gtm = if ((activity is WizardsActivity)) "add_experience_wizard"
        else "add_experience_cveverywhere"
        viewModel.sendGTMScreen(requireActivity(), gtm)
        setSteperVisibility(false)
        setCVEverywhereUpdater(false)
        binding?.wizardExperienceAddConstraint?.visibility = View.VISIBLE
        binding?.wizardExperienceAddConstraint?.setViewModel(viewModel)
        binding?.wizardExperienceAddConstraint?.show(
            activity as AppCompatActivity,
            resume?.id ?: -1,
            addEExperienceListener,
            null
        )
    }

    private fun showBottomDialog(experience: Experience) {
        val deleteEditBottomSheetDialog = DeleteEditBottomSheetDialog { action ->
            editDeleteAction(action, experience)
        }
        // If fragmentManager is null, for example when the fragment is detached, no sheet is
        // shown.
        fragmentManager?.let { deleteEditBottomSheetDialog.show(it, "PhotoBottomSheetDialog") }

    }

    /**
     * Uses the fragment's view, so the host must call this after the view is created. An empty
     * experience list leaves the checkbox and hint as the layout defines them.
     */
    fun initExperienceInfo(resume: Resume, screen: String = "") {
        this.screen = screen
        this.resume = resume
        Utils.hideKeyboard(view)
        setCVEverywhereIcon()
        AnimationHelper.fadeInApplyAnimation(view)
        if (resume.experiences.isNotEmpty()) updateExperiences(resume)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here rather than per view, so each fragment instance has one collector.
        observer()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExperienceInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toggling the checkbox recolors the add controls and recomputes whether saving is
        // allowed.
        binding?.wizardExperienceHasExp?.setOnCheckedChangeListener { _, isChecked -> checkHasExperience(isChecked) }
        binding?.wizardExperienceAdd?.setOnClickListener { showAddExperience() }
        binding?.wizardExperienceText?.setOnClickListener { showAddExperience() }
        binding?.wizardExperienceHint?.setOnClickListener { showAddExperience() }
        binding?.wizardExperienceInfoNext?.setOnClickListener { save() }
        // Hides the experience list from UXCam session recordings.
        UXCam.occludeSensitiveView(binding?.wizardExperienceRv)


        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Called by initExperienceInfo and after each successful update in the wizard. Each call
     * builds a new layout manager and adapter.
     */
    fun updateExperiences(resume: Resume) {
        this.resume = resume
        experiences = resume.experiences
        // The checkbox and hint only appear while there are no experiences, so a non-empty list
        // removes the checkbox from view.
        if (experiences.isEmpty()) {
            binding?.wizardExperienceHasExpText?.visibility = View.VISIBLE
            binding?.wizardExperienceHasExp?.visibility = View.VISIBLE
            binding?.wizardExperienceHint?.visibility = View.VISIBLE
        } else {
            binding?.wizardExperienceHasExpText?.visibility = View.GONE
            binding?.wizardExperienceHasExp?.visibility = View.GONE
            binding?.wizardExperienceHint?.visibility = View.GONE
        }
        binding?.wizardExperienceRv?.apply {
            visibility = View.VISIBLE
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = WizardExperienceAdapter(experiences) { showBottomDialog(it) }
        }
        // Recomputes right away, so adding a first experience enables saving without touching the
        // checkbox.
        checkIfComplete()
    }
}
