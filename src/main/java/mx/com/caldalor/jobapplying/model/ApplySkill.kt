/*
 * Holds one skill parsed by Gson, with skillValue -1 until a level is chosen.
 */
package mx.com.caldalor.jobapplying.model

import com.google.gson.annotations.SerializedName

class ApplySkill {
    @SerializedName("id")
    var skillId: Int = 0
        private set

    @SerializedName("description")
    val skillTitle: String = ""

    @SerializedName("skillvalue")
    var skillValue: Int = -1
}
