/*
 * Boots a minimal mgt service on the base application, without DataSource auto-configuration,
 * against a live Redis. It exercises RedisUtil's static set and get, pattern search, expiry, and
 * single and batch deletes on keys built by RedisKey. The user-posts keys for u1 and u2 under
 * tenant T001 both match USER_POSTS:*:T001:ALL.
 */
package cn.com.britevel.ripplescloud.mgt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.britevel.ripplescloud.common.base.RipplesBaseApplication;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Needs the Redis server on localhost:6379.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = RedisUtilTest.MgtService.class, properties = "spring.application.name=mgt-test")
public class RedisUtilTest {

    @SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
    static class MgtService extends RipplesBaseApplication {
    }

    @Test
    public void keepsFindsAndDeletesKeys() throws Exception {
        String posts1 = RedisKey.getUserPosts("u1", "T001");
        String posts2 = RedisKey.getUserPosts("u2", "T001");
        String menus = RedisKey.getPostMenus("post1");
        RedisUtil.set(posts1, "[\"post1\"]");
        RedisUtil.set(posts2, "[\"post2\"]");
        // The key gets a one-second lifetime; the 1.5-second sleep below outlasts it, so hasKey
        // turns false.
        RedisUtil.set(menus, "[\"m1\"]", 1, TimeUnit.SECONDS);
        assertEquals("[\"post1\"]", RedisUtil.get(posts1));
        assertEquals(new HashSet<>(Arrays.asList(posts1, posts2)), RedisUtil.keys("USER_POSTS:*:T001:ALL"));
        assertTrue(RedisUtil.hasKey(menus));
        Thread.sleep(1500);
        assertFalse(RedisUtil.hasKey(menus));

        RedisUtil.delete(posts1);
        assertFalse(RedisUtil.hasKey(posts1));
        RedisUtil.delete(Arrays.asList(posts2));
        // After both deletes the pattern finds nothing, provided no other T001 user-posts key
        // exists in this Redis.
        assertTrue(RedisUtil.keys("USER_POSTS:*:T001:ALL").isEmpty());
    }
}
