/*
 * Gson model holding a single version string read from the "version" key.
 */
package mx.com.caldalor.helper.catalogs

import com.google.gson.annotations.SerializedName

data class Metadata(
    @field:SerializedName("version")
    val version: String
)
