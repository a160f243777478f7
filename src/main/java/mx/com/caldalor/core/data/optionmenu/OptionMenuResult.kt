/*
 * Outcome of device registration: Success keeps the parsed reply with its raw JSON text, and Error
 * keeps one ServiceError.
 */
package mx.com.caldalor.core.data.optionmenu

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.notifications.RegisterDeviceResult

sealed class OptionMenuResult {

    data class Success(
        val response: RegisterDeviceResult,
        val rawResponse: String): OptionMenuResult()

    data class Error(val error: ServiceError): OptionMenuResult()

}
