/*
 * Field-free marker event asking for the home list to refresh; only its type carries meaning.
 */
package com.bridato.banavideo.event;

public class RefreshHomeListEvent {
    public RefreshHomeListEvent() {
        
    }
}
