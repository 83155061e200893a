/*
 * Plain data holder for one article; all fields are public.
 */
package com.liux.app.json;

/**
 * 列表中的一篇文章；content 是文章页载入的内容。
 */
public class ArticleInfo {
    public int id;
    public String title;
    public String url;
    public String content;
}
