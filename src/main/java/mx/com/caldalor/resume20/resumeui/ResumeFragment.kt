package mx.com.caldalor.resume20.resumeui

/**
 * These are string keys. The public ones are visible throughout the program, and the private ones
 * only within this file.
 */
const val EXTRA_SALARY = "salary"

const val STUDY = "study"

const val ALLOW_DELETE = "allowdelete"

const val EXTRA_TRAVEL = "travel"

const val EXTRA_RELOCATE = "relocate"

const val OC_KILL = "ockill"

const val RESUME_ID = "resumeid"

const val RESUME_IMG = "profileImg"

private const val RESUME = "resume"

private const val RESUME_TITLE = "resumetitle"

private const val CONTACT_INFO = "contactinfo"

private const val WEB_ADDRESS = "webaddress"

private const val LANGUAGE = "language"

private const val EXPERIENCE = "experience"

private const val CURRENT_AREAS = "currentareas"

private const val SOCIAL = "social"
