/*
 * String event labels and event-field names; the RESUME_ values are Spanish words while most
 * others are English, so values must be matched exactly as written.
 */
package mx.com.caldalor.utils

object GAEvents {
    const val EXTERNAL = "external"
    const val INTERNAL = "internal"
    const val FACETS = "facets"
    const val JOB = "job"
    const val AFFINITY_BADGE = "affinity badge"
    const val LOGIN = "login"
    const val SCREEN_RESUME = "Resume"
    const val CREATE = "create"
    const val ACCOUNT_GOOGLE = "account_google"
    const val ACCOUNT_OCC = "account_occ"
    const val NEW_SEARCH = "new_search"
    const val ACCOUNT = "account"
    const val INFO = "event_info"
    /**
     * NAME, ACTION and INFO hold the same strings as TrackingParameters' EVENT_NAME, EVENT_ACTION
     * and EVENT_INFO.
     */
    const val NAME = "event_name"
    const val ACTION = "event_action"
    /**
     * This is the same string as Actions.CLICK.
     */
    const val ACTION_CLICK = "click"
    const val RESUME_SECTION_EDUCATION = "educacion"
    const val RESUME_SECTION_CONTACT_INFO = "datos_de_contacto"
    const val RESUME_ACTION_SAVE = "guardar"
    const val RESUME_ACTION_CANCEL = "cancelar"
    const val RESUME_ACTION_EDIT = "editar"
    const val RESUME_ACTION_DELETE = "eliminar"
    const val RESUME_ACTION_ACCEPT = "aceptar"
    const val RESUME_ACTION_ERROR = "error_de_servicio"
    const val RESUME_ERROR_USER = "error_de_usuario"
    /**
     * The value ends in a colon and a space, so appending a value gives, for example,
     * RedirectionType: 2.
     */
    const val REDIRECTION_TYPE = "RedirectionType: "
    const val RESUME_TYPE_CANDIDATE = "candidates_cv"
    const val USER_INSTALLATION = "user_installation"
}
