/*
 * Parcelable record of one saved post draft: text fields, location, an album-save flag, the
 * picture list and the topic id. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel is read back strictly in sequence. CREATOR is what Android calls to
 * rebuild the bean when unparcelling, and it goes through the Parcel constructor. Adding a field
 * means adding it at the same point in both methods.
 */
package com.bridato.banavideo.ui.draft;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridato.banavideo.ui.publish.PublishEntity;

import java.util.ArrayList;
import java.util.List;

public class DraftBean implements Parcelable {

    public int id;
    public long draftTime;//编辑时间
    public String title;//标题
    public String desc;//文字描述
    public String theme;//话题
    public String location;//定位

    public String latitude;
    public String longitude;
    public boolean isSaveAlbum;
    public List<PublishEntity> picList;//图片内容
    public String themeId;//话题ID

    /**
     * No-argument constructor for building a draft in code. CREATOR uses the Parcel constructor
     * instead.
     */
    public DraftBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.draftTime);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.theme);
        dest.writeString(this.location);
        // The flag is written as byte 1 or 0 and read back as true for any nonzero byte. It sits
        // between location and latitude in both methods.
        dest.writeByte(isSaveAlbum ? (byte) 1 : 0);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        // writeList stores each element together with its type.
        dest.writeList(this.picList);
        dest.writeString(this.themeId);
    }

    public DraftBean(Parcel in) {
        this.id = in.readInt();
        this.draftTime = in.readLong();
        this.title = in.readString();
        this.desc = in.readString();
        this.theme = in.readString();
        this.location = in.readString();
        this.isSaveAlbum = in.readByte() != 0;
        this.latitude = in.readString();
        this.longitude = in.readString();
        // picList is always created here, so an unparcelled draft never has a null picture list.
        // Elements are resolved with PublishEntity's class loader.
        this.picList = new ArrayList<>();
        in.readList(this.picList, PublishEntity.class.getClassLoader());
        this.themeId = in.readString();
    }

    public static final Parcelable.Creator<DraftBean> CREATOR = new Parcelable.Creator<DraftBean>() {
        @Override
        public DraftBean createFromParcel(Parcel source) {
            return new DraftBean(source);
        }

        @Override
        public DraftBean[] newArray(int size) {
            return new DraftBean[size];
        }
    };
}
