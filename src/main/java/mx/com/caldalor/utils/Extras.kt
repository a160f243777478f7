/*
 * String keys, each one distinct, that mix snake_case, camelCase, run-together lowercase and one
 * upper-case value, so each key must be copied exactly rather than derived from the constant's
 * name. Each const val is inlined at its use sites, so changing a value changes every place that
 * uses it. Some values start with another key's value and are still separate keys.
 */
package mx.com.caldalor.utils

object Extras {
    const val LINK_BEAN_CV = "extra_link_bean_cv"
    const val LINK_BEAN = "extra_link_bean"
    const val AFFINITY = "affinityBadge"
    /**
     * affinityBadgeSCORE extends AFFINITY's value but is a separate key, and only exact string
     * equality keeps the two apart.
     */
    const val AFFINITY_SCORE = "affinityBadgeSCORE"
    const val EXTRA_FIRST_POSITION = "extra_fposition"
    const val EXTRA_SECOND_POSITION = "extra_s_position"
    const val EXTRA_POSITION = "extra_position"
    const val APPLY_DATA = "applydata"
    const val EXTRA_TEC = "extra_tec"
    const val EXTRA_MED = "extra_med"
    const val URL_EXTERNAL = "urlexterna"
    const val SOCIAL = "social"
    const val ACCOUNT_CONFIRM = "confirm_account_extra"
    /**
     * jobType and id are spelled the same as the JobAd constructor parameters used in TestData.
     */
    const val TYPE_VACANT = "jobType"
    const val ID_VACANT = "id"
    const val IS_FAST_APPLY = "isFastApply"
    const val COMPANY_ID = "companyId"
    const val COMPANY_NAME = "companyName"
    const val RECRUITER_ID = "recruiterId"
    /**
     * The flag keys switch style here: is_applied is snake_case, while the keys that follow are
     * camelCase.
     */
    const val IS_APPLIED = "is_applied"
    const val IS_VERIFIED = "isVerified"
    const val IS_CONFIDENTIAL = "isConfidential"
    const val IS_FROM_BOTTOM_SHEET = "isFromBottomSheet"
    const val IS_FROM_APPLY = "isFromApply"
    /**
     * The three pending_ keys differ only in their last word.
     */
    const val PENDING_APPLY = "pending_apply"
    const val PENDING_DETAIL = "pending_detail"
    const val PENDING_SEARCH = "pending_search"
    const val IS_FROM_NEW_ACCOUNT = "from_new"
    const val IS_FROM_LOGIN = "from_login"
    const val SEARCH_RESUME = "search_resume"
    const val IS_APPLY_REDIRECT = "is_apply_redirect"
    /**
     * From here on, the values are run-together lowercase; for example, SALARY_TYPE_REQUIRED_ID
     * holds salarytyperequiredid.
     */
    const val CANDIDATE_NAME = "candidatename"
    const val DESIRED_SALARY = "desiredsalary"
    const val REQUIRED_SALARY = "requiredsalary"
    const val LOCATION_ID = "locationid"
    const val GENDER_ID = "genderid"
    const val SALARY_TYPE_REQUIRED_ID = "salarytyperequiredid"
    const val SALARY_TYPE_DESIRED_ID = "salarytypedesiredid"
    const val COIN_TYPE_REQUIRED_ID = "cointyperequiredid"
    const val COIN_TYPE_DESIRED_ID = "cointypedesiredid"
    const val POSTAL_CODE = "postalcode"
    const val CONTACT_CHANNEL_ID1 = "contactchannelid1"
    const val CONTACT_CHANNEL_VALUE1 = "contactchannelvalue1"
    const val AUTO_INCLUSION_SOURCE = "autoinclusionsource"
    const val FROM_WIZARD = "fromwizard"
    /**
     * The PA_ keys carry a pa prefix in their values, and the DG_ keys below carry a dg prefix.
     */
    const val PA_ID_INSTITUTION = "paidinstitution"
    const val PA_INSTITUTION_NAME = "painstitutionname"
    const val PA_COMMENTS = "pacomments"
    const val PA_CURRENT_STUDY = "pacurrentstudy"
    const val PA_START_DATE = "pastartdate"
    const val PA_END_DATE = "paenddate"
    const val DG_COUNTRY_ID = "dgcountryid"
    const val DG_STATE_ID = "dgstateid"
    const val DG_CITY = "dgcity"
    const val DG_DOC_TITLE = "dgdoctitle"
    const val EXTRA_IDT = "extra_idt"
    const val INTEREST_AREA_ID = "interestareaid"
    const val EXPERIENCE_AREA_ID = "experienceareaid"
    const val ACADEMIC_LEVEL_ID = "academiclevelid"
    const val CURRENT_AREAS = "currentareas"
    const val RELOCATE_ID = "relocateid"
    const val TRAVEL_ID = "travelid"
    const val DELETE_ACCOUNT = "delete_acount"
    const val VERSION_EXPIRED = "version_expired"
    const val WIZARD_RESUME_CV = "resume_cv"
    const val WIZARD_RESUME_ACCOUNT = "resume_account"
    const val WIZARD_SAVED_SEARCH = "wizardSavedSearch"
    /**
     * This value is upper case, while GAEvents.USER_INSTALLATION holds the lower-case form, which
     * is a different string.
     */
    const val USER_INSTALLATION = "USER_INSTALLATION"
    /**
     * scrn and screen (SCREEN below) are separate keys.
     */
    const val SCRN = "scrn"
    const val ELEMENT_ID = "elementid"
    const val DETAIL = "detail"
    const val CP = "cp"
    const val PERSONAL_INFORMATION = "personalinformation"
    const val RESUME_ID = "resumeid"
    const val FIELD = "field"
    const val VALUE = "value"
    const val CONTACT_INFO = "contactinfo"
    const val NAME = "name"
    const val PHONE = "phone"
    const val EXTRA_ERROR_LOGOUT = "extra_error_logout"
    const val EXTRA_PUSH_TITLE = "extra_push_title"
    /**
     * The value is the Spanish redireccionada, which is a different string from
     * GAEvents.REDIRECTION_TYPE.
     */
    const val REDIRECTION_TYPE = "redireccionada"
    const val SIMVAL = "simval"
    const val SUGGEST_TYPE = "suggest_type"
    const val SUGGEST_TITLE = "suggest_title"
    const val RANK = "rank"
    const val SCREEN = "screen"
    const val DATA = "data"
    /**
     * This is the same string as TrackingParameters.ORIGIN.
     */
    const val ORIGIN = "origin"
}
