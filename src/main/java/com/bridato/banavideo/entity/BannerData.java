package com.bridato.banavideo.entity;

/**
 * One banner page: the picture URL.
 */
public class BannerData {
    public String url;

    public BannerData() {
    }
}
