package mx.com.caldalor.helper

/**
 * Mail domains offered after the "@" of an e-mail being typed.
 */
val SUGGEST_EMAILS = arrayOf(
    "gmail.com",
    "hotmail.com",
    "outlook.com",
    "yahoo.com",
    "yahoo.com.mx",
    "live.com.mx",
    "icloud.com"
)

/**
 * Types of JSON notifications that have a detail screen (besides the PostApply ones).
 */
val SUPPORTED_JSON_MESSAGES = listOf("match_v001")

/**
 * Theme codes stored under "theme_application": light, dark, as the system.
 */
val VALUES_THEME_APPLICATION = listOf("TA-0", "TA-1", "TA-2")

/**
 * Search radii in km offered around the user's location ("current_location").
 */
val VALUES_RATIO_GRANULAR_LOCATION = listOf(5, 10, 20, 30, 50, 100, 200)
