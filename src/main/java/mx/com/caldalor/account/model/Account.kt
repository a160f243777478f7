/*
 * Static validators for email and password input, callable from Java through JvmStatic.
 */
package mx.com.caldalor.account.model

import android.util.Patterns
import java.util.regex.Pattern

object Account {
    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean {
        // Null input counts as invalid and never reaches the matcher.
        return if (target == null) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    @JvmStatic
    @Suppress("MagicNumber")
    fun isValidPassword(password: String?): Boolean {
        // Lookaheads require at least one digit and one letter, and the whole string must be 6 to
        // 12 allowed characters. So abc123 matches, while abcdef fails for lack of a digit.
        val passwordPolicy =
            "(?=.*\\d)(?=.*[a-zA-Z??])^([a-zA-Z??0-9@'#.\$;%^&+=!\"\"()*-/:<>?]{6,12})\$"
        val pattern = Pattern.compile(passwordPolicy)
        val matcher = pattern.matcher(password!!)
        return matcher.matches()
    }
}
