package mx.com.caldalor.analytics

import com.google.gson.Gson
import mx.com.caldalor.component.Skill

/** The data of a tracking event as JSON text. */
class Serializer {

    /** {"id": …, "name": …} of the skill. */
    fun serialize(skill: Skill): String = Gson().toJson(skill)

    /** {key: value}. */
    fun serializeField(key: String, value: String): String = Gson().toJson(mapOf(key to value))
}
