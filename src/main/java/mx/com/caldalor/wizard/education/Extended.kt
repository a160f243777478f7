/*
 * Turns an EducationWizard into JSON: a list of Updater entries, each pairing the wizard id with a
 * field key and its value. When academicLevelId is "100" or "200", the institution name,
 * institution id and comments are first set to "--".
 */
package mx.com.caldalor.wizard.education

import com.google.gson.Gson
import mx.com.caldalor.core.model.resume.Updater
import mx.com.caldalor.core.model.resume.wizard.EducationWizard

fun EducationWizard.getUpdater(gson: Gson): String {
    val modifiedWithOutSchool = academicLevelId == "100" || academicLevelId == "200"
    if (modifiedWithOutSchool) {
        // This writes to the wizard itself, so the "--" values remain on it after the call
        // returns.
        institutionName = "--"
        idInstitution = "--"
        comments = "--"
    }

    val updaters = listOf(
        Updater(`id`, "painstitutionname", institutionName),
        Updater(`id`, "paidinstitution", idInstitution),
        Updater(`id`, "academiclevelid", academicLevelId),
        Updater(`id`, "pacurrentstudy", "$currentStudy"),
        Updater(`id`, "pacomments", comments),
        Updater(`id`, "pastartdate", startDate),
        Updater(`id`, "paenddate", endDate),
    )
    return gson.toJson(updaters)
}
