/*
 * Checks the user cache in Redis and needs a live Redis server. RipplesContext.setUser stores a
 * user under a key built from the user name, and a later read with a bearer token for that user
 * gives the user and its fields back. A second test checks that the /t/cached endpoint still
 * answers when its cached value cannot be written or read.
 */
package cn.com.britevel.ripplescloud.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.britevel.ripplescloud.common.base.context.RipplesContext;
import cn.com.britevel.ripplescloud.common.base.vo.UserBasicVo;
import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Needs the Redis server on localhost:6379.
 */
public class RedisTest extends ServiceTest {

    @Autowired
    private StringRedisTemplate redis;

    @Autowired
    private TestRestTemplate rest;

    @Test
    public void cachesUserOfBearerTokenInRedis() {
        UserBasicVo user = new UserBasicVo();
        user.setId("u001");
        user.setUserName("张三");
        user.setCurrentPostId("post1");
        user.setCurrentRoleIds(Arrays.asList("r1", "r2"));
        RipplesContext.setUser("zhangsan", user);
        assertTrue(redis.hasKey("user_data_zhangsan"));

        // The token is issued for zhangsan, so the getters below must resolve the user stored just
        // above under user_data_zhangsan.
        ThreadLocals.put("Authorization", "Bearer " + StubServers.userToken("portal", "portal-secret", "zhangsan"));
        assertEquals(user, RipplesContext.getUser());
        assertEquals("u001", RipplesContext.getUserId());
        assertEquals("张三", RipplesContext.getUserName());
        assertEquals("post1", RipplesContext.getCurrentPostId());
        assertEquals(Arrays.asList("r1", "r2"), RipplesContext.getCurrentRoleIds());
    }

    @Test
    public void answersWhenCacheCannotStoreOrReadValue() {
        assertEquals("a", rest.getForObject("/t/cached?key=a", JsonNode.class).get("key").asText());
        // Puts a value that cannot be deserialized under the cache key for b (the ripples:
        // prefix), so the call below has to answer despite a failing read.
        redis.opsForValue().set("ripples:b", "not a serialized value");
        assertEquals("b", rest.getForObject("/t/cached?key=b", JsonNode.class).get("key").asText());
    }
}
