/*
 * Three one-shot gates that share preference keys. Step 1 counts its calls and returns true when
 * the stored count reads 2. Step 2 returns true once after the count passes 2 and stores a date
 * one month ahead. Step 3 returns true after that date passes and then writes -1.
 */
package mx.com.caldalor.utils

import android.icu.util.Calendar
import mx.com.caldalor.helper.Utils

@Suppress("SpellCheckingInspection")
fun inAppReviewStep1(): Boolean {
    val sessionCounter = Utils.getPreferenceInt("session_counter")
    return if (sessionCounter == 2) {

        Utils.setPreference("session_counter", 3)
        true
    } else {

        Utils.setPreference("session_counter", sessionCounter + 1)
        false
    }
}

@Suppress("SpellCheckingInspection")
fun inAppReviewStep2(): Boolean {
    val sessionCounter = Utils.getPreferenceInt("session_counter")

    return if (sessionCounter > 2 && Utils.getPreferenceInt("apply_review") != 1) {

        Utils.setPreference("apply_review", 1)
        Calendar.getInstance().let {
            it.add(Calendar.MONTH, 1)
            Utils.setPreference("month_review", it.timeInMillis)
        }
        true
    } else {
        false
    }
}

@Suppress("SpellCheckingInspection")
fun inAppReviewStep3(): Boolean {
    val monthReview = Utils.getPreferenceLong("month_review")
    // A 0 here means no date has been stored by step 2; the -1 written below also fails the > 0
    // check, so this returns true at most once per stored date.
    if (monthReview == 0L) {
        return false
    }
    Calendar.getInstance().let {
        return if (monthReview > 0 && it.timeInMillis > monthReview) {
            Utils.setPreference("month_review", -1L)
            true
        } else {
            false
        }
    }
}
