/*
 * Shared constants for the email banner's span offsets, countdown timing and label formatting.
 */
@file:JvmName("EmailBannerKt")

package mx.com.caldalor.utilities

const val START_BOLD = 21

const val END_BOLD = 53

const val SIZE_SPAN_BOLD = 1.0f

const val ZERO_CHAR = '0'

const val TEEN_SECONDS = 10

const val MINUTE = 1

const val INTERVAL = 1000L

const val ZERO_LONG = 0L

const val SECONDS = 1000

const val TWO_DECIMAL = 2

const val ZERO_ONE = "01"

const val ZEROS = "00"

const val ONE_MINUTE_IN_SECONDS = 60

/**
 * 60 × 1000 = 60,000 milliseconds, the full resend lock.
 */
const val ONE_MINUTE_IN_MILLISECONDS = ONE_MINUTE_IN_SECONDS * SECONDS.toLong()
