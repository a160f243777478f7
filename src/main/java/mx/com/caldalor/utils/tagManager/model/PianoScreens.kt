/*
 * Holds the Piano screen names as compile-time string constants. PianoHelper's screens table
 * yields these values from raw app identifiers, and its siteLevel table keys on them to pick an
 * area. Renaming a value therefore changes what is reported and can break the area lookup.
 */
package mx.com.caldalor.utils.tagManager.model

/**
 * Piano Screens
 */
object PianoScreens {
	const val PUBLIC_HOME = "PublicHome"
	/**
	 * Two raw identifiers, "CVCreation_Step1" and "new_account", map to this value, and its area
	 * is public.
	 */
	const val CV_CREATION_STEP1 = "CVCreation_Step1"
	const val CV_CREATION_STEP2 = "CVCreation_Step2"
	const val CV_CREATION_STEP3 = "CVCreation_Step3"
	const val CV_CREATION_STEP4 = "CVCreation_Step4"
	const val CV_CREATION_STEP5 = "CVCreation_Step5"
	const val CV_CREATION_STEP6 = "CVCreation_Step6"
	const val CV_CREATION_STEP7 = "CVCreation_Step7"
	/**
	 * Steps 8 to 11 have no siteLevel entry, so they resolve to the candidate area through the
	 * fallback.
	 */
	const val CV_CREATION_STEP8 = "CVCreation_Step8"
	const val CV_CREATION_STEP9 = "CVCreation_Step9"
	const val CV_CREATION_STEP10 = "CVCreation_Step10"
	const val CV_CREATION_STEP11 = "CVCreation_Step11"
	/**
	 * Reached from both "CandidateLogin" and "login".
	 */
	const val CANDIDATE_LOGIN = "CandidateLogin"
	const val CANDIDATE_HOME = "CandidateHome"
	const val LIST_OFFERS = "ListOffers"
	const val OFFER_DETAIL = "OfferDetail"
	const val LIST_MESSAGES = "ListMessages"
	/**
	 * The lowercase first letter is significant, because the siteLevel key is matched exactly.
	 */
	const val MESSAGE_DETAIL = "messageDetail"
	const val CV_DETAIL = "CVDetail"
	const val CV_EDITION_PERSONAL = "CVEdition_Personal"
	const val CV_EDITION_PROFESIONAL = "CVEdition_Profesional"
	const val CV_EDITION_SALARY = "CVEdition_Salary"
	const val CV_EDITION_EXPERIENCE = "CVEdition_Experience"
	const val CV_EDITION_EDUCATION = "CVEdition_Education"
	const val MENU = "Menu"
	const val MY_APPLIES = "MyApplies"
	const val FAVORITES = "Favorites"
	const val SUGGESTIONS = "Suggestions"
	const val SAVED_SEARCHES = "Saved_Searches"
	const val EDIT_SAVED_SEARCHES = "Edit_Saved_Searches"
	const val CV_LOOK = "CVLook"
	const val SCANNER = "Scanner"
	const val CONFIGURATION = "Configuration"
	const val EDIT_EMAIL = "Edit_email"
	const val EDIT_PASSWORD = "Edit_password"
	const val PRIVACY_NOTICE = "Privacy_Notice"
	const val LIST_OFFERS_CV = "ListOffers_CV"
	const val LIST_OFFERS_INTERESTS = "ListOffers_Interests"
	const val REMEMBER_PASSWORD = "RememberPassword"
	/**
	 * The value differs from the constant's name, and siteLevel keys on the value "ScreenSplash".
	 */
	const val SPLASH = "ScreenSplash"
	/**
	 * None of the "Screen"-prefixed values below appear in siteLevel, so every one of them is
	 * reported as the candidate area.
	 */
	const val APPLY = "ScreenApply"
	const val APPLY_SUCCESS = "ScreenSuccessfulApply"
	const val APPLY_ERROR = "ScreenErrorApply"
	const val RESUME_LANGUAGE = "ScreenLanguage"
	const val RESUME_SOCIAL = "ScreenSocialMedia"
	const val PROFESSION_EDIT = "ScreenCreateResumeEditProfesion"
	const val CONTACT_DATA_EDIT = "ScreenCreateResumeEditContactData"
	const val EXPERIENCE_EDIT = "ScreenCreateResumeEditExperiencia"
	const val ADD_EXPERIENCE_WIZARD = "ScreenAddExperienceWizard"
	const val EDIT_EXPERIENCE_WIZARD = "ScreenEditExperienceWizard"
	const val ADD_EXPERIENCE_RESUME_EVERYWHERE = "ScreenAddExperienceCvEverywhere"
	const val EDIT_EXPERIENCE_RESUME_EVERYWHERE = "ScreenEditExperienceCvEverywhere"
	const val EDUCATION_EDIT = "ScreenCreateResumeEditEducation"
	const val RECENT_SEARCHES = "ScreenRecentSearchesAll"
	const val RESUME_SKILL = "ScreenSkill"
	const val WIZARD_NEW_EXPERTISE_AREA = "ScreenWizardNewExpertiseArea"
	const val CONTACT_DATA_WIZARD = "ScreenContactDataWizard"
	const val PERSONAL_DATA_WIZARD = "ScreenPersonalDataWizard"
	const val PROFESSION_WIZARD = "ScreenProfessionWizard"
	const val EXPERIENCE_WIZARD = "ScreenExperienceWizard"
	const val EDUCATION_WIZARD = "ScreenEducationWizard"
	const val CV_READY_WIZARD = "ScreenCvReadyWizard"
	const val CONTACT_DATA_RESUME_EVERYWHERE = "ScreenContactDataCvEverywhere"
	const val PROFESSION_RESUME_EVERYWHERE = "ScreenProfessionCvEverywhere"
	const val EXPERIENCE_RESUME_EVERYWHERE = "ScreenExperienceCvEverywhere"
	const val EDUCATION_RESUME_EVERYWHERE = "ScreenEducationCvEverywhere"
	const val JOB_RESUME_VISITS = "ScreenJobResumeViews"
	const val JOB_LIST = "ScreenJobList"
	const val QR_READER = "ScreenJobScanner"
	const val RESUME_EXPERIENCE = "ScreenExperience"
	const val RESUME_WEB_ADDRESSES = "ScreenWebAddresses"
	const val RESUME_SHARE = "ScreenResumeShare"
	const val FRAUDULENT_JOB = "ScreenFraudulentJob"
	
	/**
	 * No entry in the screens table produces this value. siteLevel maps it to an empty string
	 * instead of an area.
	 */
	const val NOTIFICATION = "notification"
}
