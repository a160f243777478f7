/*
 * Collects a candidate's birth, residence and academic details, validates them and sends them
 * through ExtendedInfoViewModel as the JSON built by ExtendedInfo.toString. onCreate builds the
 * form, starts collecting uiState and requests countries, academic levels, institutions and
 * careers; each success state replaces one spinner's adapter, always with a placeholder row at
 * index 0. Picking a birth or residence country requests states tagged BIRTH or RESIDENCE, and
 * picking a residence state requests cities, so those spinners fill in a cascade. Sending checks
 * fields in screen order and stops at the first failure; success returns RESULT_OK and closes the
 * screen.
 */
package mx.com.caldalor.manpower

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.component.CustomSpinnerAdapter
import mx.com.caldalor.component.SpinnerOcc
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.databinding.ActivityExtendedInfoBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.StringHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.utils.tagManager.AWSTracking

 /**
  * Tags sent with a states request and handed back in SuccessGetStates; loadStates fills the birth
  * state spinner for BIRTH_COUNTRY and the residence state spinner for any other tag.
  */
 const val BIRTH_COUNTRY = "BIRTH"
 const val RESIDENCE_COUNTRY = "RESIDENCE"
 /**
  * Fixed argument for the academic level, institution and career requests made in onCreate.
  */
 const val COUNTRY_MX = "MX"

@AndroidEntryPoint
class ExtendedInfoActivity : Hilt_ExtendedInfoActivity() {

    private val viewModel: ExtendedInfoViewModel by viewModels()
    /**
     * Inflated on first access, which is setContentView in onCreate; every later access returns
     * the same views.
     */
    private val binding: ActivityExtendedInfoBinding by lazy {
        ActivityExtendedInfoBinding.inflate(layoutInflater)
    }

    private var applyData: ApplyData? = null

    /**
     * Builds an ExtendedInfo from the current inputs. Spinners give the id of their selected
     * CatalogItem, which is empty while the placeholder row is selected; the casts hold because
     * every adapter set on these spinners is built from initList output. Impairment is not read
     * here, so it stays empty and toString leaves it out.
     */
    private fun getFormData(): ExtendedInfo {
        return ExtendedInfo().apply {
            name = binding.fullname.text.toString()
            lastName = binding.manpowerLastName.text.toString()
            secondLastName = binding.manpowerSecondLastName.text.toString()
            birthCountry = (binding.manpowerBirthCountry.selectedItem as CatalogItem).id
            birthState = (binding.manpowerBirthState.selectedItem as CatalogItem).id
            nationalId = binding.manpowerNationalId.text.toString()
            rfc = binding.manpowerRFC.text.toString()
            socialSecurityNumber = binding.manpowerSocialSecurityNumber.text.toString()
            residenceCountry = (binding.manpowerResidenceCountry.selectedItem as CatalogItem).id
            residenceState = (binding.manpowerResidenceState.selectedItem as CatalogItem).id
            residenceCity = (binding.manpowerResidenceCity.selectedItem as CatalogItem).id
            neighborhood = binding.manpowerNeighborhood.text.toString()
            street = binding.manpowerStreet.text.toString()
            streetNumber = binding.manpowerStreetNumber.text.toString()
            apartmentNumber = binding.manpowerApartmentNumber.text.toString()
            academicLevel = (binding.manpowerAcademicLevel.selectedItem as CatalogItem).id
            school = (binding.manpowerSchool.selectedItem as CatalogItem).id
            career = (binding.manpowerCareer.selectedItem as CatalogItem).id
        }
    }

