package mx.com.caldalor.data

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.App
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteJobsRepository
import mx.com.caldalor.core.data.mapper.asDomain
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepositoryImpl
import mx.com.caldalor.core.data.recentsearch.RecentSearchResult
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.ResumeResult
import mx.com.caldalor.core.data.resume.ResumeUpdaterRepository
import mx.com.caldalor.core.data.search.facets.FacetResult
import mx.com.caldalor.core.data.search.facets.FacetsRepositoryImpl
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoRepositoryImpl
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoResult
import mx.com.caldalor.core.database.candidate.AccountLocalData
import mx.com.caldalor.core.database.candidate.LocalDataModule
import mx.com.caldalor.core.database.dao.EntityDIModule
import mx.com.caldalor.core.database.entity.Country
import mx.com.caldalor.core.database.entity.Language
import mx.com.caldalor.core.database.preferences.FavoritesPreferencesRepository
import mx.com.caldalor.core.database.preferences.dataStore
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.suggestions.SuggestionResponse
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.resume.storedResume
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories that no screen test here reaches, and the rules of the stores they rest on. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    private val localData get() = LocalDataModule.provideLocalData(App.appContext)

    @Test
    fun resumeUpdaterChangesTheFieldItNames() = runBlocking<Unit> {
        signIn()
        val repository = ResumeUpdaterRepository(localData, NetworkClient.instance(), Dispatchers.IO)
        fun title(value: String) = """[{"elementid":"","field":"dgdoctitle","value":"$value"}]"""
        val before = (repository.getResume().first() as CandidateResumeResult.Success).response?.resume?.resumeTitle!!
        assertTrue(repository.updateCandidateResume(title("Desarrollador Kotlin")).first() is CandidateResumeResult.Updated)
        assertEquals("Desarrollador Kotlin", (repository.getResume().first() as CandidateResumeResult.Success).response?.resume?.resumeTitle)
        repository.updateCandidateResume(title(before)).first()
    }

    /** The wizard's personal step sends the address and the phone apart: an address that the server refuses is an error, though the phone was taken. */
    @Test
    fun personalInformationWithARefusedAddressIsAnError() = runBlocking<Unit> {
        signIn()
        val repository = ResumeUpdaterRepository(localData, NetworkClient.instance(), Dispatchers.IO)
        val phone = storedResume().getAsJsonObject("personalinformation").get("contactchannel1").asString
        assertTrue(repository.addPersonalInformation(arrayOf("[]", """{"personalinformation":{"phone":"$phone"}}""")).first() is ResumeResult.Error)
    }

    /** The state equivalence that the contact step asks for after a city pick comes back as such, as its view model reads it. */
    @Test
    fun stateEquivalenceIsDeliveredAsAnEquivalence() = runBlocking<Unit> {
        signIn()
        val result = ContactInfoRepositoryImpl(NetworkClient.instance(), Dispatchers.IO).getPostalCodeEquivalences("1", "19").first()
        assertTrue(result is ContactInfoResult.SuccessPostalCodeEquivalences)
    }

    @Test
    fun secondFavoriteOfOneAdKeepsItAFavorite() = runBlocking<Unit> {
        signIn()
        val repository = FavoriteJobsRepository(localData, FavoritesPreferencesRepository(App.appContext.dataStore), NetworkClient.instance(), Dispatchers.IO)
        assertEquals(FavoriteJobAdsResult.Inserted, repository.addFavorite(20240030).first())
        assertEquals(FavoriteJobAdsResult.JobAd(true), repository.addFavorite(20240030).first())
        assertEquals(FavoriteJobAdsResult.Deleted, repository.removeFavorite(20240030).first())
        assertTrue(repository.addFavorite(99999999).first() is FavoriteJobAdsResult.Error)
    }

    @Test
    fun loginRowMakesTheSessionAndSigningOutEndsIt() = runBlocking<Unit> {
        val local = AccountLocalData(App.appContext)
        Candidates.deleteLocalCandidate(App.appContext)
        assertFalse(local.isActiveSession())
        assertEquals(-1, local.getResumeId())
        signIn()
        assertTrue(local.isActiveSession())
        assertEquals(5001, local.getResumeId())
        assertEquals("ana.lopez@correo.example", local.getMail())
        Candidates.deleteLocalCandidate(App.appContext)
        assertFalse(local.isActiveSession())
    }

    /** A suggested job whose place the server leaves empty or out still becomes a job card, with no state. */
    @Test
    fun suggestionsWithoutLocationsAreMapped() {
        fun ad(id: Int, location: String) = """{"id":$id,"title":"Desarrollador Android","companyname":"Soluciones Digitales del Bajío",""" +
            """"idrecruiter":"R101","salaryfrom":35000,"salaryto":45000,"showsalary":true,"datepublish":"2024-05-01 00:00:00"$location}"""
        val json = """{"meta":{"size":2,"recommender":"M2L"},"recommendations":[${ad(20240001, ""","location":[]""")},${ad(20240025, "")}]}"""
        // As SuggestionsRepositoryImpl reads the answer and maps its suggestions.
        val ads = NetworkClient.instance().gson().fromJson(json, SuggestionResponse::class.java).suggestions!!.asDomain()
        assertEquals(listOf(20240001, 20240025), ads.map { it.id })
        assertEquals(listOf("", ""), ads.map { it.stateName })
    }

    /** Going back to a recent search made without filters restores it (no filters set), not an error. */
    @Test
    fun recentSearchWithoutFacetsIsRestored() = runBlocking<Unit> {
        val database = EntityDIModule.provideOccDatabase(App.appContext as Application)
        val facets = FacetsRepositoryImpl(database.facetsDao(), Dispatchers.IO)
        val recents = RecentSearchRepositoryImpl(database.recentSearchDao(), database.facetsDao(), Dispatchers.IO)
        facets.cleanAllFacets().first()
        assertTrue(recents.insertRecentSearch(RecentSearch(keyWord = "contador")).first())
        val recent = (recents.loadRecentSearches().first() as RecentSearchResult.Success).recentSearches.first { it.keyWord == "contador" }
        // As JobSearchViewModel.applyRecentSearch hands it over.
        assertEquals(FacetResult.Success, facets.updateFacetsByString(recent.facets ?: "", recent.facetsDescription ?: "").first())
    }

    /** A country inserted again under a stored id leaves the stored row, as the DAO's IGNORE declares. */
    @Test
    fun insertingAStoredCountryKeepsIt() = runBlocking<Unit> {
        val countries = EntityDIModule.provideOccDatabase(App.appContext as Application).countryDao()
        countries.insertCountry(Country(7, "MX", "México", "Mexico"))
        countries.insertCountry(Country(7, "MX", "Mejico", "Mexico"))
        assertEquals("México", countries.getAllCountries()!!.single { it.id == 7 }.countryName)
    }

    /** A language inserted again under a stored key leaves the stored row, as the DAO's IGNORE declares. */
    @Test
    fun insertingAStoredLanguageKeepsIt() = runBlocking<Unit> {
        val languages = EntityDIModule.provideOccDatabase(App.appContext as Application).languageDao()
        languages.insertLanguage(Language(1, "Inglés", "English"))
        languages.insertLanguage(Language(1, "Ingles", "English"))
        assertEquals("Inglés", languages.getLanguages()!!.single { it.languageKey == 1 }.spanishName)
    }
}
