/*
 * Card tiers keyed by integer; getByValue returns null for any unmatched value.
 */
package mx.com.caldalor.suggestions.adapter

enum class JobType(val value: Int) {
    NORMAL_JOB(0),
    CLASSIC_JOB(1),
    STANDOUT_JOB(2),
    PREMIUM_JOB(3);

    companion object {
        fun getByValue(value: Int) = JobType.values().firstOrNull { it.value == value }
    }
}
