/*
 * String parameter keys, each one distinct; most are prefixed k_, some are prefixed s_, tk_ or
 * trk_, and a few have no prefix. The value, not the constant's name, is the key, and several
 * names differ from their values; for example, IS_EXPANDED holds k_extended_search and SALARY
 * holds k_jobSalary. Each const val is inlined wherever it is used.
 */
package mx.com.caldalor.utils

object TrackingParameters {
    const val ID_FACET: String = "id_facet"
    const val Q_PARAMS: String = "s_qParams"
    const val SEARCH_INPUT: String = "s_searchInput"
    const val SRP_BADGE: String = "srp_badge"
    const val PAGE: String = "k_page"
    const val FACET_TEXT: String = "facet_text"
    const val FACET_STATUS: String = "facet_status"
    /**
     * ORIGIN, like Extras.ORIGIN, is the plain string origin with no prefix.
     */
    const val ORIGIN: String = "origin"
    const val TYPE: String = "type"
    const val IS_EXPANDED: String = "k_extended_search"
    const val JOB_ID: String = "k_jobid"
    const val DEVICE_ID: String = "deviceID"
    const val OS: String = "k_res_job_id"
    const val SRC: String = "k_src"
    const val TECH: String = "k_tech"
    const val LOGIN_RESULT: String = "k_login_result"
    const val LOGIN_TYPE: String = "k_logintype"
    const val SECTION: String = "k_section"
    const val LABEL: String = "k_label"
    const val REGISTER_RESULT: String = "k_register_result"
    const val REGISTER_TYPE: String = "k_registertype"
    const val APP_VERSION: String = "s_appver"
    const val ACTION: String = "k_action"
    /**
     * TRK_ACTION is ACTION's value with trk_ in front, which makes it a separate key.
     */
    const val TRK_ACTION: String = "trk_k_action"
    /**
     * These three match GAEvents.NAME, ACTION and INFO string for string.
     */
    const val EVENT_NAME: String = "event_name"
    const val EVENT_ACTION: String = "event_action"
    const val EVENT_INFO: String = "event_info"
    const val SCREEN: String = "k_scrn"
    const val VERIFIED: String = "k_is_verify"
    const val UUID: String = "k_uuid"
    /**
     * The register error keys pair a _BACK constant with a FRONT or FONT constant for each field;
     * back values end in error_back and front values in error_front, and the pass and email back
     * keys start with tk_ rather than k_.
     */
    const val NAME_REGISTER_BACK: String = "k_name_register_error_back"
    const val PASS_REGISTER_BACK: String = "tk_pass_register_error_back"
    const val LASTNAME_REGISTER_BACK: String = "k_lastname_register_error_back"
    const val EMAIL_REGISTER_BACK: String = "tk_email_register_error_back"
    const val NAME_REGISTER_FRONT: String = "k_name_register_error_front"
    const val LASTNAME_REGISTER_FONT: String = "k_latname_register_error_front"
    const val EMAIL_REGISTER_FONT: String = "k_email_register_error_front"
    const val PASS_REGISTER_FONT: String = "k_pass_register_error_front"
    /**
     * The login description keys come in back and front pairs for the whole login, the password
     * and the user.
     */
    const val LOGIN_BACK_DES: String = "k_login_descriptionback"
    const val LOGIN_FRONT_DES: String = "k_login_descriptionfront"
    const val LOGIN_PASS_BACK_DES: String = "k_login_passdescriptionback"
    const val LOGIN_PASS_FRONT_DES: String = "k_login_passdescriptionfront"
    const val LOGIN_USER_BACK_DES: String = "k_login_userdescriptionback"
    const val LOGIN_USER_FRONT_DES: String = "k_login_userdescriptionfront"

    /**
     * The test keys use the s_ prefix, like Q_PARAMS and APP_VERSION.
     */
    const val TEST_DESCRIPTION: String = "s_testdescription"
    const val RESUME_ID: String = "k_resumeid"
    const val TEST_NAME: String = "s_testname"
    const val RES_INFO: String = "s_res_info"
    const val RANK: String = "k_rank"
    const val JOB_TYPE: String = "k_jobType"
    const val SALARY: String = "k_jobSalary"
    const val CONFIDENTIAL: String = "k_isConfidential"
    const val AUTOINCLUSION_SOURCE: String = "k_autoinclusionsource"
    const val RES_JOB_INFO: String = "k_res_job_info"
    const val RES_JOB_TYPE: String = "k_res_job_type"
    const val RES: String = "k_res"
    const val ID_TRANSAC: String = "k_idTransac"
    const val FACE_TYPE: String = "k_face_type"
}
