/*
 * Inserts, updates and deletes Chat rows. These calls block, so run them off the main thread;
 * inserting a key that is already stored throws.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import mx.com.caldalor.core.database.entity.Chat

@Dao
interface ChatDao {
    @Insert
    fun insertChat(vararg chats: Chat)

    @Update
    fun updateChat(vararg chats: Chat)

    @Delete
    fun deleteChat(vararg chats: Chat)
}
