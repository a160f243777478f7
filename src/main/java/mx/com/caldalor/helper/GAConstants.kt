/*
 * Holds the fixed strings the app uses for Google Analytics, grouped by the slot each one fills:
 * screen names, event categories, actions and labels, plus the origin values that the section
 * heading marks as labels. Every entry is a top-level const val, so the compiler copies the
 * literal into each place that reads it. No state is kept here and no call order applies. Several
 * names hold the same string, and reports show those as one value; editing one of a pair leaves
 * its twin unchanged.
 */
package mx.com.caldalor.helper

// Google Analytics
const val GA_EVENT_TOKEN_EXPIRED = "token_expired"
/**
 * The value is in Spanish while GA_EVENT_TOKEN_EXPIRED beside it is in English; the string is sent
 * exactly as written, so report filters must match this literal.
 */
const val GA_EVENT_SERVICE_ERROR = "error_de_servicio"

// ORIGINS (LABEL)
const val GA_ORIGIN_SUCCESSFUL = "successful"
const val GA_ORIGIN_SEARCH_RECOMENDATIONS = "search_recommendations"
const val GA_ORIGIN_SEARCH_RECENT = "search_recent"
const val GA_ORIGIN_SIMILARS = "similars"
const val GA_ORIGIN_LAST_SEEN_JOB = "last_seen_job"
const val GA_ORIGIN_INCOMPLETE_RESUME = "incomplete_resume"
const val GA_ORIGIN_LINK = "link"
const val GA_ORIGIN_QR = "qr"
const val GA_ORIGIN_JOB_EXPIRED = "job_expired"
const val GA_ORIGIN_EXTENDED_INFO_REQUIERED = "extended_info_requiered"
const val GA_ORIGIN_JOB_SKILL_REQUIRED = "job_skills_required"
const val GA_ORIGIN_PREVIOUSLY_APPLIED_JOB = "previously_applied_job"
/**
 * The value ends in a literal question mark. Since it is a const, that character is part of the
 * fixed string and is sent as written unless the caller changes the text.
 */
const val GA_ORIGIN_LOCATION_KM = "location_?"
const val GA_ORIGIN_DIRECT_SEARCH_RECOMENDATIONS_M2L = "direct_search_recommendations_m2l"
const val GA_ORIGIN_DIRECT_RESUME_VIEW = "direct_resume_view"
const val GA_ORIGIN_DIRECT_SUGGESTIONS_M2L = "direct_suggestions_m2l"
const val GA_ORIGIN_DIRECT_SUGGESTIONS_MJR = "direct_suggestions_mjr"
const val GA_ORIGIN_DIRECT_SEARCH_RECENT = "direct_search_recent"
const val GA_ORIGIN_DIRECT_SEARCH = "direct_search"
const val GA_ORIGIN_MANPOWER = "manpower"
const val GA_ORIGIN_BOTTOM = "bottom"
const val GA_ORIGIN_DIRECT_SEARCH_RECOMENDATIONS_MJR = "direct_search_recommendations_mjr"
/**
 * Like GA_ORIGIN_RECENT_MAIN below, this ends in a literal question mark that is part of the
 * constant string.
 */
const val GA_ORIGIN_RECENT_ALL = "recent_all_?"
const val GA_ORIGIN_RECENT_MAIN = "recent_main_?"
const val GA_ORIGIN_DEFAULT = "default"
const val GA_ORIGIN_ABE = "abe"
const val GA_ORIGIN_DIRECT_ABE = "direct_abe"
const val GA_ORIGIN_ACCOUNT_WIZARD_COMPLETED = "account_wizard_completed"
/**
 * Shares its string with GA_ACTION_COMPLETE and GA_COMPLETED; changing any one of the three leaves
 * the other two as they are.
 */
const val GA_ORIGIN_COMPLETE = "complete"
const val GA_ORIGIN_OCCMATCH = "occmatch"
const val GA_ORIGIN_DIRECT_OCCMATCH = "direct_occmatch"
const val GA_ORIGIN_DIRECT_FAVORITES = "direct_favorites"
const val GA_ORIGIN_DIRECT_ABE_SEARCH = "direct_abe_search"
const val GA_ORIGIN_ABE_SEARCH = "abe_search"
const val GA_ORIGIN_SUGGESTIONS_M2L = "suggestions_m2l"
const val GA_ORIGIN_SUGGESTIONS_MJR = "suggestions_mjr"
const val GA_ORIGIN_DIRECT = "direct"
/**
 * This is the only origin value that starts with a capital letter; all the other origins are
 * lowercase.
 */
