/*
 * Collects a candidate's phone number and location, validates them, and saves them as contact data
 * on the candidate's resume. The city field can be filled in three ways: a postal-code lookup, the
 * device's last known location turned into a postal code, or an overlay that lists states, then
 * cities, or countries. Every path writes into the shared address, selectedState and selectedCity.
 * updateSubmitState keeps isFormValid in step with the phone and city fields. submitContact builds
 * the final ContactInfo and sends it, and the host activity gets the result. bindCandidate must be
 * called only after the view exists.
 */
package mx.com.caldalor.wizard.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.uxcam.UXCam
import mx.com.caldalor.account.ProfileInfo

import mx.com.caldalor.analytics.AnalyticsTracker

import mx.com.caldalor.resume20.personaldata.ContactInfo
import java.util.Locale
import mx.com.caldalor.App
import mx.com.caldalor.ViewIds as Ids
import mx.com.caldalor.R
import mx.com.caldalor.component.CustomInputText
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.helper.HelperUtils
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.wizard.WizardsActivity
import mx.com.caldalor.logging.AppLogger
import mx.com.caldalor.analytics.ScreenTracker

import mx.com.caldalor.resume20.PersonalDataService
import mx.com.caldalor.resume20.personaldata.PostalCodeLookup.PostalCodeCallback
import mx.com.caldalor.resume20.personaldata.PostalCodeLookup
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.utils.ViewUtils


