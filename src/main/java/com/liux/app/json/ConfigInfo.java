/*
 * Plain data holder for the home config strings, one public field for each.
 */
package com.liux.app.json;

/**
 * 首页配置。
 */
public class ConfigInfo {
    public String pages;
    public String bgcolors;
    public String indeximgsize;
    public String listimgsize;
    public String search_url;
    public String family_title;
    public String family;
}
