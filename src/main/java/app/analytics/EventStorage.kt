/*
 * Stores analytics events as JSON rows: unsent rows are read oldest first, flagged sent one by
 * one, and old or surplus rows are deleted.
 */
package app.analytics

import app.model.Event
import app.model.EventEntity
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.TimeUnit

internal class EventStorage(
    private val databaseHelper: DatabaseHelper,
    private val eventAdapter: JsonAdapter<Event>
) {
    fun deleteEventsOlderThan(eventsOfflineStorageLifetime: Int) {
        databaseHelper.delete(
            "time < ?",
            "${System.currentTimeMillis() - TimeUnit.DAYS.toMillis(eventsOfflineStorageLifetime.toLong())}"
        )
    }

    fun trimSentEvents(limit: Int) {
        databaseHelper.delete(
            "isSent = 1 AND _id <= (SELECT _id FROM events WHERE isSent = 1 ORDER by _id DESC LIMIT 1 OFFSET ?)",
            "$limit"
        )
    }

    fun getUnsentEvents(): List<EventEntity> {
        return databaseHelper.query(selection = "isSent = 0", orderBy = "time ASC")
    }

    fun markAsSent(events: Collection<EventEntity>) {
        events.forEach {
            it.isSent = true
            databaseHelper.save(it)
        }
    }

    fun insertEvents(events: Collection<Event>) {
        events.forEach {
            val json = eventAdapter.toJson(it)
            databaseHelper.save(EventEntity(json))
        }
    }
}
