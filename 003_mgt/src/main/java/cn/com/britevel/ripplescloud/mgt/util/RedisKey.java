/*
 * Builds Redis key strings from a fixed prefix, one or two id values joined by colons, and the
 * :ALL suffix.
 */
package cn.com.britevel.ripplescloud.mgt.util;

import lombok.Data;

/**
 * 缓存key规则：缓存主实体名称:对应字段值:加入缓存的前后顺序(没有顺序写ALL)
 * 比如： USER_RESOURCES:821aa378cfab4b839a075d096f12330a:ALL（用户821aa378cfab4b839a075d096f12330a获得的配置的所有权限）
 */
@Data
public abstract class RedisKey {

    private final static String USER_RESOURCES = "USER_RESOURCES:";

    private final static String USER_POSTS = "USER_POSTS:";

    private final static String POST_MENUS = "POST_MENUS:";

    private final static String POST_ROLES = "POST_ROLES:";

    private final static String ALL = ":ALL";


    /**
     * The argument is placed between prefix and suffix, so "p1" yields "USER_RESOURCES:p1:ALL".
     */
    public static String getUserResources(String postId) {
        return USER_RESOURCES + postId + ALL;
    }

    /**
     * userId comes before tenantCode, so "u1" and "t1" yield "USER_POSTS:u1:t1:ALL"; swapping
     * arguments gives a different key.
     */
    public static String getUserPosts(String userId, String tenantCode) {
        return USER_POSTS + userId + ":" + tenantCode + ALL;
    }

    public static String getPostMenus(String postId) {
        return POST_MENUS + postId + ALL;
    }

    public static String getPostRoles(String postId) {
        return POST_ROLES + postId + ALL;

    }
}
