/*
 * Runs the screen for creating or editing one saved job search alert, with a form holding keyword,
 * location, salary range, category and subcategory. onCreate wires the layout and starts observing
 * the ViewModel. The first onStart fills the form from the SavedSearch in the intent, and onResume
 * picks edit or add mode from the intent action. Keyword and location are typed in an overlay
 * search bar: its text watchers ask the ViewModel for suggestions, and the ViewModel's states come
 * back through the internal methods onKeywordSuggest, onLocationSuggest, onError and onSuccess.
 * mTlalocId and mLocationId hold the chosen location between the overlay and getFormData, and
 * onSave sends the form only after validateData accepts it.
 */
package mx.com.caldalor.savedsearches.controller

import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.component.CustomSpinnerAdapter
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.core.model.suggestions.KeywordSuggest
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.databinding.ActivityAgentsDetailBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.helpers.parcelableCompat
import mx.com.caldalor.savedsearch.SavedSearchDetailViewModel
import mx.com.caldalor.search.adapter.KeywordSuggestAdapter
import mx.com.caldalor.search.adapter.LocationSuggestAdapter
import mx.com.caldalor.utilities.configureTab
import mx.com.caldalor.utilities.onTextChanged

@AndroidEntryPoint
class SavedSearchDetailActivity : Hilt_SavedSearchDetailActivity() {

    /**
     * Scoped to this activity, so the ViewModel and its loaded categories outlive configuration
     * changes and are shared with the observer started in onCreate.
     */
    internal val viewModel: SavedSearchDetailViewModel by viewModels()

    /**
     * Is -1 when the extra is missing. onResume only checks whether it is above zero, so both 0
     * and -1 lead to the "agregar_inicial" tracking label.
     */
    private val searchesCount by lazy { intent.getIntExtra(SavedSearchesAct.COUNT, -1) }
    /**
     * Read lazily on first use, in onStart. A missing or mistyped "data" extra gives an empty
     * SavedSearch, so the form still loads, with default values.
     */
    private val data: SavedSearch by lazy {
        intent.parcelableCompat("data", SavedSearch::class.java) as? SavedSearch ?: SavedSearch()
    }

    internal lateinit var binding: ActivityAgentsDetailBinding
    /**
     * Copied from the intent's search on the first start. Both addSearch and deleteSearch receive
     * it, so adding and editing share one save path.
     */
    private var mSearchId: String = ""
    private var isEditMode = false
    /**
     * Set from the intent's search, by selectedLocation, or cleared when the overlay is cancelled.
     * validateData refuses to save while it is empty.
     */
    private var mTlalocId: String = ""
    /**
     * Holds "--" when the picked suggestion has no location id. See selectedLocation.
     */
    private var mLocationId: String = ""
    /**
     * Guards onStart so the form is built and filled once per activity instance.
     */
    private var isFormLoaded = false

    private val locationAdapter by lazy { LocationSuggestAdapter(LocationSuggestSelected(this)) }

