/*
 * Holds a resume title and a professional objective text and carries them through an Android
 * Parcel. Both default to empty strings. The Parcel order is title then objective, in both the
 * reading constructor and writeToParcel.
 */
package mx.com.caldalor.resume20.professional_objective.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfessionalObjective implements Parcelable {

    private String mObjective, mTitle;

    public ProfessionalObjective(){
        mObjective  = "";
        mTitle      = "";
    }

    /**
     * Argument order is title first, objective second, the reverse of the field declaration order.
     */
    public ProfessionalObjective(String resumeTitle, String professionalObjective) {
        mObjective = professionalObjective;
        mTitle     = resumeTitle;
    }

    /**
     * Reads title then objective, matching the write order in writeToParcel.
     */
    private ProfessionalObjective(Parcel in) {
        mTitle = in.readString();
        mObjective = in.readString();
    }

    public static final Creator<ProfessionalObjective> CREATOR = new Creator<ProfessionalObjective>() {
        @Override
        public ProfessionalObjective createFromParcel(Parcel in) {
            return new ProfessionalObjective(in);
        }

        @Override
        public ProfessionalObjective[] newArray(int size) {
            return new ProfessionalObjective[size];
        }
    };

    public String getObjective() {
        return mObjective;
    }

    public String getResumeTitle() {
        return mTitle;
    }

    public void setObjective(String objective) {
        this.mObjective = objective;
    }

    public void setResumeTitle(String mResumeTitle) {
        this.mTitle = mResumeTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mObjective);
    }
}
