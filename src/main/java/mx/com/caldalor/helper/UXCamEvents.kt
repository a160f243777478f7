/*
 * Collects event-name strings as compile-time constants so callers refer to each name through one
 * shared symbol. Several values differ from their constant names: LOGIN is "user_login", SALARY is
 * "salary_range", and RESUME_STATUS is "resume_status_deactivate". ScreenNames has its own LOGIN
 * with a different value, so an import decides which one is used.
 */
package mx.com.caldalor.helper

object UXCamEvents {
    const val SAVED_SEARCH_LIST = "saved_searches_list"
    const val APPLY_JOB_CARD = "apply_job_card"
    const val APPLY_JOB_DETAIL = "apply_job_detail"
    const val UNLOGIN_SEARCH = "unlogged_search"
    const val SUGGESTIONS_LIST = "suggestions_list"
    const val APPLY_JOB_CARD_ERROR = "apply_job_card_error"
    const val APPLY_JOB_DETAIL_ERROR = "apply_job_detail_error"
    const val APPLICATIONS_LIST = "applications_list"
    const val RESUME_VIEWS_LIST = "resume_views_list"
    const val LOGIN = "user_login"
    const val RESUME_UPDATE = "resume_update"
    const val ACCOUNT_CONFIRMATION = "account_confirmation"
    const val FIRST_APPLY = "first_apply"
    const val EMAIL_CHANGED = "email_changed"
    const val PASSWORD_CHANGED = "password_changed"
    const val SALARY = "salary_range"
    const val EDUCATION_LEVEL = "education_level"
    const val USER_AGE = "user_age"
    const val RESUME_COMPLETED = "resume_completed"
    const val FAVORITE_ADD = "favorite_add"
    const val RESUME_STATUS = "resume_status_deactivate"
    const val NOTIFICATIONS_LIST = "notifications_list"
}
