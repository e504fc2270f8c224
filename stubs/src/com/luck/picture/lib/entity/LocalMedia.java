// Small working replacement of PictureSelector's LocalMedia, with the app's fork's originBitmap (the decoded picture to edit).
package com.luck.picture.lib.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    private String path;
    private String androidQToPath;
    private String mimeType;
    public Bitmap originBitmap;

    public LocalMedia() { }

    public LocalMedia(String path) { this.path = path; }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        androidQToPath = in.readString();
        mimeType = in.readString();
        originBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    /** The copy readable by path on Android Q and later; null before Q. */
    public String getAndroidQToPath() { return androidQToPath; }

    public void setAndroidQToPath(String androidQToPath) { this.androidQToPath = androidQToPath; }

    /** As the MediaStore gives it, e.g. "image/jpeg" or "video/mp4". */
    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(androidQToPath);
        dest.writeString(mimeType);
        dest.writeParcelable(originBitmap, flags);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) { return new LocalMedia(in); }

        @Override
        public LocalMedia[] newArray(int size) { return new LocalMedia[size]; }
    };
}