    /**
     * Each salary adapter gets its own call to getSalaries, and its first entry is relabelled, so
     * the min and max spinners show different "any" captions.
     */
    private val minSalaryAdapter: CustomSpinnerAdapter by lazy {
        LookUpCatalogs.getSalaries(this).apply {
            this[0].description = getString(R.string.any_min)
        }.let {
            CustomSpinnerAdapter(this, it)
        }
    }
    private val maxSalaryAdapter: CustomSpinnerAdapter by lazy {
        LookUpCatalogs.getSalaries(this).apply {
            this[0].description = getString(R.string.any_max)
        }.let {
            CustomSpinnerAdapter(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAgentsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Hide suggest bar layout
        binding.searchResultsBar.root.isVisible = false

        //load initial Categories and Subcategories
        viewModel.getCategories()
        // Requested before the form is filled so that setupCategories in onStart can work on the
        // loaded lists.
        viewModel.getSubCategories()

        // Leaving by back, or by the toolbar's home button that routes here, always reports
        // RESULT_CANCELED to the caller.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })

        startObserver()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reads the flag that onResume sets from the intent action. Only edit mode gets the delete
        // action.
        if (isEditMode) {
            menuInflater.inflate(R.menu.menu_delete_saved_search, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Goes through the dispatcher so home and the system back button share the cancel
                // callback registered in onCreate.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.action_delete -> {
                deleteSavedSearch()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed and tracked on every resume, so the screen tracking events fire again each
        // time the activity returns to the foreground.
        isEditMode = SavedSearchesAct.ACTION_EDIT == intent.action
        if (isEditMode) {
            sendSavedSearchAWSTracking("editar")
            setTitle(this, R.string.edit_alert, true)
            viewModel.sendGTMScreen(this, "job_seeker_edit")
        } else {
            // A positive count from the caller picks "agregar". Zero or a missing count picks
            // "agregar_inicial".
            if (searchesCount > 0) {
                sendSavedSearchAWSTracking("agregar")
            } else {
                sendSavedSearchAWSTracking("agregar_inicial")
            }
            setTitle(this, R.string.add_alert, true)
            viewModel.sendGTMScreen(this, "job_seeker")
        }
    }

    override fun onStart() {
        super.onStart()

        // The form is set up and filled from the intent's search on the first start only, so edits
        // are kept when the activity comes back to the foreground (initUI's spinner adapters
        // would reset the salaries).
        if (!isFormLoaded) {
            initUI()
            mSearchId = data.id
            setFormData(data)
            isFormLoaded = true
        }
    }

    //region ViewBinding

    internal fun categoriesListener(search: SavedSearch) = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        // Each category change asks the ViewModel for that category's subcategories. The search is
        // passed along so the ViewModel can use its values for the new list.
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            Utils.setSpinnerLabelVisibility(binding.tvAgentCategoryABE, position)
            val item = parent.getItemAtPosition(position) as CategoriesItem
            viewModel.getListOfSubCategories(item.id, search)
        }
    }

    internal fun newItemSelectedListener(textViewOcc: TextViewOcc) = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Only toggles the floating label. The selected value is read later by getFormData.
            Utils.setSpinnerLabelVisibility(textViewOcc, position)
        }
    }

    //endregion

    //region UI Actions

    private fun initUI() {

        // Links each spinner to its label view; the selection listeners then call
        // setSpinnerLabelVisibility on these labels.
        binding.spinnerCategoriaABE.registerLabel(binding.tvAgentCategoryABE)
        binding.spinnerSubcategoriaABE.registerLabel(binding.tvAgentSubCategoryABE)

        binding.spinnerSalarioMinABE.registerLabel(binding.tvAgentSalaryMinABE)
        binding.spinnerSalarioMaxABE.registerLabel(binding.tvAgentSalaryMaxABE)

        //KEYWORD or LOCATION Edit Bar - Action Listeners

        binding.searchResultsBar.resultsKeyword.onTextChanged {
            keywordSuggestWatcher(it)
        }

        // Consumes the action only when a key-down event comes with it, then closes the overlay
        // keeping the text. An IME action with a null event returns false.
        binding.searchResultsBar.resultsKeyword.setOnEditorActionListener { _, _, event ->
            keywordSearch(event)
        }

        binding.searchResultsBar.resultsKeywordClean.setOnClickListener {
            binding.searchResultsBar.resultsKeyword.setText("")
        }

        binding.searchResultsBar.resultsLocation.onTextChanged {
            locationSuggestWatcher(it)
        }

        // Any editor action on the location field picks a suggestion right away. See
        // locationKeywordAction.
        binding.searchResultsBar.resultsLocation.setOnEditorActionListener { _, _, _ ->
            locationKeywordAction()
        }

        binding.searchResultsBar.resultsLocationClean.setOnClickListener {
            binding.searchResultsBar.resultsLocation.setText("")
        }

        binding.clickSavedSearchKeyword.setOnClickListener { showKeywordBar() }
        binding.clickSavedSearchLocation.setOnClickListener { showLocationBar() }

        // The back arrow cancels, which clears both location ids and every keyword and location
        // text. See onKeywordBack.
        binding.searchResultsBar.resultsKeywordBack.setOnClickListener { onKeywordBack(true) }
        // getFormData builds a new SavedSearch from the current widgets on each tap; onSave then
        // validates it before anything is sent.
        binding.buttonGuardarABE.setOnClickListener { onSave(getFormData()) }


        binding.searchResultsBar.resultsLocationRv.apply {
            adapter = locationAdapter
            setHasFixedSize(true)
            isVisible = true
        }

        binding.spinnerSalarioMinABE.apply {
            adapter = minSalaryAdapter
            onItemSelectedListener = newItemSelectedListener(binding.tvAgentSalaryMinABE)
        }
        binding.spinnerSalarioMaxABE.apply {
            adapter = maxSalaryAdapter
            onItemSelectedListener = newItemSelectedListener(binding.tvAgentSalaryMaxABE)
        }
    }

