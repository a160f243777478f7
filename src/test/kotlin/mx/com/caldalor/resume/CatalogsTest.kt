package mx.com.caldalor.resume

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.core.database.categories.CategoriesDIModule
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.resume.common.InterestArea
import mx.com.caldalor.resume.desiredJob.DesiredJobActivity
import mx.com.caldalor.resume.languages.LanguagesActivity
import mx.com.caldalor.resume.summary.ResumeShare
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.resume20.skills.view.SkillAddActivity
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.signIn
import mx.com.caldalor.similars.viewmodel.SimilarJobAdsViewModel
import mx.com.caldalor.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's own catalogs and the local server's are one: what a screen stores reads back under the same name elsewhere
 * (in Spanish, the app's language: the older screens name languages and areas in English on an English device).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX")
class CatalogsTest {

    /** The seeded account on the older login's session (the older screens' own). */
    @Before
    fun olderSignIn() {
        TestServer.server
        TestServer.prepareDevice()
        assertEquals("", CandidatesModel.registerCandidate(TestServer.EMAIL, TestServer.PASSWORD, "", "", App.appContext))
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * The texts of the tags that the CV tab shows in [list], on the newer session, after the start
     * screen has filled the subcategory table from the app's catalog (as on a device).
     */
    private fun hubTags(list: Int, count: Int): List<String> {
        launch(StartActivity::class.java)
        val subcategories = CategoriesDIModule.provideCategoriesDatabase(RuntimeEnvironment.getApplication()).subcategoriesDao()
        await { runBlocking(Dispatchers.IO) { subcategories.getRows() }?.takeIf { it > 0 } }
        return hub().view!!.findViewById<RecyclerView>(list).let { tags -> await { texts(tags).filter { it.isNotBlank() }.takeIf { it.size >= count } } }
    }

    /** The CV tab, on the newer session. */
    private fun hub(): ResumeFragment {
        signIn()
        val home = launch(MainActivity::class.java, Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        return await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 } }
    }

    @Test
    fun interestAreaPickedOnTheOlderDesiredJobShowsOnTheCvTab() {
        val form = launch(DesiredJobActivity::class.java)
        val third = form.findViewById<Spinner>(R.id.spinnerAreasInteres3)
        await { form.findViewById<Spinner>(R.id.spinnerAreasInteres1).selectedItemPosition.takeIf { it > 0 } }
        val area = (0 until third.count).map { third.getItemAtPosition(it) as InterestArea }.first { it.descripcion == "Informática General" }
        third.setSelection((0 until third.count).first { third.getItemAtPosition(it) === area })
        form.findViewById<View>(R.id.buttonGuardarPresentacion).performClick()
        try {
            await { storedResume().getAsJsonObject("professionalinterests").get("subinterestareaid3").asString.takeIf { it == area.valor.toString() } }
            val tags = hubTags(R.id.resume_specialty_areas_list, 3)
            assertTrue(tags.toString(), tags.containsAll(listOf("Desarrollador / Programador de Software", "Procesamiento de datos", "Informática General")))
        } finally {
            updateStoredResume("interestareaid3" to "--")
        }
    }

    @Test
    fun cvLanguageShowsAsEnglishOnTheOlderAndNewerScreens() {
        val older = launch(LanguagesActivity::class.java)
        val list = older.findViewById<ListView>(R.id.listViewCommon)
        val rows = await { list.adapter?.takeIf { it.count > 0 } }.let { a -> (0 until a.count).flatMap { texts(a.getView(it, null, list)) } }
        assertTrue(rows.toString(), "Inglés" in rows)
        assertTrue(hubTags(R.id.resumeLanguageList, 1).any { it.startsWith("Inglés") })
    }

    @Test
    fun jobAdShowsItsMinimumEducation() {
        signIn()
        val detail = launch(JobAdDetailActivity::class.java, Intent().putExtra("data", JobAdExtraInfo(jobAdId = "20240001", origin = "search")))
        assertEquals("Licenciatura", await { detail.findViewById<TextView>(R.id.minimum_education_required_text).text.toString().ifEmpty { null } })
    }

    /** An ad published today is dated "Recientemente" among the similar ads of another. */
    @Test
    fun similarAdsShowWhenTheyWerePublished() {
        signIn()
        val similar = launch(JobAdsResultActivity::class.java).hiltViewModel<SimilarJobAdsViewModel>()
        similar.loadSimilarJobAds(20240002)
        val today = await { similar.similarJobAds.firstOrNull { it.id == 20240001 } }
        assertEquals(App.appContext.getString(R.string.serp_date_not_specified_recently), today.datePublish)
    }

    /** The CV tab adds a skill as expert, in use now, 5 years (4, 5, 5): the older CV page reads it so. */
    @Test
    fun skillAddedOnTheCvTabReadsOnTheOlderCvPage() {
        hub().view!!.findViewById<View>(R.id.resume_skill_action).performClick()
        val form = launch(SkillAddActivity::class.java, started(SkillAddActivity::class.java))
        form.findViewById<EditText>(R.id.editSkill).setText("Docker")
        shadowOf(form).clickMenuItem(R.id.save)
        val skill = await { storedResume().getAsJsonArray("skills").map { it.asJsonObject }.firstOrNull { it.get("description").asString == "Docker" } }
        try {
            olderSignIn()
            val share = launch(ResumeShare::class.java)
            val page = await { shadowOf(share.findViewById<WebView>(R.id.wvPDF)).lastLoadDataWithBaseURL?.data }
            assertTrue(page, "Experto - Actualmente" in page && "5 años" in page)
        } finally {
            deleteSkill(skill.get("id").asString)
        }
    }

    /** Takes skill [id] out of the seeded CV, as the resume updater's delete does. */
    private fun deleteSkill(id: String) = updateStoredResume("ockill" to "1", elementId = id)
}
