/*
 * Holds one node of a Kratos response, which Gson fills from the JSON keys in the annotations, and
 * copies it through an Android Parcel and back. writeToParcel and createFromParcel must walk the
 * fields in the same order: type, group, attributes, a messages block, then a meta block. Nested
 * objects write themselves into the same parcel, so a layout change in any of them shifts every
 * later read here.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.parcelCreator

/**
 * Node
 * This class represents Kratos Node Response.
 */
data class Node(
    @SerializedName("type")
    val type: String,
    @SerializedName("group")
    val group: String,
    @SerializedName("attributes")
    val attributes: Attributes,
    @SerializedName("messages")
    val messages: List<Message>? = null,
    @SerializedName("meta")
    val meta: Meta? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Serializes the whole node to JSON with a new Gson instance on each call.
     */
    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(group)
        attributes.writeToParcel(parcel, flags)
        // Presence flag, then size and items
        if (messages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messages.size)
            for (message in messages) {
                message.writeToParcel(parcel, flags)
            }
        }
        // Meta gets a presence flag but no count, since it is a single object.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Node> {
        override fun createFromParcel(parcel: Parcel): Node {
            // The `!!` holds because type and group are non-null, so the writer never stores a
            // null string for them.
            val type = parcel.readString()!!
            val group = parcel.readString()!!
            val attributes = Attributes.CREATOR.createFromParcel(parcel)
            // For two messages the writer stored 1, 2, then two message payloads; a null list
            // stored only 0, so no size follows it.
            val messages = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Message>(size)
                for (i in 0 until size) {
                    list.add(parcelCreator<Message>().createFromParcel(parcel))
                }
                list
            }
            // A nonzero flag means a Meta payload comes next; 0 means nothing was written for it.
            val meta = if (parcel.readInt() != 0) parcelCreator<Meta>().createFromParcel(parcel) else null
            return Node(type, group, attributes, messages, meta)
        }

        /**
         * The creator fills the array with nulls of the requested size.
         */
        override fun newArray(size: Int): Array<Node?> = arrayOfNulls(size)
    }
}
