/*
 * Translates the app's own screen identifiers into Piano screen names, assigns each Piano screen
 * to a site area, and builds the Piano Analytics configuration. Two private read-only tables back
 * the public functions: screens feeds convertScreenTag, and siteLevel, keyed by PianoScreens
 * values, feeds convertSiteLevel, so the first function's output is a valid input to the second.
 * Both lookups are exact, case-sensitive string matches that fall back instead of failing: an
 * unknown screen passes through unchanged, and an unknown Piano screen counts as the candidate
 * area. No state changes, so the functions can be called in any order.
 */
package mx.com.caldalor.utils.tagManager.model

import io.piano.android.analytics.Configuration

/**
 * Keys are raw screen identifiers and values are PianoScreens constants. Several keys can share
 * one value, as "CVCreation_Step1" and "new_account" both do, and some keys already equal their
 * value, so converting an already-converted name leaves it as it is.
 */
private val screens = mapOf(
	Pair("public_home", PianoScreens.PUBLIC_HOME),
	Pair("CVCreation_Step1", PianoScreens.CV_CREATION_STEP1),
	Pair("new_account", PianoScreens.CV_CREATION_STEP1),
	Pair("verification", PianoScreens.CV_CREATION_STEP2),
	Pair("verification_success", PianoScreens.CV_CREATION_STEP3),
	Pair("create_resume", PianoScreens.CV_CREATION_STEP4),
	Pair("contact_data", PianoScreens.CV_CREATION_STEP5),
	Pair("education", PianoScreens.CV_CREATION_STEP6),
	Pair("experiencia", PianoScreens.CV_CREATION_STEP7),
	Pair("profesion", PianoScreens.CV_CREATION_STEP8),
	Pair("create_resume_review", PianoScreens.CV_CREATION_STEP9),
	Pair("create_resume_ready", PianoScreens.CV_CREATION_STEP10),
	Pair("create_resume_welcome", PianoScreens.CV_CREATION_STEP11),
	Pair("CandidateLogin", PianoScreens.CANDIDATE_LOGIN),
	Pair("login", PianoScreens.CANDIDATE_LOGIN),
	Pair("search", PianoScreens.CANDIDATE_HOME),
	Pair("search_result", PianoScreens.LIST_OFFERS),
	Pair("job", PianoScreens.OFFER_DETAIL),
	Pair("notifications", PianoScreens.LIST_MESSAGES),
	Pair("notification_detail", PianoScreens.MESSAGE_DETAIL),
	Pair("resume", PianoScreens.CV_DETAIL),
	Pair("contact", PianoScreens.CV_EDITION_PERSONAL),
	Pair("presentation", PianoScreens.CV_EDITION_PROFESIONAL),
	Pair("salary", PianoScreens.CV_EDITION_SALARY),
	Pair("expertise_area", PianoScreens.CV_EDITION_EXPERIENCE),
	Pair("study", PianoScreens.CV_EDITION_EDUCATION),
	Pair("menu", PianoScreens.MENU),
	Pair("applications", PianoScreens.MY_APPLIES),
	Pair("favorites_list", PianoScreens.FAVORITES),
	Pair("occmatch", PianoScreens.SUGGESTIONS),
	Pair("job_seeker", PianoScreens.SAVED_SEARCHES),
	Pair("job_seeker_edit", PianoScreens.EDIT_SAVED_SEARCHES),
	Pair("resume_views", PianoScreens.CV_LOOK),
	Pair("resume_qr", PianoScreens.SCANNER),
	Pair("configuration", PianoScreens.CONFIGURATION),
	Pair("change_email", PianoScreens.EDIT_EMAIL),
	Pair("change_password", PianoScreens.EDIT_PASSWORD),
	Pair("terms", PianoScreens.PRIVACY_NOTICE),
	Pair("suggestions_mjr", PianoScreens.LIST_OFFERS_CV),
	Pair("suggestions_m2l", PianoScreens.LIST_OFFERS_INTERESTS),
	Pair("RememberPassword", PianoScreens.REMEMBER_PASSWORD),
	Pair("splash", PianoScreens.SPLASH),
	Pair("apply", PianoScreens.APPLY),
	Pair("successful_apply", PianoScreens.APPLY_SUCCESS),
	Pair("error_apply", PianoScreens.APPLY_ERROR),
	Pair("language", PianoScreens.RESUME_LANGUAGE),
	Pair("social_media", PianoScreens.RESUME_SOCIAL),
	Pair("create_resume_edit_profesion", PianoScreens.PROFESSION_EDIT),
	Pair("create_resume_edit_contact_data", PianoScreens.CONTACT_DATA_EDIT),
	Pair("create_resume_edit_experiencia", PianoScreens.EXPERIENCE_EDIT),
	Pair("add_experience_wizard", PianoScreens.ADD_EXPERIENCE_WIZARD),
	Pair("edit_experience_wizard", PianoScreens.EDIT_EXPERIENCE_WIZARD),
	Pair("add_experience_cveverywhere", PianoScreens.ADD_EXPERIENCE_RESUME_EVERYWHERE),
	Pair("edit_experience_cveverywhere", PianoScreens.EDIT_EXPERIENCE_RESUME_EVERYWHERE),
	Pair("create_resume_edit_education", PianoScreens.EDUCATION_EDIT),
	Pair("recent_searches_all", PianoScreens.RECENT_SEARCHES),
	Pair("skill", PianoScreens.RESUME_SKILL),
	Pair("wizard_new_expertise_area", PianoScreens.WIZARD_NEW_EXPERTISE_AREA),
	Pair("contact_data_wizard", PianoScreens.CONTACT_DATA_WIZARD),
	Pair("personal_data_wizard", PianoScreens.PERSONAL_DATA_WIZARD),
	Pair("profession_wizard", PianoScreens.PROFESSION_WIZARD),
	Pair("experience_wizard", PianoScreens.EXPERIENCE_WIZARD),
	Pair("education_wizard", PianoScreens.EDUCATION_WIZARD),
	Pair("cv_ready_wizard", PianoScreens.CV_READY_WIZARD),
	Pair("contact_data_cveverywhere", PianoScreens.CONTACT_DATA_RESUME_EVERYWHERE),
	Pair("profession_cveverywhere", PianoScreens.PROFESSION_RESUME_EVERYWHERE),
	Pair("experience_cveverywhere", PianoScreens.EXPERIENCE_RESUME_EVERYWHERE),
	Pair("education_cveverywhere", PianoScreens.EDUCATION_RESUME_EVERYWHERE),
	Pair("job_resume_views", PianoScreens.JOB_RESUME_VISITS),
	Pair("job_list", PianoScreens.JOB_LIST),
	Pair("job_scanner", PianoScreens.QR_READER),
	Pair("experience", PianoScreens.RESUME_EXPERIENCE),
	Pair("web_addresses", PianoScreens.RESUME_WEB_ADDRESSES),
	Pair("resume_share", PianoScreens.RESUME_SHARE),
	Pair("fraudulent_job", PianoScreens.FRAUDULENT_JOB)
)

