/*
 * Inserts, updates and deletes Message rows with suspend calls. The insert uses the default abort
 * strategy, so a key already stored makes it throw.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import mx.com.caldalor.core.database.entity.Message

@Dao
interface MessageDao {
    @Insert
    suspend fun insertMessage(vararg messages: Message)

    @Update
    suspend fun updateMessage(vararg messages: Message)

    @Delete
    suspend fun deleteMessage(vararg messages: Message)
}
