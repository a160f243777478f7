package mx.com.caldalor.search.controller

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.search.adapter.RecentSearchesAdapter
import mx.com.caldalor.suggestions.adapter.SuggestionAdapter
import mx.com.caldalor.utilities.makeSnackBar

@AndroidEntryPoint(Fragment::class)
class JobSearchFragment : Hilt_JobSearchFragment(), RecentSearchesAdapter.OnActionsClickListener {

    internal val viewModel by viewModels<JobSearchViewModel>()
    /**
     * These hold the last non-empty result lists; an empty result hides the section and leaves the
     * previous list here.
     */
    private var mItemsM2L: List<Vacant>? = null
    private var mItemsMJR: List<Vacant>? = null
    internal var binding: FragmentJobSearchBinding? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    internal lateinit var suggestionsM2LAdapter: SuggestionAdapter
    internal lateinit var suggestionsMJRAdapter: SuggestionAdapter

    internal fun startSearch(paddingBottom: Int) {
        if (checkEmptyParams()) {
            binding?.jobSearchButton?.let { view ->
                makeSnackBar(
                    view,
                    paddingBottom
                )
            }
        } else {
            binding?.searchResultsBar?.resultsKeywordBack?.callOnClick()
            viewModel.sendGTMEvent(
                eventRecord = "button",
                nameScreen = "search",
                element = "search"
            )

            // The search screen state is reset only after navigation has been started with the
            // last search.
            goResultsView(ModelResultJobAd(lastSearch))
            viewModel.resetState()
        }
    }