class ContactInfoWizardFragment : Fragment() {
  private var candidate: Resume? = null
  /**
   * Maps view ids to views already found in the current hierarchy. onDestroyView clears it so a
   * recreated view never gets views from the old one.
   */
  val viewCache: MutableMap<Int, View> = LinkedHashMap()
  private var screenName: String = ""
  /**
   * Builds up country, state, city and contact fields across lookups and picker choices;
   * submitContact fills in the remaining fields just before saving.
   */
  private var address: ContactInfo = ContactInfo()
  /**
   * Starts with an empty id and description. A postal-code lookup sets only the id, and a state
   * pick sets the whole item, including the -1 and -2 sentinel rows.
   */
  private var selectedState: CatalogItem = CatalogItem("", "")
  private var selectedCity: CatalogItem = CatalogItem("", "")
  private var locationClient: FusedLocationProviderClient? = null
  private var candidateName: String = ""
  private var candidateEmail: String = ""
  /**
   * Written only by updateSubmitState and read by submitContact to choose between saving and
   * showing field errors.
   */
  private var isFormValid: Boolean = false
  /**
   * True while the overlay shows a city list, so the back button reloads the states instead of
   * closing the overlay.
   */
  private var hasStateList: Boolean = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_contact_info_wizard, container, false)
  }

  /**
   * Listeners are wired here because the view is already attached, so findViewCached can resolve
   * every id.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (findViewCached(Ids.postalCodeInput) as CustomInputText).setOnTextChangedListener { s ->
      // Looks up the postal code once at least five characters are typed
      if (s != null && s.length >= 5) lookUpPostalCode(s.toString())
    }
    (findViewCached(Ids.phoneInput) as CustomInputText).setOnTextChangedListener { setupPhoneField() }
    (findViewCached(Ids.phoneInput) as CustomInputText).setOnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        // The phone counts as valid on losing focus only with exactly ten digits and a first digit
        // other than 0 or 1: "(55) 1234-5678" becomes "5512345678" and passes, while "0123456789"
        // fails.
        val digits = getPhoneDigits()
        if (digits.length == 10 && digits.substring(0, 1) != "0" && digits.substring(0, 1) != "1") {
          (findViewCached(Ids.phoneInput) as CustomInputText).clearError()
          (findViewCached(Ids.phoneInput) as CustomInputText).clearFocus()
          // Reinstalls the formatting watcher and rechecks whether the form can be submitted.
          setupPhoneField()
        } else {
          (findViewCached(Ids.phoneInput) as CustomInputText).showError(getString(R.string.text_phone_required))
        }
      }
    }
    (findViewCached(Ids.phoneInput) as CustomInputText).setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        setupPhoneField()
        activity?.let { ViewUtils.hideKeyboard(it) }
      }
      // Returning true consumes every editor action, not just Done.
      true
    }
    (findViewCached(Ids.cityInput) as CustomInputText).setOnTextChangedListener { updateSubmitState() }
    (findViewCached(Ids.cityInput) as CustomInputText).setOnClickListener { loadStates() }
    (findViewCached(Ids.catalogBackButton) as ImageView).setOnClickListener { onBackNavigation() }
    (findViewCached(Ids.saveButton) as ImageView).setOnClickListener { submitContact() }
    locationClient = LocationServices.getFusedLocationProviderClient(App.getAppContext())
    (findViewCached(Ids.useLocationText) as TextView).setOnClickListener { requestLocation() }
    super.onViewCreated(view, savedInstanceState)
    UXCam.occludeSensitiveView(findViewCached(Ids.phoneInput) as CustomInputText)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }

  /**
   * Needs the view to exist, because each findViewCached result is cast to a non-null type and
   * that cast fails on null.
   */
  fun bindCandidate(candidate: Resume?, name: String = "", email: String = "", screen: String = "") {
    screenName = screen
    this.candidate = candidate
    (findViewCached(Ids.greetingText) as TextView).visibility = View.VISIBLE
    // Values stored in ProfileInfo win; the arguments are used only when ProfileInfo returns null.
    candidateName = ProfileInfo.name(context) ?: name
    candidateEmail = ProfileInfo.email(context) ?: email
    // Takes the text before the first space, so "Ana María" greets "Ana" and an empty name gives
    // an empty greeting name.
    val firstName = candidateName.split(" ")[0]
    (findViewCached(Ids.greetingText) as TextView).text = getString(R.string.wizard_great_name, firstName)
    prefillFields()
    showSuccessIcon()
    ScreenTracker.track(view)
  }

  /**
   * Fills only fields that are still empty, so anything already typed is kept; with no candidate
   * nothing happens.
   */
  private fun prefillFields() {
    val data = candidate ?: return
    if ((findViewCached(Ids.phoneInput) as CustomInputText).text.isEmpty()) {
      if (data.phone.isNotEmpty()) (findViewCached(Ids.phoneInput) as CustomInputText).text = data.phone
    }
    if ((findViewCached(Ids.postalCodeInput) as CustomInputText).text.isEmpty()) {
      if (data.postalCode.isNotEmpty()) (findViewCached(Ids.postalCodeInput) as CustomInputText).text = data.postalCode
    }
  }

  /**
   * Clearing first keeps formatting watchers from stacking up when this runs on every text change.
   */
  private fun setupPhoneField() {
    (findViewCached(Ids.phoneInput) as CustomInputText).clearTextWatchers()
    (findViewCached(Ids.phoneInput) as CustomInputText).addTextWatcher(PhoneNumberFormattingTextWatcher())
    updateSubmitState()
  }

  /**
   * The form is ready when the phone has ten digits and the city field has text; the save button
   * background shows that state.
   */
  private fun updateSubmitState() {
    val phoneOk = getPhoneDigits().length == 10
    val cityOk = (findViewCached(Ids.cityInput) as CustomInputText).text.isNotEmpty()
    if (phoneOk) (findViewCached(Ids.phoneInput) as CustomInputText).clearError()
    if (cityOk) (findViewCached(Ids.cityInput) as CustomInputText).clearError()
    if (phoneOk && cityOk) {
      isFormValid = true
      (findViewCached(Ids.saveButton) as ImageView).background =
        ContextCompat.getDrawable(requireContext(), R.drawable.background_buttons_colors_skill)
    } else {
      isFormValid = false
      (findViewCached(Ids.saveButton) as ImageView).background =
        ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_gray)
    }
  }

  /**
   * Only inside CVEverywhereActivity: anchors the save button to the end of the form and swaps in
   * the success icon.
   */
  private fun showSuccessIcon() {
    if (activity !is CVEverywhereActivity) return
    val params = (findViewCached(Ids.saveButton) as ImageView).layoutParams as ConstraintLayout.LayoutParams
    params.endToEnd = (findViewCached(Ids.contactFormLayout) as ConstraintLayout).id
    (findViewCached(Ids.saveButton) as ImageView).requestLayout()
    (findViewCached(Ids.saveButton) as ImageView).setImageDrawable(
      ContextCompat.getDrawable(requireContext(), R.drawable.ic_success_white)
    )
  }

  /**
   * Clears the city field and shows progress. A found code then fills the city as "cityName,
   * stateId, countryCode", for example "Puebla, 21, MX".
   */
  private fun lookUpPostalCode(zipCode: String) {
    HelperUtils.hideKeyboard(findViewCached(Ids.postalCodeInput) as CustomInputText)
    (findViewCached(Ids.cityInput) as CustomInputText).text = ""
    (findViewCached(Ids.postalCodeProgress) as ProgressBar).visibility = View.VISIBLE
    PostalCodeLookup.lookUp(context, zipCode, object : PostalCodeCallback {
      override fun onResult(info: ContactInfo?) {
        (findViewCached(Ids.postalCodeProgress) as ProgressBar).visibility = View.GONE
        if (info != null) {
          (findViewCached(Ids.cityInput) as CustomInputText).setTitle(getString(R.string.text_city))
          // A postal-code match always means Mexico. The state id and city name are kept apart so
          // submitContact can send them as separate fields.
          address.setCountryCode("MX")
          selectedState = CatalogItem(info.stateId, "")
          selectedCity = CatalogItem("", info.cityName)
          (findViewCached(Ids.cityInput) as CustomInputText).text = info.cityName + ", " + info.stateId + ", " + info.countryCode
          updateSubmitState()
        } else {
          (findViewCached(Ids.cityInput) as CustomInputText).text = ""
        }
      }
    })
    // Hides the progress bar even when the lookup does not answer
    Handler().postDelayed({
      (findViewCached(Ids.postalCodeProgress) as ProgressBar?)?.visibility = View.GONE
    }, 5000)
  }

  /**
   * From a city list, back returns to the states; from the states, it closes the overlay and shows
   * the wizard stepper again.
   */
  private fun onBackNavigation() {
    if (hasStateList) {
      loadStates()
    } else {
      setWizardNavEnabled(true)
      (findViewCached(Ids.catalogContainer) as ConstraintLayout).visibility = View.GONE
    }
  }

  /**
   * Without permission it only asks for it and returns, so location is read on a later call. A
   * disabled GPS shows the settings dialog, but the last known location is still read.
   */
  fun requestLocation() {
    if (lacksLocationPermission()) {
      ActivityCompat.requestPermissions(
        requireActivity(),
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        MY_PERMISSIONS_REQUEST
      )
      return
    }
    checkLocationEnabled()
    locationClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location ->
      if (location == null) return@addOnSuccessListener
      try {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // Up to two results are asked for, and only the first is used.
        val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 2)
        // A null or empty result list throws here and ends in the catch below.
        val first = addresses!![0]
        // Only a Mexican address fills the postal code; any other country leaves the form
        // unchanged.
        if (first.countryCode == "MX") {
          (findViewCached(Ids.cityInput) as CustomInputText).text = ""
          (findViewCached(Ids.postalCodeInput) as CustomInputText).text = first.postalCode ?: ""
        }
      } catch (e: Exception) {
        AppLogger.log(javaClass.name, e.message, e.cause)
      }
    }
  }

  /**
   * Only the GPS provider is checked; the network provider is not considered.
   */
  private fun checkLocationEnabled() {
    val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) showLocationDialog()
  }

  private fun showLocationDialog() {
    val builder = AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Light_Dialog_Alert)
    builder.setMessage(requireActivity().getString(R.string.set_location))
      .setCancelable(false)
      .setPositiveButton(requireActivity().getString(R.string.si)) { _, _ ->
        requireActivity().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
      }
      .setNegativeButton(requireActivity().getString(R.string.no)) { dialog, _ -> dialog.cancel() }
    val alert = builder.create()
    alert.show()
  }

  /**
   * True only when both fine and coarse location are missing, so coarse alone counts as having
   * location access.
   */
  private fun lacksLocationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
      App.getAppContext(),
      Manifest.permission.ACCESS_FINE_LOCATION
    ) != PackageManager.PERMISSION_GRANTED &&
      ContextCompat.checkSelfPermission(
        App.getAppContext(),
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
  }

  /**
   * Hides or shows the wizard stepper. It does nothing when the fragment is detached or hosted
   * outside WizardsActivity.
   */
  private fun setWizardNavEnabled(enabled: Boolean) {
    val host = activity ?: return
    if (requireActivity() is WizardsActivity) (host as WizardsActivity).setSteperVisibility(enabled)
  }

  /**
   * Opens the overlay on the state list. On an empty result it shows an error and closes the
   * overlay again, restoring the stepper.
   */
  private fun loadStates() {
    hasStateList = false
    setWizardNavEnabled(false)
    (findViewCached(Ids.catalogContainer) as ConstraintLayout).visibility = View.VISIBLE
    LookUpCatalogs.getStates(context) { states ->
      if (states.isNotEmpty()) {
        // Extra entries on top: use the current location, or pick another country
        states.add(0, CatalogItem("-1", getString(R.string.get_gelocation)))
        // The returned list is changed in place, and the sentinel ids "-1" and "-2" are what
        // stateListener switches on.
        states.add(1, CatalogItem("-2", getString(R.string.change_country)))
        // selectedState.id marks the current state in the list.
        val adapter = CatalogAdapter(states, selectedState.id, false, stateListener)
        (findViewCached(Ids.catalogList) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findViewCached(Ids.catalogList) as RecyclerView).adapter = adapter
      } else {
        setWizardNavEnabled(true)
        Snackbar.make(
          findViewCached(Ids.catalogContainer) as ConstraintLayout,
          getString(R.string.general_error),
          Snackbar.LENGTH_LONG
        ).show()
        (findViewCached(Ids.catalogContainer) as ConstraintLayout).visibility = View.GONE
      }
    }
  }

  /**
   * Switches the overlay title to city and sets hasStateList so back returns to the states; a null
   * or empty city list closes the overlay.
   */
  private fun loadCities(state: CatalogItem) {
    (findViewCached(Ids.catalogBackButton) as ImageView).setImageResource(R.drawable.ic_arrow_back_black)
    (findViewCached(Ids.catalogTitle) as TextView).setText(R.string.text_city)
    hasStateList = true
    LookUpCatalogs.getCitiesByState(context, state.id) { cities ->
      if (cities.isNullOrEmpty()) {
        setWizardNavEnabled(true)
        (findViewCached(Ids.catalogContainer) as ConstraintLayout).visibility = View.GONE
      } else {
        val adapter = CatalogAdapter(cities, selectedCity.id, true, cityListener)
        (findViewCached(Ids.catalogList) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findViewCached(Ids.catalogList) as RecyclerView).adapter = adapter
      }
    }
  }

  /**
   * The country list is read without waiting on a callback. Picking a country stores its code and
   * name and shows the name in the city field under a country title.
   */
  private fun showCountries() {
    setWizardNavEnabled(false)
    (findViewCached(Ids.catalogContainer) as ConstraintLayout).visibility = View.VISIBLE
    val countries = LookUpCatalogs.getCountries(context)
    val adapter = CatalogAdapter(countries, "", true, object : CatalogAdapter.Listener {
      override fun onItemSelected(item: CatalogItem) {
        address.setCountryCode(item.id)
        address.setCountryName(item.description)
        (findViewCached(Ids.cityInput) as CustomInputText).text = item.description
        (findViewCached(Ids.cityInput) as CustomInputText).setTitle(getString(R.string.text_country))
        setWizardNavEnabled(true)
        (findViewCached(Ids.catalogContainer) as ConstraintLayout).visibility = View.GONE
      }
    })
    (findViewCached(Ids.catalogList) as RecyclerView).layoutManager = LinearLayoutManager(context)
    (findViewCached(Ids.catalogList) as RecyclerView).adapter = adapter
  }

  /**
   * For Mexico it sends the selected state id, city name and trimmed postal code. For any other
   * country it clears the state and sends an empty postal code. The whole view is hidden while
   * saving.
   */
  private fun submitContact() {
    if (isFormValid) {
      address.setName(candidateName)
      address.setEmail(candidateEmail)
      val postalCode: String
      if (address.countryCode != "MX") {
        // Outside Mexico neither state nor postal code is sent
        address.setStateId("")
        postalCode = ""
      } else {
        address.setCountryCode("MX")
        address.setStateId(selectedState.id)
        address.setCity(selectedCity.description)
        postalCode = (findViewCached(Ids.postalCodeInput) as CustomInputText).text.trim().toString()
      }
      address.setPostalCode(postalCode)
      address.setPhone(getPhoneDigits())
      view?.visibility = View.GONE
      saveContactInfo()
    } else {
      // Each failing field gets its own error, so both can show at once.
      if (getPhoneDigits().length != 10) {
        (findViewCached(Ids.phoneInput) as CustomInputText).showError(getString(R.string.text_phone_required))
      }
      if ((findViewCached(Ids.cityInput) as CustomInputText).text.isEmpty()) {
        (findViewCached(Ids.cityInput) as CustomInputText).showError(getString(R.string.text_city_required))
      }
    }
  }

  /**
   * The host type is fixed when the save starts. Analytics are sent only outside the wizard and
   * only when a screen name was given, which needs a non-null candidate.
   */
  private fun saveContactInfo() {
    val isWizard = activity != null && requireActivity() is WizardsActivity
    if (screenName.isNotEmpty() && !isWizard) {
      AnalyticsTracker.track(candidate!!.id, "agregar", "click",
        "datos_de_contacto_cv_everywhere", screenName)
    }
    val request = ResumeSaveRequest(object : SaveCallback {
      override fun onSuccess(result: Resume?) {
        // The wizard gets the personal data built from address; any other host must be a
        // CVEverywhereActivity and gets a non-null result.
        if (isWizard) {
          (activity as WizardsActivity).dismissProgress()
          (activity as WizardsActivity).contactInfoSuccess(address.toPersonalData())
        } else {
          (activity as CVEverywhereActivity).resumeUpdated(result!!)
        }
      }

      // In the wizard the error shows in a snackbar and the hidden view returns so the user can
      // retry; any other host finishes its activity.
      override fun onError(error: ApiError?) {
        if (isWizard) {
          (activity as WizardsActivity).dismissProgress()
          view?.let {
            val msg = error?.message ?: getString(R.string.general_error)
            Snackbar.make(it, msg, Snackbar.LENGTH_LONG).show()
            view?.visibility = View.VISIBLE
          }
        } else {
          activity?.finish()
        }
      }
    })
    // Progress starts before the request, and both wizard callbacks dismiss it.
    if (isWizard) (activity as WizardsActivity).showProgress()
    request.execute(activity, PersonalDataService().buildBody(address))
  }

  /**
   * Removes the brackets, dashes and spaces added by the formatting watcher: "(55) 1234-5678"
   * gives "5512345678". Any other character, such as "+", stays and breaks the ten-digit check.
   */
  private fun getPhoneDigits(): String {
    return (findViewCached(Ids.phoneInput) as CustomInputText).text.toString()
      .replace("(", "")
      .replace(")", "")
      .replace("-", "")
      .replace(" ", "")
  }

  /**
   * Checks the cache first, then searches the current view, and stores only views it finds. It
   * returns null when there is no view or the id is not in the layout.
   */
  fun findViewCached(viewId: Int): View? {
    var cached = viewCache[viewId]
    if (cached == null && view != null) {
      cached = view!!.findViewById(viewId)
      if (cached != null) viewCache[viewId] = cached
    }
    return cached
  }

  /**
   * Every pick sets the country to Mexico and stores the item as the state, including the
   * sentinels. "-1" closes the overlay and reads the device location, "-2" opens the country list,
   * and any other id loads that state's cities.
   */
  private val stateListener = object : CatalogAdapter.Listener {
    override fun onItemSelected(item: CatalogItem) {
      (findViewCached(Ids.cityInput) as CustomInputText).setTitle(getString(R.string.text_city))
      address.setCountryCode("MX")
      selectedState = item
      when (item.id) {
        "-1" -> onLocationUnavailable()
        "-2" -> showCountries()
        else -> loadCities(item)
      }
    }
  }

  /**
   * Needs a state id that parses as an integer, since it is passed through toInt. The lookup
   * callback later replaces selectedState with just the returned id.
   */
  private val cityListener = object : CatalogAdapter.Listener {
    override fun onItemSelected(item: CatalogItem) {
      if (selectedState.id.isNullOrEmpty()) return
      selectedCity = item
      PostalCodeLookup.fetchCity(context, 1, selectedState.id.toInt(), item.description,
        object : PostalCodeCallback {
          override fun onResult(info: ContactInfo?) {
            val stateId = info?.stateId ?: ""
            selectedState = CatalogItem(stateId, "")
          }
        })
      setWizardNavEnabled(true)
      (findViewCached(Ids.catalogContainer) as ConstraintLayout).visibility = View.GONE
      (findViewCached(Ids.cityInput) as CustomInputText).text = selectedCity.description + ", " + selectedState.description
    }
  }

  /**
   * Closes the overlay and restores the stepper before the location request, so a permission
   * prompt or the settings dialog appears over the form.
   */
  private fun onLocationUnavailable() {
    setWizardNavEnabled(true)
    (findViewCached(Ids.catalogContainer) as ConstraintLayout).visibility = View.GONE
    requestLocation()
  }

  companion object {
    /**
     * Request code passed with the location permission request.
     */
    private const val MY_PERMISSIONS_REQUEST: Int = 300
  }
}
