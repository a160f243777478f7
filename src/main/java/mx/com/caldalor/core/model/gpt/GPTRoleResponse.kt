/*
 * Holds the single text value mapped from the JSON "text" field.
 */
package mx.com.caldalor.core.model.gpt

import com.google.gson.annotations.SerializedName

data class GPTRoleResponse(
        @SerializedName("text") val text: String = "",
)
