/*
 * Holds wizard label strings as constants, mixing English and Spanish values, some with spaces and
 * accents. EDIT is "edit" but EDITED is "editar", so the two are not interchangeable.
 */
package mx.com.caldalor.helper

object WizardTracking {
    const val SAVE = "guardar"
    const val EDIT = "edit"
    const val VIEW_VACANCIES = "ver_vacantes"
    const val OFFERS = "ofertas"
    const val RELOCATE = "reubicarme"
    const val NEW_CV = "new_cv"
    const val CANCEL = "cancelar"
    const val SUGGESTION = "suggestion"
    const val EDITED = "editar"
    const val PROFESSIONAL_INTERESTS = "intereses profesionales"
    const val WORK_EXPERIENCE = "experiencia laboral"
    const val CONTACT_DATA = "información sobre mi"
    const val EDUCATION = "educación"
    const val BACK = "back"
}
