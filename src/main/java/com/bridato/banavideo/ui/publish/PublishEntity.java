/*
 * One row of the publish grid, able to travel through an Intent or Bundle as a Parcelable. It
 * holds an image path, a tag list and an item type; the adapter treats 0 as an image and 1 as the
 * add row. writeToParcel and the Parcel constructor must write and read the three fields in the
 * same order, and CREATOR is what rebuilds the object from a Parcel.
 */
package com.bridato.banavideo.ui.publish;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbero.base.mei.widget.tag.TagModel;

import java.util.ArrayList;
import java.util.List;

public class PublishEntity implements MultiItemEntity, Parcelable {
    public static final Creator<PublishEntity> CREATOR = new Creator<PublishEntity>() {
        @Override
        public PublishEntity createFromParcel(Parcel in) {
            return new PublishEntity(in);
        }

        @Override
        public PublishEntity[] newArray(int size) {
            return new PublishEntity[size];
        }
    };
    /**
     * Starts empty rather than null, so the Parcel constructor can read straight into it and
     * callers can add tags without a null check.
     */
    public List<TagModel> tagList = new ArrayList<>();
    public String path;
    public int itemType;

    /**
     * Leaves path null and itemType 0, which the adapter treats as an image row.
     */
    public PublishEntity() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tagList);
        dest.writeString(path);
        dest.writeInt(itemType);
    }


    public PublishEntity(Parcel in) {
        // same order as writeToParcel
        in.readTypedList(tagList, TagModel.CREATOR);
        path = in.readString();
        itemType = in.readInt();
    }


}