const val GA_ORIGIN_EXPANDED = "Expanded"
const val GA_ORIGIN_SIMILARS_JOB_DETAIL = "similars_job_detail"
const val GA_ORIGIN_DIRECT_SIMILARS_JOB_DETAIL = "direct_similars_job_detail"
const val GA_ORIGIN_SUCCESS = "success"
const val GA_ORIGIN_RESEND_TOKEN_SEARCH = "resend_token_search"
const val GA_ORIGIN_DIRECT_APPLICTIONS = "direct_applications"
const val GA_ORIGIN_DIRECT_SIMILARS = "direct_similars"
const val GA_ORIGIN_REDIRECT_BANNER_MSG = "redirect_banner_msg"
const val GA_ORIGIN_REDIRECT_BANNER_SEARCH = "redirect_banner_search"
/**
 * The four post-apply origins differ only in their trailing number (2, 5, 8 and 14), and each has
 * its own constant.
 */
const val GA_ORIGIN_POST_APPLY_2 = "post_apply_2"
const val GA_ORIGIN_POST_APPLY_5 = "post_apply_5"
const val GA_ORIGIN_POST_APPLY_8 = "post_apply_8"
const val GA_ORIGIN_POST_APPLY_14 = "post_apply_14"
const val GA_ORIGIN_EMAIL_NOT_ACTIVATED = "email_not_activated"
const val GA_ORIGIN_MESSAGES = "messages"
const val GA_ORIGIN_APPLICATIONS = "applications"
const val GA_ORIGIN_CHATS = "chats"
const val GA_ORIGIN_RESEND_TOKEN_MSG = "resend_token_msg"
const val GA_ORIGIN_RESEND_TOKEN_CV = "resend_token_cv"
const val GA_ORIGIN_REMOTE_NOTIFICATION = "remote_notification"
const val GA_ORIGIN_LOCAL_NOTIFICATION = "local_notification"
/**
 * Each inactivity day from 1 to 7 has its own constant, so a value outside that range has no
 * constant here.
 */
const val GA_ORIGIN_INACTIVITY_DAY_1 = "inactivity_day_1"
const val GA_ORIGIN_INACTIVITY_DAY_2 = "inactivity_day_2"
const val GA_ORIGIN_INACTIVITY_DAY_3 = "inactivity_day_3"
const val GA_ORIGIN_INACTIVITY_DAY_4 = "inactivity_day_4"
const val GA_ORIGIN_INACTIVITY_DAY_5 = "inactivity_day_5"
const val GA_ORIGIN_INACTIVITY_DAY_6 = "inactivity_day_6"
const val GA_ORIGIN_INACTIVITY_DAY_7 = "inactivity_day_7"
const val GA_ORIGIN_SESSION_EXPIRED = "session_expired"
const val GA_ORIGIN_UNAVAILABLE = "service_unavailable"
/**
 * Same string as GA_EVENT_RESUME_VIEW in the category group.
 */
const val GA_ORIGIN_RESUME_VIEW = "resume_view"
const val GA_ORIGIN_DIRECT_SEARCH_RECOMENDATIONS = "direct_search_recommendations"
const val GA_ORIGIN_FAVORITES = "favorites"
const val GA_ORIGIN_NEW_USER_INACTIVITY = "new_user_inactivity"
/**
 * Holds only an underscore and a zero, unlike the word-like origin values above it.
 */
const val GA_ORIGIN_LOCATION_NO_RESULTS = "_0"

// SCRN TRACKING NAME (SCRN NAME)
const val GA_SCRN_SEARCH = "Search"
const val GA_SCRN_CV_EVERYWHERE = "cv_everywhere"
/**
 * Same value as GA_SCRN_CV_EVERYWHERE, so both screens are reported under the single name
 * cv_everywhere.
 */
const val GA_SCRN_CV_EVERYWHERE_CARD = "cv_everywhere"
/**
 * Lowercase with underscores, like the cv_everywhere pair, while the other screen names use
 * capitalized joined words such as JobDetail.
 */
const val GA_SCRN_ATTACH_CV = "attach_cv"
const val GA_SCRN_JOB_DETAIL = "JobDetail"
const val GA_SCRN_SIMILAR_JOBS = "SimilarsJobs"
const val GA_SCRN_SUGGESTIONS = "Suggestions"
const val GA_SCRN_COMPANY_JOBS = "CompanyJobs"
const val GA_SCRN_RESULTS_SERP = "ResultsSerp"
const val GA_SCRN_MESSAGE_DETAIL_POST_APPLY = "MessageDetailPostApply"
const val GA_SCRN_MESSAGE_DETAIL_ABE_MATCH = "MessageDetailAbeMatch"
const val GA_SCRN_FAVORITES_JOBS = "FavoritesJobs"
const val GA_SCRN_RESUME = "Resume"

