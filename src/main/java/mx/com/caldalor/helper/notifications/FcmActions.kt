/*
 * Maps fixed action strings to enum entries; fromString scans entries for an exact, case-sensitive
 * value match and returns null when nothing matches.
 */
package mx.com.caldalor.helper.notifications

enum class FcmActions(val value: String) {
    OPEN_PROFILE("open_profile"),
    OPEN_INTEREST("open_interest"),
    OPEN_RECENT_SEARCHES("open_recent_searches"),
    OPEN_FAVORITES("open_favorites"),
    OPEN_SUGGESTIONS("open_suggestions"),
    OPEN_RESUME("open_resume");

    companion object {
        fun fromString(value: String): FcmActions? {
            return entries.find { it.value == value }
        }
    }
}
