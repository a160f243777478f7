/*
 * Converts between date strings, relative-time phrases, salary ranges and display labels through
 * top-level functions that Java sees as DateHelperKt. Most results come from string resources
 * whose "_" placeholder is replaced with a computed number or formatted date. dateSERP parses a
 * dd/MM/yyyy date, counts whole days to now and picks a phrase by range. expireDateMATCH rebuilds
 * a dd-MM-yyyy string from words and passes it to expireDateABE.
 */
@file:JvmName("DateHelperKt")

package mx.com.caldalor.helper

import android.content.Context
import android.widget.TextView

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.catalogs.LookUpCatalogs

/**
 * Expects a zero-padded month number, so "1" or any key outside "01".."12" returns an empty
 * string.
 */
fun convertInverseMonths(month:String):String {
    val myMap: Map<String, String> = mapOf(Pair("01", "Enero"),
            Pair("02","Febrero"),
            Pair("03","Marzo"),
            Pair("04","Abril"),
            Pair("05","Mayo"),
            Pair("06","Junio"),
            Pair("07","Julio"),
            Pair("08","Agosto"),
            Pair("09","Septiembre"),
            Pair("10","Octubre"),
            Pair("11","Noviembre"),
            Pair("12","Diciembre"))
    return myMap[month] ?: ""
}

/**
 * Matching ignores case because the input is lowercased; an unknown name gives an empty string.
 */
fun convertMonths(mes:String):String {
    val myMap: Map<String, String> = mapOf(Pair("enero", "01"),
            Pair("febrero","02"),
            Pair("marzo","03"),
            Pair("abril","04"),
            Pair("mayo","05"),
            Pair("junio","06"),
            Pair("julio","07"),
            Pair("agosto","08"),
            Pair("septiembre","09"),
            Pair("octubre","10"),
            Pair("noviembre","11"),
            Pair("diciembre","12"))
    return myMap[mes.lowercase()] ?: ""
}

@Throws(java.text.ParseException::class)
fun dateProcessing(context: Context, date:String):String{
    return dateSERP(date, context)
}

fun dateSERP(date:String, context: Context):String{
    try{
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val dateMax = sdf.parse(date)

        val javaCalendarMax = Calendar.getInstance().apply { time = dateMax!! }
        val javaCalendarNow = Calendar.getInstance()

        // toDays truncates toward zero, so anything under 24 hours old, or under 24 hours ahead,
        // counts as day 0. Later future dates give negative days and reach the last branch.
        val diffInMillies = javaCalendarNow.timeInMillis - javaCalendarMax.timeInMillis
        val days = TimeUnit.MILLISECONDS.toDays(diffInMillies).toInt()

        return if(days == 0){
            context.getString(R.string.serp_date_not_specified_recently)
        }else if(days == 1){
            context.getString(R.string.serp_date_within_yesterday)
        }else if(days in 2..7){
            var daysText = context.getString(R.string.serp_date_within_day_week_plural)
            daysText = daysText.replace("_", days.toString())
            daysText
        }else if(days in 8..30){
            var weeks = context.getString(R.string.serp_date_within_week_plural)
            // Integer division: 20 days shows 2 weeks, 8 days shows 1.
            weeks = weeks.replace("_", (days/7).toString())
            weeks
        }else if(days in 31..60){
            context.getString(R.string.serp_date_within_month)
        }else if(days in 61..365){
            var month = context.getString(R.string.serp_date_within_month_plural)
            // Integer division again: 200 days shows 6 months, 61 days shows 2.
            month = month.replace("_",(days/30).toString())
            month
        }else{
            sdf.format(javaCalendarMax.time)
        }
    }catch (ex: Exception){
        // Reached when the text is not dd/MM/yyyy. It is then read as yyyy-MM-dd hh:mm:ss and
        // reformatted by Utils.formatDate.
        return Utils.formatDate(date, "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy")
    }
}

