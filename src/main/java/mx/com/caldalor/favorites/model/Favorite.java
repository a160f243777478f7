/*
 * Extends SearchResult with a selected flag and a validity flag, and both flags travel through a
 * Parcel together with the parent's fields.
 */
package mx.com.caldalor.favorites.model;

import android.os.Parcel;
import android.os.Parcelable;

import mx.com.caldalor.search.model.SearchResult;

public class Favorite extends SearchResult implements Parcelable {

	private boolean isValid;
	private boolean selected;

	public static final Creator<Favorite> CREATOR = new Creator<Favorite>() {
		@Override
		public Favorite createFromParcel(final Parcel parcel) {
			return new Favorite(parcel);
		}

		@Override
		public Favorite[] newArray(final int size) {
			return new Favorite[size];
		}
	};

	public Favorite() {
		selected = false;
	}

	/**
	 * Reads the parent's fields first, then selected, then valid; this order must mirror
	 * writeToParcel or the flags are misread.
	 */
	private Favorite(final Parcel parcel) {
		super(parcel);
		selected = parcel.readByte() != 0;
		isValid = parcel.readByte() != 0;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	public void setSelected(final boolean selected) {
		this.selected = selected;
	}

	@Override
	public void setValid(final boolean isValid) {
		this.isValid = isValid;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		// Each flag takes one byte, 1 for true and 0 for false, and the reader treats any non-zero
		// byte as true.
		dest.writeByte((byte) (selected ? 1 : 0));
		dest.writeByte((byte) (isValid ? 1 : 0));
	}
}
