/*
 * Exercises the CV tab of MainActivity and each section editor it opens, under Robolectric against
 * the local test server. A test taps a hub control, launches the editor with the intent the tap
 * started, fills it, saves through its menu and then checks the server's stored CV JSON. The hub
 * helper waits for the ResumeFragment to hold a loaded resume, editor couples the tap with the
 * launch, and save waits for the editor to finish and returns its result code. Other tests cover
 * rotation and background round trips, the PDF and QR shares, and an attached document.
 */
package mx.com.caldalor.resume

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.installProviders
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.resume.experience.ExperienceDetailActivity
import mx.com.caldalor.resume.information.PersonalInformationActivity
import mx.com.caldalor.resume20.education.view.StudyDetailActivity
import mx.com.caldalor.resume20.expertiseareas.ExpertiseAreasActivity
import mx.com.caldalor.resume20.languages.LanguageDetailActivity
import mx.com.caldalor.resume20.personaldata.SocialMediaActivity
import mx.com.caldalor.resume20.skills.view.SkillAddActivity
import mx.com.caldalor.resume20.webaddresses.WebAddressesActivity
import mx.com.caldalor.resume20.shareoptions.QRCodeDisplayActivity
import mx.com.caldalor.resume20.shareoptions.ResumeShareActivity
import mx.com.caldalor.resume20.resumebuttomsheets.MenuBottomSheetDialog
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import mx.com.caldalor.core.model.resume.Resume as CoreResume

/** Section 10: the CV hub and its section editors, each saving to the local server. */
@RunWith(RobolectricTestRunner::class)
class ResumeTest {
    @Before
    fun setUp() {
        TestServer.prepareDevice()
        signIn()
        // FileProvider keeps the roots it first found; each Robolectric test has its own files directory.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Each call launches MainActivity on the CV tab again, so a later call shows what the server
     * holds after an edit; the fragment is returned only once its resume has a positive id.
     */
    private fun hub(): ResumeFragment {
        val home = launch(MainActivity::class.java, Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        return await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 } }
    }

    /** The editor that a hub's [button] opens, launched with the intent the hub gave it. */
    private fun <A : Activity> editor(button: Int, type: Class<A>): A {
        // The click must come first: started is asked for the editor's intent only after this tap
        // has started it.
        hub().view!!.findViewById<View>(button).performClick()
        return launch(type, started(type))
    }

    /** Saves an editor through its menu item and waits until it closes with its result. */
    private fun save(editor: Activity, item: Int): Int {
        shadowOf(editor).clickMenuItem(item)
        // The block is null until the editor is finishing, so the result code is read only after
        // the save has closed it.
        await { editor.takeIf { it.isFinishing } }
        return shadowOf(editor).resultCode
    }

    @Test
    fun hubShowsTheStoredResume() {
        val hub = hub().view!!
        // The hub's header must show the seeded contact name, the visible status label and the
        // professional-goal title.
        assertEquals("Ana López Ruiz", hub.findViewById<TextView>(R.id.resumeContactName).text.toString())
        assertEquals(hub.context.getString(R.string.visible), hub.findViewById<TextView>(R.id.resumeStatusSwitch).text.toString())
        assertEquals("Objetivo profesional", hub.findViewById<TextView>(R.id.titleProfessionalGoal).text.toString())
    }

    @Test
    fun statusSheetHidesTheResumeFromRecruiters() {
        val hub = hub()
        // Choosing inactive in the status sheet must change both the hub's label and the stored
        // isactive flag.
        hub.view!!.findViewById<View>(R.id.visibilityResume).performClick()
        val sheet = await { hub.parentFragmentManager.fragments.filterIsInstance<StatusBottomSheetDialog>().firstOrNull()?.view }
        sheet.findViewById<View>(R.id.statusInactiveTitle).performClick()
        await { hub.view!!.findViewById<TextView>(R.id.resumeStatusSwitch).text.takeIf { it == hub.getString(R.string.not_visible) } }
        // The stored flag is checked only after the label has changed.
        assertFalse(storedResume().get("isactive").asBoolean)
        // Puts the stored CV back to active and waits until the server reports it, the state
        // hubShowsTheStoredResume expects.
        hub.changeResumeStatus(1)
        await { storedResume().get("isactive").asBoolean.takeIf { it } }
    }

