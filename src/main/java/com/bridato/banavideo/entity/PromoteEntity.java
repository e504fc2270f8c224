/*
 * Serializable record of one promotion entry, holding user and task ad identifiers along with
 * enum-like type names kept as strings.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class PromoteEntity implements Serializable {

    public String id;
    public String createTime;
    public String userId;
    public String userMobile;
    public String taskAdId;
    public String taskAdType;
    public String popTypeEnum;
    public String taskAdLogType;
}
