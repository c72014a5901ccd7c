/*
 * Offers static helpers over the Spring bean named redisTemplate. Each call looks the template up
 * again through ApplicationContextHolder, then hands one value or key operation to it. Nothing is
 * cached here, so a call made while the holder has no context fails with a RuntimeException.
 */
package cn.com.britevel.ripplescloud.mgt.util;

import cn.com.britevel.ripplescloud.common.base.web.ApplicationContextHolder;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.context.ApplicationContext;
import org.springframework.data.redis.core.RedisTemplate;

public class RedisUtil {

    /**
     * 获取RedisTemplate
     *
     * @return
     */
    public static RedisTemplate getRedisTemplate() {

        ApplicationContext applicationContext = ApplicationContextHolder.getApplicationContext();
        // With no context held, control falls through to the exception below.
        if (applicationContext != null) {
            return applicationContext.getBean("redisTemplate", RedisTemplate.class);
        }

        throw new RuntimeException("获取redisTemplate失败！");
    }

    /**
     * set key/value
     *
     * @param key
     * @param value
     */
    public static void set(String key, String value) {
        getRedisTemplate().opsForValue().set(key, value);
    }

    /**
     * set key/value 并且同时设置过期时间
     *
     * @param key
     * @param value
     */
    public static void set(String key, String value, long times, TimeUnit unit) {
        // The value expires after times measured in unit, for example 30 and TimeUnit.MINUTES.
        getRedisTemplate().opsForValue().set(key, value, times, unit);
    }

    /**
     * get value
     *
     * @param key
     * @return
     */
    public static String get(String key) {
        // A missing key gives null; a stored value that is not a String makes the cast throw
        // ClassCastException.
        return (String) getRedisTemplate().opsForValue().get(key);
    }

    /**
     * 删除key
     *
     * @param key
     */
    public static void delete(String key) {
        getRedisTemplate().delete(key);
    }

    /**
     * 删除keys
     *
     * @param keys
     */
    public static void delete(Collection<String> keys) {
        // Removes all the given keys in a single call to the template.
        getRedisTemplate().delete(keys);
    }

    /**
     * 获取keys
     *
     * @param keyPattern 表达式
     * @return
     */
    public static Set<String> keys(String keyPattern) {
        // Takes a glob pattern; for example, "USER_POSTS:u1:*" matches every key that
        // RedisKey.getUserPosts builds for user u1.
        return getRedisTemplate().keys(keyPattern);
    }

    /**
     * 判断key是否存在
     *
     * @param key
     * @return
     */
    public static Boolean hasKey(String key) {
        return getRedisTemplate().hasKey(key);
    }

}
