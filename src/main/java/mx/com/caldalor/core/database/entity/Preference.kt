package mx.com.caldalor.core.database.entity

/**
 * Holds only deviceId, so two instances are equal exactly when their device ids match.
 */
data class Preference(
    val deviceId: String
)
