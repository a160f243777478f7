/*
 * Delegates each call unchanged to the injected KratosService and returns the Retrofit Call
 * without running it, so callers choose whether to execute or enqueue it. Login and registration
 * requests rely on the service's default query values.
 */
package mx.com.caldalor.core.network.kratos

import com.google.gson.JsonObject

class KratosClient(private val service: KratosService) {

    fun getLoginForm() = service.getLoginForm()

    fun postLoginForm(
        flowId: String,
        form: JsonObject,
    ) = service.postLoginForm(flowId, form)

    fun getRegistrationForm() = service.getRegistrationForm()

    fun postRegistrationForm(
        flowId: String,
        form: JsonObject,
    ) = service.postRegistrationForm(flowId, form)

    fun getVerificationFlow() = service.getVerificationFlow()

    fun getFlowInfo(flowId: String) = service.getFlowInfo(flowId)

    fun getVerificationForm(flowId: String) = service.getVerificationForm(flowId)

    fun postVerificationForm(
        flowId: String,
        form: JsonObject,
    ) = service.postVerificationForm(flowId, form)

    /**
     * Sends initCode as init_code and returnCode as return_to_code.
     */
    fun exchangeCode(initCode: String, returnCode: String) =
        service.exchangeSessionCode(initCode, returnCode)
}
