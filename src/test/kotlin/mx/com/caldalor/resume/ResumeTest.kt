package mx.com.caldalor.resume

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.resume.information.PersonalInformationActivity
import mx.com.caldalor.resume.salary.SalaryDetailActivity
import mx.com.caldalor.resume20.professional_objective.view.ProfessionalObjectiveActivity
import mx.com.caldalor.resume20.resumebuttomsheets.StatusBottomSheetDialog
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Section 10: the CV hub and its section editors, each saving to the local server. */
@RunWith(RobolectricTestRunner::class)
class ResumeTest {
    @Before
    fun setUp() {
        TestServer.prepareDevice()
        signIn()
    }

    private fun hub(): ResumeFragment {
        val home = launch(MainActivity::class.java, Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        return await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 } }
    }

    /** The editor that a hub's [button] opens, launched with the intent the hub gave it. */
    private fun <A : Activity> editor(button: Int, type: Class<A>): A {
        hub().view!!.findViewById<View>(button).performClick()
        return launch(type, started(type))
    }

    /** Saves an editor through its menu item and waits until it closes with its result. */
    private fun save(editor: Activity, item: Int): Int {
        shadowOf(editor).clickMenuItem(item)
        await { editor.takeIf { it.isFinishing } }
        return shadowOf(editor).resultCode
    }

    @Test
    fun hubShowsTheStoredResume() {
        val hub = hub().view!!
        assertEquals("Ana López Ruiz", hub.findViewById<TextView>(R.id.resumeContactName).text.toString())
        assertEquals(hub.context.getString(R.string.visible), hub.findViewById<TextView>(R.id.resumeStatusSwitch).text.toString())
    }

    @Test
    fun statusSheetHidesTheResumeFromRecruiters() {
        val hub = hub()
        hub.view!!.findViewById<View>(R.id.visibilityResume).performClick()
        val sheet = await { hub.parentFragmentManager.fragments.filterIsInstance<StatusBottomSheetDialog>().firstOrNull()?.view }
        sheet.findViewById<View>(R.id.statusInactiveTitle).performClick()
        await { hub.view!!.findViewById<TextView>(R.id.resumeStatusSwitch).text.takeIf { it == hub.getString(R.string.not_visible) } }
        assertFalse(storedResume().get("isactive").asBoolean)
        hub.changeResumeStatus(1)
        await { storedResume().get("isactive").asBoolean.takeIf { it } }
    }

    @Test
    fun personalInformationSavesTheNewPhone() {
        val form = editor(R.id.resume_contact_click_area, PersonalInformationActivity::class.java)
        form.findViewById<EditText>(R.id.phone).setText("5587654321")
        assertEquals(Activity.RESULT_OK, save(form, R.id.save_button))
        assertEquals("5587654321", storedResume().getAsJsonObject("personalinformation").get("contactchannel1").asString)
    }

    @Test
    fun professionalObjectiveSavesTitleAndObjective() {
        val form = editor(R.id.resumeProfessionalGoalClickArea, ProfessionalObjectiveActivity::class.java)
        form.findViewById<EditText>(R.id.JobPosition).setText("Desarrollador Android")
        form.findViewById<EditText>(R.id.etObjective).setText("Construir aplicaciones útiles para millones de personas.")
        assertEquals(Activity.RESULT_OK, save(form, R.id.menu_save))
        val stored = storedResume()
        assertEquals("Desarrollador Android", stored.get("resumetitle").asString)
        assertTrue(stored.getAsJsonObject("professionalinterests").get("resumeobjective").asString.startsWith("Construir"))
    }

    @Test
    fun salarySavesTheSnappedAmount() {
        val form = editor(R.id.resume_salary_click_area, SalaryDetailActivity::class.java)
        form.findViewById<android.widget.SeekBar>(R.id.salary_seek_bar).progress = 45_300
        assertEquals(Activity.RESULT_OK, save(form, R.id.salary_save))
        assertEquals(45_000, storedResume().getAsJsonObject("professionalinterests").get("requiredsalary").asInt)
    }
}
