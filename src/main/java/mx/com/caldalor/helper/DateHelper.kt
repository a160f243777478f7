/*
 * Date helpers built on SimpleDateFormat: they reformat a date string, list years, and compare
 * parsed dates with each other or with the current time. compareDates and isValidDate return true
 * whenever parsing or comparing throws.
 */
package mx.com.caldalor.helper

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Year
import java.util.Calendar
import java.util.Locale

class DateHelper {
    companion object {
        fun dateFormat(expireDate: String, formatIn: String, formatOut: String): String {
            val sdf: DateFormat = SimpleDateFormat(formatIn)
            val sdf2: DateFormat = SimpleDateFormat(formatOut)
            try {
                val date = sdf.parse(expireDate)
                if (date != null) {
                    val chars = sdf2.format(date).toCharArray()
                    // Uppercases the character at index 3 of the output. With a pattern such as
                    // "dd MMM yyyy", that is the first letter of the month name, so a lowercase
                    // month abbreviation comes out capitalized.
                    chars[3] = sdf2.format(date)[3].toString().uppercase(Locale.getDefault())[0]
                    return String(chars)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Returned when parsing fails or returns null.
            return ""
        }
        fun getListOfYears(): List<String> {
            val lstYears: MutableList<String> = mutableListOf()
            // Years from 1925 through the current year inclusive, ascending, as strings.
            for (i in 1925..Year.now().value) {
                lstYears.add(i.toString())
            }
            return lstYears.toList()
        }
        fun compareDates(startDate: String, endDate: String): Boolean {
            try {
                // True when the start is not after the end, including when they are equal, and
                // also true if either string fails to parse.
                val calstartDate = Calendar.getInstance()
                val sdstartDate = SimpleDateFormat("yyyy-MM-dd HH:mmm:ss", Locale.getDefault())
                val dstartDate = sdstartDate.parse(startDate)
                calstartDate.time = dstartDate
                val calendEndDate = Calendar.getInstance()
                val sdendDate = SimpleDateFormat("yyyy-MM-dd HH:mmm:ss", Locale.getDefault())
                val dendDate = sdendDate.parse(endDate)
                calendEndDate.time = dendDate
                //Compare dates
                return calstartDate.time <= calendEndDate.time
            } catch (e: Exception) {
                return true
            }
        }
        fun isValidDate(date: String): Boolean {
            try {
                val calDate = Calendar.getInstance()
                val sdDate = SimpleDateFormat("yyyy-MM-dd HH:mmm:ss", Locale.getDefault())
                val dDate = sdDate.parse(date)
                calDate.time = dDate
                val calNow = Calendar.getInstance()
                // True when the parsed moment is not later than now; a failed parse also yields
                // true.
                return calDate.timeInMillis <= calNow.timeInMillis
            } catch (e: Exception) {
                return true
            }
        }
    }
}
