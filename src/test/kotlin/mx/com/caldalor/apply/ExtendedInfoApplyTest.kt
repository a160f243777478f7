package mx.com.caldalor.apply

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.awaitAsking
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.installProviders
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.manpower.ExtendedInfoActivity
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An ad whose staffing agency asks the extended information: the CV that lacks it is refused (MYS-88) and the form fills it in. */
@RunWith(RobolectricTestRunner::class)
class ExtendedInfoApplyTest {

    @Before
    fun signedIn() {
        signIn()
        installProviders()
    }

    @Test
    fun applyingGoesThroughTheExtendedInformationFormThenSucceeds() {
        val host = launch(JobAdDetailActivity::class.java, Intent().putExtra("data", JobAdExtraInfo(jobAdId = "20240088", origin = "search")))
        val apply = host.findViewById<View>(R.id.job_detail_bottom_apply)
        await { apply.takeIf { host.viewModel.isLogged && it.hasOnClickListeners() } }.performClick()
        val sheet = await { host.supportFragmentManager.fragments.filterIsInstance<ApplyFlowActivity>().firstOrNull() }
        val asked = await { generateSequence { shadowOf(host).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == ExtendedInfoActivity::class.java.name } }

        val form = launch(ExtendedInfoActivity::class.java, asked.intent)
        fun type(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
        type(R.id.fullname, "Ana")
        type(R.id.manpower_last_name, "López")
        type(R.id.manpower_second_last_name, "Ruiz")
        type(R.id.manpower_national_id, "LORA900101MDFPZN09")
        type(R.id.manpower_r_f_c, "LORA900101AB1")
        type(R.id.manpower_social_security_number, "12345678901")
        type(R.id.manpower_neighborhood, "Centro")
        type(R.id.manpower_street, "Juárez")
        type(R.id.manpower_street_number, "10")
        // Each catalog, the academic ones asked for country MX among them, lists its items and the first is chosen;
        // a list that loads again (the states after the preselected countries) is chosen from again, as a user would.
        val spinners = listOf(R.id.manpower_birth_state, R.id.manpower_residence_state, R.id.manpower_residence_city,
            R.id.manpower_academic_level, R.id.manpower_school, R.id.manpower_career).map { form.findViewById<Spinner>(it) }
        fun chosen() = spinners.onEach { if (it.adapter != null && it.adapter.count > 1 && it.selectedItemPosition < 1) it.setSelection(1) }
            .all { it.selectedItemPosition >= 1 }
        repeat(5) { await { true.takeIf { chosen() } }; Thread.sleep(100) }
        form.findViewById<View>(R.id.manpower_button_send).performClick()
        await { form.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        val title = sheet.requireView().findViewById<TextView>(R.id.applyResultTitle)
        await { title.takeIf { it.text.toString() == host.getString(R.string.postulated_successfully) } }
    }

    /** Send tapped when the countries could not be loaded (the server is out of reach): the form stays open and asks for the birth country. */
    @Test
    fun sendWithoutTheCountriesAsksForTheBirthCountry() {
        TestServer.outOfReach {
            val form = launch(ExtendedInfoActivity::class.java, Intent().putExtra("applydata", ApplyData(jobid = 20240088)))
            form.findViewById<EditText>(R.id.manpower_second_last_name).setText("Ruiz")
            val asked = form.getString(R.string.manpower_birth_country_error)
            // Each failed load shows its own snackbar, which can take the place of the one that asks.
            fun shown(text: String) = ArrayList<View>().also { form.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
            awaitAsking({ form.findViewById<View>(R.id.manpower_button_send).performClick() }) { shown(asked) }
            assertFalse(form.isFinishing)
            // Its Aceptar closes the message, so that no snackbar is left showing for the screens after this one.
            form.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
            await { true.takeIf { shown(asked) == null } }
        }
    }
}
