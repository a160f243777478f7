/*
 * Checks the CV wizard and the screens around it, signed in on a prepared device. Each step is
 * driven through the view model its screen gets from hiltViewModel. The test waits for that
 * model's Updated, Success or similar state, then reads the result back from the stored CV with
 * storedResume. The view-based contact forms are filled through their views by saveContactStep.
 * Tests that change personal information or interest areas restore them in a finally block, and
 * the alert test deletes the saved search it creates, so later tests start from the same account
 * data.
 */
package mx.com.caldalor.wizard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import mx.com.caldalor.R
import mx.com.caldalor.component.CustomInputText
import mx.com.caldalor.resume20.Resume
import org.json.JSONObject
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.core.model.lookup.EducationLevelItem
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.cveverywhere.CVEveryWhereState
import mx.com.caldalor.cveverywhere.CVEveryWhereViewModel
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.model.resume.wizard.InterestWizard
import mx.com.caldalor.core.model.suggest.CoursesItem
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.record
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.App
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepositoryImpl
import mx.com.caldalor.core.database.candidate.LocalDataModule
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.launchRecording
import mx.com.caldalor.savedsearch.SavedSearchState
import mx.com.caldalor.savedsearch.SavedSearchViewModel
import mx.com.caldalor.savedsearches.controller.SavedSearchesAct
import mx.com.caldalor.resume.putBackPersonalInformation
import mx.com.caldalor.resume.storedResume
import mx.com.caldalor.resume.updateStoredResume
import mx.com.caldalor.signIn
import mx.com.caldalor.ui.component.search.SearchComponent
import mx.com.caldalor.ui.component.search.SearchComponentState
import mx.com.caldalor.ui.component.search.SearchComponentViewModel
import mx.com.caldalor.ui.component.search.TypeSearch
import mx.com.caldalor.ui.component.selector.SelectorComponent
import mx.com.caldalor.ui.component.selector.TypeSelector
import mx.com.caldalor.ui.theme.WizardTheme
import mx.com.caldalor.wizard.education.EducationState
import mx.com.caldalor.wizard.education.EducationViewModel
import mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsViewModel
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoState
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel
import mx.com.caldalor.wizard.experienceinfo.GoalsState
import mx.com.caldalor.wizard.fragment.ContactInfoWizardFragment
import mx.com.caldalor.wizard.personalinformation.PersonalState
import mx.com.caldalor.wizard.personalinformation.PersonalViewModel
import mx.com.caldalor.wizard.professionalinterests.ProfessionalState
import mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Section 11: the Compose CV wizard, its steps and pickers, each through the view model its screen uses. */
@RunWith(RobolectricTestRunner::class)
class WizardTest {
    /**
     * Every test starts from a prepared device, then a signed-in session.
     */
    @Before
    fun setUp() {
        TestServer.prepareDevice()
        signIn()
    }

    /**
     * Screens.SCREEN picks the route the wizard opens on, by default the personal-information
     * step.
     */
    private fun wizard(screen: String = Screens.PERSONAL_INFORMATION_ROUTE) =
        launch(WizardActivity::class.java, Intent().putExtra(Screens.SCREEN, screen))

    /**
     * The stored CV's professional interests, read afresh on every call, so each read sees the
     * latest save.
     */
    private fun interests() = storedResume().getAsJsonObject("professionalinterests")

    @Test
    fun personalStepFindsThePlaceByPostalCodeAndSavesThePhone() {
        val vm = wizard().hiltViewModel<PersonalViewModel>()
        val seen = record(vm.state)
        // Phone and postal code are set first. The postal-code lookup must have loaded before the
        // button is checked as enabled.
        vm.onPhoneChange("5544332211")
        vm.onPostalCodeChange("03100")
        await { seen.filterIsInstance<PersonalState.PostalCodeLoaded>().firstOrNull() }
        assertTrue(vm.isEnabledButton())
        vm.onContinueClick()
        await { seen.filterIsInstance<PersonalState.Updated>().firstOrNull() }
        // contactchannel1 is where the stored CV keeps the phone.
        assertEquals("5544332211", storedResume().getAsJsonObject("personalinformation").get("contactchannel1").asString)
    }

    /** Text on the wizard's background, as its steps lay it out, takes the theme's colour for it, not the background's own. */
    @Test
    fun wizardTextStandsOutFromItsBackground() {
        val step = wizard()
        // colors stays null until the composition runs inside the theme. await then reads the pair
        // once it is set.
        var colors: Pair<Color, Color>? = null
        step.setContentView(ComposeView(step).apply {
            setContent { WizardTheme { Surface(color = MaterialTheme.colorScheme.background) { colors = MaterialTheme.colorScheme.background to LocalContentColor.current } } }
        })
        val (background, text) = await { colors }
        // Only inequality is checked, so any text colour that differs from the background passes.
        assertNotEquals(background, text)
    }

