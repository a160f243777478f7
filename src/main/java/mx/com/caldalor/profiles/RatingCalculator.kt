package mx.com.caldalor.profiles

import java.math.BigDecimal
import java.math.RoundingMode

/** Ratings as the profile screens show them. */
object RatingCalculator {

    /** value rounded half up to the number of decimals given: 3.46 to one decimal is 3.5. */
    @JvmStatic
    fun roundRating(value: Double, decimals: Int): Double =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}
