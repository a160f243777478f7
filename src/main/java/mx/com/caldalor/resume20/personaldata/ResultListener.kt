package mx.com.caldalor.resume20.personaldata

import mx.com.caldalor.api.ServiceResponse

/** Told how a save went. */
fun interface ResultListener {
    fun onResult(response: ServiceResponse)
}
