/*
 * Serializes wizard models into JSON arrays of Updater field and value pairs using Gson. Each
 * extension builds a fixed list and converts it with a new Gson instance on every call.
 */
package mx.com.caldalor.wizard.professionalinterests

import com.google.gson.Gson
import mx.com.caldalor.core.model.resume.Updater
import mx.com.caldalor.core.model.resume.wizard.InterestWizard
import mx.com.caldalor.core.model.resume.wizard.ProfessionalWizard

/**
 * Emits seven entries in a fixed order, and the salary numbers are turned into text through string
 * templates.
 */
fun ProfessionalWizard.getUpdater():String{
    val updaters =
        listOf(
            Updater(field = "dgdoctitle", value = jobTitle),
            Updater(field = "requiredsalary", value = "$requiredSalary"),
            Updater(field = "desiredsalary", value = "$desiredSalary"),
            Updater(field = "cointyperequiredid", value = coinTypeRequiredId),
            Updater(field = "salarytyperequiredid", value = salaryTypeRequiredId),
            Updater(field = "cointypedesiredid", value = coinTypeDesiredId),
            Updater(field = "salarytypedesiredid", value = salaryTypeDesiredId)
        )
    return Gson().toJson(updaters)
}
/**
 * The field names carry the key as a suffix, so key "3" gives "interestareaid3" and
 * "experienceareaid3", and both entries hold interestId.
 */
fun InterestWizard.updater():String{
    val updaters =
        listOf(
            Updater(field = "interestareaid$key", value = interestId),
            Updater(field = "experienceareaid$key", value = interestId),
        )
    return Gson().toJson(updaters)
}
