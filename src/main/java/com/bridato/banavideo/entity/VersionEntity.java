/*
 * Serializable version record with a download link, a summary and a forced-update flag; the
 * version fields are held as strings, not numbers.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class VersionEntity implements Serializable {

    public int id;
    public String versionCode;
    public String systemOption;
    public String downLoadUrl;
    public String synopsis;
    public String versionCount;
    public String createTime;
    public boolean isMust; //是否强制更新
}
