package cn.com.britevel.ripplescloud.common.base.util;

import cn.com.britevel.ripplescloud.common.base.exception.ErrorCode;
import cn.com.britevel.ripplescloud.common.base.exception.Errors;

/**
 * Checks that throw the given error code, with its message arguments, when they fail.
 */
public class Assert {

    public static void isNotBlank(String value, ErrorCode code, Object... args) {
        if (StringUtils.isBlank(value)) {
            throw Errors.wrap(code, args);
        }
    }

    public static void isNotNull(Object value, ErrorCode code, Object... args) {
        if (value == null) {
            throw Errors.wrap(code, args);
        }
    }
}