    @Test
    fun educationStepSavesLevelPlaceAndCareer() {
        val vm = wizard(Screens.EDUCATION_ROUTE).hiltViewModel<EducationViewModel>()
        val seen = record(vm.state)
        // Level, place and career are all set before isEnabledButton is checked.
        vm.updateAcademicLevel(EducationLevelItem("5", "Licenciatura"))
        vm.updateAcademicPlace(EducationDataItem(id = "77", name = "Universidad del Golfo"))
        vm.updateAcademicCareer(CoursesItem(name = "Actuaría"))
        assertTrue(vm.isEnabledButton())
        vm.onContinueClick()
        await { seen.filterIsInstance<EducationState.Updated>().firstOrNull() }
        assertTrue(storedResume().getAsJsonObject("education").getAsJsonArray("academicexperience")
            .any { it.asJsonObject.get("schoolname").asString == "Universidad del Golfo" })
    }

    /** The step names its field of activities and achievements, and saves the job. */
    @Test
    fun experienceStepSavesTheLastJob() {
        val step = wizard(Screens.WORK_EXPERIENCE_ROUTE)
        // Waiting for the label also ensures the step has composed before its view model is used.
        await { screenTexts(step).takeIf { "Actividades y logros" in it } }
        val vm = step.hiltViewModel<ExperienceInfoViewModel>()
        val seen = record(vm.uiState)
        vm.updateExperience(Experience(id = 0, company = "Logística Bajío", jobPosition = "Analista", startDate = "2019-03-01",
            endDate = "2019-03-01", isCurrentJob = true, functions = "Rutas de reparto"))
        // updateResume is called with an empty string after updateExperience. ResumeUpdated marks
        // that the save finished.
        vm.updateResume("")
        await { seen.filterIsInstance<ExperienceInfoState.ResumeUpdated>().firstOrNull() }
        assertTrue(storedResume().getAsJsonObject("professionalexperience").getAsJsonArray("employments")
            .any { it.asJsonObject.get("companyname").asString == "Logística Bajío" })
    }

    @Test
    fun aiWritesTheRoleDescription() {
        val goals = launch(mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsActivity::class.java)
        val vm = goals.hiltViewModel<ExperienceGoalsViewModel>()
        val seen = record(vm.uiState)
        // Only the role name is set on the request, and the generated text must contain it.
        vm.request.roleName = "Analista de datos"
        vm.generateByAI()
        assertTrue(await { seen.filterIsInstance<GoalsState.TextGenerated>().firstOrNull() }.value.contains("Analista de datos"))
    }

    @Test
    fun professionalStepSavesTitleSalaryAreaAndTheOffersAlert() {
        val vm = wizard(Screens.PROFESSIONAL_INTEREST_ROUTE).hiltViewModel<ProfessionalViewModel>()
        val seen = record(vm.state)
        vm.onJobTitleChange("Analista de Datos")
        vm.onSalaryExpectationChange("42000")
        vm.addSpecialtyArea(InterestWizard(interestId = "402", description = "Desarrollador / Programador de Software"))
        vm.onWantMailOffersChange(true)
        // isEnabledButton is polled until it returns true, since takeIf turns false into null for
        // await.
        await { vm.isEnabledButton().takeIf { it } }
        vm.onContinueClick()
        await { seen.filterIsInstance<ProfessionalState.Success>().firstOrNull() }
        assertEquals(42000, interests().get("requiredsalary").asInt)
        assertEquals("Analista de Datos", storedResume().get("resumetitle").asString)
        // The alert the step saved is read from the saved-search list screen, loaded the same way
        // as its other callers.
        val (list, states) = launchRecording(SavedSearchesAct::class.java) { it.hiltViewModel<SavedSearchViewModel>().state }
        list.hiltViewModel<SavedSearchViewModel>().loadSavedSearch()
        val alert = await { states.filterIsInstance<SavedSearchState.SearchesLoaded>().firstOrNull() }.list.single { it.keyword == "Analista de Datos" }
        // The alert's minimum salary must equal the salary entered, and its location id must be
        // 246 as given.
        assertEquals("42000" to "246", alert.minSalary to alert.locationId)
        // The alert is deleted through the repository, so it does not remain on the account.
        runBlocking { SavedSearchRepositoryImpl(LocalDataModule.provideLocalData(App.appContext), NetworkClient.instance(), Dispatchers.IO).deleteSearch(alert.id).first() }
    }

