/*
 * Holds a person's contact and birth details as mutable strings plus an Int sex code, and carries
 * them between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must use the same field order, which is not the declaration order. Android uses
 * CREATOR to rebuild instances.
 */
package mx.com.caldalor.resume20.personaldata

import android.os.Parcel
import android.os.Parcelable

class PersonalData() : Parcelable {
	var name: String = ""
	var birthDate: String = ""
	var postalCode: String = ""
	var phone: String = ""
	private var alternativePhone: String = ""
	var city: String = ""
	var state: String = ""
	var country: String = ""
	var email: String = ""
	private var alternativeEmail: String = ""
	var sex: Int = 0

	/**
	 * The !! makes a null string in the parcel throw here instead of being stored in a non-null
	 * field.
	 */
	private constructor(parcel: Parcel) : this() {
		name = parcel.readString()!!
		birthDate = parcel.readString()!!
		postalCode = parcel.readString()!!
		country = parcel.readString()!!
		state = parcel.readString()!!
		city = parcel.readString()!!
		phone = parcel.readString()!!
		alternativePhone = parcel.readString()!!
		email = parcel.readString()!!
		alternativeEmail = parcel.readString()!!
		sex = parcel.readInt()
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * A null argument throws NullPointerException at the !! and is not stored.
	 */
	fun setBirthdate(valor: String?) {
		this.birthDate = valor!!
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		dest.writeString(birthDate)
		dest.writeString(postalCode)
		dest.writeString(country)
		dest.writeString(state)
		dest.writeString(city)
		dest.writeString(phone)
		dest.writeString(alternativePhone)
		dest.writeString(email)
		dest.writeString(alternativeEmail)
		dest.writeInt(sex)
	}

	companion object CREATOR : Parcelable.Creator<PersonalData> {

		override fun createFromParcel(parcel: Parcel): PersonalData {
			return PersonalData(parcel)
		}

		override fun newArray(size: Int): Array<PersonalData?> {
			return arrayOfNulls(size)
		}
	}

}
