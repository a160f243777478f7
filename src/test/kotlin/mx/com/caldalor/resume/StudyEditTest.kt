/*
 * Checks that editing a study from the CV tab keeps its data, running under Robolectric against
 * the local test server. The test signs in and opens the main screen on its CV tab. It reads the
 * first academic experience directly from the server, taps that row, and checks that the detail
 * form is filled with the stored school and degree. It then saves without changes and reads the
 * server again, finding the study by id. Both the form's filling and the save must therefore leave
 * the two fields as they were.
 */
package mx.com.caldalor.resume

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.resume20.education.view.StudyDetailActivity
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Editing a study from the CV tab keeps its school and degree in the form and on the server. */
@RunWith(RobolectricTestRunner::class)
class StudyEditTest {
    @Test
    fun editedStudyKeepsItsSchoolAndDegree() {
        TestServer.prepareDevice()
        signIn()
        val home = launch(MainActivity::class.java, Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        // Waits until a ResumeFragment is attached and its resume id is above 0; the list below is
        // only read after that.
        val hub = await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 } }
        // Read from the server before any click, so this copy is what both the form and the saved
        // study are compared with; index 0 is the row the click below opens.
        val study = storedResume().getAsJsonObject("education").getAsJsonArray("academicexperience")[0].asJsonObject
        await { hub.view!!.findViewById<RecyclerView>(R.id.resume_education_list).findViewHolderForAdapterPosition(0)?.itemView }
            .findViewById<View>(R.id.row_expertise_container).performClick()
        // The activity gets the intent that started returns for StudyDetailActivity, so the form
        // receives the extras the row click sent.
        val edit = launch(StudyDetailActivity::class.java, started(StudyDetailActivity::class.java))
        assertEquals(study.get("schoolname").asString, edit.findViewById<EditText>(R.id.etSchoolName).text.toString())
        assertEquals(study.get("description").asString, edit.findViewById<EditText>(R.id.etDegreeAchieved).text.toString())
        shadowOf(edit).clickMenuItem(R.id.resume_save_button)
        await { edit.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Matches by id rather than by position, so a save that reorders the list still finds the
        // same study; first throws if no study has that id.
        val saved = storedResume().getAsJsonObject("education").getAsJsonArray("academicexperience").map { it.asJsonObject }.first { it.get("id") == study.get("id") }
        assertEquals(study.get("schoolname"), saved.get("schoolname"))
        assertEquals(study.get("description"), saved.get("description"))
    }
}
