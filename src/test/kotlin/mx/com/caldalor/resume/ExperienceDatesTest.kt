/*
 * Drives the experience editor under Robolectric against the local test server. It checks that
 * months and years picked in the editor's spinners are stored as dates and selected again when the
 * entry is edited. It also checks that the month/year picker and an experience row's action sheet
 * survive an activity recreation. The two private extensions select a spinner item by its catalog
 * description and read the selected one back. The editor is reached either from the CV tab of
 * MainActivity or from CVEverywhereActivity opened on its experience target, with the stored CV
 * passed as JSON.
 */
package mx.com.caldalor.resume

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.component.MonthYearDialog
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.installProviders
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.resume.experience.ExperienceDetailActivity
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.signIn
import mx.com.caldalor.wizard.fragment.DeleteEditBottomSheetDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import mx.com.caldalor.core.model.resume.Resume as CoreResume

/** The CV tab's experience editor: the chosen months and years are stored and shown back. */
@RunWith(RobolectricTestRunner::class)
class ExperienceDatesTest {

    /**
     * Selects the first item, counting from index 0, whose CatalogItem description equals the
     * given label; first throws NoSuchElementException when nothing matches, so a missing label
     * fails the test at once.
     */
    private fun Activity.pick(spinner: Int, description: String) = findViewById<Spinner>(spinner).run {
        setSelection((0 until adapter.count).first { (adapter.getItem(it) as CatalogItem).description == description })
    }

    /**
     * Reads the description of the spinner's current item; it throws if nothing is selected or the
     * item is not a CatalogItem.
     */
    private fun Activity.shown(spinner: Int) = (findViewById<Spinner>(spinner).selectedItem as CatalogItem).description

    /**
     * A job from March 2019 to August 2021 is saved, stored as first-of-month dates, and the edit
     * form opened on the returned entry must select the same four spinner items.
     */
    @Test
    fun experienceFromMarch2019ToAugust2021KeepsItsDatesOnEdit() {
        TestServer.prepareDevice()
        signIn()
        val home = launch(MainActivity::class.java, Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        // The block stays null until the CV tab's fragment holds a resume with a positive id, so
        // the tab is used only once a CV is loaded.
        val hub = await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 } }
        hub.view!!.findViewById<View>(R.id.resumeExpertiseAction).performClick()
        // The tap on the experience action starts the editor first; started is then asked for that
        // intent, so the editor is launched exactly as the hub requested.
        val add = launch(ExperienceDetailActivity::class.java, started(ExperienceDetailActivity::class.java))
        add.findViewById<EditText>(R.id.et_exp_company_name).setText("Logística del Bajío")
        add.findViewById<EditText>(R.id.et_exp_position).setText("Analista")
        add.findViewById<EditText>(R.id.et_exp_functions).setText("Planear las rutas de reparto")
        // Unchecked, so the end month and year pickers count and are saved with the entry.
        add.findViewById<CompoundButton>(R.id.experience_current_job).isChecked = false
        add.pick(R.id.sp_exp_start_date_month, "Marzo")
        add.pick(R.id.sp_exp_start_date_year, "2019")
        add.pick(R.id.sp_experience_end_date_month, "Agosto")
        add.pick(R.id.sp_experience_end_date_year, "2021")
        shadowOf(add).clickMenuItem(R.id.action_save)
        // The block is null until the editor is finishing, so the result code is read only after
        // the save has closed it.
        await { add.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The stored entry is found by company name rather than by position, since the employments
        // array can hold other entries.
        val stored = storedResume().getAsJsonObject("professionalexperience").getAsJsonArray("employments")
            .map { it.asJsonObject }.first { it.get("companyname").asString == "Logística del Bajío" }
        // Marzo 2019 must come back as 2019-03-01, with the day set to the first; take(10) drops
        // whatever follows the date, such as a time part.
        assertEquals("2019-03-01", stored.get("startdate").asString.take(10))
        assertEquals("2021-08-01", stored.get("finishdate").asString.take(10))

        // The entry for the edit comes from the CoreResume in the editor's result intent, not from
        // the server JSON, so the edit form is opened on the model the editor itself returned.
        val added = shadowOf(add).resultIntent.getParcelableExtra<CoreResume>("data")!!.professionalExperience.employments
            .first { it.company == "Logística del Bajío" }
        val edit = launch(ExperienceDetailActivity::class.java, Intent().putExtra("experience", added).putExtra("action", "editar"))
        // The four spinners are read in start month, start year, end month, end year order,
        // matching the expected list.
        assertEquals(listOf("Marzo", "2019", "Agosto", "2021"), listOf(R.id.sp_exp_start_date_month, R.id.sp_exp_start_date_year,
            R.id.sp_experience_end_date_month, R.id.sp_experience_end_date_year).map { edit.shown(it) })
    }

    /** The experience form's start date opens the month/year picker; left open across a rotation, its OK closes it. */
    @Test
    fun monthPickerShownAgainAfterRotationClosesOnOk() {
        signIn()
        installProviders()
        // setup takes the activity through create, start and resume and keeps the controller that
        // recreate needs; the stored CV, a Gson tree, is turned to text and parsed again as an
        // org.json JSONObject for Resume.
        val screen = Robolectric.buildActivity(CVEverywhereActivity::class.java, Intent(App.appContext, CVEverywhereActivity::class.java)
            .putExtra(CVEverywhereActivity.KEY_TARGET, "experience").putExtra("resume_cv", Resume(JSONObject(storedResume().toString())))).setup()
        // The add button can exist before it is shown, so the wait requires isShown before the
        // tap.
        await { screen.get().findViewById<View>(R.id.wizard_experience_add)?.takeIf { it.isShown } }.performClick()
        screen.get().findViewById<View>(R.id.add_experience_start_date).performClick()
        await { screen.get().supportFragmentManager.findFragmentByTag("MonthYearDialog") }
        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // dialog can only come back through the fragment manager's saved state.
        screen.recreate()
        // The picker is looked up again in the new activity, because the instance found before the
        // recreation belonged to the destroyed one.
        val picker = await { screen.get().supportFragmentManager.findFragmentByTag("MonthYearDialog") as? MonthYearDialog }
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // true.takeIf turns the check into null until the tag is gone, so the wait ends only when
        // OK has dismissed the restored dialog.
        await { true.takeIf { screen.get().supportFragmentManager.findFragmentByTag("MonthYearDialog") == null } }
    }

    /** An experience row's edit/delete sheet, left open across a rotation, is shown again. */
    @Test
    fun experienceSheetShownAgainAfterRotation() {
        signIn()
        installProviders()
        val screen = Robolectric.buildActivity(CVEverywhereActivity::class.java, Intent(App.appContext, CVEverywhereActivity::class.java)
            .putExtra(CVEverywhereActivity.KEY_TARGET, "experience").putExtra("resume_cv", Resume(JSONObject(storedResume().toString())))).setup()
        // The first row must be bound before its actions control can be tapped; the block is null
        // until position 0 has a view holder.
        await { screen.get().findViewById<RecyclerView>(R.id.wizard_experience_rv).findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.experience_item_actions).performClick()
        // The edit/delete sheet is looked up under the tag PhotoBottomSheetDialog, both before and
        // after the rotation.
        await { screen.get().supportFragmentManager.findFragmentByTag("PhotoBottomSheetDialog") }
        screen.recreate()
        // A restored sheet counts only once it has created its view again, not merely when the
        // fragment manager still lists it.
        await { (screen.get().supportFragmentManager.findFragmentByTag("PhotoBottomSheetDialog") as? DeleteEditBottomSheetDialog)?.view }
    }
}
