/*
 * Exercises the app's entry points, with the user signed out before each test: the splash's
 * routing, short and marketing links, the confirmation screen, the logged-out home and the
 * forced-update modal. Each test launches one screen and then takes the intent it started with
 * started, checking extras such as IS_LOGGED or the LinkBean under extra_link_bean. Some tests
 * build repositories directly on the app's data store and network client, to set or read server
 * and local state. Tests that need a session sign in or create an account themselves.
 */
package mx.com.caldalor.start

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.LinkCallbackActivity
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.signIn
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.core.data.favorite.FavoriteJobsRepository
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepositoryImpl
import mx.com.caldalor.core.database.candidate.LocalDataModule
import mx.com.caldalor.core.database.preferences.AppliesPreferencesRepository
import mx.com.caldalor.core.database.preferences.FavoritesPreferencesRepository
import mx.com.caldalor.core.database.preferences.dataStore
import mx.com.caldalor.core.model.savedsearch.SavedSearchResult
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.database.categories.CategoriesDIModule
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.kratos.KratosActivity
import mx.com.caldalor.kratos.Screens
import mx.com.caldalor.link.ConfirmActivity
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.splash.Splash
import mx.com.caldalor.wizard.model.AlertJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Section 1: the start of the app, its links and the logged-out screens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Every test starts signed out. Those needing a session call signIn within the test.
     */
    @Before
    fun signedOut() = signOut()

    /** Signed in, the splash opens the home and keeps the ids of the account's favorites and applications as the server lists them. */
    @Test
    fun splashRoutesBySession() {
        // Launched without a session, the splash is expected to start the logged-out home.
        launch(Splash::class.java)
        started(StartActivity::class.java)
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val favorites = FavoritesPreferencesRepository(app.dataStore)
        val applies = AppliesPreferencesRepository(app.dataStore)
        // The repository is built directly from the app's local data, favorites store and network
        // client, outside any screen.
        val favoriteAds = FavoriteJobsRepository(LocalDataModule.provideLocalData(app), favorites, NetworkClient.instance(), Dispatchers.IO)
        // A favorite is added on the server, then both local id lists are cleared. Any ids found
        // after the next splash launch were therefore written by it.
        runBlocking { favoriteAds.addFavorite(20240033).first(); favorites.clear(); applies.clear() }
        launch(Splash::class.java)
        assertTrue(started(MainActivity::class.java).getBooleanExtra("IS_LOGGED", false))
        // Waits until the favorites and the applications the splash stores are both non-empty,
        // then keeps the pair.
        val stored = await { runBlocking { favorites.favorites.first() to applies.applies.first()!! }.takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() } }
        // listed fetches a server path with the test token, maps its JSON to ids and serialises
        // them with Gson. The stored values are compared against these JSON strings.
        fun listed(path: String, ids: (JsonObject) -> List<Long>) = Gson().toJson(runCatching { // with none to list, the server answers an error
            ids(JsonParser.parseString(URL("http://127.0.0.1:${TestServer.server.port()}/$path&token=${TestServer.TOKEN}").readText()).asJsonObject) }.getOrDefault(emptyList()))
        val favoriteIds = listed("mys/v3/accounts/${TestServer.USER_ID}/favorites_jobs/?pagesize=50") {
            it["favorite_jobs"].asJsonObject["items"].asJsonArray.map { i -> i.asJsonObject["json_content"].asJsonObject["id"].asLong } }
        // contains runs on the JSON text, checking that the added id appears among those listed.
        assertTrue(favoriteIds.contains("20240033"))
        assertEquals(favoriteIds to listed("mys/v2_0/job_application/?countrows=50") {
            it["response"].asJsonObject["job_apps"].asJsonArray.map { a -> a.asJsonObject["jobid"].asLong } }, stored)
        // The favorite added above is removed again at the end.
        runBlocking { favoriteAds.removeFavorite(20240033).first() }
    }

    /**
     * Opens the splash with a VIEW intent for the given short code under the link service's path.
     */
    private fun link(short: String) = launch(Splash::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobboard.example/l/$short")))

    /**
     * The LinkBean the started screen received under extra_link_bean. !! fails the test when it is
     * absent.
     */
    private fun Intent.bean() = getParcelableExtra<LinkBean>("extra_link_bean")!!

    /** Deep links are short links the link service resolves: a job's opens its ad, a search's the home with that search; one leading nowhere, the logged-out home. */
    @Test
    fun deepLinksResolveThroughTheLinkService() {
        link("o-20240001")
        // A job's short link ends on the ad screen, with the ad's full page address as the intent
        // data.
        assertEquals("https://www.jobboard.example/empleo/oferta/20240001", started(JobAdDetailActivity::class.java).dataString)
        link("s-medio-tiempo")
        assertEquals(7, started(MainActivity::class.java).bean().action)
        // An unknown code lands on the logged-out home, which gets the original short link in
        // urlChell.
        link("o-999")
        assertEquals("https://www.jobboard.example/l/o-999", started(StartActivity::class.java).bean().urlChell)
    }

    /**
     * A new account's activation link signs it in, opens the home and makes the job alert its wizard left a saved search;
     * used again, it ends on the logged-out home (link error 5).
     */
    @Test
    fun activationLinkSignsTheAccountInOnce() {
        val email = "jose.mora@correo.example"
        val app = RuntimeEnvironment.getApplication()
        // The account is created and a wizard alert is saved for its login id, then the session is
        // dropped. From there only the activation link signs the account in.
        CandidatesModel.newAccount(email, "Mora2024x", "José Mora", "true", app)
        val user = Candidates.getLoginId(app)
        val searches = SavedSearchRepositoryImpl(LocalDataModule.provideLocalData(app), NetworkClient.instance(), Dispatchers.IO)
        runBlocking { searches.saveSearchWizard(AlertJob(user, "14", "Chofer", "15000").toString()).first() }
        signOut()
        // The token the test server holds for that email. !! fails the test if none was issued.
        val token = TestServer.server.accountToken(email)!!
        link("a-$token")
        assertTrue(started(MainActivity::class.java).run { getBooleanExtra("IS_LOGGED", false) && bean().action == 3 })
        assertTrue(Candidates.isLogged())
        // Waits until exactly one saved search exists and createJobAlert for the user returns
        // empty. Its fields must match the alert saved above.
        val saved = await { runBlocking { (searches.loadSavedSearch().first() as? SavedSearchResult.Success)?.list?.singleOrNull() }?.takeIf { searches.createJobAlert(user).isEmpty() } }
        assertEquals(listOf("Chofer", "14", "15000"), listOf(saved.keyword, saved.locationId, saved.minSalary))
        signOut()
        // The same token is used a second time.
        link("a-$token")
        assertEquals(5, started(StartActivity::class.java).bean().action)
        assertFalse(Candidates.isLogged())
    }

    @Test
    fun marketingLinksOpenTheirSection() {
        // A page address with a query. Its utm_source must reach the home intent along with the
        // link's action.
        val search = "https://www.jobboard.example/empleos/medio-tiempo?utm_source=mail&utm_medium=news"
        launch(LinkCallbackActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(search)))
        started(MainActivity::class.java).let {
            assertEquals(7, it.getParcelableExtra<LinkBean>("extra_link_bean")!!.action)
            assertEquals("mail", it.getStringExtra("utm_source"))
        }
        launch(LinkCallbackActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobboard.example/curriculo?utm_source=a")))
        assertEquals(8, started(MainActivity::class.java).getParcelableExtra<LinkBean>("extra_link_bean")!!.action)
        // No query: the plain start, whatever the path names.
        launch(LinkCallbackActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobboard.example/empleos")))
        started(Splash::class.java)
    }

    @Test
    fun confirmationScreenShowsTheLoggedOutAddressAndOpensMail() {
        // With extra_error_logout set, the error text must be visible and formatted with the
        // address from confirm_account_extra.
        val screen = launch(ConfirmActivity::class.java, Intent()
            .putExtra("extra_error_logout", true).putExtra("confirm_account_extra", "a@b.example"))
        val message = screen.findViewById<TextView>(R.id.confirm_text_error)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(screen.getString(R.string.errorlogout_xml_msg, "a@b.example"), message.text.toString())
        screen.findViewById<View>(R.id.tvAccountErrorBtn).performClick()
        // The button must start an intent in the email-app category.
        started { it.hasCategory(Intent.CATEGORY_APP_EMAIL) }
    }

    @Test
    fun loggedOutHomeSeedsCategoriesAndOpensSignIn() {
        val home = launch(StartActivity::class.java)
        val dao = CategoriesDIModule.provideCategoriesDatabase(RuntimeEnvironment.getApplication()).categoriesDao()
        // getRows runs on the IO dispatcher inside runBlocking. The test waits until it reports
        // more than zero rows.
        await { runBlocking(Dispatchers.IO) { dao.getRows() }?.takeIf { it > 0 } }
        home.findViewById<View>(R.id.startLoginLink).performClick()
        assertEquals(Screens.Login.route, started(KratosActivity::class.java).getStringExtra("screen"))
        // Opening sign-in also finishes the home.
        assertTrue(home.isFinishing)
    }

    /** The update modal; its second button signs out to the logged-out home, marked as expired. */
    @Test
    fun forceUpdateModalSignsOut() {
        signIn()
        val home = launch(StartActivity::class.java)
        // sunSet is called directly, with the home passed as both arguments, to bring up the
        // update dialog.
        ValidateVersion.sunSet(home, home)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(home.getString(R.string.alert_occ_btn_update), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The restarted home must carry version_expired, and the session must be gone.
        assertTrue(started(StartActivity::class.java).getBooleanExtra("version_expired", false))
        assertFalse(Candidates.isLogged())
    }
}
