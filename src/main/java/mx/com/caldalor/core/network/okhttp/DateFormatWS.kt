/*
 * Formats the current time as an English, GMT-based string of day name, day, month, year and time
 * through one shared formatter. getDateWithFormat locks the formatter because SimpleDateFormat is
 * not thread-safe.
 */
package mx.com.caldalor.core.network.okhttp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatWS {

    companion object {
        @Volatile
        private var instance: DateFormatWS? = null

        fun instance() =
            instance ?: synchronized(this) {
                instance ?: DateFormatWS().also { instance = it }
            }
    }

    private val formatter = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    fun getDateWithFormat() = synchronized(formatter) { formatter.format(Date()) }

    fun getTimeZoneId() = formatter.timeZone.id
}
