/*
 * Opens the main screen as a signed-out user with the stored search preferences blanked, then
 * checks the search tab's form: keyword suggestions, the refusal of an empty search, and the
 * layout of place suggestion rows. Setup waits for the JobSearchFragment's view and keeps it, with
 * the activity, in fields shared by the tests. texts flattens a view tree into its TextView
 * strings.
 */
package mx.com.caldalor.search

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestSession
import mx.com.caldalor.await
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.controller.JobSearchFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search tab's form as a new user finds it: no search history, no keyword and no place. */
@RunWith(RobolectricTestRunner::class)
class SearchFormTest {
    /**
     * Both fields are set anew in newUser before every test.
     */
    private lateinit var main: MainActivity
    private lateinit var form: View

    @Before
    fun newUser() {
        TestSession.signOut()
        // Each stored search preference is set to an empty string, so no keyword, place or
        // coordinates carry over from another test.
        listOf("arg_q", "arg_loc", "arg_place", "arg_lat", "arg_lon", "place_desc", "current_location").forEach { Utils.setPreference(it, "") }
        main = TestSession.launch(MainActivity::class.java)
        // The fragment's view is awaited, since it need not exist right after launch.
        form = await { main.supportFragmentManager.fragments.filterIsInstance<JobSearchFragment>().firstOrNull()?.view }
    }

    /**
     * Walks the tree depth first in child order. Each TextView, including its subclasses such as
     * EditText, yields its text, and other leaf views yield nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typedKeywordShowsSuggestions() {
        form.findViewById<View>(R.id.job_search_keyword_button).performClick()
        form.findViewById<EditText>(R.id.resultsKeyword).apply { requestFocus(); setText("contad") }
        // The suggestion list is awaited until it is visible, and only then is its item count
        // checked.
        val list = await { form.findViewById<RecyclerView>(R.id.resultsKeywordRv).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(list.adapter!!.itemCount > 0)
    }

    @Test
    fun emptySearchIsRefusedWithItsWarning() {
        form.findViewById<View>(R.id.job_search_button).performClick()
        // Waits until the empty-search warning is among the texts of the whole window, not just
        // the form.
        await { texts(main.window.decorView).firstOrNull { it == main.getString(R.string.empty_search) } }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity hands out each started intent once and null when none remain, which
        // ends the sequence. None of them may target the results screen.
        assertFalse(generateSequence { app.nextStartedActivity }.any { it.component?.className == JobAdsResultActivity::class.java.name })
    }

    @Test
    fun placeSuggestionsReadIconThenPlaceOverItsStateAndNoBullet() {
        form.findViewById<View>(R.id.job_search_location_button).performClick()
        form.findViewById<EditText>(R.id.resultsLocation).apply { requestFocus(); setText("Guadal") }
        val list = form.findViewById<RecyclerView>(R.id.resultsLocationRv)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        // Rows are read from the recycler's laid-out children, so only rows actually shown are
        // checked.
        val row = await { rows().firstOrNull { it.findViewById<TextView>(R.id.suggest_title).text.startsWith("Guadalajara") } }
        // Builds on-screen rectangles from getLocationOnScreen plus width and height. The icon
        // must end at or left of the title, and the title must end at or above the subtitle.
        fun bounds(id: Int) = row.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue(bounds(R.id.suggest_icn).right <= bounds(R.id.suggest_title).left)
        assertTrue(bounds(R.id.suggest_title).bottom <= bounds(R.id.suggest_sub_title).top)
        assertTrue(row.findViewById<TextView>(R.id.suggest_sub_title).text.isNotEmpty())
        // The first place's row is set off in a light grey, on which its dark (or a stored place's pink) texts read.
        assertTrue(Color.luminance((row.background as ColorDrawable).color) > 0.8f)
        // No place is stored yet, so no row carries the bullet that marks it.
        assertFalse(rows().any { it.findViewById<View>(R.id.suggest_bullet).isShown })
    }
}
