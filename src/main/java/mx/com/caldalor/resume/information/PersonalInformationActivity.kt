/*
 * Edits a resume's personal details (name, phone, postal code and location) in a form backed by
 * PersonalInformationViewModel. onCreate starts collecting the view model's uiState, then
 * initViews gives the view model the resume id and the passed-in information and attaches the text
 * listeners, and setData fills the fields. Postal codes of five or more characters trigger a
 * lookup. Search text of three or more characters loads location suggestions into an autocomplete
 * panel, which fades in and out in place of the form. Saving checks connectivity, clears errors
 * and asks the view model to save, and the Updated state returns RESULT_OK and closes the screen.
 */
package mx.com.caldalor.resume.information

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.wizard.PersonalInformation
import mx.com.caldalor.databinding.ActivityPersonalInformationBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.resume.information.adapter.AutoCompleteLocationsAdapter
import mx.com.caldalor.utilities.onTextChanged
import mx.com.caldalor.utils.ErrorType

@AndroidEntryPoint
class PersonalInformationActivity : Hilt_PersonalInformationActivity() {

    private val binding by lazy {
        ActivityPersonalInformationBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the "contactinfo" extra and may be null when the extra is missing, in which
     * case setData fills nothing. API 33 and later use the typed overload, and older versions use
     * the deprecated one.
     */
    private val information by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("contactinfo", PersonalInformation::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("contactinfo")
        }
    }

    private val resumeId by lazy {
        // Falls back to -1 when the extra is absent and is passed on to the view model unchanged.
        intent.getIntExtra("resumeid", -1)
    }

    /**
     * Lets the postal code lookup listener skip exactly one change event, the one caused by
     * setData's setText.
     */
    private var firstLoad = true

    private val searchAdapter by lazy {
        // Picking a suggestion fades the form back in, and the chosen item reaches
        // viewModel.setLocation only after the fade-in ends.
        AutoCompleteLocationsAdapter(listener = {
            val group = binding.autocompleteGroup
            val mainGroup = binding.formGroup
            showView(
                viewToShow = mainGroup,
                viewToHide = group,
                callback = {
                    viewModel.setLocation(it)
                },
            )
        })
    }

    private val viewModel: PersonalInformationViewModel by viewModels()

    private fun animateAndSetText(
        textView: TextView,
        text: String,
    ) {
        // The new text is set before the 500 ms fade-in starts, so only the new text fades in.
        textView.text = text
        // Starting from alpha 0 makes the text fade in from invisible, even if the view was fully
        // shown before.
        textView.alpha = 0f
        textView.animate()
            .alpha(1f)
            .setDuration(500L)
            .start()
    }

