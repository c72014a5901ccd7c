/*
 * String constants shared across the base module: the language codes and their zh-CN default,
 * Redis key prefixes, the request header names and the bearer prefix that BaseContext and
 * RipplesContext use.
 */
package cn.com.britevel.ripplescloud.common.base.constant;

public interface RipplesConstant {
    String LANG_DEFAULT = "zh-CN";
    String LANG_ZH_CN = "zh-CN";
    String LANG_EN_US = "en-US";

    String LOGIN_USER_REDIS_PRE = "CRC_LOGIN_USER_PRE_";

    String SYSTEM_USER_LOCALE = "systemUserLocale";
    String COMMON_AJAX_SUCCESS = "success";
    String COMMON_AJAX_ERROR = "error";

    String USER_ROLE_REDIS_PREFIX = "user_role_";
    String ROLE_RESOURCE_REDIS_PREFIX = "role_resource_";
    String USER_DATA_REDIS_PREFIX = "user_data_";

    String HEADER_ROLEID = "RoleId";
    String HEADER_LANGCODE = "LangCode";
    String HEADER_APPLICATION_TOKEN = "app-token";
    String HEADER_TOKEN = "Authorization";

    /**
     * BaseContext keeps only the text after this prefix in the Authorization header, so "Bearer
     * abc.def.ghi" yields "abc.def.ghi".
     */
    String TOKEN_SPLIT = "Bearer ";
    String SIGN_KEY = "<jwt-sign-key>";
}