fun expireDateABE(context: Context, expireDate: String):String{
    // expireDate must be dd-MM-yyyy; it is shown as "dd MMM yy" in the label's "_" slot.
    val publishDate = DateHelper.dateFormat(expireDate, "dd-MM-yyyy", "dd MMM yy")
    var premDate = context.getString(R.string.dialog_labels_info_prem_date)
    premDate = premDate.replace("_", publishDate)
    return premDate
}

fun expireDateMATCH(context: Context, expireDate: String):String{
    // Day, month name and year are taken from the space-separated words at positions 1, 3 and 5
    val dateMATCH = expireDate.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
    // Fewer than six words throws an index exception here, and this function does not catch it.
    return expireDateABE(context, (dateMATCH[1]+"-"+ convertMonths(dateMATCH[3])+"-"+dateMATCH[5]))
}

fun formatDecimal(salary: String):String{
    // salary must be an integer string or toInt throws; 1500000 becomes "1,500,000" where the
    // default locale groups with commas.
    val formato = DecimalFormat("###,###.##")
    return formato.format(salary.toInt())
}

fun getCompanyId(companyName :String):String{
    // Returns the text before the first hyphen, or the whole name if there is none. An empty name
    // leaves no element, so index 0 throws.
    val companyId = companyName.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
    return companyId[0]
}

fun TextView.getInitials(text: String){
    try{
        if (text.isEmpty()){
            this.text= ""
        }else{
                var initials = ""
                // Splitting on single spaces turns a leading or doubled space into an empty word.
                // Its [0] throws, and the catch leaves the view blank. "Ana Ruiz" gives "AR".
                val splitName = text.split(" ")
                initials = if (splitName.size > 1) {
                    "" + splitName[0][0] + splitName[1][0]
                } else if (splitName.isNotEmpty()) {
                    splitName[0][0].toString()
                } else {
                    ""
                }
                this.text = initials
            }
        }catch (e: Exception){
            this.text = ""
            Print.d(DateHelper::class.java.simpleName, e.message ?: "getInitials error")
        }
}

fun Experience.getPeriodFormat():String {
    val months = LookUpCatalogs.getMonths(App.appContext, 0)
    // A null from Utils.stringToCalendar falls back to the current date.
    val c = Utils.stringToCalendar(this.startDate) ?: Calendar.getInstance()
    val startMonth = months?.get(c.get(Calendar.MONTH))?.description
    var periodDate = "$startMonth ${c.get(Calendar.YEAR)}"

    if (this.isCurrentJob) {
        periodDate += " - ${App.appContext.getString(R.string.periods_since_today)}"
    } else {
        val cEnd = Utils.stringToCalendar(this.endDate) ?: Calendar.getInstance()
        val endMonth = months?.get(cEnd.get(Calendar.MONTH))?.description
        periodDate += " - $endMonth ${cEnd.get(Calendar.YEAR)}"
    }

    return periodDate
}

fun publishDateVacant(expireDate: String):String{
    return DateHelper.dateFormat(expireDate, "yyyy-MM-dd", "dd MMM yy")
}

fun salary(context: Context, to: String, from: String):String{
    val salaryFrom = context.getString(R.string.common_salary_text)
    // The to value is printed first and from second; any formatDecimal failure makes the whole
    // result empty.
    return try{
        salaryFrom+ formatDecimal(to) +
        " - "+salaryFrom+ formatDecimal(from)
    }catch (e:Exception){
        ""
    }
}

fun String.toDateAndDiffInMinutes(date: String):Long{
    // Both strings need at least 19 characters in yyyy-MM-ddTHH:mm:ss or the space-separated form.
    // Shorter or unparseable input returns 0.
    return try {
        val rightNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .parse(this.substring(0, 19).replace("T", " "))?.time
        val published = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .parse(date.substring(0, 19).replace("T", " "))?.time

        // abs makes the order irrelevant: 10:00:00 and 09:30:00 on the same day give 30.
        val difference = abs(rightNow!!.minus(published!!))

        TimeUnit.MILLISECONDS.toMinutes(difference)
    }catch (ex: Exception){
        (0).toLong()
    }
}
