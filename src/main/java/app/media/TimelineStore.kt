/*
 * Collects one screen's timeline items, start and end event data, and JSON arrays of screens and
 * events until the matching clear method resets them. toJson writes all start events, then all end
 * events, through appendEvents into one JSON array. countEvents and uniqueTimelineNames are read
 * from the stored timeline items.
 */
package app.media

import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TimelineStore : TimelineContract {
    override var screenName: String? = null
    override var totalTime: Float = 0f

    /**
     * Elements may be null, but uniqueTimelineNames, getLastTimelineName and countEvents apply !!
     * to each.
     */
    override val timelines: ArrayList<TimelineItem?> = ArrayList()
    override val startEvents: ArrayList<EventData?> = ArrayList()
    val endEvents: ArrayList<EventData?> = ArrayList()
    override var screens: JSONArray = JSONArray()
    override var events: JSONArray = JSONArray()

    override fun addScreen(screen: JSONObject?) {
        screens.put(screen)
    }

    override fun addEvent(event: JSONObject?) {
        events.put(event)
    }

    override fun addStartEvent(eventData: EventData?) {
        startEvents.add(eventData)
    }

    override fun addEndEvent(eventData: EventData?) {
        endEvents.add(eventData)
    }

    override fun addTimeline(timelineData: TimelineItem) {
        timelines.add(timelineData)
    }

    /**
     * Duplicate names collapse by TimelineName equality.
     */
    val uniqueTimelineNames: HashSet<TimelineName>
        get() = timelines
            .map { TimelineName(it!!.name) }
            .toHashSet()

    override fun getLastTimelineName(): String {
        if (timelines.isNotEmpty()) {
            return timelines[timelines.size - 1]!!.name
        }
        // Reached only when no timeline was added.
        return ""
    }

    override fun clearTimelines() = timelines.clear()

    override fun clearStartEvents() = startEvents.clear()

    override fun clearEndEvents() = endEvents.clear()

    override fun clearEvents() {
        // Replaces the array, so anyone holding the old one keeps its entries.
        events = JSONArray()
    }

    override fun clearScreens() {
        screens = JSONArray()
    }

    /**
     * Counts events of every timeline except types 10, 3, 4, 5 and 2; event types [1, 2, 7] count
     * as 2.
     */
    fun countEvents(): Int = timelines
        .flatMap { it!!.events }
        .filterNot { it.type in listOf(10, 3, 4, 5, 2) }
        .count()

    fun toJson(): JSONArray {
        val array = JSONArray()
        appendEvents(this.startEvents, array)
        appendEvents(this.endEvents, array)
        return array
    }

    companion object {
        fun appendEvents(eventDataList: ArrayList<EventData?>?, eventArray: JSONArray) {
            try {
                for (data in eventDataList!!) {
                    val `object` = JSONObject()
                    `object`.put("name", data!!.name)
                    // Rounds to three decimals with an English locale so the decimal point is '.',
                    // which toFloat parses; 1.23456 becomes 1.235.
                    `object`.put("time", String.format(Locale.ENGLISH, "%.3f", data.time).toFloat())
                    `object`.put("screen", data.screen)
                    // The internal key is written only when true.
                    if (data.internal) {
                        `object`.put("internal", true)
                    }
                    val params = data.params
                    if (params != null) {
                        `object`.put("params", JSONObject(params))
                    }
                    eventArray.put(`object`)
                }
            } catch (e: JSONException) {
                // A JSONException ends the loop; objects already put stay in the array.
                e.printStackTrace()
            }
        }
    }
}
