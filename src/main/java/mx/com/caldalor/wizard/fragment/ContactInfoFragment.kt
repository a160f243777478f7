/*
 * Collects a candidate's phone number and location, then saves them into the resume. The location
 * is a Mexican state and city, taken from a catalog list, a postal-code lookup or the device
 * location, or else another country. User actions call ContactInfoViewModel, and startObserver
 * routes each ContactInfoState it emits to the load and save handlers. Those handlers fill one
 * shared RecyclerView and update stateSelected, citySelected and personalData, which saveInfo
 * later reads. initContactInfo needs the binding, so the host must call it only after
 * onCreateView. The host is a WizardsActivity or a CVEverywhereActivity, and save results go back
 * to whichever one it is.
 */
package mx.com.caldalor.wizard.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.databinding.FragmentContactInfoBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.personaldata.PersonalData
import mx.com.caldalor.utilities.hideKeyboard
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.wizard.WizardsActivity
import mx.com.caldalor.wizard.adapter.ContactLocationAdapter
import mx.com.caldalor.wizard.contactinfo.ContactInfoState
import mx.com.caldalor.wizard.contactinfo.ContactInfoViewModel
import java.util.Locale

@AndroidEntryPoint
class ContactInfoFragment : Hilt_ContactInfoFragment() {
    /**
     * Scoped to this fragment by viewModels(); its uiState is the only channel through which
     * catalog, postal-code and save results reach the screen.
     */
    internal val contactInfoWizardViewModel: ContactInfoViewModel by viewModels()

    private lateinit var binding: FragmentContactInfoBinding
    /**
     * Assigned in onViewCreated, so before that the safe call in getDeviceLocation skips the
     * location query.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * True while the list shows cities, so the back control in onLocationBack returns to the state
     * list instead of closing the panel.
     */
    private var isCityRecycler: Boolean = false
    private var resume: Resume? = null
    /**
     * Written only by checkIfComplete and read by saveInfo to choose between saving and showing
     * field errors.
     */
    private var saveEnable = false
    /**
     * Tracking screen name; when it is empty, saveSectionRequest sends no tracking event.
     */
    private var screen: String = ""
    /**
     * Filled up across callbacks: country is set to "MX" when a state is picked or a postal code
     * resolves, or to a catalog id when a country is picked; saveInfo fills the rest.
     */
    private var personalData: PersonalData = PersonalData()
    /**
     * An empty id means no state is picked yet; cityCallback ignores taps until it changes.
     */
    private var stateSelected: CatalogItem = CatalogItem("", "")
    private var citySelected: CatalogItem = CatalogItem("", "")
    private var candidateName: String = ""
    private var candidateEmail: String = ""

    /**
     * Strips the parentheses, dashes and spaces added by the formatting watcher, so "(55)
     * 1234-5678" gives "5512345678", whose length of 10 is what the validity checks count.
     */
    private val phone: String
        get() {
            return binding.wizardContactPhone.text
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace(" ", "")
        }

    /**
     * Handles the state list, where ids "-1" and "-2" are the two extra rows that loadStates puts
     * on top.
     */
    private val stateCallback = object : ContactLocationAdapter.ContactLocationActions {
        override fun onItemClick(catalogItem: CatalogItem) {
            binding.wizardContactLocation.setTitle(getString(R.string.wizard_contact_location_city))
            // Picking any row here, even "-2", first assumes Mexico; the country picker later
            // overwrites the country when a country is chosen.
            personalData.country = "MX"

            stateSelected = catalogItem
            when (catalogItem.id) {
                "-1" -> useDeviceLocation()
                "-2" -> changeCountry()
                else -> showCities(catalogItem)
            }
        }
    }

    private val cityCallback = object : ContactLocationAdapter.ContactLocationActions {
        override fun onItemClick(catalogItem: CatalogItem) {
            if (stateSelected.id.isEmpty()) return

            citySelected = catalogItem
            // The reply comes back as a PostalCodeEquivalences state, which the observer passes to
            // setStateSelected.
            contactInfoWizardViewModel.getPostalCodeEquivalences("1", stateSelected.id, catalogItem.description)
            steperVisibility(true)
            binding.wizardContactLocationList.visibility = View.GONE

            // Changing this text fires the listener set in onViewCreated, which calls
            // checkIfComplete again.
            binding.wizardContactLocation.text =
                "${citySelected.description}, ${stateSelected.description}"
        }
    }

