/*
 * Field-free marker event for jumping to article publishing; only its type carries meaning.
 */
package com.bridato.banavideo.event;

public class JumpPublishArticleEvent {

    public JumpPublishArticleEvent(){

    }
}
