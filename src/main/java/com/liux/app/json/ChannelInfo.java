/*
 * Plain data holder for one channel; all fields are public.
 */
package com.liux.app.json;

/**
 * 频道：列表的网址和名称。
 */
public class ChannelInfo {
    public int id;
    public String name;
    public String title;
    public String url;
}
