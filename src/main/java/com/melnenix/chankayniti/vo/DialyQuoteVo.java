/*
 * One quote item with a string id and text. Gson fills the public fields by matching JSON keys
 * named quoteId and quotename. It is Parcelable so a single item can be passed in a bundle. It is
 * Serializable because DailyQuoteListVo writes its whole ArrayList of these with
 * writeSerializable.
 */
package com.melnenix.chankayniti.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DialyQuoteVo implements Parcelable, Serializable {

    public String quoteId;
    public String quotename;

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getQuotename() {
        return quotename;
    }

    public void setQuotename(String quotename) {
        this.quotename = quotename;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The two strings are written in the same order that the Parcel constructor reads them
        // back.
        dest.writeString(this.quoteId);
        dest.writeString(this.quotename);
    }

    /**
     * A no-argument constructor lets Gson create instances before setting the fields.
     */
    public DialyQuoteVo() {
    }

    public DialyQuoteVo(String quoteID,String quotename) {
        this.quoteId=quoteID;
        this.quotename=quotename;
    }

    private DialyQuoteVo(Parcel in) {
        this.quoteId = in.readString();
        this.quotename = in.readString();

    }

    /**
     * Required by Parcelable; createFromParcel delegates to the private constructor that reads
     * quoteId, then quotename.
     */
    public static final Parcelable.Creator<DialyQuoteVo> CREATOR = new Parcelable.Creator<DialyQuoteVo>() {
        public DialyQuoteVo createFromParcel(Parcel source) {
            return new DialyQuoteVo(source);
        }

        public DialyQuoteVo[] newArray(int size) {
            return new DialyQuoteVo[size];
        }
    };
}
