/*
 * Holds one contact entry of a resume (an id, a type id and a text value) and carries it between
 * JSON, an Android Parcel and the editing screen. Parcel reads and writes must stay in the same
 * order: id, typeId, then value.
 */
package mx.com.caldalor.resume20.personaldata;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactMeans implements Parcelable {
    private int id, typeId;
    private String value;

    /**
     * Both ids default to -1 and the value to empty, which marks an entry with no stored id;
     * SocialMediaActivity attaches its delete action only when the id is above zero.
     */
    public ContactMeans(){
        this.id        = -1;
        this.typeId    = -1;
        this.value     = "";
    }

    public ContactMeans(int id, int idType, String value){
        this.id        = id;
        this.typeId    = idType;
        this.value     = value;
    }

    /**
     * Reads the keys "id", "idmeantype" and "value"; a missing key or a non-numeric id throws
     * JSONException instead of falling back to defaults.
     */
    public ContactMeans(JSONObject contactMeans) throws JSONException {
        this.id        = contactMeans.getInt("id");
        this.typeId    = contactMeans.getInt("idmeantype");
        this.value     = contactMeans.getString("value");
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, or the values land in the
     * wrong fields.
     */
    protected ContactMeans(Parcel in) {
        id = in.readInt();
        typeId = in.readInt();
        value = in.readString();
    }

    public static final Creator<ContactMeans> CREATOR = new Creator<ContactMeans>() {
        @Override
        public ContactMeans createFromParcel(Parcel in) {
            return new ContactMeans(in);
        }

        @Override
        public ContactMeans[] newArray(int size) {
            return new ContactMeans[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order id, typeId, value is the contract the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeInt(typeId);
        dest.writeString(value);
    }

    public void setId(int id){
        this.id = id;
    }

    public void setTypeId(int typeId){
        this.typeId = typeId;
    }

    public void setValue(String value){
        this.value = value;
    }

}
