/*
 * Inserts, updates and deletes Notification rows with suspend calls. The insert has no conflict
 * strategy set, so a duplicate key throws rather than replacing the row.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import mx.com.caldalor.core.database.entity.Notification

@Dao
interface NotificationDao {
    @Insert
    suspend fun insertNotification(vararg notifications: Notification)

    @Update
    suspend fun updateNotification(vararg notifications: Notification)

    @Delete
    suspend fun deleteNotification(vararg notifications: Notification)
}
