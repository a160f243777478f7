/*
 * Fixed screen-name strings, grouped under Main and Profile, for code elsewhere to use as screen
 * identifiers. Several values differ from their constant names, such as MESSAGES being
 * "Notification" and RESUME_SHARE being "PDF", so search for the constant rather than its text
 * when tracing a screen.
 */
package mx.com.caldalor.helper;

public class Screens
{
	// Main
	public static final String APPLY_SKILLS = "Apply";
	public static final String APPLY_SUCCESS = "SuccessfulApply";
	public static final String APPLICATIONS = "Applications";
	public static final String CHAT_DETAIL = "Chat";
	public static final String CHAT_LIST = "ChatList";
	public static final String JOB_DETAIL = "Job";
	public static final String JSA = "ABE";
	public static final String LOGIN = "Login";
	public static final String MESSAGES = "Notification";
	public static final String OCCMATCH = "OCCMatch";
	public static final String OCCMATCH_SUGGESTIONS = "occmatch_sug";
	public static final String PRESENTATION = "Presentation";
	public static final String RESUME_SHARE = "PDF";
	public static final String RESUME_VISITS = "ResumeViews";
	public static final String SEARCH = "Search";
	public static final String SEARCH_RESULTS = "SearchResult";
	public static final String SKILLS = "Skills";
	public static final String STUDIES = "Studies";
	public static final String TERMS = "Terms";
	public static final String WELCOME = "Welcome";

	// Profile
	public static final String RESUME = "Resume";
	public static final String SKILLS_EDIT = "SkillsEdit";
	public static final String STUDY_EDIT = "StudyEdit";
	
	/**
	 * Sits outside both groups but extends the "Notification" value used by MESSAGES.
	 */
	public static final String MESSAGE_DETAIL = "NotificationDetail";
}
