/*
 * Produces the fallback used when a user client call fails: it logs the cause and returns the one
 * injected fallback instance for every failure.
 */
package cn.com.britevel.ripplescloud.user.center.registerUser.client;

import feign.hystrix.FallbackFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

/**
 * <p>
 *  用户服务熔断器工厂
 * </p>
 *
 */
@Component
public class UserProxyClientFallbackFactory  implements FallbackFactory<UserProxyClientFallback>{
    private static final Logger logger = LogManager.getLogger();

    private UserProxyClientFallback userProxyClientFallback;

    public UserProxyClientFallbackFactory(UserProxyClientFallback userProxyClientFallback){
        this.userProxyClientFallback=userProxyClientFallback;
    }

    @Override
    public UserProxyClientFallback create(Throwable throwable) {
        // The stack trace array fills the second placeholder rather than being passed as the
        // exception argument.
        logger.error("UserProxyClient hystrix CircuitBreaker: message:{}, stacktrace:{}", throwable.getMessage(), throwable.getStackTrace());
        return userProxyClientFallback;
    }
}
