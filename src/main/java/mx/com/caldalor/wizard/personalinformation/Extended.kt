/*
 * Turns a personal-information wizard into two JSON strings: a list of field/value updaters, then
 * a nested personalinformation map.
 */
package mx.com.caldalor.wizard.personalinformation

import com.google.gson.Gson
import mx.com.caldalor.core.model.resume.Updater
import mx.com.caldalor.core.model.resume.wizard.PersonalInformationWizard

fun PersonalInformationWizard.getUpdater(): Array<String> {
    // The first Updater parameter keeps its default value
    val updaters = listOf(
        Updater(field = "relocateid", value = canRelocate),
        Updater(field = "genderid", value = gender)
    )

    // The cp updater is appended only when a postal code was entered.
    val list = if (postalCode.isNotEmpty()) {
        updaters + Updater(field = "cp", value = postalCode)
    } else {
        updaters
    }

    // An empty postal code is put in the map as null rather than as an empty string.
    val map = mapOf(
        "personalinformation" to mapOf(
            "locationid" to locationId,
            "postalcode" to postalCode.ifEmpty { null },
            "phone" to phone
        )
    )
    // Any -1 text in the updater JSON is replaced by an empty JSON string; the map JSON is left as
    // Gson writes it.
    return arrayOf(
        Gson().toJson(list).replace("-1", "\"\""),
        Gson().toJson(map)
    )
}
