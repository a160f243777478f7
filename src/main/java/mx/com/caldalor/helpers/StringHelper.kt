/*
 * Static string helpers for emptiness checks, digit checks, Intent string extras, name splitting
 * and regex search.
 */
package mx.com.caldalor.helpers

import android.content.Intent

class StringHelper {

    companion object {

        fun isNullOrEmpty(param: String?): Boolean {
            // True for null, for blank or whitespace-only text, and also for the literal text
            // "null".
            return param == "null" || (param == null || param.trim().isEmpty())
        }

        fun isNumeric(number: String): Boolean {
            // The whole string must be one or more digits, '<' or newline characters, so an empty
            // string gives false.
            return number.matches("[0-9<\n]+".toRegex())
        }

        @JvmStatic
        fun resolveDataString(extraParam: String, intent: Intent): String {
            return if (intent.hasExtra(extraParam))
                // When the extra exists it must hold a non-null String, because !! throws
                // otherwise.
                intent.getStringExtra(extraParam)!!
            else
                ""
        }

        @JvmStatic
        fun separateNames(fullName: String): Triple<String, String, String> {
            val names = fullName.split(" ")

            // Splitting is on single spaces, and with four or more words the last two become the
            // second and third parts: "A B C D" gives ("A B", "C", "D"), and an empty input gives
            // three empty strings.
            return when (names.size) {
                3 -> Triple(names[0], names[1], names[2])
                2 -> Triple(names[0], names[1], "")
                1 -> Triple(names[0], "", "")
                else -> Triple(
                    names.subList(0, names.size - 2).joinToString(" "),
                    names[names.size - 2],
                    names[names.size - 1]
                )
            }
        }

        //region validate only character authorize
        @JvmStatic
        fun stringMatcherRegex(text: String, regex: String): Boolean {
            val patternRegex = Regex(pattern = regex)
            return patternRegex.containsMatchIn(text)
        }
        //endregion
    }
}
