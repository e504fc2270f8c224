package com.bridato.banavideo.video.utils;

/**
 * Kind of a link found in a video description (no kind is named by the code yet).
 */
public enum AutoLinkMode {
}
