/*
 * Static helpers callable from Java: one reads an int extra from an Intent, returning -1 when it
 * is missing, and one rounds a double half-down to a given scale.
 */
package mx.com.caldalor.helper

import android.content.Intent

import java.math.BigDecimal
import java.math.RoundingMode

class DoubleHelper {

    companion object {

        @JvmStatic
        fun resolveDataInt(extraParam: String, intent: Intent): Int {
            return intent.getIntExtra(extraParam,-1)
        }

        @JvmStatic
        fun round(value: Double, numberDecimal: Int): Double {
            val bd = BigDecimal(value).setScale(numberDecimal, RoundingMode.HALF_DOWN)
            return bd.toDouble()
        }
    }
}
