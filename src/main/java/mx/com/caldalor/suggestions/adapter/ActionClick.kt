/*
 * Click actions on a vacancy card, each with a fixed integer code.
 */
package mx.com.caldalor.suggestions.adapter

enum class ActionClick(val value: Int) {
    DETAIL(1),
    FAVORITE(2),
    SHARE(3),
    APPLY(4)
}
