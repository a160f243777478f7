package mx.com.caldalor.start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.splash.Splash
import mx.com.caldalor.wizard.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links as the manifest receives them: the link service's short links of an ad, an activation and a search. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun signedOut() = signOut()

    private fun receiver(link: String) = App.appContext.packageManager
        .resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0)?.activityInfo?.name

    /** Each short link opens the splash, which follows it; the ad's link ends on that ad, its own title above the similar ads. */
    @Test
    fun shortLinksOpenTheSplashAndTheAdsLinkItsAd() {
        for (link in listOf("o-20240006", "a-0123abcd", "s-becario-practicas")) {
            assertEquals(Splash::class.java.name, receiver("https://www.jobboard.example/l/$link"))
        }
        val link = Uri.parse("https://www.jobboard.example/l/o-20240006")
        launch(Splash::class.java, Intent(Intent.ACTION_VIEW, link))
        val ad = launch(JobAdDetailActivity::class.java, started(JobAdDetailActivity::class.java))
        await { screenTexts(ad).takeIf { t -> t.any { it.startsWith("Científico de datos para Grupo Altavista en Miguel Hidalgo") } } }
        assertEquals("Científico de datos", ad.findViewById<TextView>(R.id.tvJobTitle).text.toString())
        // The similar ads (another ad's title and company) come after the ad's own fields, not amid them.
        fun top(id: Int) = IntArray(2).also { ad.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(top(R.id.fragmentExpiredSimilars) > top(R.id.tvJobTitle))
    }

    /** An ad's own page link, as the web shares it, opens that ad's detail (its id is the last segment's leading digits). */
    @Test
    fun adPageLinkOpensTheAd() {
        val link = "https://www.jobboard.example/empleo/oferta/20240006-cientifico-de-datos/?utm_source=mail"
        assertEquals(JobAdDetailActivity::class.java.name, receiver(link))
        val ad = launch(JobAdDetailActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        await { ad.findViewById<TextView>(R.id.tvJobTitle).text.toString().takeIf { it == "Científico de datos" } }
    }
}
