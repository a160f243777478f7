/*
 * Formats an integer string with thousands grouping and no decimals; null gives an empty string,
 * and non-integer text throws.
 */
package mx.com.caldalor.helper

import java.text.DecimalFormat

class FormatHelper {

    companion object {

        @JvmStatic
        fun getFormatWithoutDecimal(number: String?): String {
            val decimalFormat = DecimalFormat("###,###,###")
            return number?.let { decimalFormat.format(it.toInt())} ?: ""
        }
    }
}
