/*
 * Holds the URL strings for network calls. Relative paths are joined to BASE_URL, while absolute
 * URLs on other hosts are used as they stand. Format templates carry %s or %d placeholders that
 * must be filled with String.format before use, and some entries end in an open query parameter
 * that needs its value appended.
 */
package mx.com.caldalor.core.network.sources

import androidx.annotation.Keep

@Keep
object EndPoints {

    /**
     * The main API, which the relative entries below are joined to.
     */
    const val BASE_URL: String = "https://api.jobboard.example/"

    /**
     * The suggestion services here and below are full URLs on separate hosts, so they are used as
     * given rather than joined to BASE_URL.
     */
    const val RESOURCE_URL_EXPERTISE_SUGGESTIONS: String = "https://catpredsvc.jobboardtech.example/categories"

    const val RESOURCE_URL_SKILLS_SUGGESTIONS: String = "https://skills-service.jobboardtech.example/suggestions"

    const val RESOURCE_URL_ROLES_SUGGEST: String = "https://rolespredsvc.jobboardtech.example/roles"

    const val RESOURCE_URL_EDUCATION_SUGGEST: String = "https://uni.jobboard.example/universities/suggests/"

    const val RESOURCE_SCRAPPY_LOGIN: String = "api/android/login"
  /**
   * Relative paths have no leading slash, so they resolve under BASE_URL's trailing slash. A
   * leading slash would resolve from the host root instead.
   */
  const val RESOURCE_ACCOUNT: String = "mys/v1_0/account/"

  const val RESOURCE_URL_SIMILAR_JOB: String = "api-cronos/v3_0/job/"
  const val RESOURCE_URL_JOB: String = "jobs/v1_1/job/"
  const val RESOURCE_URL_SUGGEST: String = "https://suggest.jobboardhq.example/Suggest.aspx"
  const val RESOURCE_URL_CATALOGS: String = "lookup/v1_0/"
    const val RESOURCE_URL_PHOTO: String = "ass/v1_0/photo/"
    /**
     * This ends in the query name, so the email address is appended directly and has to be
     * URL-encoded for characters such as + to survive.
     */
    const val URL_TYPO_SERVICE: String = "https://typo-api.example/prod/validate?emailaddress="

  const val RESOURCE_URL_LEGAL_API: String = "legal-docs/v1/documents/"
  const val RESOURCE_URL_LOCATION_SUGGEST: String = "orus/v1_0/suggests/"
  const val RESOURCE_URL_IS_NEW_ACCOUNT: String = "webhook/v1_1/isnewaccount"
  /**
   * The %s takes one argument; String.format with no argument throws
   * MissingFormatArgumentException.
   */
  const val RESOURCE_URL_FILE: String = "ass/v1_0/document/%s"

  /**
   * The country segment is fixed to 1 in both the state and city paths. In the city path,
   * formatting with "9" gives lookup/v1_0/country/1/state/9/city/.
   */
  const val RESOURCE_STATE: String = "lookup/v1_0/country/1/state/"
  const val RESOURCE_URL_LKP_CITIES: String = "lookup/v1_0/country/1/state/%s/city/"
  const val RESOURCE_CATEGORY: String = "lookup/v1_0/category/"
    const val RESOURCE_SUBCATEGORY: String = "lookup/v1_0/subcategory/"
  const val RESOURCE_JOB_SEEKER: String = "mys/v2_0/job_seeker_agent/"

  const val RESOURCE_POSTAL_CODES_EQUIVALENCES: String = "lookup/v1_0/countrystate_equivalence/"

  const val FAVORITE_JOBS: String = "mys/v3/accounts/%s/favorites_jobs/"
    const val RECRUITER_VIEWS: String = "mys/v1_0/account/%s/recruiter_views/"
  const val RESOURCE_DATA: String = "mys/v2_0/candidate_data/"
  const val RESOURCE_JOB_APPLICATIONS: String = "mys/v2_0/job_application/"
    /**
     * %d accepts only integer types, and a String argument throws
     * IllegalFormatConversionException. Formatting with 42 gives api-cronos/v2_0/resume/42.
     */
    const val RESOURCE_URL_SUGGESTIONS: String = "api-cronos/v2_0/resume/%d"

  const val RESOURCE_OLD_TERMS: String = "https://www.jobboard.example/Content/htmls/terminos_condiciones.html"
    const val RESOURCE_POSTAL_CODE: String = "lookup/v1_0/postalcode/"
    const val RESOURCE_RESUME: String = "mys/v3_0/resume/"

    const val RESOURCE_SUBCATEGORY_VERSION: String = "lookup/v1_0/version/subcategory"
    const val RESOURCE_CATEGORY_VERSION: String = "lookup/v1_0/version/category"
  const val RESOURCE_ACCOUNT_TOKEN: String = "mys/v1_0/account_token/"
  const val RESOURCE_AUTHENTICATION: String = "aais/v1_0/authentication_token/"
  /**
   * This ends at api_key=, so the key is concatenated directly after it.
   */
  const val RESOURCE_URL_SURVEY: String = "https://api.surveymonkey.net/sdk/v1/respondents?api_key="
  const val SURVEY_URL: String = "https://www.surveymonkey.com/r/"

  const val RESOURCE_URL_DEVICE_REGISTRATION: String = "sum/v2_0/device_registration/"
  const val RESOURCE_URL_MESSAGES: String = "sum/v3_0/message/"
  const val RESOURCE_URL_OPEN_PUSH: String = "sum/v2_0/open_notification/"

  const val RESOURCE_URL_TLALOC_SEARCH: String = "https://tlaloc.jobboard.example/tlaloc/"

  /**
   * The job report path takes its single argument in the middle segment, and the user report path
   * takes it after users/.
   */
  const val RESOURCE_URL_FRAUDULENT_JOB_REPORT: String = "fraudulentjobs/v1_0/%s/reports"
  const val RESOURCE_URL_FRAUDULENT_USER_REPORT: String = "fraudulentjobs/v1_0/users/%s/reports"
  const val RESOURCE_URL_FRAUDULENT_CATEGORIES: String = "fraudulentjobs/v1_0/categories"

  const val RESOURCE_URL_AFFINITY_BADGE: String = "api-affinity-badge/v2_0/getscore/"

  const val RESOURCE_URL_REFRESH: String = "api/refresh"

  /**
   * This is a full site URL rather than a path under BASE_URL.
   */
  const val KRATOS_CALLBACK_URL: String = "https://www.jobboard.example"

    const val URL_PERSON_SERVICE_PROD: String = "https://person-api.example/prod/person"
}
