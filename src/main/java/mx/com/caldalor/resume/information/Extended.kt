/*
 * Builds the two JSON strings used to save a PersonalInformation. createArgs turns one field into
 * a sorted map with elementid, field and value keys. getUpdater collects those maps into a list,
 * builds a nested personalinformation object, and serializes both with Gson.
 */
package mx.com.caldalor.resume.information

import com.google.gson.Gson
import java.util.TreeMap
import mx.com.caldalor.core.model.resume.wizard.PersonalInformation

const val CITY = "CI"
const val HEADER = "HE"
const val STATE = "ST"

/**
 * With TreeMap, keys come out in sorted order. A null elementId becomes "", and value is
 * stringified, so 3 becomes "3".
 */
private fun createArgs(
    fieldName: Any?,
    value: Any,
    elementId: Any? = null
) = TreeMap<String, Any?>().apply {
    put("elementid", elementId ?: "")
    put("value", value.toString())
    put("field", fieldName)
}

// Returns the field updates and the personal information payload, both as JSON.
fun PersonalInformation.getUpdater(): Array<String> {
    val gson = Gson()

    val candidatePIIToUpdate = mapOf(
        "personalinformation" to mapOf(
            "name" to fullName,
            "locationid" to locationId,
            "postalcode" to postalCode.takeIf { it.isNotEmpty() },
            "phone" to phone,
            "genderid" to "0"
        )
    )

    val updater = listOf(
        createArgs("candidatename", fullName),
        createArgs("contactchannelid1", 3),
        createArgs("contactchannelvalue1", phone),
        postalCode.takeIf { it.isNotEmpty() }?.let { createArgs("cp", it) },
        createArgs("dgcountryid", country),
        createArgs("dgstateid", if (state == "other") "" else state),
        createArgs("dgcity", city),
    )

    return arrayOf(
        gson.toJson(updater),
        gson.toJson(candidatePIIToUpdate),
    )
}
