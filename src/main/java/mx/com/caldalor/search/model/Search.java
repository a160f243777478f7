/*
 * Holds the parameters of a job search as string fields plus one boolean, and moves them between
 * three forms: JSON through Gson (keys come from the SerializedName annotations), an Android
 * Parcel, and the core-model Search. An instance starts either empty from the no-argument
 * constructor or partly filled from a core Search, and is then adjusted through the setters.
 * writeToParcel and the Parcel constructor must visit the twenty fields in the same order, because
 * a Parcel carries values by position, not by name.
 */
package mx.com.caldalor.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class Search implements Parcelable {
    /**
     * Android uses CREATOR to rebuild a Search from a Parcel, for example when one is passed in a
     * Bundle; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<Search> CREATOR = new Creator<Search>() {
        @Override
        public Search createFromParcel(Parcel in) {
            return new Search(in);
        }

        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }
    };
    private @SerializedName("bdtype")
    String bdtype;
    private @SerializedName("f")
    boolean f;
    private @SerializedName("hits")
    String hits;
    private @SerializedName("tm")
    String tm;
    private @SerializedName("q")
    String q;
    private @SerializedName("loc")
    String loc;
    private @SerializedName("smin")
    String smin;
    private @SerializedName("smax")
    String smax;
    private @SerializedName("categoria")
    String categoria;
    private @SerializedName("fn")
    String fn;
    private @SerializedName("tft")
    String tft;
    private @SerializedName("tpt")
    String tpt;
    private @SerializedName("tp")
    String tp;
    private @SerializedName("tc")
    String tc;
    private @SerializedName("sort")
    String sort;
    private @SerializedName("placeid")
    String placeId;
    private @SerializedName("lat")
    String lat;
    private @SerializedName("lon")
    String lon;
    private @SerializedName("ratio")
    String ratio;
    /**
     * The Java field is workSpace, but Gson reads and writes it under the JSON key filters.
     */
    private @SerializedName("filters")
    String workSpace;

    /**
     * Every String starts as an empty string rather than null, so the getters return "" until a
     * setter changes a value.
     */
    public Search() {
        bdtype = "";
        f = false;
        hits = "";
        tm = "";
        q = "";
        loc = "";
        smin = "";
        smax = "";
        categoria = "";
        fn = "";
        tft = "";
        tpt = "";
        tp = "";
        tc = "";
        sort = "";
        placeId = "";
        lat = "";
        lon = "";
        ratio = "";
        workSpace = "";
    }

    /**
     * Copies only eight fields. bdtype, hits, tm, smin, smax, categoria, fn, tft, tpt, tp and tc
     * stay null and f stays false, unlike in the no-argument constructor. Gson leaves null fields
     * out of its output by default, so toString on such an object omits those keys.
     */
    public Search(mx.com.caldalor.core.model.search.Search search) {
        this.q = search.getKeyword();
        this.loc = search.getLocation();
        this.sort = search.getSort();
        this.placeId = search.getPlaceId();
        this.lat = search.getLatitude();
        this.lon = search.getLongitude();
        this.ratio = search.getRatio();
        this.workSpace = search.getWorkspace();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one of the two methods shifts every later value into the wrong field.
     */
    protected Search(Parcel in) {
        bdtype = in.readString();
        // f travels as a single byte, written as 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        f = in.readByte() != 0;
        hits = in.readString();
        tm = in.readString();
        q = in.readString();
        loc = in.readString();
        smin = in.readString();
        smax = in.readString();
        categoria = in.readString();
        fn = in.readString();
        tft = in.readString();
        tpt = in.readString();
        tp = in.readString();
        tc = in.readString();
        sort = in.readString();
        placeId = in.readString();
        lat = in.readString();
        lon = in.readString();
        ratio = in.readString();
        workSpace = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no special objects such as file descriptors.
        return 0;
    }

    public String getCategory() {
        return categoria;
    }

    public String getJobTypeContract() {
        return tc;
    }

    public String getJobTypeFullTime() {
        return tft;
    }

    public String getJobTypePartTime() {
        return tpt;
    }

    public String getJobTypePermanent() {
        return tp;
    }

    public String getKeyword() {
        return q;
    }

    public String getLat() {
        return lat;
    }

    public String getLocation() {
        return loc;
    }

    public String getLon() {
        return lon;
    }

    public String getMaxSalary() {
        return smax;
    }

    public String getMinSalary() {
        return smin;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getRatio() {
        return ratio;
    }

    public String getTime() {
        return tm;
    }

    public void setCategory(String category) {
        this.categoria = category;
    }

    public void setKeyword(String keyword) {
        this.q = keyword;
    }

    public void setLocation(String location) {
        this.loc = location;
    }

    public void setMaxSalary(String maxSalary) {
        this.smax = maxSalary;
    }

    public void setMinSalary(String minSalary) {
        this.smin = minSalary;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }


    public void setTime(String time) {
        this.tm = time;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setJobTypeFullTime(String jobTypeFullTime) {
        this.tft = jobTypeFullTime;
    }

    public void setJobTypePartTime(String jobTypePartTime) {
        this.tpt = jobTypePartTime;
    }

    public void setJobTypeContract(String jobTypeContract) {
        this.tc = jobTypeContract;
    }

    public void setJobTypePermanent(String jobTypePermanent) {
        this.tp = jobTypePermanent;
    }

    @Override
    public String toString() {
        // Creates a new Gson on each call and uses the annotated keys. For example, a keyword set
        // to "java" appears as "q":"java". Gson skips static fields, so CREATOR is not written.
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bdtype);
        dest.writeByte((byte) (f ? 1 : 0));
        dest.writeString(hits);
        dest.writeString(tm);
        dest.writeString(q);
        dest.writeString(loc);
        dest.writeString(smin);
        dest.writeString(smax);
        dest.writeString(categoria);
        dest.writeString(fn);
        dest.writeString(tft);
        dest.writeString(tpt);
        dest.writeString(tp);
        dest.writeString(tc);
        dest.writeString(sort);
        dest.writeString(placeId);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(ratio);
        dest.writeString(workSpace);
    }
}
