/*
 * Wrapper for the list of daily quotes parsed from the server. It extends DailayQuote so it can be
 * passed through HttpResponseHandler, whose callback takes that type. It is Parcelable so it can
 * be carried in Android intents or bundles. The list travels as one serialized object, and the
 * inherited id and quote fields follow it in the parcel.
 */
package com.melnenix.chankayniti.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnenix.chankayniti.beans.DailayQuote;

import java.util.ArrayList;

public class DailyQuoteListVo extends DailayQuote implements Parcelable{

    private ArrayList<DialyQuoteVo> dailyQuoteVo;

    public ArrayList<DialyQuoteVo> getDailyQuoteVo() {
        return dailyQuoteVo;
    }

    public void setDailyQuoteVo(ArrayList<DialyQuoteVo> dailyQuoteVo) {
        this.dailyQuoteVo = dailyQuoteVo;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order (list, id, text) must match the read order in the Parcel constructor, or
        // fields are read from the wrong positions.
        dest.writeSerializable(dailyQuoteVo);
        dest.writeInt(this.dailayquoteid);
        dest.writeString(this.dailayquote);
    }

    public DailyQuoteListVo() {
    }

    private DailyQuoteListVo(Parcel in) {
        // The list is read back through Java serialization; DialyQuoteVo is Serializable for it.
        this.dailyQuoteVo = (ArrayList<DialyQuoteVo>)in.readSerializable();
        this.dailayquoteid = in.readInt();
        this.dailayquote = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel and to size arrays
     * of them.
     */
    public static final Creator<DailyQuoteListVo> CREATOR = new Creator<DailyQuoteListVo>() {
        public DailyQuoteListVo createFromParcel(Parcel source) {
            return new DailyQuoteListVo(source);
        }

        public DailyQuoteListVo[] newArray(int size) {
            return new DailyQuoteListVo[size];
        }
    };
}
