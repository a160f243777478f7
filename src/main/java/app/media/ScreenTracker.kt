/*
 * Tracks which screens are shown and sends their names as tags, keeping all lists and counters in
 * a ScreenStateStore. beginScreen and endScreen move a depth counter, and flush runs when it drops
 * back to zero: it commits and sends the pending names, and also the primary and secondary lists
 * while hasLoaded is false. endSession sends those lists under the same flag, clears the flag,
 * copies the store's primary and secondary lists into local snapshots and saves state.
 * resumeSession hands the snapshots back and sets dirty, which the next trackScreen consumes.
 */
package app.media

import app.core.CoreModule
import app.services.ServiceModule
import java.util.TreeSet

class ScreenTracker(private val stateHolder: ScreenStateStore): ScreenTrackerContract {

    override val activityNames: List<String>
        get() = stateHolder.getActivityNames()

    override fun getEventList(): List<ScreenEvent> {
        return stateHolder.getEventList()
    }

    /**
     * Shared by flush and endSession: while false, the next of them also sends the primary and
     * secondary lists and then sets it; endSession always sets it back to false at its end.
     */
    var hasLoaded = false
    override fun addActivityName(name: String) {
        stateHolder.addActivityName(name)
    }

    override fun isIgnored(activitiesToIgnore: TreeSet<String>): Boolean {
        // Exact string match against currentScreen, whose getter applies !! to the store's name,
        // so a null name there throws here.
        return activitiesToIgnore.any { it == currentScreen }
    }

    /**
     * Set only by resumeSession and cleared by the first trackScreen after it.
     */
    var dirty: Boolean = false

    override val tags: Map<String, String>?
        get() = stateHolder.getTagMap()

    override fun flush() {
        val allScreenNames = ArrayList<String>()
        // Pending names come first; e.g. pending [A], primary [B], secondary [C] with hasLoaded
        // false commits and sends [A, B, C], and a later flush with pending [D] sends only [D].
        allScreenNames.addAll(stateHolder.getSavedPending()!!)

        val unsent = ArrayList<String>()
        if (!hasLoaded) {
            unsent.addAll(stateHolder.getSavedPrimary()!!)
            unsent.addAll(stateHolder.getSavedSecondary()!!)
            hasLoaded = true
        }
        allScreenNames.addAll(unsent)

        // With all lists empty nothing is committed or sent.
        if (allScreenNames.size > 0) {
            stateHolder.commit(allScreenNames)
            allScreenNames.forEach { stateHolder.sendTag(it) }
        }

        // The pending snapshot is taken after the commit and before clearPending, so resumeSession
        // can restore what the store held.
        savedPending.clear()
        savedPending += stateHolder.getSavedPending()!!
        stateHolder.clearPending()
    }

    override fun resumeSession() {
        // hand back the lists saved by endSession()
        stateHolder.restoreEvents(savedPrimary)
        stateHolder.restoreSecondary(savedSecondary)
        stateHolder.restorePending(savedPending)

        // the next trackScreen() checks its fragment against the restored primary list
        dirty = true
        val tags = tags!!
        // When the tag map has entries, stored data is cleared and everything is re-sent in
        // secondary, primary, pending order, unlike flush's pending-first order.
        if (tags.isNotEmpty()) {
            stateHolder.clearStored()
            val allTags: MutableList<String> = ArrayList()
            allTags.addAll(stateHolder.getSavedSecondary()!!)
            allTags.addAll(stateHolder.getSavedPrimary()!!)
            allTags.addAll(stateHolder.getSavedPending()!!)
            stateHolder.commit(allTags)
            allTags.forEach { stateHolder.sendTag(it) }
        }
    }

