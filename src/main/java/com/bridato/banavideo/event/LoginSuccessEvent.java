/*
 * Field-free marker event signalling a successful login; only its type carries meaning.
 */
package com.bridato.banavideo.event;

public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
