package mx.com.caldalor.account.controller

import mx.com.caldalor.analytics.AnalyticsTracker

/** Tracks how the user's lists load after signing in. */
object ListTracker {
    @JvmStatic
    fun onError() = AnalyticsTracker.trackEvent("login", "lists", "error", true)

    @JvmStatic
    fun onItems(items: List<ListItem>) = AnalyticsTracker.trackEvent("login", "lists", items.size.toString(), true)
}
