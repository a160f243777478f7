/*
 * Pairs a predicate over an input string with the ErrorType it reports.
 */
package mx.com.caldalor.resume.information

import mx.com.caldalor.utils.ErrorType

data class Rule(
    val errorType: ErrorType,
    val condition: (String) -> Boolean,
)