    /**
     * Stored Candidates values take priority over the name and email arguments. The title uses the
     * first space-separated word, so "Ana Ruiz" shows "Ana", and an empty name gives an empty word
     * rather than an error.
     */
    fun initContactInfo(
        resume: Resume?,
        name: String = "",
        email: String = "",
        screen: String = ""
    ) {
        this.screen = screen
        this.resume = resume

        binding.wizardContactTitle.visibility = View.VISIBLE

        candidateName = Candidates.getName(context) ?: name
        candidateEmail = Candidates.getEmail(context) ?: email

        binding.wizardContactTitle.text = getString(
            R.string.wizard_cv_contact_title,
            candidateName.split(" ")[0]
        )

        fillIfEmpty()
        setCVEverywhereIcon()

        AnimationHelper.fadeInApplyAnimation(view)
    }

    /**
     * The dialog cannot be cancelled by tapping outside, so the user must either open the system
     * location settings or dismiss it with the negative button.
     */
    private fun buildMessageNoLocation() {
        val builder =
            AlertDialog.Builder(
                requireActivity(),
                android.R.style.Theme_Material_Light_Dialog_Alert
            )
        builder.setMessage(requireActivity().getString(R.string.no_gps))
            .setCancelable(false)
            .setPositiveButton(requireActivity().getString(R.string.settings)) { _, _ ->
                requireActivity().startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
        builder.setNegativeButton(requireActivity().getString(R.string.no)) { dialog, _ ->
            dialog.cancel()
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Hides the wizard stepper while the list is open; the countries arrive later through the
     * Countries state into loadCountries.
     */
    private fun changeCountry() {
        steperVisibility(false)
        binding.wizardContactLocationList.visibility = View.VISIBLE
        contactInfoWizardViewModel.getCountries()
    }

    /**
     * An empty city list just closes the panel, with no message, unlike loadStates.
     */
    internal fun loadCities(cities: MutableList<CatalogItem>) {
        if (cities.isNotEmpty()) {
            val adapter = ContactLocationAdapter(cities, citySelected.id, true, cityCallback)

            binding.wizardContactLocationRv.layoutManager = LinearLayoutManager(context)
            binding.wizardContactLocationRv.adapter = adapter
        } else {
            steperVisibility(true)
            binding.wizardContactLocationList.visibility = View.GONE
        }
    }

    /**
     * For a foreign country, the country name is stored in personalData.city; saveInfo keeps it
     * there and clears the state and postal code.
     */
    internal fun loadCountries(countries: MutableList<CatalogItem>) {
        val adapter =
            ContactLocationAdapter(
                countries,
                "",
                true,
                object : ContactLocationAdapter.ContactLocationActions {
                    override fun onItemClick(catalogItem: CatalogItem) {
                        personalData.country = catalogItem.id
                        personalData.city = catalogItem.description

                        binding.wizardContactLocation.text = catalogItem.description
                        binding.wizardContactLocation.setTitle(getString(R.string.wizard_contact_location_country))
                        steperVisibility(true)
                        binding.wizardContactLocationList.visibility = View.GONE
                    }
                }
            )

        binding.wizardContactLocationRv.layoutManager = LinearLayoutManager(context)
        binding.wizardContactLocationRv.adapter = adapter
    }

    /**
     * The postal-code result gives the state's id and name but only the city's name, so the city
     * keeps just the part it has.
     */
    internal fun loadLocationFromPostalCode(state: String, city: String, country: String, idState: String) {
        binding.wizardContactLocation.setTitle(getString(R.string.wizard_contact_location_city))
        personalData.country = "MX"

        stateSelected = CatalogItem("", state, idState)
        citySelected = CatalogItem("", city)

        binding.wizardContactLocation.text = "$city, $state, $country"

        // The location text was just set, so the completeness check can now pass.
        checkIfComplete()

        // Hides the spinner that setCpAutocomplete or the Loading state showed.
        binding.wizardContactLocationPb.visibility = View.GONE
    }

    /**
     * Only hides errors and never shows them; showing is left to saveInfo and the phone focus
     * listener. For example, an 8-digit phone with a filled location sets saveEnable to false and
     * the fail background.
     */
    private fun checkIfComplete() {
        val validPhone = phone.length == 10
        val validLocation = binding.wizardContactLocation.text.isNotEmpty()
        if (validPhone) {
            binding.wizardContactPhone.hideError()
        }
        if (validLocation) {
            binding.wizardContactLocation.hideError()
        }
        if (validPhone && validLocation) {
            saveEnable = true
            binding.wizardContactNext.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.contact_ok
            )
        } else {
            saveEnable = false
            binding.wizardContactNext.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.contact_fail
            )
        }
    }

    /**
     * Inserts rows with ids "-1" (use location) and "-2" (other country) at positions 0 and 1,
     * which stateCallback maps to actions. This changes the list it is given, which is why the
     * observer passes a mutable copy.
     */
    internal fun loadStates(states: MutableList<CatalogItem>) {
        if (states.isNotEmpty()) {
            states.add(0, CatalogItem("-1", getString(R.string.use_your_location)))
            states.add(1, CatalogItem("-2", getString(R.string.use_other_country)))

            val adapter = ContactLocationAdapter(
                states, stateSelected.id, false, stateCallback
            )

            binding.wizardContactLocationRv.layoutManager = LinearLayoutManager(context)
            binding.wizardContactLocationRv.adapter = adapter
        } else {
            steperVisibility(true)
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(
                binding.wizardContactLocationList, getString(R.string.error_download_catalogs), 0
            ).show()
            binding.wizardContactLocationList.visibility = View.GONE
        }
    }

    /**
     * From cities it reloads the state list; from states or countries it closes the panel and
     * shows the stepper again.
     */
    private fun onLocationBack() {
        if (isCityRecycler) {
            showStates()
        } else {
            steperVisibility(true)
            binding.wizardContactLocationList.visibility = View.GONE
        }
    }

    /**
     * In the wizard, it restores the view that saveInfo hid so the user can retry; under any other
     * host the activity is finished.
     */
    internal fun onSaveError() {
        if (activity != null && (requireActivity() is WizardsActivity)) {
            (activity as WizardsActivity).dismissProgress()
            view?.let {
                Snackbar.make(it, getString(R.string.error_download_catalogs), Snackbar.LENGTH_LONG).show()
                it.visibility = View.VISIBLE
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Outside the wizard, the host must be a CVEverywhereActivity and resume must be non-null,
     * which the ResumeUpdated branch ensures by assigning it just before; otherwise the cast or
     * the !! throws.
     */
    internal fun onSaveSuccess() {
        if (activity != null && (requireActivity() is WizardsActivity)) {
            (activity as WizardsActivity).dismissProgress()
            (activity as WizardsActivity).contactInfoSuccess(personalData)
        } else {
            (activity as CVEverywhereActivity).resumeUpdated(resume!!)
        }
    }

    /**
     * Every change at five characters or more starts a new lookup, so typing a sixth character
     * triggers another request.
     */
    private fun postalCodeTextChanged(s: CharSequence?) {
        if (s != null && s.length >= 5) {
            setCpAutocomplete("" + s)
        }
    }

    /**
     * Started from onCreate; repeatOnLifecycle collects only while the fragment is at least
     * STARTED, which is after onCreateView, so the handlers can use binding. Collection is
     * cancelled on stop and restarted on the next start.
     */
    private fun startObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                contactInfoWizardViewModel.uiState.collect { state ->
                    when (state) {
                        is ContactInfoState.Loading -> {
                            binding.wizardContactLocationPb.visibility = View.VISIBLE
                        }
                        is ContactInfoState.PostalCode -> {
                            loadLocationFromPostalCode(
                                state.state,
                                state.city,
                                state.country,
                                state.idState
                            )
                        }
                        is ContactInfoState.PostalCodeEquivalences -> {
                            setStateSelected(state.personalData.state)
                        }
                        is ContactInfoState.States -> {
                            loadStates(state.states.toMutableList())
                        }
                        is ContactInfoState.Countries -> {
                            loadCountries(state.countries.toMutableList())
                        }
                        is ContactInfoState.Cities -> {
                            loadCities(state.cities.toMutableList())
                        }
                        is ContactInfoState.ResumeUpdated -> {
                            resume = state.resume
                            onSaveSuccess()
                            // Each save outcome is followed by resetState, so the outcome is
                            // handled for this save only.
                            contactInfoWizardViewModel.resetState()
                        }
                        is ContactInfoState.ResumeUpdatedError -> {
                            onSaveError()
                            contactInfoWizardViewModel.resetState()
                        }
                        else -> { }
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the host is a WizardsActivity.
     */
    private fun steperVisibility(visibility: Boolean) {
        if (activity != null && (requireActivity() is WizardsActivity)) {
            (activity as WizardsActivity).setSteperVisibility(visibility)
        }
    }

    private fun useDeviceLocation() {
        steperVisibility(true)

        binding.wizardContactLocationList.visibility = View.GONE

        getDeviceLocation()
    }

    /**
     * Returns true only when neither fine nor coarse location is granted, meaning a permission
     * request is needed.
     */
    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            App.appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    App.appContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Without permission, it requests fine location with request code 300 and stops. Otherwise it
     * reads the last known location and reverse-geocodes up to two addresses, using the first. An
     * empty result throws IndexOutOfBoundsException, which the catch logs. Only a Mexican address
     * fills the postal code, and that text change starts the postal-code lookup.
     */
    fun getDeviceLocation() {
        if (checkPermission()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                300
            )
        } else {
            statusCheck()
            // The activity-scoped listener is removed when the activity stops; a null location
            // leaves the fields unchanged.
            fusedLocationClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location ->
                if (location != null) {
                    try {
                        val geocoder = Geocoder(requireContext(), Locale.getDefault())
                        val addresses =
                            geocoder.getFromLocation(location.latitude, location.longitude, 2)

                        val address = addresses!![0]

                        if (address.countryCode == "MX") {
                            binding.wizardContactLocation.text = ""
                            binding.wizardContactCP.setText(address.postalCode ?: "")
                        }
                    } catch (e: Exception) {
                        Print.e(javaClass.name, e.message, e.cause)
                    }
                }
            }
        }
    }

    /**
     * Checks only the GPS provider, so the dialog appears even when a network provider could
     * supply a location; the location query still goes ahead either way.
     */
    private fun statusCheck() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildMessageNoLocation()
        }
    }

    /**
     * Keeps only the state reported by the postal-code equivalences, with empty first and second
     * fields.
     */
    internal fun setStateSelected(state: String) {
        stateSelected = CatalogItem("", "", state)
    }

    /**
     * With a non-Mexican country, the state and postal code are blanked and the country name stays
     * in city. With Mexico, they come from stateSelected, citySelected and the trimmed postal-code
     * field. The view is hidden while saving, and onSaveError shows it again.
     */
    private fun saveInfo() {
        if (saveEnable) {
            personalData.name = candidateName
            personalData.email = candidateEmail

            if (personalData.country != "MX") {
                personalData.state = ""
                personalData.postalCode = ""
            } else {
                personalData.country = "MX"
                personalData.state = stateSelected.id
                personalData.city = citySelected.description
                personalData.postalCode = binding.wizardContactCP.text.trim().toString()
            }

            personalData.phone = phone

            view?.visibility = View.GONE

            saveSectionRequest()
        } else {
            // The digits are counted, as checkIfComplete does, so a formatted number with fewer
            // than ten digits is flagged too.
            if (phone.length != 10) {
                binding.wizardContactPhone.showError(getString(R.string.wizard_invalid_phone))
            }

            if (binding.wizardContactLocation.text.isEmpty()) {
                binding.wizardContactLocation.showError(getString(R.string.wizard_required_location))
            }
        }
    }

    /**
     * Clearing the location text runs checkIfComplete through its listener, so saving stays
     * disabled until the PostalCode state fills the location again.
     */
    private fun setCpAutocomplete(postalCode: String) {
        Utils.hideKeyboard(binding.wizardContactCP)
        binding.wizardContactLocation.text = ""
        binding.wizardContactLocationPb.visibility = View.VISIBLE
        contactInfoWizardViewModel.getPostalCodeData(postalCode)
    }

    /**
     * Outside the wizard, a non-empty screen sends a tracking event and needs resume to be
     * non-null. The first updater built from personalData is saved, and the result returns as
     * ResumeUpdated or ResumeUpdatedError.
     */
    private fun saveSectionRequest() {
        val isWizard = activity != null && (requireActivity() is WizardsActivity)
        if (screen.length > 0 && !isWizard) {
            AWSTracking.sendResumeAWSTracking(
                resume!!.id,
                "agregar",
                "click",
                "datos_de_contacto_cv_everywhere",
                screen
            )
        }
        if (isWizard) {
            (activity as WizardsActivity).showProgress()
        }

        val updater = ResumeModel().getUpdaterPersonalInfo(personalData)[0]
        contactInfoWizardViewModel.saveInfo(updater)
    }

    /**
     * Under CVEverywhereActivity, it pins the next button's top to its parent and swaps its image;
     * requestLayout applies the changed layout params.
     */
    private fun setCVEverywhereIcon() {
        if (activity is CVEverywhereActivity) {
            (binding.wizardContactNext.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = binding.wizardContactNextParent.id
            }.also {
                binding.wizardContactNext.requestLayout()
            }
            binding.wizardContactNext.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.cv_everywhere_next
                )
            )
        }
    }

