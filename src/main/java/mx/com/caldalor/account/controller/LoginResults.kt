package mx.com.caldalor.account.controller

import mx.com.caldalor.helper.modelresult.ModelResult

/** A look-up of the login screen that went well, with what it read. */
class SuccessResult(private val data: Any?) : ModelResult() {
    fun data(): Any? = data
}

/** A look-up of the login screen that failed: the service's code and message. */
class ErrorResult(code: String, message: String) : ModelResult() {
    init {
        resultCode = code
        resultMessage = message
    }
}

/** An item of a list the user keeps (a favorite job): its id and title. */
class ListItem(val id: String, val title: String)
