package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in candidate, one row per login id.
 */
@Entity(tableName = "Logins")
data class CandidateData(
    @PrimaryKey
    @ColumnInfo(name = "LoginID")
    val loginId: String,
    @ColumnInfo(name = "Name")
    val name: String,
    @ColumnInfo(name = "LoginDisabled")
    val loginDisabled: Int,
    @ColumnInfo(name = "EmailAddress")
    val emailAddress: String,
    @ColumnInfo(name = "ValidEmail")
    val validEmail: Int,
    @ColumnInfo(name = "ReceiveEmail")
    val receiveEmail: Int,
    @ColumnInfo(name = "Logged")
    val logged: Int,
    @ColumnInfo(name = "Token")
    val token: String,
    @ColumnInfo(name = "DResumeId")
    val resumeId: Int,
    @ColumnInfo(name = "NewAccountToken")
    val newAccountToken: Int
)
