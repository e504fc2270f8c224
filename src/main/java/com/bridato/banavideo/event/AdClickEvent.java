/*
 * Field-free marker event signalling an ad click; only its type carries meaning.
 */
package com.bridato.banavideo.event;

public class AdClickEvent {
    public AdClickEvent() {
    }

}
