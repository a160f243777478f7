/*
 * Shows or hides a survey banner according to the state that SurveyViewModel emits. Once the view
 * exists, the fragment starts observing state and asks the view model to check availability. An
 * Enabled state triggers a check of whether the survey is open. An Open state reveals the banner
 * with a click handler that launches SurveyMonkey feedback. A Disabled state hides the root view.
 */
package mx.com.caldalor.search.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.databinding.FragmentSurveyBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.survey.SurveyMonkey
import mx.com.caldalor.survey.SurveyUiState
import mx.com.caldalor.survey.SurveyViewModel

@AndroidEntryPoint
class SurveyFragment : Hilt_SurveyFragment() {

    internal val viewModel by viewModels<SurveyViewModel>()
    private val survey = SurveyMonkey()

    /**
     * Null until onCreateView, so the safe calls elsewhere skip UI work while no view is bound.
     */
    private var binding: FragmentSurveyBinding? = null

    /**
     * Registered as a property initializer, which runs before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK stores the preference and disables the banner,
     * so a cancelled survey leaves the state unchanged.
     */
    private val requestResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Utils.setPreference("SurveyView", 1)
                viewModel.disableBanner()
            }
        }

    private fun setupObserver() = viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the view is at least STARTED and restarts on each return to
        // it, so no updates reach a stopped view.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect{ uiState ->
                if (uiState !is SurveyUiState.Loading) {
                    when(uiState) {
                        is SurveyUiState.Enabled -> {
                            viewModel.isSurveyOpen()
                        }

                        is SurveyUiState.Open -> {
                            showSurveyBanner(uiState.id)
                        }

                        is SurveyUiState.Disabled -> binding?.root?.visibility = View.GONE
                        else -> {}
                    }
                }
            }
        }
    }

    fun showSurveyBanner(id:String) {
        binding?.apply {
            this.root.visibility = View.VISIBLE
            // Each Open state replaces the listener, so a click sends the most recently received
            // id.
            surveyButton.setOnClickListener {
                survey.startSMFeedbackActivityForResult(activity as Activity, requestResultLauncher, id)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSurveyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()
        // Starts the state sequence that setupObserver handles.
        viewModel.checkSurveyAvailability()
    }
}
