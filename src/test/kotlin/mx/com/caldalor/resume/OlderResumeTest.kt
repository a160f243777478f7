package mx.com.caldalor.resume

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.candidates.ResumeVisitsActivity
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.resume.common.GenericIdDescription
import mx.com.caldalor.resume.languages.LanguagesActivity
import mx.com.caldalor.resume.internationalExperience.IntlExperienceDataActivity
import mx.com.caldalor.resume.personalInfo.PersonalInfo
import mx.com.caldalor.resume.personalInfo.PersonalInfoActivity
import mx.com.caldalor.resume.internationalExperience.IntlExperienceDetailActivity
import mx.com.caldalor.resume.internationalExperience.IntlExperiencesActivity
import mx.com.caldalor.resume.summary.ResumeShare
import mx.com.caldalor.resume.summary.ResumeSummaryActivity
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.signIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older CV screens, on the older login's session, reading the CV's sections in their own form. */
@RunWith(RobolectricTestRunner::class)
class OlderResumeTest {

    /** The seeded account signed in through the older login's model (its loginID and userToken). */
    @Before
    fun olderSignIn() {
        TestServer.server
        TestServer.prepareDevice()
        assertEquals("", CandidatesModel.registerCandidate(TestServer.EMAIL, TestServer.PASSWORD, "", "", App.appContext))
    }