    /** Three areas, the first removed, then another added: the new one takes the freed first slot, and the third stays. */
    @Test
    fun professionalStepPutsANewAreaInTheSlotThatADeletionFreed() {
        val vm = wizard(Screens.PROFESSIONAL_INTEREST_ROUTE).hiltViewModel<ProfessionalViewModel>()
        // The three slots are stored as subinterestareaid1 to subinterestareaid3, and they are
        // read into a list inside try.
        val stored = try {
            for ((i, id) in listOf("402", "408", "410").withIndex()) {
                vm.addSpecialtyArea(InterestWizard(interestId = id, description = "Área $id"))
                // Each add is awaited until the collection holds i + 1 entries, so the next add
                // sees the one before it.
                await { vm.interestAreas.takeIf { it.size == i + 1 } }
            }
            // Removes the entry keyed "1", the first slot, leaving two entries.
            vm.deleteInterestArea(vm.interestAreas.first { it.key == "1" })
            await { vm.interestAreas.takeIf { it.size == 2 } }
            vm.addSpecialtyArea(InterestWizard(interestId = "415", description = "Área 415"))
            await { vm.interestAreas.takeIf { it.size == 3 } }
            (1..3).map { interests().get("subinterestareaid$it").asString }
        } finally {
            // The area ids are written back to fixed values whether the test passes or throws.
            updateStoredResume("interestareaid1" to "402", "interestareaid2" to "408", "interestareaid3" to "",
                "experienceareaid1" to "402", "experienceareaid2" to "", "experienceareaid3" to "")
        }
        // Trace: 402, 408 and 410 fill slots 1 to 3. Deleting slot 1 frees it, and 415 takes it,
        // giving 415, 408, 410.
        assertEquals(listOf("415", "408", "410"), stored)
    }

    @Test
    fun locationPickerSuggestsCitiesUnderTheirHeader() {
        // The picker mode is passed as the ordinal of TypeSearch.LOCATION.
        val picker = launch(SearchComponent::class.java, Intent().putExtra(TypeSearch.TYPE_SEARCH, TypeSearch.LOCATION.ordinal))
        val vm = picker.hiltViewModel<SearchComponentViewModel>()
        vm.onQueryChange("Monterrey")
        val found = await { (vm.state.value as? SearchComponentState.SuccessLocation)?.list }
        // Each result is read as its type paired with its label, or with cityName when the label
        // is empty. The header pair must come before the city's.
        assertEquals(listOf("HE" to "CIUDADES", "CI" to "Monterrey"), found.map { it.type to it.label.ifEmpty { it.cityName } })
    }

    /** A school whose campus list is empty still offers the typed career as free text. */
    @Test
    fun careerSearchOfASchoolWithoutCampusesOffersTheTypedCareer() {
        // The school is passed with an empty campus list.
        val picker = launch(SearchComponent::class.java, Intent().putExtra(TypeSearch.TYPE_SEARCH, TypeSearch.EDUCATION_CAREER.ordinal)
            .putExtra(SearchComponent.EDUCATION_ITEM, EducationDataItem(id = "77", name = "Universidad del Golfo", campus = emptyList())))
        val vm = picker.hiltViewModel<SearchComponentViewModel>()
        vm.onQueryChange("Actuaría")
        val found = await { (vm.state.value as? SearchComponentState.SuccessCareer)?.list }
        assertEquals(listOf("Actuaría"), found.map { it.name })
    }

    /** Opened for an apply redirect (no pending apply stored), the wizard ends on the ad the apply flow passed in. */
    @Test
    fun wizardOfAnApplyRedirectEndsOnTheAdItWasGiven() {
        val wizard = launch(WizardActivity::class.java, Intent().putExtra(Screens.SCREEN, Screens.RESUME_DRAFT_ROUTE)
            .putExtra("is_apply_redirect", true).putExtra("pending_apply", 20240003))
        // onMainActivity is called directly with an empty Resume, so the wizard ends without going
        // through its steps.
        wizard.onMainActivity(mx.com.caldalor.core.model.resume.Resume())
        // The pending apply is passed as an Int and must come back as the string jobAdId of the ad
        // screen's data.
        assertEquals("20240003", started(JobAdDetailActivity::class.java).getParcelableExtra<JobAdExtraInfo>("data")!!.jobAdId)
    }

