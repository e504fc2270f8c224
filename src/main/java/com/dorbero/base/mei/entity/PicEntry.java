package com.dorbero.base.mei.entity;

/**
 * A picture to upload: its local path and, once uploaded, its URL.
 */
public class PicEntry {
    public String path;
    public String httpPath;
}
