/*
 * Lists the statuses that choose a notice's colors and icon.
 */
package mx.com.caldalor.ui.component.notice

enum class NoticeStatus {
    Success, Error, Warning, Info
}
