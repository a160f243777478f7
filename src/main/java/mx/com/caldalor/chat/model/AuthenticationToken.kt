package mx.com.caldalor.chat.model

import D5.c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthenticationToken(
    @c_2("age") val age: Int,
    @c_2("idletime") val idLeTime: Int,
    @c_2("token") val token: String?,
    @c_2("url") val url: String?
) : Parcelable
