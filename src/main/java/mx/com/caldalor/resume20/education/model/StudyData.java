/*
 * Holds one education entry of a resume: academic level, start and end date strings, description,
 * school name and id, two flags and an id. An instance is built in one of three ways: the no-arg
 * constructor with defaults, a JSON object keyed by lower-case server field names, or a Parcel.
 * writeToParcel writes the fields in exactly the order the Parcel constructor reads them, so the
 * two must change together. toString renders the whole object as JSON through Gson, so every field
 * shows up in logs or output built from it.
 */
package mx.com.caldalor.resume20.education.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import mx.com.caldalor.core.network.utils.Print;

import org.json.JSONObject;

public class StudyData implements Parcelable {

    private int mId, studyLevel;
    private String studyDescription, startDate, endDate, schoolName, schoolID;
    private boolean occCourse, currentStudy;

    /**
     * Defaults for a new entry are id -1, level 0, empty description and school name, and the
     * school id "--". Both dates and both flags are left at null and false.
     */
    public StudyData() {
        mId = -1;
        studyDescription = "";
        schoolName = "";
        schoolID = "--";
        studyLevel = 0;
    }

    /**
     * A null object leaves every field at its Java default (0, null or false). Any missing key or
     * wrong type throws, and the error is logged. That stops the remaining assignments, so fields
     * read before the failure keep their values and later ones stay default. For example, a
     * missing "schoolid" leaves both flags false and mId at 0, not -1.
     */
    public StudyData(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                studyLevel = jsonObject.getInt("academiclevelid");
                startDate = jsonObject.getString("startdate");
                endDate = jsonObject.getString("finishdate");
                // JSONObject.getString gives the text "null" for a JSON null value. Description
                // and school name turn that into an empty string, while the dates and school id
                // keep it as is.
                studyDescription = jsonObject.getString("description").equals("null") ? "" : jsonObject.getString("description");
                schoolName = !jsonObject.getString("schoolname").equals("null") ? jsonObject.getString("schoolname") : "";
                schoolID = jsonObject.getString("schoolid");
                occCourse = jsonObject.getBoolean("isoccmcourse");
                currentStudy = jsonObject.getBoolean("currentstudy");
                mId = jsonObject.getInt("id");
            } catch (Exception ex) {
                Print.Companion.e("StudyData", ex.getMessage(), ex.getCause());
            }
        }
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Each boolean comes back from a
     * byte, where any non-zero value means true.
     */
    protected StudyData(Parcel in) {
        studyLevel = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
        studyDescription = in.readString();
        schoolName = in.readString();
        schoolID = in.readString();
        occCourse = in.readByte() != 0;
        currentStudy = in.readByte() != 0;
        mId = in.readInt();
    }

    /**
     * Required by Parcelable so that Intents and Bundles can rebuild StudyData objects and arrays
     * of them.
     */
    public static final Creator<StudyData> CREATOR = new Creator<StudyData>() {
        @Override
        public StudyData createFromParcel(Parcel in) {
            return new StudyData(in);
        }

        @Override
        public StudyData[] newArray(int size) {
            return new StudyData[size];
        }
    };

    public String getDescription() {
        return studyDescription;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return mId;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStudyLevel() {
        return studyLevel;
    }

    public boolean isCurrentStudy() {
        return currentStudy;
    }

    public boolean isOccCourse() {
        return occCourse;
    }

    public void setDescription(String description) {
        this.studyDescription = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setIsCurrentStudy(boolean currentProject) {
        this.currentStudy = currentProject;
    }

    public void setIsOccCourse(boolean occCourse) {
        this.occCourse = occCourse;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStudyLevel(int studyLevel) {
        this.studyLevel = studyLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The order must match the Parcel constructor field for field. Booleans are stored as bytes 1
     * and 0 because the writes use a byte per flag.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(studyLevel);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString(studyDescription);
        parcel.writeString(schoolName);
        parcel.writeString(schoolID);
        parcel.writeByte((byte) (occCourse ? 1 : 0));
        parcel.writeByte((byte) (currentStudy ? 1 : 0));
        parcel.writeInt(mId);
    }
}