    /**
     * The back control shows a chevron here; the cities arrive through the Cities state into
     * loadCities.
     */
    private fun showCities(catalogItem: CatalogItem) {
        isCityRecycler = true
        binding.wizardContactLocationClose.setImageResource(R.drawable.ic_chevron_left)
        binding.wizardContactLocationTitle.setText(R.string.wizard_contact_location_city)

        contactInfoWizardViewModel.getCitiesByState(catalogItem.id)
    }

    /**
     * Hides the stepper while the list is open; the states arrive through the States state into
     * loadStates.
     */
    private fun showStates() {
        isCityRecycler = false
        steperVisibility(false)
        binding.wizardContactLocationList.visibility = View.VISIBLE
        contactInfoWizardViewModel.getStates()
    }

    /**
     * Prefills only empty fields. Setting the postal code fires postalCodeTextChanged, so a stored
     * code of five or more characters starts a lookup at once.
     */
    private fun fillIfEmpty() {
        resume?.let { currentResume ->
            if (binding.wizardContactPhone.text.isEmpty() && currentResume.phone.isNotEmpty()) {
                binding.wizardContactPhone.setText(currentResume.phone)
            }

            if (binding.wizardContactCP.text.isEmpty() && currentResume.postalCode.isNotEmpty()) {
                binding.wizardContactCP.setText(currentResume.postalCode)
            }
        }
    }

