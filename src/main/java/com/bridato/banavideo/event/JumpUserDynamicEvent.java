/*
 * Field-free marker event for jumping to a user's dynamic page; only its type carries meaning.
 */
package com.bridato.banavideo.event;

public class JumpUserDynamicEvent {

     public JumpUserDynamicEvent(){

     }
}
