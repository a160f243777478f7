/*
 * Room entity keyed by id that Gson also fills from JSON, where the parent id arrives under the
 * "idparent" key.
 */
package mx.com.caldalor.helper.catalogs

import androidx.room.Entity

import com.google.gson.annotations.SerializedName

@Entity(primaryKeys = ["id"])
data class SubcategoriesItem(
    @field:SerializedName("idparent")
    val idParent: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("id")
    val id: String
)
