/*
 * Robolectric tests of the results screen and the search form against the test server. The results
 * helper writes the keyword to the preferences before launching, because the screen reads its
 * search from there, and it returns the screen with its recorded uiState values. The ads extension
 * reads the adapter's current list. The tests cover suggestions and recent searches, a search
 * built from a CV that relaxes itself, the distance facet widening, paging, filtering, the quick
 * view, and searches that are refused or find nothing. Most tests call the screen's view model
 * directly and then wait on the list or on the recorded states.
 */
package mx.com.caldalor.search

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.await
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdUIState
import mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.core.model.search.SearchResume
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.launchRecording
import mx.com.caldalor.record
import mx.com.caldalor.search.controller.JobSearchFragment
import mx.com.caldalor.search.controller.SearchParametersActivity
import mx.com.caldalor.search.facets.FacetListFragment
import mx.com.caldalor.search.facets.FacetsUIState
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The results screen as the search form opens it: the form leaves its search in the preferences. */
@RunWith(RobolectricTestRunner::class)
class JobSearchTest {

    /**
     * The preference is written first, so the screen finds the keyword when it is created.
     */
    private fun results(keyword: String): Pair<JobAdsResultActivity, List<SearchResultActivityState>> {
        Utils.setPreference("arg_q", keyword)
        return launchRecording(JobAdsResultActivity::class.java) { it.viewModel.uiState }
    }

    /**
     * The cast only works while the recycler holds a JobsAdapter; any other adapter makes it throw
     * ClassCastException.
     */
    private fun JobAdsResultActivity.ads() = (binding.searchResultsRecycler.adapter as JobsAdapter).list

    @Test
    fun searchFormSuggestsRecommendsAndReusesARecentSearch() {
        signIn()
        // Searching "contador" first is what puts it among the recent searches that the form later
        // loads.
        val (searched) = results("contador")
        await { searched.ads().firstOrNull() }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(App.appContext, MainActivity::class.java)).setup()
        val form = await { main.get().supportFragmentManager.fragments.filterIsInstance<JobSearchFragment>().firstOrNull() }
        main.pause().stop() // the form's own collectors stop (they reset each state); its view model goes on
        // ViewModelProvider on the same fragment returns the view model the fragment already uses,
        // so its state survives the stopped collectors.
        val model = ViewModelProvider(form)[JobSearchViewModel::class.java]
        val states = record(model.uiState)
        model.searchKeywordSuggest("contad")
        // Requires suggests.data to be non-null, and at least one suggestion to contain "contador"
        // ignoring case.
        assertTrue(await { states.filterIsInstance<JobSearchState.KeywordSuggestion>().firstOrNull() }.suggests.data!!.any { it.contains("contador", true) })
        model.getLocationSuggests("Guadal")
        assertEquals(listOf("Guadalajara, Jalisco"), await { states.filterIsInstance<JobSearchState.LocationSuggestions>().firstOrNull() }.suggests.map { it.description })
        model.getSuggestions(Algorithm.MJR)
        assertTrue(await { states.filterIsInstance<JobSearchState.SuccessSuggestions>().firstOrNull() }.suggestions.isNotEmpty())
        model.loadRecentSearches()
        val recent = await { states.filterIsInstance<JobSearchState.RecentSearchesLoaded>().firstOrNull() }.recentSearches.first { it.keyWord == "contador" }
        // The keyword is cleared first, so the later assertion shows that applyRecentSearch wrote
        // it back.
        Utils.setPreference("arg_q", "")
        model.applyRecentSearch(recent)
        await { states.firstOrNull { it == JobSearchState.RecentSearchReady } }
        assertEquals("contador", Utils.getPreferenceString("arg_q"))

        // The floating button's form edits the last keyword and searches it.
        form.view!!.findViewById<View>(R.id.job_search_floating_button).performClick()
        // started returns the intent the click fired, and the parameters screen is launched from
        // it.
        val parameters = launch(SearchParametersActivity::class.java, started(SearchParametersActivity::class.java))
        parameters.findViewById<EditText>(R.id.resultsKeyword).apply {
            assertEquals("contador", text.toString())
            setText("almacenista")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Checks that the search action started the results screen before the preference is read.
        started(JobAdsResultActivity::class.java)
        assertEquals("almacenista", Utils.getPreferenceString("arg_q"))
    }

