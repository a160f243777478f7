/*
 * Drives the saved-search screens and the recent-search screen under Robolectric, with a session
 * set before each test. Two helpers carry the common path. savedSearches opens the list screen,
 * asks its view model to load, and returns the first loaded list it records. detail opens the
 * detail screen, with the search in its intent when one is given, runs one view-model action on it
 * and returns the first result state. The first test chains these helpers, so each step reads back
 * what the step before it wrote, and it ends by deleting the search it created.
 */
package mx.com.caldalor.search

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.await
import mx.com.caldalor.awaitAsking
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.installProviders
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.launchRecording
import mx.com.caldalor.record
import mx.com.caldalor.recentsearch.RecentSearchUIState
import mx.com.caldalor.recentsearch.RecentSearchViewModel
import mx.com.caldalor.savedsearch.SavedSearchDetailState
import mx.com.caldalor.savedsearch.SavedSearchDetailViewModel
import mx.com.caldalor.savedsearch.SavedSearchState
import mx.com.caldalor.savedsearch.SavedSearchViewModel
import mx.com.caldalor.savedsearches.controller.SavedSearchDetailActivity
import mx.com.caldalor.savedsearches.controller.SavedSearchesAct
import mx.com.caldalor.search.controller.RECENT_SEARCH
import mx.com.caldalor.search.controller.RecentSearchController
import mx.com.caldalor.signIn
import mx.com.caldalor.wizard.WizardActivity
import mx.com.caldalor.wizard.WizardState
import mx.com.caldalor.wizard.WizardViewModel
import mx.com.caldalor.wizard.model.AlertJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Saved searches (job alerts) and recent searches. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchesTest {

    /**
     * signIn runs before each test, so every screen below opens with a session.
     */
    @Before
    fun signedIn() = signIn()

    /**
     * Each call launches a fresh list screen, so the list is read again after any earlier write.
     * States recorded before SearchesLoaded, such as loading, are skipped by filterIsInstance, and
     * the list of the first loaded state is returned.
     */
    private fun savedSearches(): List<SavedSearch> {
        val (list, states) = launchRecording(SavedSearchesAct::class.java) { it.hiltViewModel<SavedSearchViewModel>().state }
        // The load is started only after launchRecording has begun recording the state, so the
        // SearchesLoaded it emits is already captured.
        list.hiltViewModel<SavedSearchViewModel>().loadSavedSearch()
        return await { states.filterIsInstance<SavedSearchState.SearchesLoaded>().firstOrNull() }.list
    }

    /** The detail screen's save or delete, for a new search or for [search]. */
    private fun detail(search: SavedSearch?, action: SavedSearchDetailViewModel.() -> Unit): SavedSearchDetailState {
        // With a null search the intent carries no "data" extra, which opens the screen for a new
        // search. Otherwise the search travels under "data".
        val intent = Intent().apply { search?.let { putExtra("data", it) } }
        val (screen, states) = launchRecording(SavedSearchDetailActivity::class.java, intent) { it.hiltViewModel<SavedSearchDetailViewModel>().uiState }
        screen.hiltViewModel<SavedSearchDetailViewModel>().action()
        // Any state recorded before one of these three is passed over. The first Added, Deleted or
        // SearchError is returned, so callers can compare either the success or the error code.
        return await { states.firstOrNull { it is SavedSearchDetailState.Added || it is SavedSearchDetailState.Deleted || it is SavedSearchDetailState.SearchError } }
    }

    @Test
    fun savedSearchIsCreatedListedEditedAndDeleted() {
        val created = SavedSearch().apply { keyword = "Auditor"; locationId = "9"; tlalocId = "9"; minSalary = "10000" }
        // An empty id makes addSearch create a new entry. single below then requires exactly one
        // Auditor search, so a leftover from an earlier run fails the test.
        assertEquals(SavedSearchDetailState.Added, detail(null) { addSearch("", created.toUpdater()) })
        val saved = savedSearches().single { it.keyword == "Auditor" }
        assertEquals("unos momentos", saved.date) // the list reads it after "Hace"

        val edited = saved.copy().apply { keyword = "Auditor interno" }
        // addSearch is given saved's own id, and the read-back by that id checks that the keyword
        // changed on the same entry.
        assertEquals(SavedSearchDetailState.Added, detail(saved) { addSearch(saved.id, edited.toUpdater()) })
        assertEquals("Auditor interno", savedSearches().single { it.id == saved.id }.keyword)

        assertEquals(SavedSearchDetailState.Deleted, detail(saved) { deleteSearch(saved.id) })
        assertTrue(savedSearches().none { it.id == saved.id })
        // Deleting an id that is already gone is expected to end in SearchError, and its code is
        // compared exactly as returned.
        val again = detail(saved) { deleteSearch(saved.id) }
        assertEquals("MYS-41", (again as SavedSearchDetailState.SearchError).code)
    }

    @Test
    fun formCategoriesAreFetchedKeptAndReadBack() {
        // The detail screen opens with no "data" extra, and both lookups below are given an empty
        // SavedSearch.
        val (screen, states) = launchRecording(SavedSearchDetailActivity::class.java) { it.hiltViewModel<SavedSearchDetailViewModel>().uiState }
        val model = screen.hiltViewModel<SavedSearchDetailViewModel>()
        // The first block makes the request. The second picks the SuccessCategories state out of
        // the recording.
        val categories = awaitAsking({ model.getListOfCategories(SavedSearch()) }) { states.filterIsInstance<SavedSearchDetailState.SuccessCategories>().firstOrNull() }
        // The count is checked exactly, so it must match the category list the test server serves.
        assertEquals(20, categories.categoriesList.size)
        // Subcategories are requested for the first category's id, and only non-emptiness is
        // checked.
        assertTrue(awaitAsking({ model.getListOfSubCategories(categories.categoriesList.first().id, SavedSearch()) }) { states.filterIsInstance<SavedSearchDetailState.SuccessSubCategories>().firstOrNull() }.subCategoriesList.isNotEmpty())
    }

    @Test
    fun formKeywordAndPlaceFieldsOpenTheSearchBar() {
        // A click on the keyword field shows the search bar's root. A click on the place field
        // then shows its location input.
        val screen = launch(SavedSearchDetailActivity::class.java)
        screen.binding.clickSavedSearchKeyword.performClick()
        assertTrue(screen.binding.searchResultsBar.root.isShown)
        screen.binding.clickSavedSearchLocation.performClick()
        assertTrue(screen.binding.searchResultsBar.resultsLocation.isShown)
        // The place field, tied to the divider beside its pin, takes most of the bar; a city typed there reaches the form.
        val bar = screen.binding.searchResultsBar
        // Idling the main looper runs layout. Before that, widths are still zero and the
        // half-width check could not pass.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bar.resultsLocation.width > bar.root.width / 2)
        bar.resultsLocation.setText("Guadalajara")
        // The editor action is sent only once the place list holds more than one item.
        await { bar.resultsLocationRv.adapter?.itemCount?.takeIf { it > 1 } }
        bar.resultsLocation.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // startsWith leaves whatever follows the city in the form's place text unchecked.
        await { screen.binding.editSavedSearchLocation.text.toString().takeIf { it.startsWith("Guadalajara") } }
    }

    /** What the user changed on the form is still there after another app came to the front and left. */
    @Test
    fun formEditsOutliveAnotherAppInFront() {
        val saved = SavedSearch().apply { id = "1"; keyword = "Auditor" }
        // TestServer.server is evaluated as a bare statement, with its value unused, before the
        // device and providers are prepared.
        TestServer.server
        TestServer.prepareDevice()
        installProviders()
        val intent = Intent(App.appContext, SavedSearchDetailActivity::class.java).putExtra("data", saved)
        // The activity is built here with Robolectric directly, so the test can drive its
        // lifecycle step by step.
        val screen = Robolectric.buildActivity(SavedSearchDetailActivity::class.java, intent).setup()
        val form = screen.get().binding
        form.editSavedSearchKeyword.setText("Auditor interno")
        form.spinnerSalarioMinABE.setSelection(2)
        // Pause, stop, restart, start and resume stand for another app coming to the front and
        // leaving. The activity is not recreated, so the same views are checked afterwards.
        screen.pause().stop().restart().start().resume()
        assertEquals("Auditor interno", form.editSavedSearchKeyword.text.toString())
        assertEquals(2, form.spinnerSalarioMinABE.selectedItemPosition)
    }

    @Test
    fun wizardAlertIsSavedForTheCandidateOnly() {
        val model = launch(WizardActivity::class.java).hiltViewModel<WizardViewModel>()
        val states = record(model.state)
        // The first alert carries the test user's login id and is expected to be Saved. The second
        // has only a keyword and must end as NoSaved.
        model.saveSearch(AlertJob(loginId = TestServer.USER_ID, locationId = "246", keyword = "Desarrollador", salary = "30000").toString())
        assertEquals(WizardState.Saved, await { states.lastOrNull { it != null } })
        model.saveSearch(AlertJob(keyword = "Desarrollador").toString())
        // Only a non-null state other than Saved is accepted. This keeps the earlier Saved, still
        // last in the recording, from being taken as the second answer.
        assertEquals(WizardState.NoSaved, await { states.lastOrNull { it != null }.takeIf { it != WizardState.Saved } })
    }

    @Test
    fun searchIsKeptAsRecentThenPickedOrDeleted() {
        // Each keyword is written to the arg_q preference, and a results screen is opened for it.
        // The loop waits until the adapter's list holds ads, so both searches have run before the
        // recent list is read.
        for (keyword in listOf("almacen", "contador")) {
            Utils.setPreference("arg_q", keyword)
            val results = launch(JobAdsResultActivity::class.java)
            await { (results.binding.searchResultsRecycler.adapter as JobsAdapter).list.takeIf { it.isNotEmpty() } }
        }

        val screen = launch(RecentSearchController::class.java)
        val model = screen.hiltViewModel<RecentSearchViewModel>()
        val states = record(model.uiStateFlow)
        model.loadRecentSearches()
        val searches = await { states.filterIsInstance<RecentSearchUIState.Success>().firstOrNull() }.recentSearches
        // Destructuring gives the almacen entry as recent and the contador entry as other. first
        // fails if either is absent.
        val (recent, other) = listOf("almacen", "contador").map { k -> searches.first { it.keyWord == k } }
        // The click handler is called directly. The screen must then hold RESULT_OK and, under
        // RECENT_SEARCH, the same search.
        screen.onRecentSearchClick(recent, false, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("almacen", shadowOf(screen).resultIntent.getParcelableExtra(RECENT_SEARCH, recent.javaClass)!!.keyWord)

        // A fresh screen instance is used for selecting and deleting.
        val again = launch(RecentSearchController::class.java)
        val deleting = again.hiltViewModel<RecentSearchViewModel>()
        val after = record(deleting.uiStateFlow)
        // The selection bar counts the searches selected.
        fun bar() = again.findViewById<View>(R.id.action_context_bar).findViewById<TextView>(R.id.action_bar_title).text.toString()
        // isSelected is set on each item before it is passed to onItemSelected. Two selections
        // give the plural bar text, and deselecting other leaves one.
        again.onItemSelected(recent.apply { isSelected = true })
        again.onItemSelected(other.apply { isSelected = true })
        assertEquals("2 seleccionadas", bar())
        again.onItemSelected(other.apply { isSelected = false })
        assertEquals("1 seleccionada", bar())
        // The selection's delete item asks first; its confirm button says what it does.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // The menu item view is searched for in the whole window's view tree, which holds the
        // contextual bar, and is clicked once it appears.
        await { views(again.window.decorView).filterIsInstance<ActionMenuItemView>().firstOrNull { it.itemData.itemId == R.id.delete_menu_item } }.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Borrar", shadowOf(dialog).title.toString())
        assertEquals("¿Quieres borrar las búsquedas seleccionadas (1)?", shadowOf(dialog).message.toString())
        val confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Borrar", confirm.text.toString())
        confirm.performClick()
        // Only almacen is still selected, so the test waits for a Success state whose list no
        // longer holds it.
        await { after.filterIsInstance<RecentSearchUIState.Success>().lastOrNull()?.takeIf { s -> s.recentSearches.none { it.keyWord == "almacen" } } }
    }
}
