package com.melnenix.chankayniti.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a quote id and its text, so it can travel in an Intent or Bundle.
 */
public class DailayQuote implements Parcelable {
	public int dailayquoteid;
	public String dailayquote;

	public DailayQuote() {

	}

	public DailayQuote(int dailayquoteid, String dailayquote) {

		this.dailayquoteid = dailayquoteid;
		this.dailayquote = dailayquote;

	}

	public int getdailayquoteid() {
		return dailayquoteid;
	}

	public void setdailayquoteid(int dailayquoteid) {
		this.dailayquoteid = dailayquoteid;
	}

	public String getdailayquote() {
		return dailayquote;
	}

	@Override
	public int describeContents() {
		// ignore for now
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		/**
		 * In this function you save your values in the Parcel object.
		 * Remember that you must write them in the same order you declared
		 * them at the begining.
		 */

		dest.writeInt(dailayquoteid);
		// The order here must match the private Parcel constructor: the int first, then the
		// string.
		dest.writeString(dailayquote);
	}

	/** this is used to regenerate your object. All Parcelables must have a
	 * CREATOR that implements these two methods*/
	public static final Parcelable.Creator<DailayQuote> CREATOR = new Parcelable.Creator<DailayQuote>() {
		@Override
		public DailayQuote createFromParcel(Parcel source) {
			return new DailayQuote(source);
		}

		@Override
		public DailayQuote[] newArray(int size) {
			return new DailayQuote[size];
		}
	};

	/**
	 * Reads fields back in the same order writeToParcel wrote them; reordering either side
	 * corrupts both values.
	 */
	private DailayQuote(Parcel in) {

		/* Reading values from Parcel object is really simple.
		 * In this function you must read the values in the same order
        	as you saved */
		dailayquoteid = in.readInt();
		// May be null if a null quote was written.
		dailayquote = in.readString();

	}

}
