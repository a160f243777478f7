package mx.com.caldalor.blog.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One post of the career blog, as the blog service lists it (read by Gson). */
@Parcelize
data class BlogItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("content") var content: String = "",
    @SerializedName("author") val author: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("date") val date: String = "",
    @SerializedName("imageurl") val imageUrl: String = "",
    @SerializedName("authorimage") val authorImage: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
) : Parcelable
