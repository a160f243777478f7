/*
 * Reads the stored theme preference to set the app's night mode or to report whether dark mode is
 * in effect. It also builds a javascript: URL that injects a CSS asset into a web page. The codes
 * "TA-0", "TA-1" and "TA-2" mean light, dark and follow-system in both applyCurrentTheme and
 * checkAppTheme.
 */
package mx.com.caldalor.helper

import android.content.res.Configuration
import android.util.Base64
import androidx.appcompat.app.AppCompatDelegate
import mx.com.caldalor.App
import java.io.InputStream

class AppThemeSettings {
    companion object {
        @JvmStatic
        fun applyCurrentTheme() {
            // Any value other than the three codes falls through to battery-based night mode.
            when (Utils.getPreferenceString("theme_application")) {
                "TA-0" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                "TA-1" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                "TA-2" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
        }
        @JvmStatic
        fun injectCSSThemeDarkMode(fileStyleCSS: String): String {
            var js = ""
            val inputStream: InputStream //convert the css into bytearray
            try {
                // The asset is read into a buffer sized by available(). It is Base64-encoded with
                // NO_WRAP, so it holds no line breaks or quotes and fits in one single-quoted JS
                // string. The page decodes it with window.atob and appends it to head as a style
                // element.
                inputStream = App.appContext.assets.open(fileStyleCSS)
                val buffer = ByteArray(inputStream.available()) //total varaiables to be read = total size of inputStream
                inputStream.read(buffer) //read total file size to create a buffer
                inputStream.close() //close the stream
                // for Javascript
                js = "javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                                "style.innerHTML = window.atob('" + Base64.encodeToString(buffer, Base64.NO_WRAP) + "');" +
                                    "parent.appendChild(style)" +
                                "})()"
            } catch (e: Exception) {
                // Any failure leaves js empty, so the caller gets an empty string rather than an
                // exception.
                e.printStackTrace()
            }
            return js
        }
        @JvmStatic
        fun checkAppTheme(): Boolean {
            // Unlike applyCurrentTheme, values other than the codes report false. For "TA-2" the
            // night bits of the current configuration decide, and an undefined night mode counts
            // as light.
            return when (Utils.getPreferenceString("theme_application")) {
                "TA-0" -> {
                    false
                }
                "TA-1" -> {
                    true
                }
                "TA-2" -> {
                    when (App.appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_NO -> false
                        Configuration.UI_MODE_NIGHT_YES -> true
                        else -> false
                    }
                }
                else -> {
                    return false
                }
            }
        }
    }
}
