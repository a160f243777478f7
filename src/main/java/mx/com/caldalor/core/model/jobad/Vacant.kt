/*
 * Vacant carries one job ad as Gson maps it from JSON keys, and implements Parcelable so it can be
 * passed between Android components. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both methods together. Booleans travel as the ints 1 or 0, and
 * each list travels as a count followed by its elements. The nullable bullets list and Tags value
 * are preceded by a presence flag. Location, JobBullets and Tags records are written by their own
 * writeToParcel and read back by their own creators.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.parcelCreator

/**
 * createFromParcel builds this class with positional arguments, so the order of these constructor
 * parameters must stay in step with that call.
 */
data class Vacant(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("targetid")
    var targetId: Int = 0,
    @SerializedName("jobtype")
    var jobType: Int = 0,
    @SerializedName("premium")
    var isPremium: Boolean,
    @SerializedName("occejecutivo")
    var isOCCEjecutivo: Boolean,
    @SerializedName("confidential")
    var isConfidential: Boolean,
    @SerializedName("isverified")
    var isVerified: Boolean,
    @SerializedName("showsalary")
    var showSalary: Boolean,
    @SerializedName("salaryto")
    var maxSalary: String?,
    @SerializedName("salaryfrom")
    var minSalary: String?,
    @SerializedName("salary")
    var salary: String?,
    @SerializedName("companyname")
    var companyName: String?,
    @SerializedName("idrecruiter")
    var companyId: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("datepublish")
    var publishDate: String?,
    @SerializedName("dateexpires")
    var expirationDate: String?,
    @SerializedName("logourl")
    var logoUrl: String?,
    @SerializedName("location")
    var location: List<Location>,
    @SerializedName("statename")
    var stateName: String?,
    @SerializedName("cityname")
    var cityName: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("isFavorite")
    var isFavorite: Int,
    @SerializedName("applied")
    var applied: Boolean,
    @SerializedName("isApplied")
    var isApplied: Int = 0,
    @SerializedName("isSelected")
    var isSelected: Boolean,
    @SerializedName("isValid")
    var isValid: Boolean,
    @SerializedName("bullets")
    var bullets: List<JobBullets>?,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("tags")
    var tags: Tags? = null,
    @SerializedName("redirecttype")
    var redirectType: Int = 0,
    @SerializedName("urlexterno")
    var urlExterno: String = "",
    @SerializedName("simval")
    var simVal: String = "",

    ) : Parcelable {

    // Each write here must match the read at the same position in createFromParcel, and flags is
    // passed on unchanged to the nested records.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(targetId)
        parcel.writeInt(jobType)
        // The reader treats any non-zero int as true, so only 1 and 0 are ever written for
        // booleans.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isOCCEjecutivo) 1 else 0)
        parcel.writeInt(if (isConfidential) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(if (showSalary) 1 else 0)
        // writeString accepts null and readString returns null for it, so the nullable strings
        // survive the round trip as null.
        parcel.writeString(maxSalary)
        parcel.writeString(minSalary)
        parcel.writeString(salary)
        parcel.writeString(companyName)
        parcel.writeString(companyId)
        parcel.writeString(title)
        parcel.writeString(publishDate)
        parcel.writeString(expirationDate)
        parcel.writeString(logoUrl)
        // The count goes first so the reader knows how many Location records follow; an empty list
        // writes only 0.
        parcel.writeInt(location.size)
        for (item in location) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(stateName)
        parcel.writeString(cityName)
        parcel.writeString(description)
        parcel.writeInt(isFavorite)
        parcel.writeInt(if (applied) 1 else 0)
        parcel.writeInt(isApplied)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isValid) 1 else 0)
        // A presence flag precedes the optional bullet list
        val bulletList = bullets
        // A null list writes a single 0, while an empty list writes 1 then 0, so the reader can
        // tell null from empty; two bullets write 1, 2 and then two bullet records.
        if (bulletList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bulletList.size)
            for (bullet in bulletList) {
                bullet.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(rank)
        // Tags uses the same presence flag as bullets but has no count, because it is a single
        // object.
        parcel.writeInt(if (tags == null) 0 else 1)
        tags?.writeToParcel(parcel, flags)
        parcel.writeInt(redirectType)
        // urlExterno and simVal are non-null properties, so the values written for them are never
        // null.
        parcel.writeString(urlExterno)
        parcel.writeString(simVal)

    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Vacant> {
        /**
         * Reads in the same order writeToParcel wrote, and turns each boolean back from an int
         * with != 0.
         */
        override fun createFromParcel(parcel: Parcel): Vacant {
            val id = parcel.readInt()
            val targetId = parcel.readInt()
            val jobType = parcel.readInt()
            val isPremium = parcel.readInt() != 0
            val isOCCEjecutivo = parcel.readInt() != 0
            val isConfidential = parcel.readInt() != 0
            val isVerified = parcel.readInt() != 0
            val showSalary = parcel.readInt() != 0
            val maxSalary = parcel.readString()
            val minSalary = parcel.readString()
            val salary = parcel.readString()
            val companyName = parcel.readString()
            val companyId = parcel.readString()
            val title = parcel.readString()
            val publishDate = parcel.readString()
            val expirationDate = parcel.readString()
            val logoUrl = parcel.readString()
            val locationSize = parcel.readInt()
            val location = ArrayList<Location>(locationSize)
            var index = 0
            // The loop runs locationSize times, so a stored count of 0 gives an empty list.
            while (index != locationSize) {
                location.add(Location.CREATOR.createFromParcel(parcel))
                index++
            }
            val stateName = parcel.readString()
            val cityName = parcel.readString()
            val description = parcel.readString()
            val isFavorite = parcel.readInt()
            val applied = parcel.readInt() != 0
            val isApplied = parcel.readInt()
            val isSelected = parcel.readInt() != 0
            val isValid = parcel.readInt() != 0
            val bullets: ArrayList<JobBullets>?
            if (parcel.readInt() == 0) {
                bullets = null
            } else {
                val bulletsSize = parcel.readInt()
                bullets = ArrayList(bulletsSize)
                var bulletIndex = 0
                while (bulletIndex != bulletsSize) {
                    bullets.add(JobBullets.CREATOR.createFromParcel(parcel))
                    bulletIndex++
                }
            }
            val rank = parcel.readInt()
            // A non-zero flag means a Tags record follows immediately; otherwise tags stays null
            // and nothing is read.
            val tags = if (parcel.readInt() != 0) parcelCreator<Tags>().createFromParcel(parcel) else null
            val redirectType = parcel.readInt()
            // These two strings are non-null, so a null read here falls back to an empty string,
            // matching their defaults.
            val urlExterno = parcel.readString() ?: ""
            val simVal = parcel.readString() ?: ""
            // Arguments are positional and follow the constructor's order, so reordering the
            // constructor needs the same change here.
            return Vacant(
                id,
                targetId,
                jobType,
                isPremium,
                isOCCEjecutivo,
                isConfidential,
                isVerified,
                showSalary,
                maxSalary,
                minSalary,
                salary,
                companyName,
                companyId,
                title,
                publishDate,
                expirationDate,
                logoUrl,
                location,
                stateName,
                cityName,
                description,
                isFavorite,
                applied,
                isApplied,
                isSelected,
                isValid,
                bullets,
                rank,
                tags,
                redirectType,
                urlExterno,
                simVal,
            )
        }

        /**
         * Returns an array of nulls of the requested size, leaving its slots empty.
         */
        override fun newArray(size: Int): Array<Vacant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vacant> = Creator()
    }
}
