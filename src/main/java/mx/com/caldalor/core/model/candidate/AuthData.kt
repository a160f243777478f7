/*
 * Pairs a user's profile with their user data; toString renders both as Gson JSON.
 */
package mx.com.caldalor.core.model.candidate

import com.google.gson.Gson

data class AuthData(
    val userProfile: UserProfile = UserProfile(),
    val userData: UserData = UserData()
){
    override fun toString(): String =  Gson().toJson(this)
}
