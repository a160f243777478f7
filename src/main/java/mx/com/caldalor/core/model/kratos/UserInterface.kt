/*
 * Carries the form of a Kratos flow read from JSON, and lets Android pass it between components in
 * a Parcel. writeToParcel and CREATOR.createFromParcel handle the five fields in one fixed order:
 * flowId, action, method, nodes, messages. A change to either method must be made in the other as
 * well.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The form of a Kratos flow. flowId is not in the server's JSON: the repository copies the flow's
 * id into it.
 */
data class UserInterface(
    var flowId: String = "",
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("method")
    val method: String? = null,
    @SerializedName("nodes")
    var nodes: List<Node> = emptyList(),
    @SerializedName("messages")
    val messages: List<Message>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Prints the object as Gson JSON instead of the data-class form, so flowId appears alongside
     * the server's fields.
     */
    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flowId)
        parcel.writeString(action)
        parcel.writeString(method)
        // Writing a typed list lets the reader rebuild each Node through Node.CREATOR.
        parcel.writeTypedList(nodes)
        parcel.writeList(messages)
    }

    companion object CREATOR : Parcelable.Creator<UserInterface> {
        /**
         * readArrayList returns an untyped list, hence the unchecked cast; a null flowId read
         * becomes an empty string.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): UserInterface = UserInterface(
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(Node.CREATOR) ?: emptyList(),
            parcel.readArrayList(Message::class.java.classLoader) as List<Message>?,
        )

        override fun newArray(size: Int): Array<UserInterface?> = arrayOfNulls(size)
    }
}
