/*
 * Collects a candidate's birth date (day, month picked from a list, year) and sex, checks them,
 * and saves them through CandidateInfoViewModel. Text watchers and focus listeners on the three
 * date fields call validateDay, validateYear and checkComplete. checkComplete is the only place
 * that sets saveEnable to true, and it also switches the next button from gray to its active
 * background. The host calls initCandidateInfo to hand in the PersonalData, which fillIfEmpty tops
 * up from the host's resume. The next button runs saveIfo, which writes birthDate and calls the
 * view model, and observer, started in onCreate, reacts to the view model's state by calling back
 * into the host, either WizardsActivity or CVEverywhereActivity.
 */
package mx.com.caldalor.wizard.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.databinding.FragmentCandidateInfoBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.personaldata.PersonalData
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.wizard.WizardsActivity
import mx.com.caldalor.wizard.adapter.ContactLocationAdapter
import mx.com.caldalor.wizard.candidateinfo.CandidateInfoState
import mx.com.caldalor.wizard.candidateinfo.CandidateInfoViewModel

@AndroidEntryPoint
class CandidateInfoFragment : Hilt_CandidateInfoFragment() {
    /**
     * Nullable view binding set in onCreateView; most methods below force-unwrap it with !!, so
     * they need the view to exist.
     */
    internal var binding: FragmentCandidateInfoBinding? = null
    /**
     * Gate for saveIfo: only checkComplete sets it to true, after finding a date at least 16 years
     * back and a chosen sex, and every validator failure resets it to false.
     */
    private var saveEnable: Boolean = false
    internal val viewModel: CandidateInfoViewModel by viewModels()
    internal var resume: Resume? = null
    /**
     * Tracking screen name; when it is empty and the host is not WizardsActivity, saveIfo sends no
     * tracking event.
     */
    private var screen: String = ""
    /**
     * Data being edited: initCandidateInfo replaces it, the radio buttons set its sex, fillIfEmpty
     * fills blank fields and saveIfo gives it its birthDate.
     */
    private var personalData: PersonalData = PersonalData()
    /**
     * Month chosen from the list; its id is zero-based as Calendar.MONTH expects, so "0" is the
     * first month, and saveIfo adds one when formatting.
     */
    private var selectedMonth: CatalogItem = CatalogItem("0", "Enero")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCandidateInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Focusing the day field clears it so the user retypes from scratch, and the clear fires
        // candidateInfoDayTextChange; leaving the field re-runs validateDay.
        binding?.wizardCandidateInfoDay?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding?.wizardCandidateInfoDay?.text = ""
                } else {
                    validateDay()
                }
            }

        // Each keystroke re-validates: the day through validateDay, the month text through
        // checkComplete and the year through its own watcher.
        binding?.wizardCandidateInfoDay?.addTextChangedListener(candidateInfoDayTextChange)
        binding?.wizardCandidateInfoMonth?.addTextChangedListener(candidateInfoTextChange)
        binding?.wizardCandidateInfoYear?.addTextChangedListener(candidateInfoYearTextChange)

        binding?.wizardCandidateInfoMonth?.setOnClickListener {
            showMonths()
        }

        // Close hides the month list without changing selectedMonth and shows the stepper again.
        binding?.wizardCandidateInfoClose?.setOnClickListener {
            setSteperVisibility(true)
            binding?.wizardCandidateInfoMonths?.visibility = View.GONE
        }

        // Works like the day field: focusing clears the year and leaving validates it.
        binding?.wizardCandidateInfoYear?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding?.wizardCandidateInfoYear?.text = ""
                } else {
                    validateYear()
                }
            }

        // Sex code 1 is female and 2 is male, the same codes fillIfEmpty reads from the resume.
        binding?.wizardCandidateInfoRbFemale?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                personalData.sex = 1
                checkComplete()
            }
        }

        binding?.wizardCandidateInfoRbMale?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                personalData.sex = 2
                checkComplete()
            }
        }

        binding?.wizardCandidateInfoNext?.setOnClickListener {
            saveIfo()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Saves only when saveEnable is set; otherwise it marks each missing or out-of-range field
     * with an error and shows the matching error label.
     */
    private fun saveIfo() {
        if (saveEnable) {
            // In the wizard the host shows progress until observer sees Updated or Error;
            // elsewhere a tracking event is sent if screen is set, and that path needs resume to
            // be non-null.
            if (activity is WizardsActivity) {
                (activity as WizardsActivity).showProgress()
            } else if (screen.isNotEmpty()) {
                AWSTracking.sendResumeAWSTracking(
                    resume!!.id,
                    "agregar",
                    "click",
                    "datos_de_contacto_cv_everywhere",
                    screen
                )
            }
            // Converts the zero-based month id to a two-digit month: id "8" gives "9", padded to
            // "09", while id "11" gives "12" unpadded.
            var month = "${selectedMonth.id.toInt() + 1}"
            if (month.length < 2) {
                month = "0$month"
            }
            val day: String = binding?.wizardCandidateInfoDay?.text.toString()
            val year = binding?.wizardCandidateInfoYear?.text.toString()
            // Day and year go in as typed, so day "5", month id "2" and year "1990" yield
            // "5/03/1990".
            personalData.birthDate = "$day/$month/$year"
            // Only the first element returned by getUpdaterPersonalInfo is sent, and the outcome
            // arrives through uiState in observer.
            viewModel.saveInfo(ResumeModel().getUpdaterPersonalInfo(personalData)[0])
        } else {
            // The checks are independent, so several fields can show errors at once; a day passes
            // only if it is a number from 1 to 31.
            if (binding?.wizardCandidateInfoDay!!.text.isEmpty()
                || binding?.wizardCandidateInfoDay!!.text.toInt() !in 1..31
            ) {
                binding?.wizardCandidateInfoDay?.showError()
                binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.VISIBLE
            }
            if (binding?.wizardCandidateInfoMonth!!.text.isEmpty()) {
                binding?.wizardCandidateInfoMonth?.showError()
                binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.VISIBLE
            }
            // Here the year only needs at least four characters; validateYear does the range
            // check.
            if (binding?.wizardCandidateInfoYear?.text?.length!! < 4) {
                binding?.wizardCandidateInfoYear?.showError()
                binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.VISIBLE
            }
            // A missing sex shows only its error label, since the radio buttons get no error state
            // here.
            if (!binding?.wizardCandidateInfoRbMale!!.isChecked
                && !binding?.wizardCandidateInfoRbFemale!!.isChecked
            ) {
                binding?.wizardCandidateInfoRbErrorLabel?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts in onCreate, before the view exists; repeatOnLifecycle collects only
        // while the fragment is at least STARTED and restarts collection each time it returns
        // there.
        observer()
    }

    private fun observer() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Only Updated and Error are handled; any other state is ignored.
            viewModel.uiState.collect {
                when (it) {
                    is CandidateInfoState.Updated -> {
                        // In the wizard the fragment hides its own view and passes the resume to
                        // the host; in any other host the activity is cast to
                        // CVEverywhereActivity, and nothing happens if resume is null.
                        if (activity is WizardsActivity) {
                            (activity as WizardsActivity).dismissProgress()
                            this@CandidateInfoFragment.view?.visibility = View.GONE
                            (activity as WizardsActivity).candidateInfoSuccess(resume)
                        } else {
                            resume?.let { res ->
                                (activity as CVEverywhereActivity).resumeUpdated(res)
                            }
                        }
                    }
                    is CandidateInfoState.Error -> {
                        if (activity is WizardsActivity) {
                            (activity as WizardsActivity).dismissProgress()
                            // Falls back to a generic error string when the state carries no
                            // message.
                            val message = if (it.message != null) it.message else getString(R.string.res_send_process_error)
                            Snackbar.make(binding?.wizardCandidateInfoNext!!, message, Snackbar.LENGTH_LONG).show()
                        } else {
                            val message = if (it.message != null) it.message else getString(R.string.res_send_process_error)
                            Snackbar.make(binding?.wizardCandidateInfoNext!!, message, Snackbar.LENGTH_LONG).show()
                            // Outside the wizard an error also finishes the host activity after
                            // the Snackbar is posted.
                            activity?.finish()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Called by the host after the view exists, because fillIfEmpty and setCVEverywhereIcon
     * force-unwrap the binding and the fade animates the view.
     */
    fun initCandidateInfo(
        personalData: PersonalData,
        resume: Resume? = null,
        screen: String = ""
    ) {
        this.resume = resume
        this.screen = screen
        this.personalData = personalData
        // The fields are assigned first, so fillIfEmpty tops up the new personalData rather than
        // the previous one.
        fillIfEmpty()
        setCVEverywhereIcon()
        AnimationHelper.fadeInApplyAnimation(view)
    }

    @SuppressLint("SetTextI18n")
    private fun fillIfEmpty() {
        if (activity is WizardsActivity) {
            val thisResume = (activity as WizardsActivity).resume
            thisResume?.let { resume ->
                val birthYear = resume.birthDate.split("/").getOrNull(2)?.toIntOrNull() ?: Int.MAX_VALUE
                val thisYear = Calendar.getInstance().get(Calendar.YEAR)
                if (birthYear < thisYear) {
                    if (binding?.wizardCandidateInfoDay?.text!!.isEmpty()
                    ) {
                        if (resume.birthDate.isNotEmpty()) {
                            val day = resume.birthDate.split("/")[0]
                            binding?.wizardCandidateInfoDay?.setText(day)
                        }
                    }
                    if (binding?.wizardCandidateInfoMonth!!.text.isEmpty()
                    ) {
                        if (resume.birthDate.isNotEmpty()) {
                            val month = resume.birthDate.split("/")[1]
                            // Month "03" maps to list index 2, the same zero-based position
                            // selectedMonth.id uses elsewhere.
                            selectedMonth =
                                LookUpCatalogs.getMonths(context)[month.toInt() - 1]
                            binding?.wizardCandidateInfoMonth?.setText(selectedMonth.description)
                        }
                    }
                    if (binding?.wizardCandidateInfoYear!!.text.isEmpty()
                    ) {
                        if (resume.birthDate.isNotEmpty()) {
                            val year = resume.birthDate.split("/")[2]
                            binding?.wizardCandidateInfoYear?.setText(year)
                        }
                    }
                }
                // Sex is copied only if neither button is checked yet; checking a button fires its
                // listener, which writes personalData.sex and runs checkComplete.
                if (!binding?.wizardCandidateInfoRbMale!!.isChecked
                    && !binding?.wizardCandidateInfoRbFemale!!.isChecked
                    && resume.sex > 0
                ) {
                    when (resume.sex) {
                        1 -> binding?.wizardCandidateInfoRbFemale?.isChecked = true
                        2 -> binding?.wizardCandidateInfoRbMale?.isChecked = true
                    }
                }
                if (personalData.phone.isEmpty() && resume.phone.isNotEmpty()) {
                    personalData.phone = resume.phone
                }
                // Postal code, country, state and city are copied as one group, and only when the
                // postal code is blank.
                if (personalData.postalCode.isEmpty() && resume.postalCode.isNotEmpty()) {
                    personalData.postalCode = resume.postalCode
                    personalData.country = resume.country
                    personalData.state = resume.state
                    personalData.city = resume.city
                }
                if (personalData.name.isEmpty() && resume.name.isNotEmpty()) {
                    personalData.name = resume.name
                }
                if (personalData.email.isEmpty() && resume.email.isNotEmpty()) {
                    personalData.email = resume.email
                }
                // Re-evaluates the gate after the prefill, since each setText fires watchers
                // before all fields are filled.
                checkComplete()
            }
        }
    }

    /**
     * Only for CVEverywhereActivity: anchors the next button's end to its parent container and
     * swaps in the check icon.
     */
    private fun setCVEverywhereIcon() {
        if (activity is CVEverywhereActivity) {
            (binding?.wizardCandidateInfoNext!!.layoutParams as ConstraintLayout.LayoutParams).endToEnd =
                binding?.wizardCandidateInfoNextParent!!.id
            // The layout params were changed in place, so a layout pass is requested for the new
            // constraint to apply.
            binding?.wizardCandidateInfoNext?.requestLayout()
            binding?.wizardCandidateInfoNext?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_ce_check
                )
            )
        }
    }

    /**
     * Only the wizard host has a stepper; other hosts skip this call.
     */
    private fun setSteperVisibility(visibility: Boolean) {
        if (activity is WizardsActivity) {
            (activity as WizardsActivity).setSteperVisibility(visibility)
        }
    }

    /**
     * Hides the keyboard and the stepper while the month list is shown, and a pick or Close
     * restores the stepper. A new adapter is built on every open, highlighting selectedMonth.id.
     */
    private fun showMonths() {
        Utils.hideKeyboard(binding?.wizardCandidateInfoDay)
        setSteperVisibility(false)
        binding?.wizardCandidateInfoMonths?.visibility = View.VISIBLE
        val selectedMonthAdapter =
            ContactLocationAdapter(LookUpCatalogs.getMonths(context)!!.toMutableList(), selectedMonth.id, true, monthCallback)
        binding?.wizardCandidateInfoMonthsRv?.layoutManager = LinearLayoutManager(context)
        binding?.wizardCandidateInfoMonthsRv?.setHasFixedSize(true)
        binding?.wizardCandidateInfoMonthsRv?.adapter = selectedMonthAdapter
    }

    /**
     * On a pick, selectedMonth is set before the month text changes, so the checkComplete fired by
     * that text change sees the new month. Moving focus to the year field first triggers its focus
     * listener, which clears any year already typed.
     */
    private val monthCallback = object : ContactLocationAdapter.ContactLocationActions {
        override fun onItemClick(catalogItem: CatalogItem) {
            setSteperVisibility(true)
            selectedMonth = catalogItem
            binding?.wizardCandidateInfoYear?.requestFocus()
            binding?.wizardCandidateInfoMonth?.setText(selectedMonth.description)
            binding?.wizardCandidateInfoMonths?.visibility = View.GONE
            binding?.wizardCandidateInfoMonth?.hideError()
        }
    }

    /**
     * An empty day is not an error: the error is cleared and checkComplete decides whether saving
     * stays enabled. An out-of-range day such as 0 or 32 shows the error and grays the button.
     */
    private fun validateDay() {
        if (binding?.wizardCandidateInfoDay?.text?.isNotEmpty()!!) {
            val day = binding?.wizardCandidateInfoDay?.text?.toInt()!!
            if (day !in 1..31) {
                binding?.wizardCandidateInfoDay?.showError()
                binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.VISIBLE
                binding?.wizardCandidateInfoDateError?.text =
                    getString(R.string.res_enter_valid_birthDate)
                saveEnable = false
                binding?.wizardCandidateInfoNext?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_button_background_gray
                    )
            } else {
                binding?.wizardCandidateInfoDay?.hideError()
                binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.GONE
                checkComplete()
            }
        } else {
            binding?.wizardCandidateInfoDay?.hideError()
            binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.GONE
            checkComplete()
        }
    }

    private val candidateInfoDayTextChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            validateDay()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Fewer than four characters keeps saving disabled without showing an error; four or more run
     * the full year check.
     */
    private val candidateInfoYearTextChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().length > 3) {
                validateYear()
            } else {
                saveEnable = false
                binding?.wizardCandidateInfoNext?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_button_background_gray
                    )
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    /**
     * Runs in two stages. A year outside 1901 to the current year first gets the "valid birth
     * date" message. The age check then replaces that text with res_wizard_you_must_be_older
     * whenever the date is not at least 16 years back, which includes any case where the day or
     * year is invalid, since validDate is then false.
     */
    private fun validateYear() {
        val day = binding?.wizardCandidateInfoDay!!.text.trim().toString()
        val year = binding?.wizardCandidateInfoYear!!.text.trim().toString()

        val validDay = day.isNotEmpty() && day.toInt() in 1..31
        // A year passes when it is greater than 1900 and not after the current year, so 1900 fails
        // and the current year passes the range check.
        val validYear = year.isNotEmpty()
                && year.toInt() <= Calendar.getInstance().get(Calendar.YEAR)
                && year.toInt() > 1900

        if (!validYear && year.isNotEmpty()) {
            binding?.wizardCandidateInfoYear?.showError()
            binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.VISIBLE
            binding?.wizardCandidateInfoDateError?.text =
                getString(R.string.res_enter_valid_birthDate)
            saveEnable = false
            binding?.wizardCandidateInfoNext?.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_button_background_gray
                )
        } else {
            binding?.wizardCandidateInfoYear?.hideError()
            binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.GONE
        }

        val validDate = if (validDay && validYear) {
            // Calendar is lenient by default, so day 31 in a 30-day month rolls into the next
            // month before the comparison.
            val selectedDate = Calendar.getInstance()
            selectedDate.set(Calendar.YEAR, year.toInt())
            selectedDate.set(Calendar.MONTH, selectedMonth.id.toInt())
            selectedDate.set(Calendar.DAY_OF_MONTH, day.toInt())

            // The limit is the current moment minus 16 years, and the birth date must fall before
            // it: a date 15 years back fails, one 17 years back passes.
            val limitDate = Calendar.getInstance()
            limitDate.add(Calendar.YEAR, -16)

            selectedDate.before(limitDate)
        } else false

        if (validDate) {
            binding?.wizardCandidateInfoYear?.hideError()
            binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.GONE
            checkComplete()
        } else {
            binding?.wizardCandidateInfoYear?.showError()
            binding?.wizardCandidateInfoDateErrorLabel?.visibility = View.VISIBLE
            binding?.wizardCandidateInfoDateError?.text =
                getString(R.string.res_wizard_you_must_be_older)
            saveEnable = false
            binding?.wizardCandidateInfoNext?.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_button_background_gray
                )
        }
    }

    private val candidateInfoTextChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Month text changes only re-check completeness and never show an error.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkComplete()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Sets saveEnable and the button background from the current field text, selectedMonth and the
     * radio buttons. It only clears errors and never shows them. The year has just an upper bound
     * here, so the 1900 lower bound comes from validateYear alone.
     */
    private fun checkComplete() {
        val day = binding?.wizardCandidateInfoDay!!.text.trim().toString()
        val year = binding?.wizardCandidateInfoYear!!.text.trim().toString()
        val genderCheck: Boolean =
            binding?.wizardCandidateInfoRbFemale?.isChecked!! || binding?.wizardCandidateInfoRbMale?.isChecked!!

        val validDay =
            day.isNotEmpty() && day.toInt() in 1..31
        val validYear =
            year.isNotEmpty() && year
                .toInt() <= Calendar.getInstance().get(Calendar.YEAR)

        if (validDay) {
            binding?.wizardCandidateInfoDay?.hideError()
        }

        if (validYear) {
            binding?.wizardCandidateInfoYear?.hideError()
        }

        if (genderCheck) {
            binding?.wizardCandidateInfoRbErrorLabel?.visibility = View.GONE
        }

        // The candidate must be at least 16 years old
        val validDate = if (validDay && validYear && selectedMonth.id.isNotEmpty()) {
            val selectedDate = Calendar.getInstance()
            selectedDate.set(Calendar.YEAR, year.toInt())
            selectedDate.set(Calendar.MONTH, selectedMonth.id.toInt())
            selectedDate.set(Calendar.DAY_OF_MONTH, day.toInt())

            val limitDate = Calendar.getInstance()
            limitDate.add(Calendar.YEAR, -16)

            selectedDate.before(limitDate)
        } else false

        // The button becomes active only when the date is old enough and a sex is chosen.
        if (validDate && genderCheck) {
            saveEnable = true
            binding?.wizardCandidateInfoNext?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_background)
        } else {
            saveEnable = false
            binding?.wizardCandidateInfoNext?.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_button_background_gray
                )
        }

    }

}
