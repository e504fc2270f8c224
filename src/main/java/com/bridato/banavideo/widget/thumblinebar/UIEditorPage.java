package com.bridato.banavideo.widget.thumblinebar;

/**
 * The editor page a thumbnail container belongs to.
 */
public enum UIEditorPage {
    COVER
}