    /** The status and share sheets, left open across a rotation, are shown again (the share row with its label). */
    @Test
    fun statusAndShareSheetsShownAgainAfterRotation() {
        TestServer.server
        installProviders()
        // buildActivity is used instead of launch so the controller can recreate the activity;
        // every lookup then goes through the local hub(), since recreate replaces the activity and
        // its fragments.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(App.appContext, MainActivity::class.java)
            .putExtra("extra_link_bean", LinkBean(8, "", false))).setup()
        fun hub() = await { home.get().supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 } }
        hub().view!!.findViewById<View>(R.id.visibilityResume).performClick()
        await { hub().parentFragmentManager.fragments.filterIsInstance<StatusBottomSheetDialog>().firstOrNull()?.view }
        home.recreate()
        // The status sheet must come back from saved state in the new hub's parent fragment
        // manager.
        val status = await { hub().parentFragmentManager.fragments.filterIsInstance<StatusBottomSheetDialog>().firstOrNull()?.view }
        // The active check icon must be visible in the restored sheet, because the stored CV is
        // active.
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.statusCheckActiveIcon).visibility) // the stored CV is active
        // Choosing active matches the state the CV already has.
        status.findViewById<View>(R.id.statusActiveTitle).performClick()
        hub().view!!.findViewById<View>(R.id.menu_share).performClick()
        await { hub().parentFragmentManager.fragments.filterIsInstance<MenuBottomSheetDialog>().firstOrNull()?.view }
        home.recreate()
        val share = await { hub().parentFragmentManager.fragments.filterIsInstance<MenuBottomSheetDialog>().firstOrNull()?.view }
        // After the second rotation the share row must still show the attachment_share label.
        assertEquals(hub().getString(R.string.attachment_share), share.findViewById<TextView>(R.id.resume_menu_share).text.toString())
    }

    @Test
    fun personalInformationSavesTheNewPhone() {
        // The contact area opens the personal information editor; the new phone must land in
        // personalinformation.contactchannel1.
        val form = editor(R.id.resume_contact_click_area, PersonalInformationActivity::class.java)
        form.findViewById<EditText>(R.id.phone).setText("5587654321")
        assertEquals(Activity.RESULT_OK, save(form, R.id.save_button))
        assertEquals("5587654321", storedResume().getAsJsonObject("personalinformation").get("contactchannel1").asString)
    }

    @Test
    fun professionalObjectiveSavesTitleAndObjective() {
        val form = editor(R.id.resumeProfessionalGoalClickArea, ProfessionalObjectiveActivity::class.java)
        // The objective field's hint must read the same title the hub shows.
        assertEquals("Objetivo profesional", form.findViewById<EditText>(R.id.etObjective).hint.toString())
        form.findViewById<EditText>(R.id.JobPosition).setText("Desarrollador Android")
        form.findViewById<EditText>(R.id.etObjective).setText("Construir aplicaciones útiles para millones de personas.")
        assertEquals(Activity.RESULT_OK, save(form, R.id.menu_save))
        val stored = storedResume()
        // The job position is stored as the CV's resumetitle, and the objective under
        // professionalinterests.resumeobjective.
        assertEquals("Desarrollador Android", stored.get("resumetitle").asString)
        assertTrue(stored.getAsJsonObject("professionalinterests").get("resumeobjective").asString.startsWith("Construir"))
    }

    @Test
    fun salarySavesTheSnappedAmount() {
        val form = editor(R.id.resume_salary_click_area, SalaryDetailActivity::class.java)
        // 45,300 set on the bar must come back stored as 45,000, so the saved amount is snapped
        // rather than taken as set.
        form.findViewById<android.widget.SeekBar>(R.id.salary_seek_bar).progress = 45_300
        assertEquals(Activity.RESULT_OK, save(form, R.id.salary_save))
        assertEquals(45_000, storedResume().getAsJsonObject("professionalinterests").get("requiredsalary").asInt)
    }

    /** Picks the spinner item whose catalog id is [id] (an empty id: the first real item). */
    private fun Activity.pick(spinner: Int, id: String = "") = findViewById<Spinner>(spinner).run {
        // The search starts at index 1, so item 0 is never chosen; with an id it matches
        // CatalogItem.id, and first throws NoSuchElementException when no item matches.
        setSelection((1 until adapter.count).first { id.isEmpty() || (adapter.getItem(it) as CatalogItem).id == id })
        // Advancing the main looper by 100 ms runs the work due within that time, so tasks the
        // selection posted have run before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /**
     * The stored employments as Gson objects, fetched from the server on each call.
     */
    private fun employments() = storedResume().getAsJsonObject("professionalexperience").getAsJsonArray("employments").map { it.asJsonObject }

    @Test
    fun experienceIsAddedEditedAndDeleted() {
        val add = editor(R.id.resumeExpertiseAction, ExperienceDetailActivity::class.java)
        add.findViewById<EditText>(R.id.et_exp_company_name).setText("Cómputo Norte")
        add.findViewById<EditText>(R.id.et_exp_position).setText("Programador")
        add.findViewById<EditText>(R.id.et_exp_functions).setText("Mantener la app de ventas")
        // With the current-job switch on, only a start year and month are picked, each the first
        // real item.
        add.findViewById<CompoundButton>(R.id.experience_current_job).isChecked = true
        add.pick(R.id.sp_exp_start_date_year)
        add.pick(R.id.sp_exp_start_date_month)
        assertEquals(Activity.RESULT_OK, save(add, R.id.action_save))
        // The added entry, id included, is taken from the CoreResume in the result intent; the
        // edit and delete forms are both opened on it.
        val added = shadowOf(add).resultIntent.getParcelableExtra<CoreResume>("data")!!.professionalExperience.employments
            .first { it.company == "Cómputo Norte" }
        // The "editar" action extra opens the form on the existing entry; the renamed company must
        // then appear among the stored employments.
        val edit = launch(ExperienceDetailActivity::class.java, Intent().putExtra("experience", added).putExtra("action", "editar"))
        edit.findViewById<EditText>(R.id.et_exp_company_name).setText("Cómputo Sur")
        assertEquals(Activity.RESULT_OK, save(edit, R.id.action_save))
        assertTrue(employments().any { it.get("companyname").asString == "Cómputo Sur" })
        // The delete form is opened on a copy that already carries the renamed company; afterwards
        // the entry is checked by its id, not its name.
        val delete = launch(ExperienceDetailActivity::class.java, Intent().putExtra("experience", added.copy(company = "Cómputo Sur")))
        delete.findViewById<View>(R.id.buttonEliminarExperienciaProfesional).performClick()
        // The delete asks for confirmation in an AlertDialog, and its positive button carries it
        // out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { delete.takeIf { it.isFinishing } }
        assertFalse(employments().any { it.get("id").asInt == added.id })
    }

    /** A change not yet saved stays in the experience form when the screen goes to the background and comes back. */
    @Test
    fun experienceEditStaysWhenTheScreenComesBack() {
        installProviders()
        val experience = Experience(1, "Aplicaciones Móviles SA", "Desarrollador Android", "2019-02-01 00:00:00", "", true, "Apps de ventas")
        val screen = Robolectric.buildActivity(ExperienceDetailActivity::class.java, Intent(App.appContext, ExperienceDetailActivity::class.java)
            .putExtra("experience", experience)).setup()
        screen.get().findViewById<EditText>(R.id.et_exp_company_name).setText("Cómputo Sur")
        // pause, stop, restart, start and resume is the path of a screen sent to the background
        // and brought back without being destroyed; if the form refilled its fields from the
        // intent on start or resume, the typed name would be lost.
        screen.pause().stop().restart().start().resume()
        assertEquals("Cómputo Sur", screen.get().findViewById<EditText>(R.id.et_exp_company_name).text.toString())
    }

    @Test
    fun educationAddsAStudyThenDeletesIt() {
        val form = editor(R.id.resume_education_action, StudyDetailActivity::class.java)
        // Academic level is picked by catalog id "5" and the start year as the first real item.
        form.pick(R.id.spAcademicLevel, "5")
        form.findViewById<EditText>(R.id.etSchoolName).setText("Instituto del Valle")
        form.findViewById<EditText>(R.id.etDegreeAchieved).setText("Ingeniería de Software")
        form.pick(R.id.sp_start_year)
        form.findViewById<CompoundButton>(R.id.swCurrentStudy).isChecked = true
        assertEquals(Activity.RESULT_OK, save(form, R.id.resume_save_button))
        assertTrue("Instituto del Valle" in schools())
        // The hub is launched again to see the new study, and its row is found by school name
        // among the bound rows rather than by position.
        val list = hub().view!!.findViewById<RecyclerView>(R.id.resume_education_list)
        val row = await { (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.expertiseJob).text == "Instituto del Valle" } }
        // studied there now: its years read "<start> - Actualmente"
        assertTrue(row.findViewById<TextView>(R.id.expertiseDate).text.endsWith(" - " + form.getString(R.string.exp_ongoining_month)))
        // Tapping the row opens the study editor on that entry; its delete button and the
        // confirmation remove it.
        row.findViewById<View>(R.id.row_expertise_container).performClick()
        val edit = launch(StudyDetailActivity::class.java, started(StudyDetailActivity::class.java))
        edit.findViewById<View>(R.id.btDeleteStudy).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { edit.takeIf { it.isFinishing } }
        assertFalse("Instituto del Valle" in schools())
    }

    /**
     * The school names from the stored academicexperience array.
     */
    private fun schools() = storedResume().getAsJsonObject("education").getAsJsonArray("academicexperience").map { it.asJsonObject.get("schoolname").asString }

    @Test
    fun languageIsAddedWithItsLevel() {
        val form = editor(R.id.resumeLanguageAction, LanguageDetailActivity::class.java)
        // The language is picked by catalog id "19" and the level as the first real item; the
        // stored languages must then hold that languageid.
        form.pick(R.id.sp_language_name, "19")
        form.pick(R.id.sp_language_level)
        assertEquals(Activity.RESULT_OK, save(form, R.id.save))
        assertTrue(storedResume().getAsJsonObject("education").getAsJsonArray("languages").any { it.asJsonObject.get("languageid").asString == "19" })
    }

    /** Taps the hub's tag showing [text] in [list] (the tag is its delete control) and confirms the removal. */
    private fun deleteTag(list: Int, text: String) {
        val tags = hub().view!!.findViewById<RecyclerView>(list)
        // under lists a view and every descendant depth first, so tags nested inside the list's
        // rows are reached.
        fun under(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it)) } } ?: emptyList())
        // The wait lasts until a tag container showing the text is in the tree; that container is
        // what gets tapped.
        await { under(tags).firstOrNull { it.id == R.id.cl_container && it.findViewById<TextView>(R.id.actv_experience).text == text } }.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun skills() = storedResume().getAsJsonArray("skills").map { it.asJsonObject.get("description").asString }

    @Test
    fun skillIsAddedToTheListThenDeletedFromTheHub() {
        // The skill editor stays open after saving, so the test waits for the server to hold the
        // skill and for the field to be cleared, not for the activity to finish.
        val form = editor(R.id.resume_skill_action, SkillAddActivity::class.java)
        form.findViewById<EditText>(R.id.editSkill).setText("Jetpack Compose")
        shadowOf(form).clickMenuItem(R.id.save)
        await { "Jetpack Compose".takeIf { it in skills() } }
        await { form.findViewById<EditText>(R.id.editSkill).text.takeIf { it.isEmpty() } }
        // The skill is then removed from the hub's skill tags, and the wait ends once the server
        // no longer lists it.
        deleteTag(R.id.resume_skills_list, "Jetpack Compose")
        await { skills().takeIf { "Jetpack Compose" !in it } }
    }

    /**
     * The three area slots subinterestareaid1 to subinterestareaid3, as strings; "0" marks a free
     * slot.
     */
    private fun areaSlots() = storedResume().getAsJsonObject("professionalinterests").let { p -> (1..3).map { p.get("subinterestareaid$it").asString } }

    @Test
    fun expertiseAreaFillsTheFreeSlotThenIsDeletedFromTheHub() {
        val form = editor(R.id.resume_specialty_area_action, ExpertiseAreasActivity::class.java)
        // The area spinner is awaited until it holds more than its first item.
        await { form.findViewById<Spinner>(R.id.sp_area_expertise).adapter?.takeIf { it.count > 1 } }
        form.pick(R.id.sp_area_expertise)
        // Choosing an area loads its subareas, which are awaited the same way.
        val subareas = await { form.findViewById<Spinner>(R.id.sp_subarea).adapter?.takeIf { it.count > 1 } }
        val held = areaSlots()
        // The first subarea not already held is used, so the save cannot repeat a stored slot.
        val area = (1 until subareas.count).map { subareas.getItem(it) as SubcategoriesItem }.first { it.id !in held }
        form.findViewById<Spinner>(R.id.sp_subarea).setSelection((1 until subareas.count).first { subareas.getItem(it) == area })
        assertEquals(Activity.RESULT_OK, save(form, R.id.action_save))
        // The new id must go into the first free slot: with held ["7", "0", "0"] and area id "31",
        // the expected slots are ["7", "31", "0"]; with no "0", indexOf gives -1 and set throws.
        assertEquals(held.toMutableList().apply { set(indexOf("0"), area.id) }, areaSlots())
        // The tag is found by the area's description and deleted from the hub; the slots must then
        // return to what they were.
        deleteTag(R.id.resume_specialty_areas_list, area.description)
        await { areaSlots().takeIf { it == held } }
    }

    @Test
    fun expertiseAreaSavedBeforeItsListsLoadAsksForASubarea() {
        val form = editor(R.id.resume_specialty_area_action, ExpertiseAreasActivity::class.java)
        // Saving at once, before the spinners have loaded, must keep the editor open and show an
        // alert.
        shadowOf(form).clickMenuItem(R.id.action_save)
        assertFalse(form.isFinishing)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun socialProfileAndWebAddressAreSaved() {
        val list = hub().view!!.findViewById<RecyclerView>(R.id.resumeOnlinePresenceList)
        // The test relies on row 1 of the online-presence list opening the social-media editor and
        // row 3 the web-address editor.
        await { list.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.online_presence_container).performClick()
        val social = launch(SocialMediaActivity::class.java, started(SocialMediaActivity::class.java))
        social.findViewById<EditText>(R.id.etValue).setText("facebook.com/ana.lopez")
        assertEquals(Activity.RESULT_OK, save(social, R.id.action_save))
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.online_presence_container).performClick()
        val web = launch(WebAddressesActivity::class.java, started(WebAddressesActivity::class.java))
        web.findViewById<EditText>(R.id.etWebAddress).setText("https://ana-lopez.dev")
        assertEquals(Activity.RESULT_OK, save(web, R.id.op_save))
        val means = storedResume().getAsJsonArray("meansofcontact").map { it.asJsonObject.get("value").asString }
        // Both saved values must appear among the stored meansofcontact values.
        assertTrue(means.containsAll(listOf("facebook.com/ana.lopez", "https://ana-lopez.dev")))
    }

    @Test
    fun resumeIsSharedAsAPdfThatReadsBackWithItsText() {
        val hub = hub()
        hub.view!!.findViewById<View>(R.id.menu_share).performClick()
        await { hub.parentFragmentManager.fragments.filterIsInstance<MenuBottomSheetDialog>().firstOrNull()?.view }
            .findViewById<View>(R.id.option_action).performClick()
        // The share sheet's option opens ResumeShareActivity, which must have written
        // curriculo.pdf to its external Downloads directory before the text is read.
        val share = launch(ResumeShareActivity::class.java, started(ResumeShareActivity::class.java))
        // PDFBox loads the written file and extracts its text; use closes the document.
        val text = PDDocument.load(File(share.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "curriculo.pdf")).use { PDFTextStripper().getText(it) }
        assertTrue(text, text.contains("Ana López Ruiz") && text.contains(hub.mResume.title) && text.contains("Kotlin"))
        // The personal data must print its state and country lines with their labels.
        assertTrue(text, text.contains("Estado: Ciudad de México") && text.contains("País: México"))
        assertTrue(text, text.contains("Inglés - Avanzado")) // the language line, with no backslash before its hyphen
        // The share menu must send a chooser wrapping an intent of type application/pdf whose
        // stream Uri ends in curriculo.pdf.
        shadowOf(share).clickMenuItem(R.id.action_menu_share_resume)
        val sent = started { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", sent.type)
        assertEquals("curriculo.pdf", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
    }

    @Test
    fun qrCodeHoldsTheResumeId() {
        hub().view!!.findViewById<View>(R.id.resume_button_qr).performClick()
        val qr = launch(QRCodeDisplayActivity::class.java, started(QRCodeDisplayActivity::class.java))
        val bitmap = (qr.findViewById<ImageView>(R.id.imgvQRCode).drawable as BitmapDrawable).bitmap
        // The QR image is read back: its pixels go through ZXing's luminance source, binarizer and
        // QR reader, and the decoded text must equal the resume id.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(TestServer.RESUME_ID.toString(), read.text)
    }

    @Test
    fun attachedFileIsUploadedOpenedAndDeleted() {
        val hub = hub()
        val file = Uri.parse("content://docs.example/document/cv.pdf")
        val app = hub.requireActivity().application
        // Registering a documents provider for the docs.example authority makes DocumentsContract
        // treat the Uri as a document, and the registered stream gives the hub its bytes.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE),
            ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = "docs.example"; packageName = "docs"; name = "Docs" } })
        shadowOf(app.contentResolver).registerInputStream(file, "%PDF-1.4 mi cv".byteInputStream())
        // The picker's result is handed to the hub directly; the wait ends once profiledocument
        // holds a file name.
        hub.requestFileResult(Intent().setData(file))
        await { storedResume().get("profiledocument").asString.ifEmpty { null } }
        val name = hub.view!!.findViewById<TextView>(R.id.name_file)
        await { name.takeIf { it.visibility == View.VISIBLE } }
        // Tapping the shown file name must open a chooser wrapping an ACTION_VIEW intent.
        name.performClick()
        val opened = started { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The copy kept in the external Documents directory under the stored name must hold the
        // same bytes.
        val saved = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), storedResume().get("profiledocument").asString)
        assertEquals("%PDF-1.4 mi cv", saved.readText())
        // Option 0 here must delete the document, leaving profiledocument empty on the server.
        hub.selectOptionFile(0)
        await { storedResume().get("profiledocument").asString.takeIf { it.isEmpty() } }
    }
}
