/*
 * Groups string values into one object as compile-time constants, so callers share one spelling of
 * each identifier instead of repeating the literal. Because each is a const val, its value is
 * inlined into the code that reads it, so a changed value only takes effect where that code is
 * recompiled.
 */
package mx.com.caldalor.helper

object ScreenNames {
    const val PUBLIC_HOME = "public_home"
    const val NEW_ACCOUNT = "new_account"
    const val VERIFICATION = "verification"
    const val VERIFICATION_SUCCESS = "verification_success"
    /**
     * The value is spelled "profesion", not after the constant name. Renaming the constant leaves
     * the emitted string unchanged, while editing the value changes what every reader receives.
     */
    const val PROFESSION = "profesion"
    const val EXPERIENCE = "experiencia"
    const val EDUCATION = "education"
    const val CONTACT_DATA = "contact_data"
    /**
     * The value "job_scanner" cannot be found by searching for the constant's wording, so trace
     * usages by the constant name or by the literal value.
     */
    const val QR_READER = "job_scanner"
    const val CREATE_RESUME = "create_resume"
    const val CREATE_RESUME_REVIEW = "create_resume_review"
    const val PROFESSION_WIZARD = "profession_wizard"
    const val EXPERIENCE_WIZARD = "experience_wizard"
    const val JOB_SEEKER_EDIT = "job_seeker_edit"
    const val SPLASH = "splash"
    const val RESUME_READY = "create_resume_ready"
    /**
     * SUGGESTIONS holds "occmatch", while the two entries below use a "suggestions_" prefix, so
     * the three values share no common prefix.
     */
    const val SUGGESTIONS = "occmatch"
    const val SUGGESTIONS_MJR = "suggestions_mjr"
    const val SUGGESTIONS_M2L = "suggestions_m2l"
    const val LOGIN = "login"
    const val MENU = "menu"
    const val FRAUDULENT_JOB = "fraudulent_job"
    const val APPLY = "apply"
    const val SEARCH = "search"
    const val RESUME = "resume"
    const val JOB_SEEKER = "job_seeker"
    const val APPLY_SUCCESS = "successful_apply"
    const val APPLY_ERROR = "error_apply"
    const val SEARCH_RESULTS = "search_result"
    const val APPLICATIONS = "applications"
    const val JOB_LIST = "job_list"
    const val JOB_DETAIL = "job"
    const val FAVORITES = "favorites_list"
    const val RECENT_SEARCHES = "recent_searches_all"
    const val MESSAGES = "notifications"
    const val MESSAGE_DETAIL = "notification_detail"
    const val CHANGE_PASSWORD = "change_password"
    const val CHANGE_EMAIL = "change_email"
    const val CONFIGURATIONS = "configuration"
    const val TERMS = "terms"
    const val JOB_RESUME_VISITS = "job_resume_views"
    const val RESUME_VISITS = "resume_views"
    /**
     * These edit values add a "create_resume_edit_" prefix to the same segments as PROFESSION,
     * CONTACT_DATA, EXPERIENCE and EDUCATION, including the "profesion" and "experiencia"
     * spellings.
     */
    const val PROFESSION_EDIT = "create_resume_edit_profesion"
    const val CONTACT_DATA_EDIT = "create_resume_edit_contact_data"
    const val EXPERIENCE_EDIT = "create_resume_edit_experiencia"
    const val EDUCATION_EDIT = "create_resume_edit_education"
    const val RESUME_WELCOME = "create_resume_welcome"
    /**
     * The RESUME_ entries are bare words such as "contact" and "experience". They differ from
     * CONTACT_DATA ("contact_data") and EXPERIENCE ("experiencia"), so choose by constant, not by
     * a similar-looking value.
     */
    const val RESUME_CONTACT_DATA = "contact"
    const val RESUME_EXPERIENCE = "experience"
    const val RESUME_EXPERTISE = "expertise_area"
    const val RESUME_STUDY = "study"
    const val RESUME_SKILL = "skill"
    const val RESUME_LANGUAGE = "language"
    const val RESUME_SALARY = "salary"
    const val RESUME_SOCIAL = "social_media"
    const val RESUME_QR = "resume_qr"
    const val RESUME_SHARE = "resume_share"
    const val ADD_EXPERIENCE_WIZARD = "add_experience_wizard"
    const val EDIT_EXPERIENCE_WIZARD = "edit_experience_wizard"
    /**
     * This group ends each value with "_cveverywhere" rather than the "_resume_everywhere" wording
     * of the constant names.
     */
    const val ADD_EXPERIENCE_RESUME_EVERYWHERE = "add_experience_cveverywhere"
    const val EDIT_EXPERIENCE_RESUME_EVERYWHERE = "edit_experience_cveverywhere"
    const val PROFESSION_RESUME_EVERYWHERE = "profession_cveverywhere"
    const val CONTACT_DATA_RESUME_EVERYWHERE = "contact_data_cveverywhere"
    const val EXPERIENCE_RESUME_EVERYWHERE = "experience_cveverywhere"
    const val EDUCATION_RESUME_EVERYWHERE = "education_cveverywhere"
    const val RESUME_PRESENTATION = "presentation"
    const val RESUME_WEB_ADDRESSES = "web_addresses"
    const val PERSONAL_DATA_WIZARD = "personal_data_wizard"
    const val CONTACT_DATA_WIZARD = "contact_data_wizard"
    const val EDUCATION_WIZARD = "education_wizard"
    const val CV_READY_WIZARD = "cv_ready_wizard"
    const val WIZARD_NEW_EXPERTISE_AREA = "wizard_new_expertise_area"
}
