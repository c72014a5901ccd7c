/*
 * Extends the token helpers with Redis-backed user data. The user code taken from the token's
 * user_name claim is used as the key "user_data_" + code in the Spring bean "redisTemplate". The
 * getters read that stored UserBasicVo, and both templates are looked up by bean name on every
 * call.
 */
package cn.com.britevel.ripplescloud.common.base.context;

import cn.com.britevel.ripplescloud.common.base.constant.RipplesConstant;
import cn.com.britevel.ripplescloud.common.base.vo.UserBasicVo;
import cn.com.britevel.ripplescloud.common.base.web.ApplicationContextHolder;

import java.util.Collections;
import java.util.List;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.data.redis.core.RedisTemplate;

public class RipplesContext extends BaseContext {


    private static RedisTemplate getRedisTemplate(){
        return ApplicationContextHolder.getApplicationContext().getBean("redisTemplate", RedisTemplate.class);
    }

    public static RabbitTemplate getRabbitTemplate(){
        return ApplicationContextHolder.getApplicationContext().getBean("rabbitTemplate", RabbitTemplate.class);
    }

    /**
     * With no user code it returns an empty UserBasicVo. When the Redis key is missing it returns
     * null. Example: user code "U001" reads key "user_data_U001".
     */
    public static UserBasicVo getUser() {
        String userCode = getUserCode();
        UserBasicVo userVo = new UserBasicVo();
        if (userCode != null && !userCode.isEmpty()) {
            userVo = (UserBasicVo) getRedisTemplate().opsForValue().get(RipplesConstant.USER_DATA_REDIS_PREFIX + userCode);
        }
        return userVo;
    }

    public static void setUser(String userCode, UserBasicVo user) {
        // Writes under the same key that getUser reads, so the two must be given the same user
        // code.
        getRedisTemplate().opsForValue().set(RipplesConstant.USER_DATA_REDIS_PREFIX + userCode, user);
    }

    public static String getUserId() {
        UserBasicVo userVo = getUser();
        // The result is null only when Redis had no entry; an empty VO gives its own unset field
        // instead.
        if (userVo != null) {
            return userVo.getId();
        }
        return null;
    }

    public static String getUserName() {
        UserBasicVo userVo = getUser();
        if (userVo != null) {
            return userVo.getUserName();
        }
        return null;
    }

    public static String getCurrentPostId(){
        UserBasicVo userVo = getUser();
        if (userVo != null) {
            return userVo.getCurrentPostId();
        }
        return null;
    }

    public static List<String> getCurrentRoleIds(){
        UserBasicVo userVo = getUser();
        if (userVo != null) {
            return userVo.getCurrentRoleIds();
        }
        // Collections.EMPTY_LIST cannot be modified, so callers must not add to it.
        return Collections.EMPTY_LIST;
    }

}
