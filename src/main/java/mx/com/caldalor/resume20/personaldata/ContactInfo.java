/*
 * Holds a resume's contact data and carries it between screens as a Parcelable, writing and
 * reading its ten fields in one fixed order. Country and state each have two accessor pairs on one
 * field, so setCountryCode overwrites setCountry and setStateId overwrites setState.
 * toPersonalData copies everything except countryName into a PersonalData for the resume screens.
 */
package mx.com.caldalor.resume20.personaldata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The contact data of a resume as the older personal-data and contact screens edit it. The
 * country is its code (MX …) and the state its id; birthDate is dd/MM/yyyy.
 */
public class ContactInfo implements Parcelable {

	/**
	 * Strings start empty rather than null, but a setter can store null, and a parcel carries that
	 * null back as is.
	 */
	private String name = "";
	private String email = "";
	private String phone = "";
	private String birthDate = "";
	/**
	 * gender has no explicit default, so a new instance holds 0 until setGender runs.
	 */
	private int gender;
	private String postalCode = "";
	private String country = "";
	private String countryName = "";
	private String state = "";
	private String city = "";

	public ContactInfo() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field in one without the other shifts every later value.
	 */
	protected ContactInfo(Parcel in) {
		name = in.readString();
		email = in.readString();
		phone = in.readString();
		birthDate = in.readString();
		gender = in.readInt();
		postalCode = in.readString();
		country = in.readString();
		countryName = in.readString();
		state = in.readString();
		city = in.readString();
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getBirthDate() { return birthDate; }
	public void setBirthDate(String birthDate) { this.birthDate = birthDate; }
	public int getGender() { return gender; }
	public void setGender(int gender) { this.gender = gender; }
	public String getPostalCode() { return postalCode; }
	public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
	public String getCountry() { return country; }
	public void setCountry(String country) { this.country = country; }
	/** The country's code, as the contact screens name it. */
	public String getCountryCode() { return country; }
	/**
	 * Writes the same field as setCountry.
	 */
	public void setCountryCode(String countryCode) { this.country = countryCode; }
	public String getCountryName() { return countryName; }
	public void setCountryName(String countryName) { this.countryName = countryName; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
	/** The state's id, as the contact screens name it. */
	public String getStateId() { return state; }
	/**
	 * Writes the same field as setState.
	 */
	public void setStateId(String stateId) { this.state = stateId; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	/** The city's name, as the contact screens name it. */
	public String getCityName() { return city; }

	/** The same data as the resume screens hold it. */
	public PersonalData toPersonalData() {
		// gender goes to setSex, and countryName is left out, so only the country code reaches
		// PersonalData.
		PersonalData data = new PersonalData();
		data.setName(name);
		data.setPhone(phone);
		data.setBirthDate(birthDate);
		data.setSex(gender);
		data.setPostalCode(postalCode);
		data.setCountry(country);
		data.setState(state);
		data.setCity(city);
		data.setEmail(email);
		return data;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(email);
		dest.writeString(phone);
		dest.writeString(birthDate);
		// gender is the only int, written with writeInt to match the readInt in the parcel
		// constructor.
		dest.writeInt(gender);
		dest.writeString(postalCode);
		dest.writeString(country);
		dest.writeString(countryName);
		dest.writeString(state);
		dest.writeString(city);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Android uses CREATOR to rebuild instances from a parcel. newArray only allocates an empty
	 * array of the requested size.
	 */
	public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
		@Override
		public ContactInfo createFromParcel(Parcel in) {
			return new ContactInfo(in);
		}

		@Override
		public ContactInfo[] newArray(int size) {
			return new ContactInfo[size];
		}
	};
}
