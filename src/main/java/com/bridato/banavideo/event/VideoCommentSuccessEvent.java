/*
 * Serializable event carrying only the id tied to a successful video comment.
 */
package com.bridato.banavideo.event;

import java.io.Serializable;

public class VideoCommentSuccessEvent implements Serializable {

    public String id;

    public VideoCommentSuccessEvent(String id) {
        this.id = id;
    }
}
