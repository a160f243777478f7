package mx.com.caldalor.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.App
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteJobsRepository
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.ResumeUpdaterRepository
import mx.com.caldalor.core.database.candidate.AccountLocalData
import mx.com.caldalor.core.database.candidate.LocalDataModule
import mx.com.caldalor.core.database.preferences.FavoritesPreferencesRepository
import mx.com.caldalor.core.database.preferences.dataStore
import mx.com.caldalor.core.network.okhttp.NetworkClient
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
}