// EVENT CATEGORY
const val GA_EVENT_NOTIFICATION_LOCAL = "notification_local"
const val GA_EVENT_BANNER = "banner"
const val GA_EVENT_CANDIDATE = "candidate"
const val GA_EVENT_JOB = "job"
const val GA_EVENT_RESUME_TYPE_CANDIDATE = "candidates_cv"
const val GA_EVENT_RESUME_TYPE_ATTACH = "cv_adjunto"
const val GA_EVENT_RESUME_VIEW = "resume_view"
/**
 * Uses a hyphen, while the other category values join words with underscores.
 */
const val GA_EVENT_RESUME_FILE_1 = "file-1"
/**
 * Starts with a capital letter and mixes Spanish with an English word, unlike the other lowercase
 * categories.
 */
const val GA_EVENT_JOB_NAVIGATION = "Jobad_Navegacion"
const val GA_EVENT_ACCOUNT = "account"
const val GA_EVENT_BUTTON = "button"
const val GA_EVENT_NOTIFICATION_REMOTE_DETAIL = "notification_detail"
const val GA_EVENT_RESUME = "resume"
const val GA_EVENT_NOTIFICATION = "notification"
const val GA_EVENT_APPLY_ATTEMPT = "apply_attempt"
const val GA_EVENT_RESUME_PDF_OCC = "cv_pdf_occ"
const val GA_EVENT_APPLY = "apply"
const val GA_EVENT_REPORT = "job_report"
const val GA_EVENT_SAVED_SEARCHES = "saved_searches"
/**
 * Shares its string with GA_EVENT_ACCEPT_DELETE in the dialog group, so both record as the same
 * category.
 */
const val GA_EVENT_CLEAR_ALL = "aceptar_borrar"
const val GA_EVENT_DELETE = "borrar"
const val GA_EVENT_CANCEL_DELETE = "cancelar_borrar"

// ACTION
const val GA_ACTION_SALARY = "salary"
const val GA_ACTION_NOT_SUCCESS = "not_success"
const val GA_ACTION_SHARE = "share"
const val GA_ACTION_SET_FAVORITE = "set_favorite"
const val GA_ACTION_CONFIRMATION = "confirmation"
/**
 * Same string as GA_EVENT_RESUME_ERROR in the resume group.
 */
const val GA_ACTION_ERROR = "error"
const val GA_ACTION_OPEN = "open"
/**
 * One of three constants with the value complete, with GA_ORIGIN_COMPLETE and GA_COMPLETED.
 */
const val GA_ACTION_COMPLETE = "complete"
const val GA_ACTION_CLICK = "click"
const val GA_ACTION_VIEW = "view"
const val GA_ACTION_SEARCH = "search"
const val GA_ACTION_IMPRESION = "impresion"
const val GA_ACTION_PUSH_ACTIVATE = "push_activate"
const val GA_ACTION_PUSH_SHOW = "push_show"
/**
 * The two numbered redirect types differ from each other only by their final digit and from
 * GA_ACTION_REDIRECT by the suffix.
 */
const val GA_ACTION_REDIRECT_TYPE_1 = "redirect_type_1"
const val GA_ACTION_REDIRECT_TYPE_2 = "redirect_type_2"
const val GA_ACTION_REDIRECT = "redirect"
const val GA_ACTION_CREATE = "create"
const val GA_ACTION_SEND = "send"
const val GA_ACTION_SUCCESSFUL = "successful"

// LABEL

const val GA_LABEL_AFFINITY_BADGE = "affinity badge"

//GA CV EVERYWHERE

const val GA_CV_EVERYWHERE_PHOTO = "cv_everywhere_photo"
/**
 * Each cv_everywhere constant adds one section word after the cv_everywhere screen name; the
 * contact one ends in contact_information, which is longer than its name.
 */
const val GA_CV_EVERYWHERE_PROFESSION = "cv_everywhere_profession"
const val GA_CV_EVERYWHERE_CONTACT = "cv_everywhere_contact_information"
const val GA_CV_EVERYWHERE_EXPERIENCE = "cv_everywhere_experience"
const val GA_CV_EVERYWHERE_EDUCATION = "cv_everywhere_education"
const val GA_CV_EVERYWHERE_EMAIL = "cv_everywhere_email"
const val GA_CV_EVERYWHERE_DOCUMENT = "cv_everywhere_profile_document"

// LABEL

const val GA_LABEL_CV_CREATED = "cv_created"
/**
 * Label value; its name says saved while the string spells saved_search_from_wizard in full.
 */
const val GA_LABEL_SAVED_FROM_WIZARD = "saved_search_from_wizard"