    private fun statusCheck() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildMessageNoLocation()
        }
    }

    /**
     * Actualiza el ViewHolder de la posición indicada en la lista de sugeridos correspondiente
     */
    private fun updateSuggestions(origin: String, position: Int) {
        when (origin) {
            SUGGESTIONS_M2L -> {
                // A negative position, such as a not-found index, is ignored, and an unknown
                // origin changes nothing.
                if (position >= 0) suggestionsM2LAdapter.notifyItemChanged(position)
            }
            SUGGESTIONS_MJR -> {
                if (position >= 0) suggestionsMJRAdapter.notifyItemChanged(position)
            }
        }
    }

    private var updateColdStart : Boolean = false

    private val receiver = FragmentReceiver()

    /**
     * Renderiza la información de sugeridos (ColdStart) en la sección m2l
     * @param res: Lista de Vacants
     */
    internal fun validateM2LResult(res : List<Vacant>) {
        if (res.isEmpty()) {
            hideM2LSuggestions()
        } else {
            mItemsM2L = res

            // If the view is gone, nothing is rendered, but mItemsM2L still keeps the new list.
            if (binding?.jobSearchRecommendationsProgress != null) {
                binding?.jobSuggestM2LTitleLabel.apply {
                    this?.typeface = Utils.getOpenSansFont(this@JobSearchFragment.context, 4)
                    this?.visibility = View.VISIBLE
                }

                binding?.jobSuggestM2LTextLabel?.visibility = View.VISIBLE
                binding?.jobSuggestM2LRecycler?.visibility = View.VISIBLE

                suggestionsM2LAdapter.submitList(res)
                // The footer is shown only for more than five items: six vacants show it, five do
                // not.
                suggestionsM2LAdapter.setFooter(res.size > 5)

                if (suggestionsM2LAdapter.itemCount == 0)
                    binding?.jobSuggestMJRRecycler?.visibility = View.GONE
            }
        }
    }

    /**
     * Renderiza la información de sugeridos (ColdStart) en la sección mjr
     * @param vacants: Lista de Vacants
     */
     internal fun validateMRJResult(vacants: List<Vacant>) {
        if (vacants.isEmpty()) {
            hideMJRSuggestions()
        } else {
            try {
                // This flag is cleared on every non-empty MJR load, so checkRecommendationUpdate()
                // reloads nothing until it is set again.
                updateColdStart = false
                mItemsMJR = vacants

                if( binding?.jobSuggestMJRRecycler != null ){
                    binding?.jobSuggestMJRRecycler?.visibility = View.VISIBLE
                    binding?.jobSearchRecommendationsProgress?.visibility = View.VISIBLE

                    if( binding?.jobSearchRecommendationsProgress != null) {
                        binding?.jobSearchRecommendationsProgress?.visibility = View.GONE

                        binding?.jobSuggestMJRTitleLabel.apply {
                            this?.typeface = Utils.getOpenSansFont(this@JobSearchFragment.context, 4)
                            this?.text = getString(R.string.job_suggestions_mjr_title)
                            this?.visibility = View.VISIBLE
                        }

                        binding?.jobSuggestMJRTextLabel?.visibility = View.VISIBLE

                        suggestionsMJRAdapter.submitList(vacants)
                        suggestionsMJRAdapter.setFooter(vacants.size > 5)

                        if (suggestionsMJRAdapter.itemCount == 0)
                            binding?.jobSuggestMJRRecycler?.visibility = View.GONE
                    }
                }

            } catch (t:Throwable){
                Print.e(TAG,"Error al cargar coldstart: ${t.message}",t.cause)
            }
        }
    }

    /**
     * checkRecommendationUpdate vuelve a cargar los recomendados cuando updateColdStart está activo
     */
    fun checkRecommendationUpdate() {
        // MJR is requested before M2L.
        if (updateColdStart) {
            getRecommendations(Algorithm.MJR)
            getRecommendations(Algorithm.M2L)
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastLocation() {

        // When checkPermission() is true, only the permission request is started and no location
        // is read; MainActivity must be the host, or the cast throws.
        if( checkPermission() ){
            (activity as MainActivity).locationPermissionLauncher
                .launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }

        statusCheck()
        // This success listener is bound to the activity and is removed when the activity stops; a
        // null client means no lookup and no callback.
        fusedLocationClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location ->
            Utils.setPreference("current_location", "30")
            viewModel.setRatioFacet()

            when {
                location != null -> {
                    searchByGeolocation(location)
                }
                else -> {
                    // A successful lookup can still return no last location, so this falls back to
                    // the default location.
                    defaultLocation(fusedLocationClient)
                }
            }
        }
    }

    /**
     * Verifica la visibilidad del buscador
     */
    fun isBarVisible(): Boolean = binding?.searchResultsBar?.root != null &&
            binding!!.searchResultsBar.root.visibility == View.VISIBLE

    fun loadRecommendations() {
        // Carga de vacantes sugeridas m2l
        if (suggestionsM2LAdapter.itemCount == 0)
            getRecommendations(Algorithm.M2L)

        //  Carga de vacantes sugeridas mjr
        if (suggestionsMJRAdapter.itemCount == 0)
            getRecommendations(Algorithm.MJR)
        binding?.jobSearchScroll?.w(33)
    }

    /**
     * Registra el BroadcastReceiver para la acción recommendations.refresh
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Registration is paired with the unregister call in onDetach; a failure here is only
            // logged, and the fragment then gets no refresh events.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("recommendations.refresh"))
        } catch (e: Exception) {
            Print.e(TAG, "No se pudo registrar el Broadcast receiver. ${e.message}", e.cause)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are set here, so they are set once per fragment instance rather than once per
        // view.
        setObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = FragmentJobSearchBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Desregistra el receiver cuando ya no sea necesario
     */
    override fun onDetach() {
        try {
            context?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver) }
        } catch (e: Exception) {
            Print.e(TAG, "No se pudo desregistrar el Broadcast receiver. ${e.message}", e.cause)
        }
        // The receiver is unregistered before super.onDetach(), while the context is still
        // available; after detach the context?.let guard would skip it.
        super.onDetach()
    }

    override fun onItemSelected(search: RecentSearch) {
        super.onItemSelected(search)
    }

    /**
     * Recibe la acción recommendations.refresh
     */
    private inner class FragmentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // This scope is not tied to the fragment's lifecycle, so the relay broadcast is still
            // sent if the fragment detaches after the refresh arrives.
            CoroutineScope(Dispatchers.IO).launch {
                val newIntent = Intent("report.updateBtn")
                newIntent.putExtra("updateBtn", true)
                context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(newIntent) }
            }
        }
    }

    companion object {
        private const val TAG = "JobSearchFragment"
        /**
         * These are the origin keys that updateSuggestions() accepts.
         */
        const val SUGGESTIONS_M2L = "suggestions_m2l"
        const val SUGGESTIONS_MJR = "suggestions_mjr"
    }
}
