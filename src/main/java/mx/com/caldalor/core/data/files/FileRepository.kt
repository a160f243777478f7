/*
 * Contract for file, photo and push registration calls; all but registerPush report through
 * FileResult flows, registerPush through RegisterPushResult.
 */
package mx.com.caldalor.core.data.files

import kotlinx.coroutines.flow.Flow

interface FileRepository {
    fun uploadFile(fileName: String, file: ByteArray): Flow<FileResult>
    fun downloadFile(): Flow<FileResult>
    fun uploadPhoto(file: ByteArray): Flow<FileResult>
    fun deletePhoto(): Flow<FileResult>
    fun deleteFile(): Flow<FileResult>
    fun registerPush(contentID: String): Flow<RegisterPushResult>
}