    /**
     * Runs on every phone text change, on focus loss with a valid number and on the Done action;
     * each run swaps in a new PhoneNumberFormattingTextWatcher and re-evaluates completeness.
     */
    private fun formatPhone() {
        binding.wizardContactPhone.removeTextChangedListener()
        binding.wizardContactPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        checkIfComplete()
    }

    /**
     * Runs once for each fragment instance, so only one collector is ever launched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.wizardContactCP.onTextChanged { postalCodeTextChanged(it) }

        binding.wizardContactPhone.onTextChanged { formatPhone() }

        // Stricter than checkIfComplete: besides needing 10 digits, it rejects a number that
        // starts with 0 or 1, so "0123456789" shows an error here but still counts as complete.
        binding.wizardContactPhone.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val phone = phone

                if (phone.length != 10 || phone.substring(0, 1) == "0" ||
                    phone.substring(0, 1) == "1"
                ) {
                    binding.wizardContactPhone.showError(getString(R.string.wizard_invalid_phone))
                } else {
                    binding.wizardContactPhone.hideError()
                    binding.wizardContactPhone.clearFocus()
                    formatPhone()
                }
            }
        }

        // Returns true for every action, so the field consumes all editor actions, not only Done.
        binding.wizardContactPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                formatPhone()
                activity?.let { it.hideKeyboard() }
            }
            true
        }

        binding.wizardContactLocation.onTextChanged { checkIfComplete() }

        binding.wizardContactLocation.setOnClickListener { showStates() }

        binding.wizardContactLocationClose.setOnClickListener { onLocationBack() }

        binding.wizardContactNext.setOnClickListener { saveInfo() }

        // Built from the application context rather than the activity.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(App.appContext)

        binding.wizardContactUseLocation.setOnClickListener { getDeviceLocation() }

        super.onViewCreated(view, savedInstanceState)

        // Hides the phone field from UXCam session recordings.
        UXCam.occludeSensitiveView(binding.wizardContactPhone)
    }
}
