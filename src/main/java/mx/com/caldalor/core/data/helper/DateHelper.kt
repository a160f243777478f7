/*
 * Formats backend timestamps as Spanish relative-age labels and salary ranges as currency text,
 * returning fallbacks instead of throwing.
 */
package mx.com.caldalor.core.data.helper

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateHelper {

    const val TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss"

    fun dateSERP(date: String): String {
        return try {
            val dateForWeb = SimpleDateFormat(TIMESTAMP_FORMAT, Locale.getDefault()).parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = dateForWeb
            val now = Calendar.getInstance()
            // This counts whole elapsed days, truncated. A future timestamp gives a negative count
            // and falls through to returning the raw string.
            val dayCount = TimeUnit.MILLISECONDS.toDays(now.timeInMillis - calendar.timeInMillis).toInt()
            when {
                dayCount == 0 -> "Hoy"
                dayCount == 1 -> "Hace 1 día"
                dayCount in 2..7 -> "Hace $dayCount días"
                // Integer division means 14 days gives 2 semanas and 30 gives 4. Beyond 365 days
                // the original text is returned.
                dayCount in 8..30 -> "Hace ${dayCount.div(7)} semanas"
                dayCount in 31..60 -> "Hace 1 mes"
                dayCount in 61..365 -> "Hace ${dayCount.div(30)} meses"
                else -> date
            }
        } catch (e: Exception) {
            date
        }
    }

    private fun formatDecimal(salary: Int): String {
        // The grouping separator follows the default locale, so 15000 becomes 15,000 where a comma
        // groups thousands.
        val format = "###,###.##"
        return DecimalFormat(format).format(salary)
    }

    fun salary(to: Int, from: Int): String {
        return try {
            val formattedTo = formatDecimal(to)
            val formattedFrom = formatDecimal(from)
            "$$formattedTo - $$formattedFrom"
        } catch (e: Exception) {
            ""
        }
    }
}
