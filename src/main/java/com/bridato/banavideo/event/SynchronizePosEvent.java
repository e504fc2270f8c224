/*
 * Serializable event carrying a position and a tag; the constructor takes the tag first, the
 * reverse of the field order.
 */
package com.bridato.banavideo.event;

import java.io.Serializable;

public class SynchronizePosEvent implements Serializable {

    public int pos;
    public String tag;

    public SynchronizePosEvent(String tag, int pos) {
        this.pos = pos;
        this.tag = tag;
    }
}
