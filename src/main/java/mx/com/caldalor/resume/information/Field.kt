/*
 * Names the personal-information input that a FieldError points to.
 */
package mx.com.caldalor.resume.information

enum class Field {
    FULL_NAME,
    PHONE,
    POSTAL_CODE,
    LOCATION
}
