/*
 * Serializable user record that can also be a row in a multi-type list, since getItemType returns
 * its itemType field.
 */
package com.dorbero.base.mei.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class UserInfoEntity implements Serializable, MultiItemEntity {

     /**
      * The String fields from userId to wxNickname default to empty strings, while alipayUserId,
      * backPageUrl, id and picUrls start null.
      */
     public String userId = "";
     public String token = "";
     public String headerUrl = "";
     public String nickName = "";
     public String briefIntroduction = "";
     public String sex = "";
     public String birthday = "";
     public String provinces = "";
     public String city = "";
     public String school = "";
     public String account = "";
     public String mobile = "";
     public String createTime = "";
     public String wxOpenId = "";
     public String alipayNickname = "";
     public String wxNickname = "";
     public int articleQuantity;
     public String alipayUserId;
     public int goldCircle = 0;
     public boolean isFollow;
     public int withdrawalTimes;
     public List<String> picUrls;
     public boolean isNeedBindMobile;
     public String backPageUrl;
    public int active;
    /**
     * Defaults to 0, so every instance shares one view type unless this is set.
     */
    public int itemType;
    public int masters;
    public int followers;
    public String id;

    @Override
    public int getItemType() {
        return itemType;
    }
}