    /** Taps [button]; the text of the message box (Tools.MessageBox) that it opens. */
    private fun Activity.messageOf(button: Int): String {
        ShadowDialog.reset()
        findViewById<Button>(button).performClick()
        return await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.textViewMensajeMostrar)?.text?.toString() }.trim()
    }

    /** Takes international experience [id] out of the seeded CV, as the detail's delete does. */
    private fun deleteIntlExperience(id: String) = updateStoredResume("eikill" to "-", elementId = id)

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun summaryShowsTheStatusAndSections() {
        val summary = launch(ResumeSummaryActivity::class.java)
        val status = await { summary.findViewById<TextView>(R.id.textViewEstatus).text.toString().ifEmpty { null } }
        assertEquals(summary.getString(R.string.curriculo_completo), status)
        val shown = texts(summary.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(summary.getString(R.string.presentacion), summary.getString(R.string.experiencia_internacional))))
    }

    /** "Sí" is the second answer of each question: saved, it reads back as "Sí" (the CV then holds it). */
    @Test
    fun intlExperienceYesIsSavedAndReadBack() {
        val form = launch(IntlExperienceDataActivity::class.java)
        await { form.findViewById<RadioGroup>(R.id.radioGroupTrabajo).checkedRadioButtonId.takeIf { it == R.id.radioTrabajoNo } }
        form.findViewById<RadioGroup>(R.id.radioGroupTrabajo).check(R.id.radioTrabajoSi)
        form.findViewById<RadioGroup>(R.id.radioGroupEstudio).check(R.id.radioEstudioNo)
        form.findViewById<View>(R.id.buttonGuardarPreguntas).performClick()
        try {
            await { storedResume().getAsJsonObject("internationalexperience").takeIf { it.get("hasinternationalexperience").asBoolean } }
            val again = launch(IntlExperienceDataActivity::class.java)
            await { again.findViewById<RadioGroup>(R.id.radioGroupTrabajo).checkedRadioButtonId.takeIf { it == R.id.radioTrabajoSi } }
            assertEquals(R.id.radioEstudioNo, again.findViewById<RadioGroup>(R.id.radioGroupEstudio).checkedRadioButtonId)
        } finally {
            updateStoredResume("eiforeignexperience" to "0")
        }
    }

    /** The older personal data shows the stored gender (2) and contact type (3), and saving keeps them with no second contact. */
    @Test
    fun olderPersonalDataKeepsGenderAndContactType() {
        val saved = storedResume().getAsJsonObject("personalinformation")
        val form = launch(PersonalInfoActivity::class.java)
        await { form.findViewById<EditText>(R.id.editTextNombreCompleto).text.toString().ifEmpty { null } }
        val shown = listOf(R.id.spinnerGenero, R.id.spinnerMediosContacto1).map { (form.findViewById<Spinner>(it).selectedItem as GenericIdDescription).descripcion }
        assertEquals(listOf("Femenino", "Teléfono de oficina"), shown)
        form.findViewById<EditText>(R.id.editTextCalle).setText("Insurgentes 10") // the seeded CV has no street
        form.findViewById<View>(R.id.buttonGuardarPresentacion).performClick()
        val stored = try {
            await { storedResume().getAsJsonObject("personalinformation").takeIf { it.get("street")?.asString == "Insurgentes 10" } }
        } finally {
            putBackPersonalInformation(saved)
            updateStoredResume("street" to "", "contactchannelid2" to "", "contactchannelvalue2" to "")
        }
        assertEquals(listOf("2", "3", "0"), listOf("gender", "contactchannelid1", "contactchannelid2").map { stored[it].asString })
    }

    /** Personal data without the optional second contact channel still reads the fields after it, the birthdate among them. */
    @Test
    fun olderPersonalDataWithoutASecondContactKeepsTheBirthdate() {
        val read = PersonalInfo(JSONObject(mapOf("name" to "Ana López", "gender" to "2", "address" to "Insurgentes 10", "neighborhood" to "Centro",
            "cp" to "76000", "country" to "MX", "state" to "QRO", "city" to "Querétaro", "contactchannel1_value" to "4421234567",
            "contactchannel1_id" to "3", "birthdate" to "1992-05-14")))
        assertEquals(listOf("4421234567", "14/05/1992"), listOf(read.medioValor1, read.fechaNacimiento))
    }

    /** A comment too long is refused as such; the saved experience's row reads its time after "Tiempo:". */
    @Test
    fun intlExperienceRefusesALongCommentAndItsRowReadsItsTime() {
        val form = launch(IntlExperienceDetailActivity::class.java)
        form.findViewById<Spinner>(R.id.spinnerAnosExperienciaEI).setSelection(2) // "Más de 2 años"
        val comment = form.findViewById<EditText>(R.id.editTextComentariosEI)
        comment.setText("a".repeat(8000))
        assertEquals("El texto es demasiado largo", form.messageOf(R.id.buttonGuardarExperienciaInternacional))
        comment.setText("Soporte a clientes")
        assertEquals(form.getString(R.string.msg_cambio_correcto), form.messageOf(R.id.buttonGuardarExperienciaInternacional))
        val saved = storedResume().getAsJsonObject("internationalexperience").getAsJsonArray("experiences").single().asJsonObject
        try {
            val list = launch(IntlExperiencesActivity::class.java).findViewById<ListView>(R.id.listViewCommon)
            val row = await { list.adapter?.takeIf { it.count > 0 }?.getView(0, null, list) }
            assertEquals("Tiempo: Más de 2 años", row.findViewById<TextView>(R.id.textViewSubtituloTriple).text.toString())
        } finally {
            deleteIntlExperience(saved.get("id").asString)
        }
    }

    /** The CV tab dates the seeded job from its start, February 2019 (not today). */
    @Test
    fun cvTabShowsTheJobFromItsStartDate() {
        signIn()
        val home = launch(MainActivity::class.java, Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        val hub = await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.view }
        val period = await { hub.findViewById<TextView>(R.id.expertise_date)?.text?.toString()?.ifEmpty { null } }
        assertTrue(period, period.contains("2019") && period.endsWith(home.getString(R.string.experience_in_course)))
    }

    /** The page to share holds the whole CV: the personal data, the experience and the skills. */
    @Test
    fun resumeShareHoldsTheCvSections() {
        val share = launch(ResumeShare::class.java)
        val page = await { shadowOf(share.findViewById<android.webkit.WebView>(R.id.wvPDF)).lastLoadDataWithBaseURL?.data }
        assertTrue(page, listOf("Ana López Ruiz", "Aplicaciones Móviles SA", "Febrero 2019", "Kotlin").all { it in page })
    }

    /** A skill stored without its years of experience: the page to share still comes, with the sections before it. */
    @Test
    fun resumeShareHoldsTheCvWithASkillWithoutItsYears() {
        val skill = storedResume().getAsJsonArray("skills").first().asJsonObject
        updateStoredResume("ocyearsexperienceid" to "", elementId = skill.get("id").asString)
        try {
            val share = launch(ResumeShare::class.java)
            val page = await { shadowOf(share.findViewById<android.webkit.WebView>(R.id.wvPDF)).lastLoadDataWithBaseURL?.data }
            assertTrue(page, listOf("Ana López Ruiz", "Aplicaciones Móviles SA").all { it in page })
        } finally {
            updateStoredResume("ocyearsexperienceid" to skill.get("yearsexperienceid").asString, elementId = skill.get("id").asString)
        }
    }

    /** The languages could not be loaded (the server out of reach): the add menu, tapped then, opens nothing and the list stays. */
    @Test
    fun languagesAddWhenTheyCouldNotBeLoadedOpensNothing() {
        TestServer.outOfReach {
            ShadowDialog.reset()
            val list = launch(LanguagesActivity::class.java)
            await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.textViewMensajeMostrar) }
            shadowOf(list).clickMenuItem(R.id.MenuOpcionAgregar)
            assertNull(shadowOf(list).nextStartedActivity)
            assertFalse(list.isFinishing)
        }
    }

    @Test
    fun recruiterVisitsShowTheResumeTitle() {
        val visits = launch(ResumeVisitsActivity::class.java)
        val list = visits.findViewById<ListView>(R.id.listViewCommon)
        val row = await { list.adapter?.takeIf { it.count > 0 }?.getView(0, null, list) }
        val title = storedResume().get("resumetitle").asString
        assertEquals("${visits.getString(R.string.tv_visitas_curriculo_cv)} $title", row.findViewById<TextView>(R.id.textViewVisitaCvResume).text.toString())
    }
}
