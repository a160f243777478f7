package mx.com.caldalor.account.controller

/**
 * Why the e-mail check refused an address: the HTTP code and the details of the service, whose
 * message is the address it suggests instead (a typo corrected), when it has one.
 */
class ErrorResponse(val code: Int, val details: List<Detail>?) {
    class Detail(val message: String?)
}
