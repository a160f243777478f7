/*
 * Robolectric tests that more screens show their words in reading order and inside the window.
 * They cover a message's delete action, the inbox badge, two steps of the older CV wizard, the
 * apply sheet after rating skills, a blog post and the salary editor. The helpers match the layout
 * gaps tests, except that position checks use only each view's top edge on screen plus its height.
 * Tests that change the stored CV put it back in a finally block, so a failure does not leave the
 * change for other tests.
 */
package mx.com.caldalor.main

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.blog.model.BlogItem
import mx.com.caldalor.blog.ui.BlogDetailActivity
import mx.com.caldalor.component.CustomInputText
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.installProviders
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.adapter.SkillsRequirementsAdapter
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.jobapplying.controller.SkillsRequirementsActivity
import mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlActivity
import mx.com.caldalor.resume.putBackPersonalInformation
import mx.com.caldalor.resume.salary.SalaryDetailActivity
import mx.com.caldalor.resume.storedResume
import mx.com.caldalor.resume.updateStoredResume
import mx.com.caldalor.signIn
import mx.com.caldalor.wizard.WizardsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** More screens that show their words where the user sees them, in the order the screen reads. */
@RunWith(RobolectricTestRunner::class)
class MoreScreenTextsTest {

    /**
     * Expected words come from the app's resources, in the same locale the screens use.
     */
    private fun text(id: Int) = App.appContext.getString(id)

    /** The words a user reads under [root], in screen order: shown texts, or the hint of an empty field, inside the window. */
    private fun words(root: View, onScreen: Boolean = true): List<String> = when {
        // A view that is not shown, or has a hidden ancestor, adds nothing, nor does anything
        // beneath it.
        !root.isShown -> emptyList()
        // A blank text falls back to the hint; with onScreen true, the word counts only if part of
        // its view is visible.
        root is TextView -> listOfNotNull((root.text?.toString()?.ifBlank { null } ?: root.hint?.toString())?.takeIf { !onScreen || shown(root) })
        // Children are read in index order, which matches screen order only when layouts add them
        // top to bottom.
        root is ViewGroup -> (0 until root.childCount).flatMap { words(root.getChildAt(it), onScreen) }
        else -> emptyList()
    }

    private fun shown(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() > 0 }

    /**
     * Only the vertical screen position; the bottom is derived as top plus height.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** [ids] lie one below the other, in this order, each inside the window but the last, which may lie below it in its scroll. */
    private fun assertReadsDown(screen: View, vararg ids: Int) {
        val views = ids.map { screen.findViewById<View>(it) }
        // Every view but the last must be partly visible in the window.
        views.dropLast(1).forEach { assertTrue(it.resources.getResourceEntryName(it.id) + " is not on screen", shown(it)) }
        assertTrue(views.last().isShown && views.last().height > 0)
        // A view spanning 40 to 90 may sit above one whose top is 90, since touching edges pass.
        views.zipWithNext().forEach { (a, b) -> assertTrue("${a.resources.getResourceEntryName(a.id)} is not above ${b.resources.getResourceEntryName(b.id)}", top(a) + a.height <= top(b)) }
    }

    @Test
    fun messageDetailNamesItsDeleteItem() {
        signIn()
        val message = Notification(mongoId = "m-1", title = "Bienvenida", type = "Info", format = "html", html = "<p>Hola</p>")
        val screen = launch(MessageDetailHtmlActivity::class.java, Intent().putExtra("detail", message))
        // The whole decor view is searched, so the delete item counts wherever the window shows
        // it, toolbar included.
        assertTrue(text(R.string.delete_title) in words(screen.window.decorView))
    }

    @Test
    fun inboxBadgeShowsACountPastNinetyNine() {
        signIn()
        val home = launch(MainActivity::class.java)
        // Any count above 99 is shown capped: 120 reads as "99+".
        home.onUnreadNotificationsUpdated(120)
        assertEquals("99+", home.findViewById<TextView>(R.id.notificationsBadge).text.toString())
    }

    @Test
    fun olderWizardStepsReadTitleThenFieldsAboveTheirNamedButton() {
        signIn()
        // The personal section is saved first, so the finally block can restore it.
        val saved = storedResume().getAsJsonObject("personalinformation")
        updateStoredResume("dgcity" to "") // a CV without its place: the wizard starts at the contact step
        try {
            // The activity is opened with the resume_account extra set to 1.
            val wizard = launch(WizardsActivity::class.java, Intent().putExtra("resume_account", 1))
            val contact = await { wizard.findViewById<View>(R.id.wizard_contact_title).takeIf { shown(it) } }.rootView
            assertReadsDown(contact, R.id.wizard_steper, R.id.wizard_contact_title, R.id.wizard_contact_phone, R.id.wizard_contact_c_p,
                R.id.wizard_contact_location, R.id.wizard_contact_next)
            // Checked anywhere on the step, since some fields may lie below the window.
            assertTrue(words(contact, onScreen = false).containsAll(listOf(text(R.string.personal_telefono), text(R.string.codigo_postal), text(R.string.text_next_button))))

            wizard.findViewById<CustomInputText>(R.id.wizard_contact_phone).setText("5598765432")
            val location = wizard.findViewById<CustomInputText>(R.id.wizard_contact_location)
            // Next is pressed only after the location field has filled in.
            await { location.text.ifEmpty { null } }
            wizard.findViewById<View>(R.id.wizard_contact_next).performClick()
            val candidate = await { wizard.findViewById<View>(R.id.wizard_candidate_info_title).takeIf { shown(it) } }.rootView
            assertReadsDown(candidate, R.id.wizard_candidate_info_title, R.id.wizard_candidate_info_day, R.id.wizard_candidate_info_title2,
                R.id.wizard_candidate_info_rb_female, R.id.wizard_candidate_info_next)
            assertTrue(words(candidate, onScreen = false).containsAll(listOf(text(R.string.text_day), text(R.string.text_month), text(R.string.text_year), text(R.string.text_next_button))))
            // The two answers are one choice.
            wizard.findViewById<CompoundButton>(R.id.wizard_candidate_info_rb_female).isChecked = true
            wizard.findViewById<CompoundButton>(R.id.wizard_candidate_info_rb_male).isChecked = true
            // Checking the second choice must clear the first.
            assertTrue(!wizard.findViewById<CompoundButton>(R.id.wizard_candidate_info_rb_female).isChecked)
        } finally { putBackPersonalInformation(saved) }
    }

