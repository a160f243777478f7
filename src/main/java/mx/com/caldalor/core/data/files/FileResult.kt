/*
 * Outcomes of file repository calls: Success and Error carry user data or a code and message,
 * SuccessFile and ErrorFile a nullable response string.
 */
package mx.com.caldalor.core.data.files

import mx.com.caldalor.core.model.account.UserData

sealed class FileResult {

    data class Success(
        val userData: UserData?
    ) : FileResult()

    data class Error(
        val code: Int,
        val message: String
    ) : FileResult()

    data class ErrorFile(
        val response: String?,
        val code: Int
    ) : FileResult()

    data class SuccessFile(
        val response: String?
    ) : FileResult()
}
