package mx.com.caldalor.helper

import java.math.BigDecimal
import java.math.RoundingMode

object RatingHelper {

    /**
     * [value] rounded half up to [places] decimals, e.g. 3.45 to 3.5.
     */
    fun round(value: Number, places: Int): Double =
        BigDecimal(value.toString()).setScale(places, RoundingMode.HALF_UP).toDouble()
}
