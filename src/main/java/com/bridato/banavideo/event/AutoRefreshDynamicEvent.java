/*
 * Field-free marker event requesting an automatic refresh; only its type carries meaning.
 */
package com.bridato.banavideo.event;

public class AutoRefreshDynamicEvent {
    public AutoRefreshDynamicEvent() {
    }
}