    /**
     * Clears the location field's existing start and end constraints before re-anchoring it, so it
     * spans from the divider to the clear button's end.
     */
    private fun configureConstraint() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.searchResultsBar.resultsLocation.parent as ConstraintLayout)
        constraintSet.clear(R.id.resultsLocation, ConstraintSet.START)
        constraintSet.clear(R.id.resultsLocation, ConstraintSet.END)
        constraintSet.connect(R.id.resultsLocation, ConstraintSet.START, R.id.resultsLocationDiv, ConstraintSet.END)
        constraintSet.connect(R.id.resultsLocation, ConstraintSet.END, R.id.resultsLocationClean, ConstraintSet.END)
        constraintSet.applyTo(binding.searchResultsBar.resultsLocation.parent as ConstraintLayout)
    }

    /**
     * The keyword list is hidden on every change and only comes back through onKeywordSuggest.
     * Queries start at three characters: "dev" queries, "de" does not.
     */
    private fun keywordSuggestWatcher(s: CharSequence?) {
        binding.searchResultsBar.resultsKeywordRv.isVisible = false
        if (s != null) {
            if (s.length > 2) {
                viewModel.searchKeywordSuggest(s.toString())
            }
            if (s.isEmpty()) {
                binding.searchResultsBar.resultsKeywordClean.visibility = View.GONE
            } else {
                binding.searchResultsBar.resultsKeywordClean.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only reacts while the field has focus, so setText calls made while it is unfocused send no
     * query. Text before the first comma is what gets searched: "Monterrey, NL" queries
     * "Monterrey". Shorter text shows only the virtual entry from getList.
     */
    private fun locationSuggestWatcher(s: CharSequence?) {
        s?.let {
            if (s.length > 2 && binding.searchResultsBar.resultsLocation.isFocused) {
                if (s.contains(',')) {
                    val split = s.split(',')
                    viewModel.getLocationSuggests(split[0])
                } else {
                    viewModel.getLocationSuggests(it.toString())
                }
            } else if (s.length < 3 && binding.searchResultsBar.resultsLocation.isFocused) {
                locationAdapter.addItems(getList())
                binding.searchResultsBar.resultsLocationRv.isVisible = true
            }
            if (s.isEmpty()) {
                binding.searchResultsBar.resultsLocationClean.visibility = View.GONE
            } else {
                binding.searchResultsBar.resultsLocationClean.visibility = View.VISIBLE
            }
        }
    }

    private fun keywordSearch(event: KeyEvent?): Boolean {
        return if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            onKeywordBack(false)
            true
        } else {
            false
        }
    }

    /**
     * Index 0 is the virtual entry that getList always puts first, so the first real suggestion is
     * taken when one exists. With [virtual, A, B] it sends A; with only [virtual] it sends the
     * virtual entry.
     */
    private fun locationKeywordAction(): Boolean {
        val suggestAdapter = binding.searchResultsBar.resultsLocationRv.adapter as LocationSuggestAdapter
        val suggest = if (suggestAdapter.itemCount > 1) suggestAdapter.getItem(1) else suggestAdapter.getItem(0)
        binding.searchResultsBar.resultsLocation.clearFocus()
        viewModel.requestLocationId(suggest)
        return true
    }

    /**
     * Collapsed keyword state: dimmed to 0.6, not focusable by touch, and a tap reopens the
     * keyword editing state.
     */
    private fun configureResultsKeyword() {
        binding.searchResultsBar.resultsKeywordRv.isVisible = false
        binding.searchResultsBar.resultsKeywordBackground.isVisible = false
        binding.searchResultsBar.resultsKeyword.isFocusableInTouchMode = false
        binding.searchResultsBar.resultsKeyword.clearFocus()
        binding.searchResultsBar.resultsKeyword.setOnClickListener { showKeywordBar() }
        binding.searchResultsBar.resultsKeywordBack.alpha = 0.6f
        binding.searchResultsBar.resultsKeywordClean.visibility = View.GONE
        binding.searchResultsBar.resultsKeyword.alpha = 0.6f
    }

    /**
     * Expanded keyword state: copies the form keyword in, puts the cursor at the end and takes
     * focus. The clear button shows only when there is text.
     */
    private fun configureResultsKeyword(padding: Int) {
        binding.searchResultsBar.resultsKeywordBackground.isVisible = true
        binding.searchResultsBar.resultsKeyword.setText(binding.editSavedSearchKeyword.text)
        binding.searchResultsBar.resultsKeyword.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.custom_cancel_icon),
            null,
            ContextCompat.getDrawable(this, R.drawable.custom_input_clear_text),
            null
        )
        binding.searchResultsBar.resultsKeyword.isFocusableInTouchMode = true
        binding.searchResultsBar.resultsKeyword.setOnClickListener(null)
        binding.searchResultsBar.resultsKeyword.setSelection(binding.searchResultsBar.resultsKeyword.text.length)
        binding.searchResultsBar.resultsKeyword.requestFocus()
        binding.searchResultsBar.resultsKeyword.isActivated = true
        binding.searchResultsBar.resultsKeyword.isSelected = true
        binding.searchResultsBar.resultsKeyword.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.searchResultsBar.resultsKeyword.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        binding.searchResultsBar.resultsKeywordBack.isVisible = true
        binding.searchResultsBar.resultsKeywordBack.alpha = 1.0f
        binding.searchResultsBar.resultsKeywordClean.visibility =
            if (binding.searchResultsBar.resultsKeyword.text.isEmpty()) View.GONE else View.VISIBLE
        binding.searchResultsBar.resultsKeywordClean.alpha = 1.0f
        binding.searchResultsBar.resultsKeyword.setTextSize(18f)
        binding.searchResultsBar.resultsKeyword.alpha = 1f
        binding.searchResultsBar.resultsKeyword.setPadding(padding, padding, 0, 0)
    }

    /**
     * Expanded location state. The enter_city or disponible_virtual captions are erased so the
     * user types into an empty field, and the virtual entry is listed at once.
     */
    private fun configureResultsLocation() {
        binding.searchResultsBar.resultsLocation.setOnClickListener { showKeywordBar() }
        locationAdapter.addItems(getList())
        binding.searchResultsBar.resultsLocationRv.isVisible = true
        binding.searchResultsBar.resultsLocationClean.isVisible = true
        binding.searchResultsBar.resultsLocationIc.alpha = 1.0f
        binding.searchResultsBar.resultsLocation.setTextColor(ContextCompat.getColor(this, R.color.gray_45))
        binding.searchResultsBar.resultsLocation.alpha = 1f
        binding.searchResultsBar.resultsLocation.apply {
            val text = this.text.toString()
            if (text == getString(R.string.enter_city) || text == getString(R.string.disponible_virtual)) {
                setText("")
            }
        }
        binding.searchResultsBar.resultsLocation.apply {
            isFocusableInTouchMode = true
            setOnClickListener(null)
            requestFocus()
            isActivated = true
            isSelected = true
        }
    }

    /**
     * Collapsed location state: limited to 100 characters, dimmed, with its focus dropped. The bar
     * is set to wrap content only while the location field is visible.
     */
    private fun configureResultsLocation(padding: Int) {
        if (binding.searchResultsBar.resultsLocation.isVisible) binding.searchResultsBar.root.layoutParams.height =
            ViewGroup.LayoutParams.WRAP_CONTENT

        binding.searchResultsBar.resultsLocation.filters =
            arrayOf(InputFilter.LengthFilter(100))
        binding.searchResultsBar.resultsLocation.setText(binding.editSavedSearchLocation.text)
        binding.searchResultsBar.resultsLocationDiv.isVisible = true
        binding.searchResultsBar.resultsLocationClean.isVisible = false
        binding.searchResultsBar.resultsLocationIc.setPadding(0, padding, 0, padding)
        binding.searchResultsBar.resultsLocationIc.isVisible = true
        binding.searchResultsBar.resultsLocationIc.alpha = 0.6f
        binding.searchResultsBar.resultsLocation.setPadding(padding, padding, 0, 0)
        binding.searchResultsBar.resultsLocation.setTextSize(18f)
        binding.searchResultsBar.resultsLocation.alpha = 0.6f
        binding.searchResultsBar.resultsLocation.apply {
            isFocusableInTouchMode = false
            clearFocus()
        }
    }

    /**
     * Copies any overlay keyword into the form before the overlay is shown again. The location row
     * is collapsed before the keyword row is expanded, so the keyword field ends up focused.
     */
    private fun showKeywordBar() {
        configureTab(false)
        supportActionBar?.show()
        val text = binding.searchResultsBar.resultsKeyword.text
        if (text.isNotEmpty()) binding.editSavedSearchKeyword.text =
            binding.searchResultsBar.resultsKeyword.text
        binding.searchResultsBar.resultsLocation.setOnClickListener { showLocationBar() }
        configureConstraint()
        binding.searchResultsBar.root.isVisible = true
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.toggleSoftInput(8192, 0)

        // Converts 16dp to pixels. On a screen with density 2.0 this gives 32px, used as the
        // padding of both rows.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f,
            resources.displayMetrics
        ).roundToInt()
        configureResultsLocation(padding)
        configureResultsKeyword(padding)
    }

    /**
     * Opens the keyword overlay first if it is hidden (isVisible = false leaves it GONE). The bar
     * then fills the screen and the focus moves from the keyword row to the location row.
     */
    private fun showLocationBar() {
        if (binding.searchResultsBar.root.visibility == View.GONE) showKeywordBar()
        Utils.hideKeyboard(binding.searchResultsBar.resultsKeyword)
        binding.searchResultsBar.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        configureResultsKeyword()
        configureResultsLocation()

        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(binding.searchResultsBar.resultsLocation, InputMethodManager.SHOW_IMPLICIT)
        configureTab(false)
    }

    /**
     * The action bar and keyboard go away at once. The rest waits 100 ms and then either wipes
     * both ids and all texts (cancel) or copies non-empty overlay texts into the form. Both paths
     * empty the overlay's location text.
     */
    private fun onKeywordBack(isCanceled: Boolean) {
        supportActionBar?.hide()
        Utils.hideKeyboard(binding.searchResultsBar.resultsKeyword)
        Handler().postDelayed({
            binding.searchResultsBar.resultsKeyword.clearFocus()
            binding.searchResultsBar.root.isVisible = false
            configureTab(!binding.searchResultsBar.resultsKeyword.isFocused)
            if (isCanceled) {
                mTlalocId = ""
                mLocationId = ""
                binding.searchResultsBar.resultsKeyword.setText("")
                binding.editSavedSearchKeyword.setText("")
                binding.searchResultsBar.resultsLocation.setText("")
                binding.editSavedSearchLocation.setText("")
                binding.searchResultsBar.resultsLocation.setText("")
            } else {
                if (binding.searchResultsBar.resultsKeyword.text.isNotEmpty()) binding.editSavedSearchKeyword.text =
                        binding.searchResultsBar.resultsKeyword.text

                if (binding.searchResultsBar.resultsLocation.text.isNotEmpty()) binding.editSavedSearchLocation.text =
                        binding.searchResultsBar.resultsLocation.text
            }
            binding.searchResultsBar.resultsLocation.setText("")
        }, 100)
    }

    //endregion

    //region Location List

    private val onKeywordSelected = object : KeywordSuggestAdapter.KeywordSuggestAction {
        // Picking a keyword suggestion fills the field, hides the list and moves straight on to
        // choosing a location.
        override fun onSuggestClick(key: String) {
            binding.searchResultsBar.resultsKeyword.setText(key)
            binding.searchResultsBar.resultsKeyword.setSelection(binding.searchResultsBar.resultsKeyword.text.length)
            binding.searchResultsBar.resultsKeywordRv.isVisible = false
            showLocationBar()
        }
    }

    /**
     * A null locationId is stored as "--". The virtual entry is shown with the anywhere caption in
     * both fields. It then closes the overlay without cancelling, so the ids are kept for
     * getFormData.
     */
    internal fun selectedLocation(tlalocId: String, locationId: String?, description: String) {
        mTlalocId = tlalocId
        mLocationId = locationId ?: "--"
        val isVirtualLocation = description == getString(R.string.disponible_virtual)
        if (isVirtualLocation) {
            binding.searchResultsBar.resultsLocation.setText(getString(R.string.anywhere))
            binding.editSavedSearchLocation.setText(getString(R.string.anywhere))
        } else {
            binding.searchResultsBar.resultsLocation.setText(description)
            binding.editSavedSearchLocation.setText(description)
        }
        onKeywordBack(false)
    }

    /**
     * Builds a new list holding only the virtual entry with id "1". The suggestion handlers always
     * put it first, which locationKeywordAction relies on.
     */
    private fun getList(): ArrayList<LocationSuggest> {
        return arrayListOf<LocationSuggest>().apply {
            add(LocationSuggest("1", getString(R.string.disponible_virtual)))
        }
    }

    //endregion

    //region ViewModel Response

    internal fun onError(errCode: String, errMsg: String) {
        // Progress is dismissed for every code. "MYS-23" finishes like a success but skips the
        // "guardar" tracking event.
        dismissProgress()
        when (errCode) {
            "MYS-23" -> {
                onSuccess(false)
            }
            "TKE" -> {
                logoutWithAlert(this, errMsg)
            }
            "403-1" -> {
                ValidateVersion.sunSet(this, this)
            }
            else -> {
                showMessage(binding.storedSearchContainer, errMsg)
            }
        }
    }

    internal fun onLocationSuggest(locations: List<LocationSuggest>) {
        // Results that arrive after the field has dropped below three characters are replaced by
        // the virtual entry alone.
        if (binding.searchResultsBar.resultsLocation.length() < 3) {
            if (binding.searchResultsBar.resultsLocation.isFocused) {
                locationAdapter.addItems(getList())
                return
            }
        }
        // Results that are empty, or that arrive while the field has no focus, leave the list
        // unchanged. Otherwise the virtual entry comes first, followed by the results.
        if (locations.isNotEmpty() && binding.searchResultsBar.resultsLocation.isFocused) {
            val loc = getList()
            loc.addAll(locations)
            locationAdapter.addItems(loc)
        }
    }

    internal fun onKeywordSuggest(keywords: KeywordSuggest) {
        if (keywords.data == null) return
        val data = keywords.data
        // A new adapter and layout manager are built for each non-empty result, and only while the
        // keyword field has focus.
        if (data != null && data.size > 0) {
            if (binding.searchResultsBar.resultsKeyword.isFocused) {
                binding.searchResultsBar.resultsKeywordRv.apply {
                    layoutManager = LinearLayoutManager(this@SavedSearchDetailActivity)
                    adapter = KeywordSuggestAdapter(data, onKeywordSelected)
                    setHasFixedSize(true)
                    isVisible = true
                }
            }
        }
    }

    //endregion

    //region Form

    private fun setFormData(search: SavedSearch) {
        // Fills the visible form fields and the hidden location ids from one search. The salary
        // spinners are only moved when the search has a value.
        binding.editSavedSearchKeyword.setText(search.keyword)

        mTlalocId = search.tlalocId
        mLocationId = search.locationId
        binding.editSavedSearchLocation.setText(search.formattedLocation)
        // Stored in the ViewModel so that onSuccess can report it in the "guardar" tracking event.
        viewModel.setGranularity(search.granularity)

        if (!search.minSalary.isNullOrEmpty()) {
            val salaryPosition = minSalaryAdapter.getItemPosition(search.minSalary!!)
            binding.spinnerSalarioMinABE.setSelection(salaryPosition)
        }

        if (!search.maxSalary.isNullOrEmpty()) {
            val salaryPosition = maxSalaryAdapter.getItemPosition(search.maxSalary!!)
            binding.spinnerSalarioMaxABE.setSelection(salaryPosition)
        }

        // The category spinners are filled later by the ViewModel, using this search.
        setupCategories(search)
    }

    /**
     * Categories are optional: an empty spinner or a non-numeric id gives 0. Both salary spinners
     * must have a selection, since their items are cast to CatalogItem without a null check.
     */
    private fun getFormData(): SavedSearch {
        val search = SavedSearch()

        if (binding.spinnerCategoriaABE.selectedItem != null) {
            val categoriesItem = binding.spinnerCategoriaABE.selectedItem as CategoriesItem
            search.categoryId = categoriesItem.id.toIntOrNull() ?: 0
        }
        if (binding.spinnerSubcategoriaABE.selectedItem != null) {
            val subcategoriesItem = binding.spinnerSubcategoriaABE.selectedItem as SubcategoriesItem
            search.subcategoryId = subcategoriesItem.id.toIntOrNull() ?: 0
        }

        val spMinSalary = binding.spinnerSalarioMinABE.selectedItem as CatalogItem
        val spMaxSalary = binding.spinnerSalarioMaxABE.selectedItem as CatalogItem

        // The trim predicate drops leading and trailing spaces and control characters, so a
        // keyword made only of blanks becomes empty and fails validation.
        search.keyword = binding.editSavedSearchKeyword.text.toString().trim { it <= ' ' }
        search.tlalocId = mTlalocId
        search.locationId = mLocationId
        search.minSalary = spMinSalary.id
        search.maxSalary = spMaxSalary.id

        return search
    }

    /**
     * Validate the data and transmit update request to ViewModel
     * @param data Search item to update o insert
     */
    private fun onSave(data: SavedSearch?) {
        val searchData = data ?: return
        if (validateData(searchData)) {
            showProgress()
            // The answer comes back through onSuccess or onError, and both of them dismiss the
            // progress shown here.
            viewModel.addSearch(mSearchId, searchData.toUpdater())
        }
    }

    /**
     * Checks run in order and stop at the first failure, with one message per failure: keyword,
     * then location, then salary range.
     */
    private fun validateData(data: SavedSearch?): Boolean {
        val searchData = data ?: return false
        if (searchData.keyword.isEmpty()) {
            showMessage(binding.storedSearchContainer, getString(R.string.questionable_keyword))
            return false
        }
        if (searchData.tlalocId.isEmpty()) {
            showMessage(binding.storedSearchContainer, getString(R.string.error_location_ungiven))
            return false
        }

        // Cleared first so an earlier range error does not stay shown after the values are fixed.
        binding.spinnerSalarioMaxABE.setValidState(true)
        val min = Utils.strToInt(searchData.minSalary)
        val max = Utils.strToInt(searchData.maxSalary)
        // A max below 1 means no upper limit and always passes. Min 20000 with max 15000 fails;
        // min 20000 with max 0 passes.
        if (1 <= max && max < min) {
            binding.spinnerSalarioMaxABE.setValidState(false)
            showMessage(binding.storedSearchContainer, getString(R.string.error_salary_range))
            return false
        }
        return true
    }

    internal fun onSuccess(addedActionRequired: Boolean) {
        // Only the save path passes true. The "MYS-23" error path passes false.
        if (addedActionRequired) {
            sendSavedSearchAWSTracking("guardar", viewModel.getGranularity().value)
        }
        setResult(RESULT_OK)
        dismissProgress()
        finish()
    }

    private fun setupCategories(search: SavedSearch) {
        viewModel.getListOfCategories(search)
    }

    /**
     * Internal access to the intent's search, which may be the empty default.
     */
    internal fun getData() = data
    private fun deleteSavedSearch() {
        // Tracked when the dialog opens. The confirm and cancel buttons each send their own event.
        sendSavedSearchAWSTracking("borrar")
        val deleteDialog = AlertOcc(this, "", getString(R.string.remove_alert), AlertOcc.Buttons.YES_NO)
        deleteDialog.setPositiveButton { dialog, _ ->
            sendSavedSearchAWSTracking("aceptar_borrar")
            dialog.dismiss()
            showProgress()
            // Progress stays up until onSuccess or onError handles the ViewModel's answer.
            viewModel.deleteSearch(mSearchId)
        }
        deleteDialog.setNegativeButton { dialog, _ ->
            sendSavedSearchAWSTracking("cancelar_borrar")
            dialog.dismiss()
        }
        deleteDialog.create().show()
    }

    //endregion

    private fun startObserver(): Job {
        return lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.collectStates(this@SavedSearchDetailActivity) }
        }
    }

    /**
     * @param action an [String] value with the action name
     */
    private fun sendSavedSearchAWSTracking(action: String, granularity: Int = 0) {
        // A TreeMap keeps the keys sorted. Granularity is only added when it is positive: 3 gives
        // "granularity=3", and 0 leaves the key out.
        val secondaryInfo = TreeMap<String, String>().apply {
            put("type", "saved_searches")
            put("k_action", action)
            if (granularity > 0) put("s_qParams", "granularity=$granularity")
        }
        viewModel.sendCTREvent(secondaryInfo)
    }
}
