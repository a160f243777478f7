/*
 * Serializable status code and response text, defaulting to 0 and empty.
 */
package mx.com.caldalor.helper.requests

import java.io.Serializable

class RequestResult : Serializable {

    var statusCode: Int = 0
    var response: String = ""

}
