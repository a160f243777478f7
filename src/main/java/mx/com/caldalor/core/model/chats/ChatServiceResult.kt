/*
 * Carries a chat service reply, with its error list and its chats response, through a Parcel. Each
 * nullable part is preceded by an int flag: 1 when present, 0 when null. createFromParcel reads
 * fields in the same order that writeToParcel writes them, so changing one side alone misaligns
 * every later read.
 */
package mx.com.caldalor.core.model.chats

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

data class ChatServiceResult (

    @SerializedName("errors")
    val errors: List<ServiceError>? = null,

    @SerializedName("response")
    val response: ChatsResponse? = null

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            errors?.apply {
                writeInt(1)
                // Two errors write 1, then 2, then each error's fields; a null list writes just 0.
                writeInt(size)
                errors.forEach {
                    it.writeToParcel(parcel,flags)
                }
            } ?: writeInt(0)
            response?.apply {
                writeInt(1)
                writeToParcel(parcel,flags)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChatServiceResult> {
        override fun createFromParcel(parcel: Parcel): ChatServiceResult = ChatServiceResult(
            errors = if (parcel.readInt()==0) null else mutableListOf<ServiceError>().apply {
                repeat (parcel.readInt()){
                    add(parcelCreator<ServiceError>().createFromParcel(parcel))
                }
            },
            response = if (parcel.readInt()==0) null else ChatsResponse.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ChatServiceResult?> = arrayOfNulls(size)
    }
}
