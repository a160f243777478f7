/*
 * Fetches lookup catalogs (careers, countries, states, cities, academic levels, impairments,
 * institutions) from the repository and submits extended info, publishing every outcome through
 * one shared state flow. Each public fetch launches a coroutine in viewModelScope, asks getCatalog
 * for a catalog key plus country and state ids, collects the returned flow, and hands each
 * emission to collectedResult or collectResultStates. Those helpers turn a Success into the
 * matching typed success state and an Error into an Error state. An exception thrown while
 * collecting becomes an Error with code "UNV". All requests write the same state, so whichever
 * emission arrives last is what observers see.
 */
package mx.com.caldalor.manpower

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.manpower.ExtendedInfoRepository
import mx.com.caldalor.core.data.manpower.ExtendedInfoResult

class ExtendedInfoViewModel(private val repository: ExtendedInfoRepository):ViewModel() {

    /**
     * Starts as Loading; afterwards only sendExtendedInfo sets Loading again, so catalog fetches
     * replace the previous state without passing through Loading.
     */
    private val _uiState = MutableStateFlow<ExtendedInfoState>(ExtendedInfoState.Loading)
    val uiState: StateFlow<ExtendedInfoState> = _uiState



    /**
     * The catalogsName argument must equal the key the caller passed to getCatalog, because it
     * picks which list is read from the response. A key not matched here, such as "state", leaves
     * the state untouched on Success. If a Success carries a null response or list, the !! throws
     * a NullPointerException inside collect, and the caller's catch turns it into Error("UNV",
     * message).
     */
    private fun collectedResult(result:ExtendedInfoResult, catalogsName: String){
        when(result){
            is ExtendedInfoResult.Success ->{
                when(catalogsName){
                    "career" -> _uiState.value = ExtendedInfoState.SuccessGetCareers(result.result.response!!.careers!!.toMutableList())
                    "country" ->  _uiState.value = ExtendedInfoState.SuccessGetCountries(result.result.response!!.countries!!.toMutableList())
                    "city" -> _uiState.value = ExtendedInfoState.SuccessGetCities(result.result.response!!.cities!!.toMutableList())
                    "level" -> _uiState.value = ExtendedInfoState.SuccessGetAcademicLevels(result.result.response!!.academicLevels!!.toMutableList())
                    "impairment" -> _uiState.value = ExtendedInfoState.SuccessGetImpairments(result.result.response!!.impairments!!.toMutableList())
                    "institute" -> _uiState.value = ExtendedInfoState.SuccessGetInstitutions(result.result.response!!.institutions!!.toMutableList())
                }
            }
            is ExtendedInfoResult.Error -> {
                _uiState.value = ExtendedInfoState.Error(result.errors.code,result.errors.description)
            }
            else -> Unit
        }
    }

    /**
     * Same mapping as collectedResult, but it attaches the caller's birthOrResident value to
     * SuccessGetStates, so a single states catalog can answer two different requests.
     */
    private fun collectResultStates(result:ExtendedInfoResult, birthOrResident: String){
        when(result){
            is ExtendedInfoResult.Success ->{

                    _uiState.value = ExtendedInfoState.SuccessGetStates(result.result.response!!.states!!.toMutableList(), birthOrResident)

            }
            is ExtendedInfoResult.Error -> {
                _uiState.value = ExtendedInfoState.Error(result.errors.code,result.errors.description)
            }
            else -> Unit
        }
    }

    /**
     * Catalogs that need only a country pass an empty string as the state id.
     */
    fun getAcademicLevels(countryId: String) = viewModelScope.launch {
        val catalog = repository.getCatalog("level", countryId, "")
        try {
            catalog.collect { result ->
                collectedResult(result, "level")
            }
        } catch (e: Exception) {
            // The code is always "UNV" for thrown exceptions, and the text falls back to "Error"
            // when the exception has no message.
            _uiState.value = ExtendedInfoState.Error("UNV", e.message ?: "Error")
        }

    }

    fun getCareers(countryId: String) = viewModelScope.launch {
        val catalog = repository.getCatalog("career", countryId, "")
        try {
            catalog.collect { result ->
                collectedResult(result, "career")
            }
        } catch (e: Exception) {
            _uiState.value = ExtendedInfoState.Error("UNV", e.message ?: "Error")
        }

    }

    /**
     * Only the city catalog uses the state id.
     */
    fun getCities(countryId: String,stateId:String) = viewModelScope.launch {
        val catalog = repository.getCatalog("city", countryId, stateId)
        try {
            catalog.collect { result ->
                collectedResult(result, "city")
            }
        } catch (e: Exception) {
            _uiState.value = ExtendedInfoState.Error("UNV", e.message ?: "Error")
        }
    }

    fun getCountries() = viewModelScope.launch {
        // Countries are requested with both ids empty.
        val catalog = repository.getCatalog("country", "","")
        try {
            catalog.collect { result ->
                collectedResult(result, "country")
            }
        } catch (e: Exception) {
            _uiState.value = ExtendedInfoState.Error("UNV", e.message ?: "Error")
        }
    }
    fun getImpairments(countryId: String) = viewModelScope.launch {
        val catalog = repository.getCatalog("impairment", countryId, "")
        try {
            catalog.collect { result ->
                collectedResult(result, "impairment")
            }
        } catch (e: Exception) {
            _uiState.value = ExtendedInfoState.Error("UNV", e.message ?: "Error")
        }
    }

    fun getStates(countryId: String, birthOrResident: String) = viewModelScope.launch {
        val catalog = repository.getCatalog("state", countryId, "")
        try {
            catalog.collect { result ->
                collectResultStates(result,birthOrResident)

            }
        } catch (e: Exception) {
            _uiState.value = ExtendedInfoState.Error("UNV", e.message ?: "Error")
        }

    }

    fun getInstitutions(countryId: String) = viewModelScope.launch {
        val catalog = repository.getCatalog("institute", countryId,"")
        try {
            catalog.collect { result ->
                collectedResult(result, "institute")
            }
        } catch (e: Exception) {
            _uiState.value = ExtendedInfoState.Error("UNV", e.message ?: "Error")
        }
    }

    /**
     * Sets Stopped, which is distinct from Loading and from any result state.
     */
    fun resetState() {
        _uiState.value = ExtendedInfoState.Stopped
    }

    /**
     * Sets Loading before the request, so a finished earlier state is not mistaken for this send's
     * result.
     */
    fun sendExtendedInfo(updater: String) = viewModelScope.launch{
        _uiState.value = ExtendedInfoState.Loading
        try {
            repository.sendExtendedInfo(updater ).collect { result ->
                when(result) {
                    // Only ExtendedInfoSend and Error change the state; any other emission,
                    // including a catalog Success, is ignored.
                    ExtendedInfoResult.ExtendedInfoSend -> _uiState.value = ExtendedInfoState.SuccessSend
                    is ExtendedInfoResult.Error -> _uiState.value = ExtendedInfoState.Error(result.errors.code,result.errors.description)
                    else ->{

                    }
                }
            }
        } catch (e: Exception) {
            _uiState.value = ExtendedInfoState.Error("UNV", e.message ?: "Error")
        }
    }
}