    /**
     * The progress indicator and the form are never shown at the same time.
     */
    private fun handleLoadState(isLoading: Boolean) {
        with(binding) {
            progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
            formGroup.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    private fun initViews() {
        // This runs before setData, so the view model already holds the id and information when
        // setData's setText calls fire the listeners below.
        viewModel.setResumeId(resumeId)
        viewModel.setInformation(information)
        with(binding) {
            // postalCode has two listeners: this one runs the lookup, and the one further down
            // reports the form change.
            postalCode.onTextChanged { sequence ->
                // The first change comes from filling in the stored data, not from the user
                if (firstLoad) {
                    firstLoad = false
                    return@onTextChanged
                }
                // A null sequence counts as length 0. For example, "0123" is ignored and "01234"
                // calls findPostalCode("01234").
                if ((sequence?.length ?: 0) < 5) return@onTextChanged
                viewModel.findPostalCode(sequence.toString())
            }
            fullname.onTextChanged { sequence ->
                viewModel.onFormChange(Field.FULL_NAME, sequence.toString())
            }
            phone.onTextChanged { sequence ->
                viewModel.onFormChange(Field.PHONE, sequence.toString())
            }
            postalCode.onTextChanged { sequence ->
                viewModel.onFormChange(Field.POSTAL_CODE, sequence.toString())
            }
            // Swaps the form for the search panel and, once the fade-in ends, focuses the search
            // box and shows the keyboard, but only if focus was granted.
            clickAreaLocation.setOnClickListener {
                showView(
                    viewToShow = autocompleteGroup,
                    viewToHide = formGroup,
                    callback = {
                        val canRequest = binding.textSearch.requestFocus()
                        if (canRequest) {
                            val inputMethodManager = getSystemService(InputMethodManager::class.java)
                            inputMethodManager.showSoftInput(binding.textSearch, InputMethodManager.SHOW_IMPLICIT)
                        }
                    },
                )
            }
            btnCancel.setOnClickListener {
                showView(
                    viewToShow = formGroup,
                    viewToHide = autocompleteGroup,
                )
            }
            // For example, "Ma" is ignored and "Mar" calls searchLocation("Mar").
            textSearch.onTextChanged { sequence ->
                if ((sequence?.length ?: 0) < 3) return@onTextChanged
                viewModel.searchLocation(sequence.toString())
            }
            searches.adapter = searchAdapter
        }
    }

    /**
     * The action bar is shown only when the form is the target and hidden for the search panel.
     * The hidden view fades to alpha 0 and then becomes GONE, and callback runs when the 500 ms
     * fade-in finishes.
     */
    private fun showView(
        viewToShow: View,
        viewToHide: View,
        callback: () -> Unit = {},
    ) {
        supportActionBar?.let {
            if (viewToShow == binding.formGroup) {
                it.show()
            } else {
                it.hide()
            }
        }
        viewToHide.animate()
            .alpha(0f)
            .setDuration(500L)
            .withEndAction {
                viewToHide.visibility = View.GONE
            }
            .start()
        // Made visible before animating, because an alpha animation on a GONE view would not be
        // seen.
        viewToShow.visibility = View.VISIBLE
        viewToShow.animate()
            .alpha(1f)
            .setDuration(500L)
            .withEndAction {
                viewToShow.visibility = View.VISIBLE
                callback()
            }
            .start()
    }

    /**
     * Clears the view model's state and the error labels of the three input layouts, since postal
     * code has no error label here.
     */
    private fun resetErrors() {
        viewModel.resetState()
        listOf(
            binding.tiFullName,
            binding.tiPhone,
            binding.tiLocation,
        ).forEach {
            it.error = null
            it.isErrorEnabled = false
        }
    }

    private fun saveAction() {
        // When offline, a message box is shown and nothing is saved or reset.
        if (!NetworkHelper.checkNetworkConnection(this)) {
            Utils.msgBox(
                getString(R.string.no_conectivity_error),
                getString(R.string.message_data_internet),
                this,
            )
            return
        }
        resetErrors()
        viewModel.saveAction()
    }

    private fun setupObserver() =
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        PersonalInformationState.Updated -> {
                            handleLoadState(false)
                            // The result is set before finish, so the caller receives RESULT_OK.
                            setResult(RESULT_OK)
                            finish()
                        }
                        is PersonalInformationState.Error -> {
                            handleLoadState(false)
                            Toast.makeText(this@PersonalInformationActivity, state.message, Toast.LENGTH_SHORT).show()
                        }
                        PersonalInformationState.Loading ->
                            handleLoadState(true)
                        is PersonalInformationState.FieldError ->
                            showErrorLabel(state)
                        is PersonalInformationState.PostalCodeLoaded ->
                            animateAndSetText(binding.location, state.location)
                        is PersonalInformationState.SuggestionsLoaded ->
                            searchAdapter.submitList(
                                state.suggestions,
                            )
                        else -> {}
                    }
                }
            }
        }

    /**
     * Maps the field and error type to a string resource. LOCATION ignores the type, and
     * POSTAL_CODE returns early with no label and no tracking event. The resolved message is also
     * sent as an "error_de_usuario" tracking event.
     */
    private fun showErrorLabel(state: PersonalInformationState.FieldError) {
        val error =
            when (state.field) {
                Field.FULL_NAME -> {
                    when (state.type) {
                        ErrorType.REQUIRED -> R.string.required_error
                        ErrorType.INVALID -> R.string.empty_error
                    }
                }
                Field.PHONE -> {
                    when (state.type) {
                        ErrorType.REQUIRED -> R.string.required_phone
                        ErrorType.INVALID -> R.string.not_valid_phone
                    }
                }
                Field.LOCATION -> R.string.required_location
                Field.POSTAL_CODE -> return
            }

        val inputLayout =
            when (state.field) {
                Field.FULL_NAME -> binding.tiFullName
                Field.PHONE -> binding.tiPhone
                Field.LOCATION -> binding.tiLocation
                else -> null
            }
        inputLayout?.error = getString(error)
        val alert = getString(error)
        viewModel.sendInformationAWSTracking("error_de_usuario", eventInfo = alert)
    }

    /**
     * The order matters: the binding root is set before any view access, the observer is
     * registered next, and the listeners are attached before setData so that filling the fields
     * goes through them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.let {
            Utils.setSupportCustomBar(this, it, true, false, true, title?.toString() ?: "")
        }
        // System back and the toolbar home button both end here: a cancel tracking event is sent
        // and RESULT_CANCELED is returned.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.sendInformationAWSTracking(
                "editar",
                "cancelar",
            )
            setResult(RESULT_CANCELED)
            finish()
        }
        // Hides the name and phone inputs in UXCam session recordings.
        UXCam.occludeSensitiveView(binding.fullname)
        UXCam.occludeSensitiveView(binding.phone)
        setupObserver()
        initViews()
        setData()
    }

    /**
     * Each setText fires the listeners from initViews, so fullname, phone and postalCode report
     * onFormChange. The postal code lookup is skipped once because of firstLoad, and location has
     * no listener.
     */
    private fun setData() {
        information?.let {
            viewModel.updateInformation(it)
            with(binding) {
                fullname.setText(it.fullName)
                phone.setText(it.phone)
                postalCode.setText(it.postalCode)
                location.setText(it.location)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.meet_save_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Routed through the dispatcher so the back callback registered in onCreate also
            // handles the home button.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.save_button -> {
                saveAction()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen event each time the activity resumes, not only on first creation.
        viewModel.sendScreen(this)
    }
}
