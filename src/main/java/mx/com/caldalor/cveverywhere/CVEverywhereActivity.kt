/*
 * Shows one resume-editing wizard step, chosen by a target name from the launching intent, and
 * returns the edited resume to the caller. onCreate hides all five fragments, reads the target,
 * screen tag and resume from the extras, then calls setStep to reveal the matching fragment and
 * pass it the resume. When resumeUpdated is called, it sends an analytics event labelled by that
 * step and, while updateEnable is true, returns the resume and finishes. The close button returns
 * the same result code without data.
 */
package mx.com.caldalor.cveverywhere

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.R
import mx.com.caldalor.cveverywhere.adapters.Modules
import mx.com.caldalor.databinding.ActivityCvEverywhereBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.wizard.fragment.CandidateInfoFragment
import mx.com.caldalor.wizard.fragment.ContactInfoFragment
import mx.com.caldalor.wizard.fragment.EducationInfoFragment
import mx.com.caldalor.wizard.fragment.ExperienceInfoFragment
import mx.com.caldalor.wizard.fragment.ProfessionInfoFragment

@AndroidEntryPoint
class CVEverywhereActivity : Hilt_CVEverywhereActivity() {
	companion object {
		/**
		 * Both exit paths use this code, so a caller can tell them apart only by whether the
		 * "resume" extra is present.
		 */
		const val CV_EVERYWHERE_RESULT = 5402
		const val KEY_TARGET = "key_target"
	}

	private lateinit var binding: ActivityCvEverywhereBinding
	private val viewModel: CVEveryWhereViewModel by viewModels()
	private lateinit var screen: String

	private var contactInfoFragment: ContactInfoFragment? = null
	private var professionInfoFragment: ProfessionInfoFragment? = null
	private var experienceInfoFragment: ExperienceInfoFragment? = null
	private var educationInfoFragment: EducationInfoFragment? = null
	private var candidateInfoFragment: CandidateInfoFragment? = null
	private var resume: Resume? = null

	private fun setStep(target: String?) {
		try {
			// The target is upper-cased to match enum names, so "experience" becomes EXPERIENCE. A
			// null target becomes "", which valueOf rejects with IllegalArgumentException, caught
			// below. Any other enum value falls to the else branch, so both show the same
			// snackbar.
			when(Modules.valueOf(target?.uppercase() ?: "")) {
				Modules.CONTACT -> {
					viewModel.sendGTMScreen(this, "contact_data_cveverywhere")
					// resumeUpdated later reports this label, so it must be set before the
					// fragment can report back.
					labelAnalitycs = "cv_everywhere_contact_information"
					contactInfoFragment?.let {
						it.view?.visibility = View.VISIBLE
						it.initContactInfo(resume, screen = screen)
					}
				}
				Modules.PROFESSION -> {
					viewModel.sendGTMScreen(this, "profession_cveverywhere")
					labelAnalitycs = "cv_everywhere_profession"
					professionInfoFragment?.let {
						it.view?.visibility = View.VISIBLE
						// The profession, experience and study steps require a non-null resume.
						// Only the contact step accepts a missing one.
						it.initProfession(resume!!, screen)
					}
				}
				Modules.EXPERIENCE -> {
					viewModel.sendGTMScreen(this, "experience_cveverywhere")
					labelAnalitycs = "cv_everywhere_experience"
					experienceInfoFragment?.let {
						it.view?.visibility = View.VISIBLE
						it.initExperienceInfo(resume!!, screen)
					}
				}
				Modules.STUDY -> {
					viewModel.sendGTMScreen(this, "education_cveverywhere")
					labelAnalitycs = "cv_everywhere_education"
					educationInfoFragment?.let {
						it.view?.visibility = View.VISIBLE
						it.initEducation(resume!!, screen)
					}
				}
				else -> Snackbar.make(binding.cvEverywhereClose, getString(R.string.value_cvEverywhere_error), Snackbar.LENGTH_LONG).show()
			}
		} catch (error: IllegalArgumentException) {
			Snackbar.make(binding.cvEverywhereClose, getString(R.string.value_cvEverywhere_error), Snackbar.LENGTH_LONG).show()
		}
	}
	fun crossVisibility(visible: Boolean) {
		if (visible) {
			binding.cvEverywhereClose.visibility = View.VISIBLE
		} else {
			binding.cvEverywhereClose.visibility = View.GONE
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityCvEverywhereBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val theme = Utils.getPreferenceString("theme_application")
		// Only "TA-0" gives a dark status bar. Any other or missing value counts as light.
		val isAppDarkTheme = when(theme) {
			"TA-0" -> true
			"TA-1" -> false
			else -> false
		}
		Utils.setupStatusBarColor(this, R.color.lighter_gray, isAppDarkTheme)
		// Fragments are taken by index, so they must sit in the order contact, candidate,
		// profession, experience, education. Any other order makes these casts throw. setStep
		// never shows the candidate fragment.
		contactInfoFragment = supportFragmentManager.fragments[0] as ContactInfoFragment
		contactInfoFragment!!.view?.visibility = View.GONE
		candidateInfoFragment = supportFragmentManager.fragments[1] as CandidateInfoFragment
		candidateInfoFragment!!.view?.visibility = View.GONE
		professionInfoFragment = supportFragmentManager.fragments[2] as ProfessionInfoFragment
		professionInfoFragment!!.view?.visibility = View.GONE
		experienceInfoFragment = supportFragmentManager.fragments[3] as ExperienceInfoFragment
		experienceInfoFragment!!.view?.visibility = View.GONE
		educationInfoFragment = supportFragmentManager.fragments[4] as EducationInfoFragment
		educationInfoFragment!!.view?.visibility = View.GONE
		binding.cvEverywhereClose.setOnClickListener {
			setResult(CV_EVERYWHERE_RESULT)
			finish()
		}

		val target = intent.extras?.getString(KEY_TARGET)
		screen = intent.extras?.getString("scrn").orEmpty()
		// The typed getParcelable overload exists only from API 33 (TIRAMISU), so older versions
		// use the deprecated one.
		resume = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			@Suppress("DEPRECATION")
			intent.extras?.getParcelable("resume_cv")
		} else {
			intent.extras?.getParcelable("resume_cv", Resume::class.java)
		}
		// setStep runs last so that screen and resume are loaded before a fragment is initialized.
		setStep(target)
	}
	/**
	 * When false, resumeUpdated still sends the analytics event but sets no result and keeps the
	 * activity open.
	 */
	var updateEnable = true
	private var labelAnalitycs: String = ""
	fun resumeUpdated(resume: Resume) {
		if(labelAnalitycs.isNotEmpty()){
			viewModel.sendGTMEvent("resume", "complete", labelAnalitycs)
		}
		if (updateEnable) {
			val resultIntent = Intent()
			// The same resume goes under two keys, "resume" and "resume_cv".
			resultIntent.putExtra("resume", resume)
			resultIntent.putExtra("resume_cv", resume)
			setResult(CV_EVERYWHERE_RESULT, resultIntent)
			finish()
		}
	}
}
