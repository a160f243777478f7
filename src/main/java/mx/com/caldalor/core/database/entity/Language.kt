package mx.com.caldalor.core.database.entity

/**
 * Only languageKey is non-null; either name may be absent.
 */
data class Language(
    val languageKey: Int,

    val spanishName: String?,

    val englishName: String?
)