    /**
     * Prefills the name fields, gives each catalog spinner an adapter holding only its placeholder
     * so selectedItem is never null before data arrives, then wires the cascade listeners and the
     * send button. It runs before any catalog request in onCreate; run later, it would replace
     * loaded catalogs with empty ones.
     */
    private fun init() {
        // Splits the stored candidate name into three parts; the !! throws if no name is stored.
        val (name, lastName, secondLastName) = StringHelper.separateNames(Candidates.getName(this)!!)

        binding.fullname.setText(name)
        binding.manpowerLastName.setText(lastName)
        binding.manpowerSecondLastName.setText(secondLastName)

        binding.manpowerBirthCountry.registerLabel(binding.manpowerBirthCountryLabel)
        binding.manpowerBirthState.registerLabel(binding.manpowerBirthStateLabel)

        // Each spinner gets its own fresh ArrayList, so list is reassigned rather than one list
        // being shared and gaining another placeholder on every initList call.
        var list = initList(getString(R.string.manpower_select_birth_state), ArrayList())
        binding.manpowerBirthState.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerBirthState.setSelection(0)

        list = initList(getString(R.string.manpower_select_birth_state), ArrayList())
        binding.manpowerBirthCountry.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerBirthCountry.setSelection(0)

        binding.manpowerResidenceCountry.registerLabel(binding.manpowerResidenceCountryLabel)
        binding.manpowerResidenceState.registerLabel(binding.manpowerResidenceStateLabel)

        list = initList(getString(R.string.manpower_select_residence_state), ArrayList())
        binding.manpowerResidenceState.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerResidenceState.setSelection(0)

        list = initList(getString(R.string.manpower_select_birth_state), ArrayList())
        binding.manpowerResidenceCountry.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerResidenceCountry.setSelection(0)

        binding.manpowerResidenceCity.registerLabel(binding.manpowerResidenceCityLabel)

        list = initList(getString(R.string.manpower_select_residence_city), ArrayList())
        binding.manpowerResidenceCity.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerResidenceCity.setSelection(0)

        binding.manpowerAcademicLevel.registerLabel(binding.manpowerAcademicLevelLabel)

        list = initList(getString(R.string.manpower_select_academic_level), ArrayList())
        binding.manpowerAcademicLevel.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerAcademicLevel.setSelection(0)

        binding.manpowerSchool.registerLabel(binding.manpowerSchoolLabel)

        list = initList(getString(R.string.manpower_select_school), ArrayList())
        binding.manpowerSchool.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerSchool.setSelection(0)

        binding.manpowerCareer.registerLabel(binding.manpowerCareerLabel)

        list = initList(getString(R.string.manpower_select_career), ArrayList())
        binding.manpowerCareer.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerCareer.setSelection(0)

        binding.manpowerBirthCountry.registerLabel(binding.manpowerBirthCountryLabel)
        // A new country's states replace the birth state adapter once they arrive, which puts that
        // spinner back on its placeholder, so a state from the previous country does not stay
        // selected.
        binding.manpowerBirthCountry.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.setSpinnerLabelVisibility(binding.manpowerBirthCountryLabel, position)
                val idParent = (parent?.selectedItem as CatalogItem).id
                // The "BIRTH" tag comes back in the state and tells loadStates which spinner to
                // fill. The placeholder row sends no states request.
                if (idParent.isNotEmpty()) {
                    viewModel.getStates(idParent, BIRTH_COUNTRY)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        })

