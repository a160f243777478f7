/*
 * Gson model whose errorList is filled from the response's errors array.
 */
package mx.com.caldalor.utilities

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("errors")
    val errorList : List<Error>
)