    /** The form's clean button empties the keyword that the form showed. */
    @Test
    fun formCleanButtonEmptiesTheSearch() {
        signIn()
        // Set before MainActivity is built, so the form shows this keyword when it loads.
        Utils.setPreference("arg_q", "contador")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(App.appContext, MainActivity::class.java)).setup()
        val form = await { main.get().supportFragmentManager.fragments.filterIsInstance<JobSearchFragment>().firstOrNull() }
        // Waits until the form's field shows the stored keyword before pressing clean.
        val keyword = await { form.binding?.jobSearchKeyword?.takeIf { it.text.toString() == "contador" } }
        form.binding!!.jobSearchClean.performClick()
        // After clean, the field's text is the enter_quest resource text rather than empty, while
        // the stored keyword becomes the empty string.
        assertEquals(App.appContext.getString(R.string.enter_quest), keyword.text.toString())
        assertEquals("", Utils.getPreferenceString("arg_q"))
    }

    @Test
    fun cvSearchDropsThePlaceThenTheSalaryWhileNothingMatches() {
        fun cvSearch(title: String): Pair<JobAdsResultActivity, List<SearchResultActivityState>> {
            // The same JSON is stored both in the preference and in the intent extra the screen is
            // opened with.
            val cv = Gson().toJson(SearchResume(title, 25000, "31", "Yucatán"))
            Utils.setPreference("search_resume", cv)
            return launchRecording(JobAdsResultActivity::class.java, Intent().putExtra("search_resume", cv)) { it.viewModel.uiState }
        }
        // No accountant in Yucatán: the place goes, the CV title stays the keyword.
        val (found, states) = cvSearch("Contador")
        // Two ads, found only once the place was dropped.
        assertEquals(2, await { found.ads().size.takeIf { it > 0 } })
        assertTrue(states.contains(SearchResultActivityState.SearchFromResume))
        assertEquals("Contador", found.binding.labelKeyword.text.toString())
        // The emptied place preference is how the test sees that the place was dropped.
        assertEquals("", Utils.getPreferenceString("arg_place"))

        val (none, noneStates) = cvSearch("Astronauta")
        await { noneStates.filterIsInstance<SearchResultActivityState.Error>().firstOrNull() }
        // Two SearchFromResume states are recorded before the Error, one for each retry the search
        // makes with less of the CV.
        assertEquals(2, noneStates.count { it == SearchResultActivityState.SearchFromResume })
        // The stored CV is cleared once every relaxed search has failed.
        assertEquals("", Utils.getPreferenceString("search_resume"))
        assertEquals(View.VISIBLE, none.binding.searchResultsNofound.root.visibility)
    }

    @Test
    fun distanceNarrowsWidensOnceThenCleaningAllFacetsBringsBackEveryAd() {
        val (activity) = results("experiencia")
        await { activity.ads().size.takeIf { it == 33 } }
        // The first fragment is taken to be the facet list, and its uiState is read through value
        // at each check.
        val facets = (activity.supportFragmentManager.fragments[0] as FacetListFragment).viewModel.uiState
        // Sets a position and a radius of "15", turns them into the distance facet, then reruns
        // page 1 of the search.
        fun near(lat: String, lon: String) {
            Utils.setPreference("arg_lat", lat)
            Utils.setPreference("arg_lon", lon)
            Utils.setPreference("current_location", "15")
            activity.viewModel.setDistanceFacet()
            activity.viewModel.getJobAds(1, "search")
        }
        near("20.9674", "-89.5926") // Mérida
        // Three of the 33 ads lie within the radius.
        assertEquals(3, await { activity.ads().size.takeIf { it < 33 } })
        // The facet list must show a RATIO facet with the value "15" that was set.
        await { (facets.value as? FacetsUIState.Success)?.facets?.firstOrNull { it.id == "RATIO" && it.value == "15" } }

        near("21.1619", "-86.8515") // 290 km from the nearest ad
        await { activity.binding.searchResultsNofound.root.takeIf { it.visibility == View.VISIBLE } }
        // With nothing in reach, the radius was widened once, from "15" to "200", and still found
        // no ads.
        assertEquals("200", Utils.getPreferenceString("current_location"))
        activity.binding.searchResultsNofound.btnRestartSearch.performClick()
        // Restarting clears every facet value.
        await { (facets.value as? FacetsUIState.Success)?.facets?.takeIf { it.all { f -> f.value.isEmpty() } } }
        activity.binding.keywordLocationBar.resultsKeyword.apply { setText("experiencia"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Searching the keyword again, with no facets, brings back all 33 ads.
        await { activity.ads().size.takeIf { it == 33 } }
    }

    @Test
    fun resultsListAndItsNextPage() {
        val (activity) = results("experiencia")
        assertEquals(33, await { activity.ads().size.takeIf { it > 0 } })
        // Requests the page after the one the view model last loaded.
        activity.viewModel.getJobAds(activity.viewModel.page + 1, "search")
        // The second page adds 2 ads to the 33 already shown, making 35.
        assertEquals(35, await { activity.ads().size.takeIf { it > 33 } })
        // Thirty-five distinct ids, so the appended page repeats no ad.
        assertEquals(35, activity.ads().map { it.id }.toSet().size)
    }

    @Test
    fun filterNarrowsTheResultsToTheChosenFacet() {
        val (activity) = results("experiencia")
        await { activity.ads().size.takeIf { it > 0 } }
        // The first facet of type CAT, and the first of its elements below.
        val facet = activity.facets.first { f -> f.type == "CAT" }
        val element = facet.elements!!.first()
        activity.viewModel.applyFilter(facet, element, "", "")
        // Waiting for a size from 1 to 29 skips the unfiltered 33; the filtered list must then
        // match the element's count.
        assertEquals(element.count, await { activity.ads().size.takeIf { it in 1 until 30 } })
    }

    @Test
    fun quickViewShowsTheTappedAd() {
        val (activity) = results("contador")
        val first = await { activity.ads().firstOrNull() }
        // Position 1 shows the list's first ad, so tapping it should open that ad.
        await { activity.binding.searchResultsRecycler.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // The sheet's view model is obtained from the activity's scope, which is where the tap
        // loads the ad.
        val sheet = activity.hiltViewModel<JobAdViewModel>()
        assertEquals(first.id, await { sheet.jobAds.filterIsInstance<JobAdUIState.Loaded>().firstOrNull() }.jobAd.id)
    }

    @Test
    fun keywordAndLocationSuggestFromWhatWasTyped() {
        val (activity, states) = results("experiencia")
        activity.viewModel.getKeywordSuggestions("desarr")
        val keywords = await { states.filterIsInstance<SearchResultActivityState.KeywordSuggest>().firstOrNull() }
        // Every keyword suggestion must contain the typed fragment, ignoring case, and there must
        // be at least one.
        assertTrue(keywords.list.toString(), keywords.list.isNotEmpty() && keywords.list.all { it.contains("desarr", true) })
        activity.viewModel.getLocationSuggestions("Jalis")
        val places = await { states.filterIsInstance<SearchResultActivityState.OnLocationSuggest>().firstOrNull() }
        assertTrue(places.list.isNotEmpty())
    }

    @Test
    fun searchWithoutKeywordOrPlaceIsRefusedAndOneWithoutMatchesSaysSo() {
        val (empty, states) = results("")
        // With an empty keyword and no place, an explicit search leads to InvalidSearchParams.
        empty.viewModel.getJobAds(1, "search")
        await { states.firstOrNull { it == SearchResultActivityState.InvalidSearchParams } }

        val (none, noneStates) = results("zzzqqq")
        val error = await { noneStates.filterIsInstance<SearchResultActivityState.Error>().firstOrNull() }
        // A keyword that matches nothing gives an Error carrying the search_not_result text, and
        // the notice becomes visible.
        assertEquals(none.getString(R.string.search_not_result), error.message)
        assertEquals(View.VISIBLE, none.binding.searchResultsNofound.root.visibility)
    }
}
