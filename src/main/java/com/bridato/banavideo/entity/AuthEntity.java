/*
 * Holds an authorization code, user ids and profile fields; every field starts as an empty string
 * rather than null, so unset values can be read without null checks.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class AuthEntity implements Serializable {

    public String authCode = "";//授权码
    public String userId = "";

    public String zfbUserId = "";//用户的唯一userId
    public String zfbAvatar = "";//头像
    public String zfbRealName = "";//真实姓名
    public String zfbNickname = "";//昵称
    public String zfbProvince = "";//地址
    public String zfbCity = "";//地址
    public String zfbGender = "";//性别

    public String alipayUserId = "";
}