    override fun trackScreen(screenTagName: String, isAutoTagged: Boolean, fragmentName: String?) {
        stateHolder.resumeTiming()

        // Runs once per resume: when the restored primary list lacks this fragment name, the
        // store's session is reset.
        if (dirty) {
            if (!stateHolder.getSavedPrimary()!!.contains(fragmentName)) {
                stateHolder.resetSession()
            }
            dirty = false
        }

        stateHolder.enterScreen()

        var screenTagType = ScreenTagType.ACTIVITY_MANUAL

        // Auto-tagged screens with an empty primary list, and no secondary list or fragment
        // auto-tagging off, become the secondary list and join primary when enterScreen reports
        // false.
        if (isAutoTagged) {
            if (stateHolder.getSavedPrimary()!!.isEmpty()
                && (stateHolder.getSavedSecondary()!!.isEmpty() || !isAutotagFragments())
            ) {
                if (!stateHolder.enterScreen()) {
                    screenTagType = ScreenTagType.ACTIVITY_MANUAL
                    stateHolder.restoreSecondary(listOf(screenTagName))
                    stateHolder.addPrimary(screenTagName)
                }
            }
            if (stateHolder.enterScreen()) {
                stateHolder.setTag(screenTagName)
            }
        } else {
            // Manual screens restore the event list only while primary is empty, and join primary
            // only if secondary is empty too.
            if (stateHolder.getSavedPrimary()!!.isEmpty()) {
                screenTagType = ScreenTagType.ACTIVITY_AUTO
                stateHolder.restoreEvents(listOf(screenTagName))

                if (stateHolder.getSavedSecondary()!!.isEmpty()) {
                    stateHolder.addPrimary(screenTagName)
                }
            }
        }

        // A name already in primary is not queued again; otherwise it becomes the pending list and
        // is added to primary.
        if (!stateHolder.getSavedPrimary()!!.contains(screenTagName)) {
            stateHolder.restorePending(listOf(screenTagName))
            stateHolder.addPrimary(screenTagName)
        }
    }

    // creates the shared Analytics instance on first use
    private fun isAutotagFragments(): Boolean {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics(CoreModule.get(), ServiceModule.get())
        }
        val analytics = Analytics.instance!!
        // Assumes the config is an AnalyticsConfig with a non-null flag; the cast or !! throws
        // otherwise.
        return (analytics.config as AnalyticsConfig).isAutotagFragments!!
    }

    override val currentScreen: String
        get() = stateHolder.currentScreenName!!

    override fun trackFragment(fragmentName: String) {
        stateHolder.trackFragmentName(fragmentName)
    }

    override fun endSession() {
        stateHolder.pauseTiming()

        val tagsToSend = ArrayList<String>()
        if (!hasLoaded) {
            tagsToSend.addAll(stateHolder.getSavedPrimary()!!)
            tagsToSend.addAll(stateHolder.getSavedSecondary()!!)
            hasLoaded = true
        }

        val unsentList = ArrayList(tagsToSend)
        // Any non-empty batch of tags is committed and sent here.
        if (unsentList.isNotEmpty()) {
            stateHolder.commit(unsentList)
            unsentList.forEach { stateHolder.sendTag(it) }
        }

        // Reset after sending so the next flush or endSession sends the primary and secondary
        // lists again.
        hasLoaded = false

        // Snapshots are replaced, not merged, so resumeSession restores only the latest session's
        // lists.
        savedPrimary.clear()
        savedSecondary.clear()
        savedPrimary += stateHolder.getSavedPrimary()!!
        savedSecondary += stateHolder.getSavedSecondary()!!
        stateHolder.saveState()
    }

    override fun resolveName(name: String, defaultName: String): String {
        // Ignored names skip the lookup; the custom map is keyed by defaultName, e.g. {"home" to
        // "Home"} turns defaultName "home" into "Home" unless name is ignored.
        if (!stateHolder.getIgnoredNames()!!.contains(name)) {
            val customTags = stateHolder.getCustomTags()!!
            if (customTags.containsKey(defaultName)) {
                return stateHolder.getCustomTags()!![defaultName]!!
            }
        }
        return defaultName
    }

    override fun beginScreen() {
        stateHolder.setInForeground(true)
        stateHolder.setDepth(stateHolder.getDepth() + 1)
    }

    override fun endScreen() {
        stateHolder.setInForeground(false)
        stateHolder.setDepth(stateHolder.getDepth() - 1)
        // Nested screens only flush at the outermost end: begin, begin, end leaves depth 1; the
        // next end reaches 0 and flushes.
        if (stateHolder.getDepth() == 0) {
            flush()
        }
    }

    /**
     * Filled by endSession (primary, secondary) and flush (pending); read back by resumeSession.
     */
    private val savedSecondary: ArrayList<String> = ArrayList()
    private val savedPrimary: ArrayList<String> = ArrayList()
    private val savedPending: ArrayList<String> = ArrayList()

    override fun getScreenTag(autoTag: String?): String {
        // Falls back from the first secondary entry to autoTag, then to an empty string.
        return stateHolder.getSavedSecondary()?.getOrNull(0) ?: autoTag ?: ""
    }

    override fun addEvent(event: ScreenEvent) {
        stateHolder.addEvent(event)
    }
}
