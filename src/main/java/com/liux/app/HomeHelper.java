package com.liux.app;

/**
 * 首页的辅助对象，首页只保留了它的字段。
 */
public class HomeHelper {
}
