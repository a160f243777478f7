/*
 * Holds a resume id, age and education level, with age defaulting to -1; toString emits Gson JSON.
 */
package mx.com.caldalor.core.model.candidate

import com.google.gson.Gson

data class UserData(
    val resumeId: String = "",
    val age: Int = -1,
    val educationLevel: String = "",
){
    override fun toString(): String =  Gson().toJson(this)
}
