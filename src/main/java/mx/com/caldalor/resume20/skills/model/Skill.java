/*
 * Skill holds an id and a description, built empty, from a JSON object, or from a Parcel. The JSON
 * constructor sets the defaults (-1 and "") first, so a null item or a failed read leaves them in
 * place. writeToParcel and the Parcel constructor must keep the same field order: id, then
 * description.
 */
package mx.com.caldalor.resume20.skills.model;

import android.os.Parcel;
import android.os.Parcelable;

import mx.com.caldalor.core.network.utils.Print;

import org.json.JSONObject;

public class Skill implements Parcelable {

    public static final Creator<Skill> CREATOR = new Creator<Skill>() {
        @Override
        public Skill createFromParcel(Parcel in) {
            return new Skill(in);
        }

        @Override
        public Skill[] newArray(int size) {
            return new Skill[size];
        }
    };

    private int mId;

    private String mDescription;

    protected Skill(Parcel in) {
        mId = in.readInt();
        mDescription = in.readString();
    }

    public Skill() {
        mDescription = "";
        mId = -1;
    }

    public Skill(JSONObject item) {
        mDescription = "";
        mId = -1;

        if (item != null) {
            try {
                // A description that is the literal text "null" becomes "". The description is
                // read before the id, so if only "id" is missing or invalid, the description is
                // kept and mId stays -1.
                mDescription = !item.getString("description").equals("null") ? item.getString("description") : "";
                mId = item.getInt("id");
            } catch (Exception e) {
                Print.Companion.e("Skill", e.getMessage(), e.getCause());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mDescription);
    }

    public String getDescription() {
        return mDescription;
    }

    public Integer getId() {
        return mId;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(Integer id) {
        mId = id;
    }
}