        binding.manpowerResidenceCountry.registerLabel(binding.manpowerResidenceCountryLabel)
        // Mirrors the birth country listener but tags the request RESIDENCE, so the result lands
        // in the residence state spinner and, through it, drives the city request.
        binding.manpowerResidenceCountry.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.setSpinnerLabelVisibility(binding.manpowerResidenceCountryLabel, position)
                val idParent = (parent?.selectedItem as CatalogItem).id
                if (idParent.isNotEmpty()) {
                    viewModel.getStates(idParent, RESIDENCE_COUNTRY)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        })

        // Birth state, city, academic level, school and career listeners only update their
        // floating labels and send no requests.
        binding.manpowerBirthState.setOnItemSelectedListener(
            newGenericItemSelected(
                binding.manpowerBirthStateLabel
            )
        )
        binding.manpowerResidenceState.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.setSpinnerLabelVisibility(binding.manpowerResidenceStateLabel, position)
                // A state row carries its country in idParent, so the city request takes both ids
                // from this one row without reading the country spinner. Because the check uses
                // ||, only a row whose two ids are both empty sends nothing.
                val countryId = (parent?.selectedItem as CatalogItem).idParent
                val stateId = (parent?.selectedItem as CatalogItem).id

                if (stateId.isNotEmpty() || countryId.isNotEmpty()) {
                    viewModel.getCities(countryId, stateId)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        })

        binding.manpowerResidenceCity.setOnItemSelectedListener(
            newGenericItemSelected(
                binding.manpowerResidenceCityLabel
            )
        )
        binding.manpowerAcademicLevel.setOnItemSelectedListener(
            newGenericItemSelected(
                binding.manpowerAcademicLevelLabel
            )
        )
        binding.manpowerSchool.setOnItemSelectedListener(
            newGenericItemSelected(
                binding.manpowerSchoolLabel
            )
        )
        binding.manpowerCareer.setOnItemSelectedListener(
            newGenericItemSelected(
                binding.manpowerCareerLabel
            )
        )

        binding.llNoticePrivacyManpower.setOnClickListener { showTermsAndConditions() }

        // Validation stops at the first bad field; only a fully valid form is sent, as the JSON
        // string from ExtendedInfo.toString, and the outcome arrives later as a SuccessSend or
        // Error state.
        binding.manpowerButtonSend.setOnClickListener {
            Utils.hideKeyboard(it)
            val data = getFormData()
            if (validateFields(data)) {
                viewModel.sendExtendedInfo(data.toString())
            }
        }
    }

    /**
     * Inserts a placeholder row with an empty id at index 0 of the given list, in place, and
     * returns the same list: a catalog of 3 items becomes 4, with the real items at positions 1 to
     * 3. Validation treats position 0 as nothing chosen.
     */
    private fun initList(firstItemDescription: String, data: MutableList<CatalogItem>): MutableList<CatalogItem> {
        data.add(0, CatalogItem("", firstItemDescription, ""))
        return data
    }

    /**
     * Each load method hides the progress shown for Loading and swaps the spinner's adapter, which
     * moves its selection back to the placeholder. The !! throws if the state carried a null list.
     */
    fun loadAcademicLevels(data: MutableList<CatalogItem>?) {
        dismissProgress()

        val firstItemDescription = getString(R.string.manpower_select_academic_level)
        val list: MutableList<CatalogItem> = initList(firstItemDescription, data!!)

        binding.manpowerAcademicLevel.adapter = CustomSpinnerAdapter(this, list)
    }

    fun loadCareers(data: MutableList<CatalogItem>?) {
        dismissProgress()

        val firstItemDescription = getString(R.string.manpower_select_career)
        val list: MutableList<CatalogItem> = initList(firstItemDescription, data!!)

        binding.manpowerCareer.adapter = CustomSpinnerAdapter(this, list)
    }

    /**
     * Each result replaces the whole city list, so cities of a previously chosen state do not
     * linger.
     */
    fun loadCities(data: MutableList<CatalogItem>?) {
        dismissProgress()

        val firstItemDescription = getString(R.string.manpower_select_residence_city)
        val list: MutableList<CatalogItem> = initList(firstItemDescription, data!!)

        binding.manpowerResidenceCity.adapter = CustomSpinnerAdapter(this, list)
    }

    /**
     * Both country spinners get adapters over one shared list, which the adapters only read.
     * Selecting index 1 picks the first real country in each, which fires both country listeners
     * and so requests birth and residence states straight away.
     */
    fun loadCountries(data: MutableList<CatalogItem>?) {
        dismissProgress()

        val firstItemDescription = getString(R.string.manpower_select_birth_state)
        val list: MutableList<CatalogItem> = initList(firstItemDescription, data!!)

        binding.manpowerBirthCountry.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerBirthCountry.setSelection(1)

        binding.manpowerResidenceCountry.adapter = CustomSpinnerAdapter(this, list)
        binding.manpowerResidenceCountry.setSelection(1)
    }

    fun loadImpairments(data: MutableList<CatalogItem>?) {
        dismissProgress()

        val firstItemDescription = getString(R.string.manpower_select_impairment)
        val list: MutableList<CatalogItem> = initList(firstItemDescription, data!!)

        binding.manpowerImpairment.adapter = CustomSpinnerAdapter(this, list)
    }

    fun loadInstitutions(data: MutableList<CatalogItem>?) {
        dismissProgress()

        val firstItemDescription = getString(R.string.manpower_select_school)
        val list: MutableList<CatalogItem> = initList(firstItemDescription, data!!)

        binding.manpowerSchool.adapter = CustomSpinnerAdapter(this, list)
    }

    /**
     * Any tag other than BIRTH_COUNTRY, not only RESIDENCE_COUNTRY, fills the residence state
     * spinner.
     */
    fun loadStates(data: MutableList<CatalogItem>?, birthOrResident: String) {
        dismissProgress()

        if (birthOrResident == BIRTH_COUNTRY) {
            val firstItemDescription = getString(R.string.manpower_select_birth_state)
            val list: MutableList<CatalogItem> = initList(firstItemDescription, data!!)

            binding.manpowerBirthState.adapter = CustomSpinnerAdapter(this, list)
        } else {
            val firstItemDescription = getString(R.string.manpower_select_residence_state)
            val list: MutableList<CatalogItem> = initList(firstItemDescription, data!!)

            binding.manpowerResidenceState.adapter = CustomSpinnerAdapter(this, list)
        }
    }

    /**
     * Shared listener for spinners whose choice triggers no request: it only passes the position
     * to Utils to set the label's visibility, position 0 being the placeholder.
     */
    private fun newGenericItemSelected(label: TextView): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.setSpinnerLabelVisibility(label, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
    }

    /**
     * "TKE" logs the user out with an alert, "403-1" passes to ValidateVersion.sunSet, and any
     * other code shows the message in a long snackbar. Only that last branch calls resetState on
     * the view model.
     */
    fun onResultError(errorCode: String, errorMessage: String) {
        when (errorCode) {
            "TKE" -> {
                dismissProgress()
                logoutWithAlert(this, errorMessage)
            }
            "403-1" -> {
                dismissProgress()
                ValidateVersion.sunSet(this, this)
            }
            else -> {
                dismissProgress()
                Utils.createSnackbar(binding.root.rootView, errorMessage, Snackbar.LENGTH_LONG).show()
                viewModel.resetState()
            }
        }
    }

    /**
     * Logs a success event, then reports RESULT_OK to the caller and closes; the back callback
     * reports RESULT_CANCELED instead.
     */
    fun onSuccessSent() {
        AWSTracking.sendGTMEvent("informacion_extra", "successful", "manpower", true)
        dismissProgress()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Shows the message, focuses the field and asks its scrolling parents to bring into view a
     * rectangle from one field height above its top to its bottom, leaving room above it; for a
     * 120 px field that is (0, -120, width, 120). The false argument lets the scroll animate.
     */
    private fun scrollToField(field: View, message: String) {
        showMessage(binding.root, message)
        field.requestFocus()
        field.requestRectangleOnScreen(
            Rect(0, -field.height, field.width, field.height),
            false
        )
    }

    /**
     * Collects uiState only while the screen is at least STARTED, cancelling on stop and starting
     * again on start, so views are updated only while visible. Each list is copied with
     * toMutableList before its load method inserts the placeholder, so the list held in the state
     * is not changed. Stopped leads to no UI change.
     */
    private fun setupObserver(): Job {
        return lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is ExtendedInfoState.Loading -> showProgress()
                        is ExtendedInfoState.SuccessGetCountries -> loadCountries(state.countries?.toMutableList())
                        is ExtendedInfoState.SuccessGetStates -> loadStates(state.states?.toMutableList(), state.birthOrResident)
                        is ExtendedInfoState.SuccessGetCities -> loadCities(state.cities?.toMutableList())
                        is ExtendedInfoState.SuccessGetAcademicLevels -> loadAcademicLevels(state.academicLevels?.toMutableList())
                        is ExtendedInfoState.SuccessGetImpairments -> loadImpairments(state.impairments?.toMutableList())
                        is ExtendedInfoState.SuccessGetInstitutions -> loadInstitutions(state.institutions?.toMutableList())
                        is ExtendedInfoState.SuccessGetCareers -> loadCareers(state.careers?.toMutableList())
                        is ExtendedInfoState.Error -> onResultError(state.code, state.message)
                        is ExtendedInfoState.SuccessSend -> onSuccessSent()
                        is ExtendedInfoState.Stopped -> { }
                    }
                }
            }
        }
    }

    /**
     * Opens the privacy notice in whatever app handles ACTION_VIEW for that URL; startActivity
     * throws if no app can.
     */
    private fun showTermsAndConditions() {
        val openLink = Intent(Intent.ACTION_VIEW)

        openLink.data = Uri.parse("https://www.staffing-partner.example/legal/privacy-notice")
        startActivity(openLink)
    }

    /**
     * Checks fields in screen order and returns false at the first failure, after scrolling to
     * that field and showing its message, so one error shows at a time. Text fields fail when
     * empty and spinners when on the placeholder; national id, RFC and social security number also
     * have to match a pattern, tested on the values read in getFormData.
     */
    private fun validateFields(data: ExtendedInfo): Boolean {
        // Personal Info
        if (!validateAndScroll(this, binding.fullname, getString(R.string.manpower_name_error))) {
            return false
        }

        if (!validateAndScroll(this, binding.manpowerLastName, getString(R.string.manpower_last_name_error))) {
            return false
        }

        if (!validateAndScroll(this, binding.manpowerSecondLastName, getString(R.string.manpower_second_last_name_error))) {
            return false
        }

        if (!validateAndScrollSpinner(this, binding.manpowerBirthCountry, getString(R.string.manpower_birth_country_error))) {
            return false
        }

        if (!validateAndScrollSpinner(this, binding.manpowerBirthState, getString(R.string.manpower_birth_state_error))) {
            return false
        }

        if (!validateAndScroll(this, binding.manpowerNationalId, getString(R.string.manpower_national_id_error))) {
            return false
        } else if (!StringHelper.stringMatcherRegex(data.nationalId, "^[A-Z]{4}[0-9]{6}[HM][A-Z]{5}[0-9]{2}$")) {
            scrollToField(binding.manpowerNationalId, getString(R.string.manpower_national_id_error))
            return false
        }

        if (!validateAndScroll(this, binding.manpowerRFC, getString(R.string.manpower_rfc_error))) {
            // The RFC must be 4 letters (Ñ and & allowed), a two-digit year, a month with a day
            // valid for it, then 3 letters or digits, 13 characters in all. Day 29 of month 02
            // passes only for years divisible by four such as 24 or 00, and a date part 230431
            // fails because month 04 allows days only up to 30.
            return false
        } else if (!StringHelper.stringMatcherRegex(data.rfc, "^(?:(([A-Z\u00d1&]{4})([0-9]{2})([0][13578]|[1][02])(([0][1-9]|[12][\\d])|[3][01])([A-Z0-9]{3}))|(([A-Z\u00d1&]{4})([0-9]{2})([0][13456789]|[1][012])(([0][1-9]|[12][\\d])|[3][0])([A-Z0-9]{3}))|(([A-Z\u00d1&]{4})([02468][048]|[13579][26])[0][2]([0][1-9]|[12][\\d])([A-Z0-9]{3}))|(([A-Z\u00d1&]{4})([0-9]{2})[0][2]([0][1-9]|[1][0-9]|[2][0-8])([A-Z0-9]{3})))$")) {
            scrollToField(binding.manpowerRFC, getString(R.string.manpower_rfc_error))
            return false
        }

        if (!validateAndScroll(this, binding.manpowerSocialSecurityNumber, getString(R.string.manpower_social_security_number_error))) {
            return false
        } else if (!StringHelper.stringMatcherRegex(data.socialSecurityNumber, "^[0-9]{11}$")) {
            scrollToField(binding.manpowerSocialSecurityNumber, getString(R.string.manpower_social_security_number_error))
            return false
        }

        // Residence Info
        if (!validateAndScrollSpinner(this, binding.manpowerResidenceCountry, getString(R.string.manpower_residence_country_error))) {
            return false
        }

        if (!validateAndScrollSpinner(this, binding.manpowerResidenceState, getString(R.string.manpower_residence_state_error))) {
            return false
        }

        if (!validateAndScrollSpinner(this, binding.manpowerResidenceCity, getString(R.string.manpower_residence_city_error))) {
            return false
        }

        if (!validateAndScroll(this, binding.manpowerNeighborhood, getString(R.string.manpower_residence_neighborhood_error))) {
            return false
        }

        if (!validateAndScroll(this, binding.manpowerStreet, getString(R.string.manpower_residence_street_error))) {
            return false
        }

        if (!validateAndScroll(this, binding.manpowerStreetNumber, getString(R.string.manpower_residence_street_number_error))) {
            return false
        }

        // Academic Info
        if (!validateAndScrollSpinner(this, binding.manpowerAcademicLevel, getString(R.string.manpower_academic_level_error))) {
            return false
        }

        if (!validateAndScrollSpinner(this, binding.manpowerSchool, getString(R.string.manpower_school_error))) {
            return false
        }

        if (!validateAndScrollSpinner(this, binding.manpowerCareer, getString(R.string.manpower_career_error))) {
            return false
        }

        return true
    }

    /**
     * Only an empty string fails; whitespace-only input passes. Every shown call passes this
     * activity as activity.
     */
    private fun validateAndScroll(activity: ExtendedInfoActivity, editText: TextInputEditText, errorMessage: String): Boolean {
        if (editText.text.toString().isEmpty()) {
            activity.scrollToField(editText, errorMessage)
            return false
        }
        return true
    }

    /**
     * Position 0 is the placeholder inserted by initList, so a spinner whose catalog never loaded
     * always fails here.
     */
    private fun validateAndScrollSpinner(activity: ExtendedInfoActivity, spinner: SpinnerOcc, errorMessage: String): Boolean {
        if (spinner.selectedItemPosition == 0) {
            activity.scrollToField(spinner, errorMessage)
            return false
        }
        return true
    }

    /**
     * The order matters: init sets placeholder adapters and listeners first, setupObserver then
     * starts collecting, and the catalog requests come last so their results replace the
     * placeholders rather than being replaced by init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(this, R.string.manpower_app_title, true)

        // Logs an impression event each time onCreate runs, including when the activity is
        // recreated.
        AWSTracking.sendGTMEvent("informacion_extra", "impresion", "manpower", true)

        // The typed getParcelableExtra exists from API 33; earlier versions use the untyped form.
        // The result is null when the intent has no "applydata" extra.
        applyData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("applydata", ApplyData::class.java)
        } else {
            intent.getParcelableExtra("applydata")
        }

        // Back, and the toolbar home button through onOptionsItemSelected, reports RESULT_CANCELED
        // and finishes.
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        init()
        setupObserver()

        viewModel.getCountries()
        viewModel.getAcademicLevels(COUNTRY_MX)
        viewModel.getInstitutions(COUNTRY_MX)
        viewModel.getCareers(COUNTRY_MX)
    }

    /**
     * The home arrow goes through the back dispatcher so it ends up in the callback registered in
     * onCreate.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