    @Test
    fun levelSelectorReturnsTheTappedLevel() {
        // The selector mode is passed as the ordinal of TypeSelector.EDUCATION_LEVEL.
        val picker = launch(SelectorComponent::class.java, Intent().putExtra(TypeSelector.TYPE_SELECTOR, TypeSelector.EDUCATION_LEVEL.ordinal))
        await { screenTexts(picker).firstOrNull { it == "Licenciatura" } }
        tapText(picker, "Licenciatura")
        await { picker.takeIf { it.isFinishing } }
        // After the tap the picker finishes, and its result intent carries the tapped level under
        // selected_item.
        assertEquals(EducationLevelItem("5", "Licenciatura"), shadowOf(picker).resultIntent.getParcelableExtra<EducationLevelItem>("selected_item"))
    }

    @Test
    fun draftShowsEachStepThenConfirmationOpensTheCvSearch() {
        val wizard = wizard(Screens.RESUME_DRAFT_ROUTE)
        // Waits until the draft shows its next button, then checks that every step's title is
        // among the same texts.
        val texts = await { screenTexts(wizard).takeIf { it.contains("Siguiente") } }
        assertTrue(texts.containsAll(listOf("Datos personales", "Educación", "Experiencia", "Descripción profesional")))
        tapText(wizard, "Siguiente")
        await { screenTexts(wizard).takeIf { it.contains("¡Bienvenido!") } }
        tapText(wizard, "Continuar")
        // The draft kept a search built from the CV, so the wizard ends on its results.
        assertTrue(started(JobAdsResultActivity::class.java).getStringExtra("search_resume")!!.isNotEmpty())
    }

    /** Fills the contact step as the user does: a phone, and a postal code whose place the step looks up; then next. */
    private fun saveContactStep(screen: Activity, postalCode: String, place: String) {
        // A valid ten-digit phone is entered first.
        screen.findViewById<CustomInputText>(R.id.wizard_contact_phone).setText("5598765432")
        val location = screen.findViewById<CustomInputText>(R.id.wizard_contact_location)
        await { location.text.ifEmpty { null } } // the place of the postal code the CV already had
        screen.findViewById<CustomInputText>(R.id.wizard_contact_c_p).setText(postalCode)
        // startsWith leaves any text after the expected place unchecked.
        await { location.text.takeIf { it.startsWith(place) } }
        screen.findViewById<View>(R.id.wizard_contact_next).performClick()
    }

    private fun personalInformation() = storedResume().getAsJsonObject("personalinformation")

    @Test
    fun olderWizardAsksForTheMissingPlaceThenTheGenderAndGoesOnToTheProfession() {
        val saved = personalInformation()
        updateStoredResume("dgcity" to "") // a CV without its place: the wizard starts at the contact step
        val stored = try {
            // The older wizard screen, opened with resume_account set to 1.
            val wizards = launch(WizardsActivity::class.java, Intent().putExtra("resume_account", 1))
            saveContactStep(wizards, "64000", "Monterrey, Nuevo León")
            await { wizards.findViewById<View>(R.id.wizard_candidate_info_next).takeIf { it.isShown } }
            // The stored gender is later compared with "1" after this option is checked.
            wizards.findViewById<CompoundButton>(R.id.wizard_candidate_info_rb_female).isChecked = true
            wizards.findViewById<View>(R.id.wizard_candidate_info_next).performClick()
            // The third fragment's view being shown marks the move past the gender step.
            await { wizards.supportFragmentManager.fragments[2].view?.takeIf { it.isShown } }
            // Read inside try, so the finally block restores the CV only after the values are
            // taken.
            personalInformation()
        } finally { putBackPersonalInformation(saved) }
        // the state the postal code found is saved by its id (the server names it from that id)
        assertEquals(listOf("Monterrey", "64000", "5598765432", "1", "19", "Nuevo León"),
            listOf("city", "postalcode", "contactchannel1", "gender", "stateid", "state").map { stored[it].asString })
    }

    /** A CV without a birth date: after the contact step the birth-date step opens, its fields empty. */
    @Test
    fun olderWizardAsksForTheBirthDateOfACvWithoutOne() {
        val saved = personalInformation()
        updateStoredResume("dgcity" to "", "borndate" to "")
        val year = try {
            val wizards = launch(WizardsActivity::class.java, Intent().putExtra("resume_account", 1))
            saveContactStep(wizards, "64000", "Monterrey, Nuevo León")
            await { wizards.findViewById<View>(R.id.wizard_candidate_info_next).takeIf { it.isShown } }
            // The year field is read before the CV is restored.
            wizards.findViewById<CustomInputText>(R.id.wizard_candidate_info_year).text
        } finally { putBackPersonalInformation(saved) }
        assertEquals("", year)
    }

