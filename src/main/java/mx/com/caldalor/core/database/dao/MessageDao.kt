package mx.com.caldalor.core.database.dao

import android.os.Message
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

@Dao
interface MessageDao {
    /**
     * A plain insert aborts the call on a key conflict.
     */
    @Insert
    suspend fun insertMessage(vararg messages: Message)

    @Update
    suspend fun updateMessage(vararg messages: Message)

    @Delete
    suspend fun deleteMessage(vararg messages: Message)
}
