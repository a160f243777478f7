/*
 * Category row, stored by Room in table categories keyed by id and parsed by Gson.
 */
package mx.com.caldalor.helper.catalogs

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "categories")
data class CategoriesItem(

    @SerializedName("description")
    val description: String,

    @SerializedName("id")
    @PrimaryKey
    val id: String
)