// DIALOG

const val GA_EVENT_ACCEPT_DELETE = "aceptar_borrar"

// Resume

const val GA_EVENT_RESUME_ACTION_SELECT = "seleccionar"
/**
 * The resume actions, statuses and sections are Spanish words, unlike the English action constants
 * above; report filters must use these exact strings.
 */
const val GA_EVENT_RESUME_ACTION_TAKE = "hacer"
const val GA_EVENT_RESUME_ACTION_SHARE = "compartir"
const val GA_EVENT_RESUME_ACTION_REPLACE = "reemplazar"
const val GA_EVENT_RESUME_ACTION_ADD = "agregar"
const val GA_EVENT_RESUME_ACTION_DELETE = "eliminar"
const val GA_EVENT_RESUME_ACTION_UPLOAD = "subir"
const val GA_EVENT_RESUME_ACTION_DOWNLOAD = "descargar"
const val GA_EVENT_RESUME_ACTION_EDIT = "editar"
const val GA_EVENT_RESUME_ACTION_SAVE = "guardar"
const val GA_EVENT_RESUME_ACTION_CANCEL = "cancelar"
const val GA_EVENT_RESUME_ACTION_ACCEPT = "aceptar"
const val GA_EVENT_RESUME_CHANGE_VISIBILITY = "cambiar_visibilidad"
/**
 * The active and inactive statuses are separate Spanish verbs, not one value with a flag.
 */
const val GA_EVENT_RESUME_STATUS_ACTIVE = "activar"
const val GA_EVENT_RESUME_STATUS_INACTIVE = "desactivar"
const val GA_EVENT_RESUME_CHANGE_AVAILABLE_RELOCATION = "cambiar_disponibilidad_reubicacion"
const val GA_EVENT_RESUME_SECTION_PHOTO = "foto"
const val GA_EVENT_RESUME_SECTION_VISIBILITY = "visibilidad_del_cv"
const val GA_EVENT_RESUME_SECTION_CONTACT_INFO = "datos_de_contacto"
const val GA_EVENT_RESUME_SECTION_SOCIAL_MEDIA = "presencia_en_linea"
const val GA_EVENT_RESUME_SECTION_RELOCATION = "disponibilidad_de_reubicacion"
const val GA_EVENT_RESUME_SECTION_SPECIALTY_AREA = "area_especialidad"
const val GA_EVENT_RESUME_SECTION_PROFESSIONAL_GOAL = "objetivo_profesional"
const val GA_EVENT_SAVED_SEARCH_INITIAL_ADD = "agregar_inicial"
const val GA_EVENT_INFORMATION_EXTRA = "informacion_extra"
const val GA_EVENT_RESUME_SECTION_PROFESSIONAL_EXPERIENCE = "experiencia_profesional"
const val GA_EVENT_RESUME_SECTION_EDUCATION = "educacion"
const val GA_EVENT_RESUME_SECTION_LANGUAGE = "idioma"
const val GA_EVENT_RESUME_SECTION_SKILLS = "habilidades"
/**
 * Same string as GA_ACTION_ERROR, so a report slot alone tells them apart.
 */
const val GA_EVENT_RESUME_ERROR = "error"
const val GA_EVENT_RESUME_ERROR_USER = "error_de_usuario"
/**
 * Unlike its neighbours, this value is a whole phrase joined by underscores rather than a single
 * word.
 */
const val GA_EVENT_RESUME_FILE_DESCRIPTION = "no_se_pudo_subir_el_archivo"

// CV VALIDATION

const val GA_IS_CV_COMPLETE_SHOW_DAY_1 = "complete_cv_day_1"
/**
 * One constant per day from 1 to 5, each spelled out in full, plus the open value below.
 */
const val GA_IS_CV_COMPLETE_SHOW_DAY_2 = "complete_cv_day_2"
const val GA_IS_CV_COMPLETE_SHOW_DAY_3 = "complete_cv_day_3"
const val GA_IS_CV_COMPLETE_SHOW_DAY_4 = "complete_cv_day_4"
const val GA_IS_CV_COMPLETE_SHOW_DAY_5 = "complete_cv_day_5"
const val GA_IS_CV_COMPLETE_OPEN = "complete_cv_open"
/**
 * Third constant holding complete, alongside GA_ORIGIN_COMPLETE and GA_ACTION_COMPLETE.
 */
const val GA_COMPLETED = "complete"

/**
 * Ends in a colon and a space, so appending a value by concatenation gives a key and value pair:
 * appending 2 yields RedirectionType: 2.
 */
const val GA_REDIRECTION_TYPE_VALUE = "RedirectionType: "
