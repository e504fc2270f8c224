/*
 * Serializable name and content pair, flagged by whether it concerns privacy.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class TaskPermissionEntity implements Serializable {

    public String name;
    public String content;
    public boolean isPrivacy;
}
