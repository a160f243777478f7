package mx.com.caldalor.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.myapplies.AppliesRepository
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.resume20.Resume

import org.json.JSONObject

class LoginViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val appliesRepository: AppliesRepository,
    private val recentSearchRepository: RecentSearchRepository,
    private val updaterRepository: UpdaterRepository,
) : ViewModel() {
    /**
     * Only loadResume changes this state, which starts at Nonce.
     */
    private val _uiState = MutableStateFlow<LegacyLoginState>(LegacyLoginState.Nonce)
    val uiState: StateFlow<LegacyLoginState> = _uiState

    // recentSearch Flow
    fun cleanRecentSearch() = viewModelScope.launch {
        // The empty collect is what runs the deletion. Emitted values are ignored, and the work
        // stops when viewModelScope is cancelled.
        recentSearchRepository.deleteRecentSearches()
            .collect {
            }
    }

    // appliesRepository Flow
    fun getApplies() = viewModelScope.launch {
        appliesRepository.getAppliesAndInsert()
            .collect {
            }
    }

    // Loads the candidate's resume through UpdaterRepository and publishes it as a Resume object
    fun loadResume() = viewModelScope.launch {
        // Each emission overwrites the state, so the last result wins; any result other than
        // a Success carrying a resume payload becomes ResumeError.
        updaterRepository.getResume().collect { result ->
            if (result is CandidateResumeResult.Success && result.response?.resume != null) {
                // The resume payload is turned into text and parsed into a new JSONObject for
                // Resume.
                val resume = Resume(JSONObject(result.response?.resume.toString()))
                _uiState.value = LegacyLoginState.ResumeLoaded(resume)
            } else {
                _uiState.value = LegacyLoginState.ResumeError
            }
        }
    }

    // favoriteRepository Flow
    fun getFavorites() = viewModelScope.launch {
        favoriteRepository.getFavoritesAndInsert()
            .collect {
            }
    }
}
