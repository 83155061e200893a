/*
 * Plain data holder for one banner, with its title and link.
 */
package com.liux.app.json;

/**
 * 首页轮播图的一项。
 */
public class BannerInfo {
    public String title;
    public String image;
    public String type;
    public String url;
}
