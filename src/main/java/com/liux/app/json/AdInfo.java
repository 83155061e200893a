/*
 * Ad data as plain public fields: image, link type and link.
 */
package com.liux.app.json;

/**
 * 首页广告按钮的图片和链接。
 */
public class AdInfo {
    public String image;
    public String type;
    public String url;
}
