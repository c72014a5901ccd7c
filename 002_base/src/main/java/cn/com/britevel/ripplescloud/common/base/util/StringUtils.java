package cn.com.britevel.ripplescloud.common.base.util;

/**
 * String helpers, with the semantics of commons-lang3's StringUtils.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
