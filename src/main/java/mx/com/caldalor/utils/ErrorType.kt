/*
 * A two-case enum; adding a case breaks any exhaustive when expression over it.
 */
package mx.com.caldalor.utils

enum class ErrorType {
    REQUIRED,
    INVALID
}