    @Test
    fun applySheetReadsItsResultThenTheRecruitersContactWhenThereIsOne() {
        signIn()
        installProviders()
        val host = launch(JobAdDetailActivity::class.java, Intent(App.appContext, JobAdDetailActivity::class.java)
            .putExtra("data", JobAdExtraInfo(jobAdId = "20240008", origin = "search")))
        val button = host.findViewById<View>(R.id.job_detail_bottom_apply)
        // Drains any for-result starts already queued, so the search below sees only those after
        // the tap; count forces the sequence to run.
        generateSequence { shadowOf(host).nextStartedActivityForResult }.count()
        // The apply button is pressed only once the session is known and its click listener is
        // set.
        await { button.takeIf { host.viewModel.isLogged && it.hasOnClickListeners() } }.performClick()
        val sheet = await { host.supportFragmentManager.fragments.filterIsInstance<ApplyFlowActivity>().firstOrNull() }
        // The sheet first asks for the ad's skills, each rated on their screen.
        val asked = await { generateSequence { shadowOf(host).nextStartedActivityForResult }.firstOrNull { it.intent.hasExtra("applydata") } }
        val skills = launch(SkillsRequirementsActivity::class.java, asked.intent)
        val adapter = skills.findViewById<RecyclerView>(R.id.jobly_similars_candidate_skills_rv).adapter as SkillsRequirementsAdapter
        // Every skill on the list gets the rating 3.
        repeat(adapter.itemCount) { adapter.onRangeSkillItemSelected(3, it) }
        skills.findViewById<View>(R.id.btnApply2).performClick()
        // The skills screen's result is handed back to the host as RESULT_OK, as if the screen had
        // finished.
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(skills).resultIntent)
        val view = sheet.view!!
        // The sheet is checked only after its title reads the success text.
        await { view.findViewById<TextView>(R.id.applyResultTitle).takeIf { it.text.toString() == text(R.string.postulated_successfully) } }
        assertReadsDown(view, R.id.applyResultTitle, R.id.applyResultSubtitle)
        val hasContact = view.findViewById<TextView>(R.id.contactName).text.isNotEmpty()
        // The contact heading must appear exactly when a contact name is filled in, and be absent
        // otherwise.
        assertEquals(hasContact, text(R.string.contact_data) in words(view, onScreen = false))
    }

    @Test
    fun blogPostReadsTitleAuthorThenText() {
        val post = BlogItem(id = 7, title = "Cómo preparar tu entrevista", content = "<p>Llega temprano.</p>", author = "Laura Méndez",
            category = "Consejos", date = "12/01/2025")
        val screen = launch(BlogDetailActivity::class.java, Intent().putExtra("extra_blog_detail", post))
        await { screen.findViewById<TextView>(R.id.blogTitle).text?.ifEmpty { null } }
        // Checked from the decor view, so the toolbar and everything above the post are measured
        // too.
        assertReadsDown(screen.window.decorView, R.id.blogLabel, R.id.blogCategory, R.id.blogTitle, R.id.blogAuthorName, R.id.blogDate)
        // The first five words of the header's group must be the label and then the post's
        // category, title, author and date, in that order.
        assertEquals(listOf(text(R.string.text_blog), "Consejos", "Cómo preparar tu entrevista", "Laura Méndez", "12/01/2025"),
            words(screen.findViewById<View>(R.id.blogLabel).parent as View).take(5))
    }

    @Test
    fun salaryEditorIsTitledForTheSalaryItSets() {
        signIn()
        // Opens the editor with a salary of 15000 and the resume id 1.
        val screen = launch(SalaryDetailActivity::class.java, Intent().putExtra("salary", 15000).putExtra("resumeid", 1))
        // The action bar's custom view is the screen's title text.
        assertEquals("Sueldo", (screen.supportActionBar!!.customView as TextView).text.toString())
        // An exact list: the field's label, the salary as digits, then the currency, with no other
        // visible text in the content.
        assertEquals(listOf(text(R.string.fastResumeSkillSalary), "15000", text(R.string.salary_currency_money)),
            words(screen.findViewById(android.R.id.content)))
    }
}
