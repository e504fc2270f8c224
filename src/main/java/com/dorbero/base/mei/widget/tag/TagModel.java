/*
 * Carries one tag's text, fractional position and direction between components as a Parcelable,
 * written and read in one fixed field order.
 */
package com.dorbero.base.mei.widget.tag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture tag: its text, its place as fractions of the picture's width and height, and which
 * way it points.
 */
public class TagModel implements Parcelable {
    public float percentTransX;
    public float percentTransY;
    public String tagText;
    public boolean reversed;

    public TagModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: both fractions, the text, then the
     * direction byte. Changing one order without the other mixes up the fields.
     */
    protected TagModel(Parcel in) {
        percentTransX = in.readFloat();
        percentTransY = in.readFloat();
        tagText = in.readString();
        reversed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(percentTransX);
        dest.writeFloat(percentTransY);
        dest.writeString(tagText);
        // The boolean goes as a single byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (reversed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TagModel> CREATOR = new Parcelable.Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel in) {
            return new TagModel(in);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };
}
