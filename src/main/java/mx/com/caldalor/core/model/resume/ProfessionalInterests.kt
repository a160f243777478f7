/*
 * Holds a résumé's job preferences: salary amounts with their currency and payment-type ids,
 * employment-type flags, relocation and travel values, up to three sub-interest area ids and an
 * objective text. Gson maps each property to the lowercase JSON key in its SerializedName. For
 * Android parceling, writeToParcel writes the sixteen values in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. The equals and hashCode methods
 * cover all sixteen properties, and toString returns the object's JSON.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class ProfessionalInterests(
    @field:SerializedName("parttime")
    val partTime: Boolean = false,
    @field:SerializedName("desiredsalary")
    val desiredSalary: Int = 0,
    @field:SerializedName("requiredsalary")
    val requiredSalary: Int = 0,
    @field:SerializedName("subinterestareaid1")
    val subInterestAreaId1: String = "",
    @field:SerializedName("contract")
    val contract: Boolean = false,
    @field:SerializedName("relocateavailability")
    val relocateAvailability: Int = 0,
    @field:SerializedName("travelavailability")
    val travelAvailability: Int = 0,
    @field:SerializedName("requiredsalarypaymenttypeid")
    val requiredSalaryPaymentTypeId: String = "",
    @field:SerializedName("requiredsalarycurrencyid")
    val requiredSalaryCurrencyId: String = "",
    @field:SerializedName("desiredsalarycurrencyid")
    val desiredSalaryCurrencyId: String = "",
    @field:SerializedName("permanent")
    val permanent: Boolean = false,
    @field:SerializedName("fulltime")
    val fullTime: Boolean = false,
    @field:SerializedName("subinterestareaid3")
    val subInterestAreaId3: String = "",
    @field:SerializedName("subinterestareaid2")
    val subInterestAreaId2: String = "",
    @field:SerializedName("resumeobjective")
    val resumeObjective: String = "",
    @field:SerializedName("desiredsalarypaymenttypeid")
    val desiredSalaryPaymentTypeId: String = "") : Parcelable {

    /**
     * A Parcel stores values by position only, so this order must match the reads in
     * Creator.createFromParcel step for step. Adding, removing or moving one write shifts every
     * later value, and a string slot may then be read as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Boolean is written as 1 or 0, and the Creator turns it back with readInt() != 0.
        parcel.writeInt(if (partTime) 1 else 0)
        parcel.writeInt(desiredSalary)
        parcel.writeInt(requiredSalary)
        parcel.writeString(subInterestAreaId1)
        parcel.writeInt(if (contract) 1 else 0)
        parcel.writeInt(relocateAvailability)
        parcel.writeInt(travelAvailability)
        parcel.writeString(requiredSalaryPaymentTypeId)
        parcel.writeString(requiredSalaryCurrencyId)
        parcel.writeString(desiredSalaryCurrencyId)
        parcel.writeInt(if (permanent) 1 else 0)
        parcel.writeInt(if (fullTime) 1 else 0)
        parcel.writeString(subInterestAreaId3)
        parcel.writeString(subInterestAreaId2)
        parcel.writeString(resumeObjective)
        parcel.writeString(desiredSalaryPaymentTypeId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfessionalInterests> = Creator()
    }

    class Creator : Parcelable.Creator<ProfessionalInterests> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads happen in write order. The !!
         * on each readString throws NullPointerException if a string slot holds null, for example
         * when the parcel was written in a different order.
         */
        override fun createFromParcel(parcel: Parcel): ProfessionalInterests {
            return ProfessionalInterests(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        /**
         * Used by the framework to size arrays when it unparcels collections of this type.
         */
        override fun newArray(size: Int): Array<ProfessionalInterests?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two instances are equal only when all sixteen properties match, including the empty-string
     * defaults.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionalInterests) return false

        if (partTime != other.partTime) return false
        if (desiredSalary != other.desiredSalary) return false
        if (requiredSalary != other.requiredSalary) return false
        if (subInterestAreaId1 != other.subInterestAreaId1) return false
        if (contract != other.contract) return false
        if (relocateAvailability != other.relocateAvailability) return false
        if (travelAvailability != other.travelAvailability) return false
        if (requiredSalaryPaymentTypeId != other.requiredSalaryPaymentTypeId) return false
        if (requiredSalaryCurrencyId != other.requiredSalaryCurrencyId) return false
        if (desiredSalaryCurrencyId != other.desiredSalaryCurrencyId) return false
        if (permanent != other.permanent) return false
        if (fullTime != other.fullTime) return false
        if (subInterestAreaId3 != other.subInterestAreaId3) return false
        if (subInterestAreaId2 != other.subInterestAreaId2) return false
        if (resumeObjective != other.resumeObjective) return false
        if (desiredSalaryPaymentTypeId != other.desiredSalaryPaymentTypeId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash, and Int overflow simply wraps. For
        // example, with all defaults, false hashes to 1237, and after desiredSalary = 0 the result
        // is 31 * 1237 + 0 = 38347.
        var result = partTime.hashCode()
        result = 31 * result + desiredSalary.hashCode()
        result = 31 * result + requiredSalary.hashCode()
        result = 31 * result + subInterestAreaId1.hashCode()
        result = 31 * result + contract.hashCode()
        result = 31 * result + relocateAvailability.hashCode()
        result = 31 * result + travelAvailability.hashCode()
        result = 31 * result + requiredSalaryPaymentTypeId.hashCode()
        result = 31 * result + requiredSalaryCurrencyId.hashCode()
        result = 31 * result + desiredSalaryCurrencyId.hashCode()
        result = 31 * result + permanent.hashCode()
        result = 31 * result + fullTime.hashCode()
        result = 31 * result + subInterestAreaId3.hashCode()
        result = 31 * result + subInterestAreaId2.hashCode()
        result = 31 * result + resumeObjective.hashCode()
        result = 31 * result + desiredSalaryPaymentTypeId.hashCode()
        return result
    }

    /**
     * Builds a new Gson on every call and returns the object as JSON using the SerializedName
     * keys, such as "parttime" and "desiredsalary", rather than the Kotlin names.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
