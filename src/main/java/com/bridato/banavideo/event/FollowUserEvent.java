/*
 * Serializable event carrying a user id and whether that user is followed (true) or unfollowed
 * (false).
 */
package com.bridato.banavideo.event;

import java.io.Serializable;

public class FollowUserEvent implements Serializable {

    public String userId;
    public boolean isFollow;

    public FollowUserEvent(String userId, boolean isFollow){
        this.userId = userId;
        this.isFollow = isFollow;
    }
}
