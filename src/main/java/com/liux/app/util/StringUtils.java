package com.liux.app.util;

import com.liux.app.common.StringHelper;

/**
 * 与 StringHelper 相同。
 */
public class StringUtils extends StringHelper {
}
