package mx.com.caldalor.wizard.professionalinterests

import com.google.gson.Gson
import mx.com.caldalor.core.model.resume.Updater
import mx.com.caldalor.core.model.resume.wizard.InterestWizard
import mx.com.caldalor.core.model.resume.wizard.ProfessionalWizard

/**
 * Builds a JSON array of key/value Updater entries. Salaries are interpolated into strings, so
 * every value goes out as text.
 */
fun ProfessionalWizard.getUpdater():String{
    val objects =
        listOf(
            Updater(key = "dgdoctitle", value = jobTitle),
            Updater(key = "requiredsalary", value = "$requiredSalary"),
            Updater(key = "desiredsalary", value = "$desiredSalary"),
            Updater(key = "cointyperequiredid", value = coinTypeRequiredId),
            Updater(key = "salarytyperequiredid", value = salaryTypeRequiredId),
            Updater(key = "cointypedesiredid", value = coinTypeDesiredId),
            Updater(key = "salarytypedesiredid", value = salaryTypeDesiredId)
        )
    return Gson().toJson(objects)
}
/**
 * The same interestId is sent under both key names, each suffixed with this item's key.
 */
fun InterestWizard.updater():String{
    val objects =
        listOf(
            Updater(key = "interestareaid$key", value = interestId),
            Updater(key = "experienceareaid$key", value = interestId),
        )
    return Gson().toJson(objects)
}