    /** The contact step checks each phone edit (a phone cut to "12" is refused), and keeps the state of the postal code: the CV stays complete. */
    @Test
    fun contactStepRefusesAShortPhoneAndKeepsTheState() {
        val saved = personalInformation()
        val cv = launch(CVEverywhereActivity::class.java, Intent().putExtra(CVEverywhereActivity.KEY_TARGET, "contact")
            .putExtra("resume_cv", Resume(JSONObject(storedResume().toString()))).putExtra("scrn", "Resume"))
        val phone = cv.findViewById<CustomInputText>(R.id.wizard_contact_phone)
        val sections = try {
            await { cv.findViewById<CustomInputText>(R.id.wizard_contact_location).text.ifEmpty { null } }
            phone.setText("5598765432")
            // The phone is first valid, then cut to "12". The refusal must therefore come from
            // checking the latest edit.
            phone.setText("12")
            cv.findViewById<View>(R.id.wizard_contact_next).performClick()
            // After next is clicked, the invalid-phone warning must be among the screen's texts.
            assertTrue(screenTexts(cv).contains(cv.getString(R.string.wizard_invalid_phone)))
            saveContactStep(cv, "64000", "Monterrey")
            await { cv.takeIf { it.isFinishing } }
            storedResume().getAsJsonObject("completedsections")
        } finally { putBackPersonalInformation(saved) }
        // After the contact save, the CV's personal-information section must still be marked
        // complete.
        assertTrue(sections.get("personalinformation").asBoolean)
    }

    @Test
    fun cvEverywhereReadsTheCompletedSectionsAndSavesTheContactData() {
        val saved = personalInformation()
        val resume = Resume(JSONObject(storedResume().toString()))
        val cv = launch(CVEverywhereActivity::class.java, Intent().putExtra(CVEverywhereActivity.KEY_TARGET, "contact")
            .putExtra("resume_cv", resume).putExtra("scrn", "Resume"))
        assertTrue(screenTexts(cv).any { it.startsWith("Ana,") })
        val vm = cv.hiltViewModel<CVEveryWhereViewModel>()
        vm.getResumeData()
        // The completed sections come from the SuccessSections state that getResumeData produces,
        // and both flags must be true.
        val sections = await { vm.uiState.value as? CVEveryWhereState.SuccessSections }.response!!.completedSections!!
        assertTrue(sections.personalInformation && sections.education)
        val stored = try {
            saveContactStep(cv, "11560", "Miguel Hidalgo")
            await { cv.takeIf { it.isFinishing } }
            personalInformation()
        } finally { putBackPersonalInformation(saved) }
        assertEquals(listOf("Miguel Hidalgo", "11560", "5598765432"), listOf("city", "postalcode", "contactchannel1").map { stored[it].asString })
        // The caller gets the saved CV back, to drop the cards of what is now filled in.
        assertEquals(CVEverywhereActivity.CV_EVERYWHERE_RESULT, shadowOf(cv).resultCode)
        // The returned CV must carry the postal code just entered.
        assertEquals("11560", shadowOf(cv).resultIntent.getParcelableExtra<Resume>("resume_cv")!!.postalCode)
    }

    /** The other contact form (ContactInfoWizardFragment) saves the place of a Mexican postal code as the CV's city. */
    @Test
    fun contactFormSavesThePlaceOfThePostalCodeAsTheCity() {
        CandidatesModel.registerCandidate(TestServer.EMAIL, TestServer.PASSWORD, "", "", App.appContext) // the older login's session, which the form saves through
        val saved = personalInformation()
        val resume = Resume(JSONObject(storedResume().toString()))
        val cv = launch(CVEverywhereActivity::class.java, Intent().putExtra(CVEverywhereActivity.KEY_TARGET, "contact")
            .putExtra("resume_cv", resume).putExtra("scrn", "Resume"))
        // commitNow adds the fragment at once, so its view exists before bindCandidate and the
        // lookups below.
        val form = ContactInfoWizardFragment().also { cv.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val city = try {
            form.bindCandidate(resume)
            form.requireView().findViewById<CustomInputText>(R.id.wizard_contact_phone).setText("5598765432")
            form.requireView().findViewById<CustomInputText>(R.id.wizard_contact_c_p).setText("64000")
            await { form.requireView().findViewById<CustomInputText>(R.id.wizard_contact_location).text.takeIf { it.startsWith("Monterrey") } }
            form.requireView().findViewById<View>(R.id.wizard_contact_next).performClick()
            await { cv.takeIf { it.isFinishing } }
            // Only the stored city is read back, before the finally block restores the CV.
            personalInformation()["city"].asString
        } finally { putBackPersonalInformation(saved) }
        assertEquals("Monterrey", city)
    }
}
