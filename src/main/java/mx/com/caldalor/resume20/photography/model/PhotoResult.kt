/*
 * Mutable result whose code starts as "OK", with an empty message and response.
 */
package mx.com.caldalor.resume20.photography.model

class PhotoResult {
    var resultCode: String = "OK"
    var resultMessage: String = ""
    var response: String = ""
}
