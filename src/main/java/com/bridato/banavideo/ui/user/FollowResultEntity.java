/*
 * Carries the follow state returned by the follow-toggle API, which the user list and profile
 * screens read.
 */
package com.bridato.banavideo.ui.user;

import java.io.Serializable;

public class FollowResultEntity implements Serializable {
    /**
     * 当前是否已关注
     */
    public boolean nowIsFollow;
}
