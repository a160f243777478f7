package mx.com.caldalor.account.controller

import mx.com.caldalor.helper.NameValidator

/** The checks of the account forms (see [NameValidator]). */
object TextValidator {
    @JvmStatic
    fun isValidName(name: String): Boolean = NameValidator.isValid(name)
}