/**
 * Keys are Piano screen names, so they must match the PianoScreens values exactly, including case,
 * as "messageDetail" does. Piano screens without an entry here, such as "ScreenApply" or
 * "CVCreation_Step8", get the candidate area through the fallback in convertSiteLevel.
 */
private val siteLevel = mapOf(
	Pair("PublicHome", Areas.PUBLIC),
	Pair("CVCreation_Step1", Areas.PUBLIC),
	Pair("CandidateLogin", Areas.PUBLIC),
	Pair("CandidateHome", Areas.CANDIDATE),
	Pair("ListOffers", Areas.PUBLIC),
	Pair("OfferDetail", Areas.PUBLIC),
	Pair("ListMessages", Areas.CANDIDATE),
	Pair("messageDetail", Areas.CANDIDATE),
	Pair("CVDetail", Areas.CANDIDATE),
	Pair("CVEdition_Personal", Areas.CANDIDATE),
	Pair("CVEdition_Profesional", Areas.CANDIDATE),
	Pair("CVEdition_Salary", Areas.CANDIDATE),
	Pair("CVEdition_Experience", Areas.CANDIDATE),
	Pair("CVEdition_Education", Areas.CANDIDATE),
	Pair("Menu", Areas.CANDIDATE),
	Pair("MyApplies", Areas.CANDIDATE),
	Pair("Favorites", Areas.CANDIDATE),
	Pair("Suggestions", Areas.CANDIDATE),
	Pair("Saved_Searches", Areas.CANDIDATE),
	Pair("Edit_Saved_Searches", Areas.CANDIDATE),
	Pair("CVLook", Areas.CANDIDATE),
	Pair("Scanner", Areas.CANDIDATE),
	Pair("Configuration", Areas.CANDIDATE),
	Pair("Edit_email", Areas.CANDIDATE),
	Pair("Edit_password", Areas.CANDIDATE),
	Pair("Privacy_Notice", Areas.PUBLIC),
	Pair("CVCreation_Step2", Areas.CANDIDATE),
	Pair("CVCreation_Step3", Areas.CANDIDATE),
	Pair("CVCreation_Step4", Areas.CANDIDATE),
	Pair("CVCreation_Step5", Areas.CANDIDATE),
	Pair("CVCreation_Step6", Areas.CANDIDATE),
	Pair("CVCreation_Step7", Areas.CANDIDATE),
	Pair("ListOffers_CV", Areas.CANDIDATE),
	Pair("ListOffers_Interests", Areas.CANDIDATE),
	Pair("RememberPassword", Areas.PUBLIC),
	Pair("notification", ""),
	Pair("ScreenSplash", Areas.PUBLIC)
)

/**
 * Trace: "job" is a key, so the result is "OfferDetail". "foo" is not a key, so "foo" is returned
 * unchanged. "notification" is also returned unchanged, because the table only has "notifications"
 * and "notification_detail".
 */
fun convertScreenTag(occScreen: String): String {
	// Falling back to the input keeps an unmapped screen visible in tracking under its raw name
	// rather than losing it.
	return screens[occScreen] ?: occScreen
}

/**
 * Trace: "OfferDetail" gives "public_area", and "ScreenApply" is not a key, so it gives
 * "candidate_area". An unmapped raw name such as "foo" passes through convertScreenTag and then
 * lands on the candidate default. "notification" has an explicit entry, so it returns an empty
 * string rather than the fallback.
 */
fun convertSiteLevel(pianoScreen: String): String {
	// The elvis fallback applies only when a key is absent, so a stored value is returned as it
	// is, even when it is not an Areas constant.
	return siteLevel[pianoScreen] ?: Areas.CANDIDATE
}

/**
 * Builds a new Configuration on every call rather than caching one. The collection host and the
 * numeric identifier are fixed here, so changing either affects every caller.
 */
fun getConfig(): Configuration = Configuration.Builder("logs.xiti.com", 642927).ignoreLimitedAdTracking(true).build()
