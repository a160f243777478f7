/*
 * Room entity whose only column, the version string, is also its key; Gson fills it from a JSON
 * field named version.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "metadata")
data class Metadata(
    @PrimaryKey
    @SerializedName("version")
    val version: String
)
