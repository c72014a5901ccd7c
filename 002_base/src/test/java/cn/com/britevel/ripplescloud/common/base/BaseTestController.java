/*
 * REST handlers under /t that exercise the base library. They cover caching a value that cannot be
 * serialized, sending a RabbitMQ message through a token post-processor, binding plain parameters
 * and whole objects, service and non-service errors, relaying an auth server call through Feign,
 * reading token claims, and choosing a method by API version. None of the parameters are
 * annotated, so binding is left to the resolvers registered by WebMvcConfig.
 */
package cn.com.britevel.ripplescloud.common.base;

import cn.com.britevel.ripplescloud.common.base.context.BaseContext;
import cn.com.britevel.ripplescloud.common.base.exception.CommonError;
import cn.com.britevel.ripplescloud.common.base.exception.Errors;
import cn.com.britevel.ripplescloud.common.base.mq.TokenMessagePostProcessor;
import cn.com.britevel.ripplescloud.common.base.version.ApiVersion;
import cn.com.britevel.ripplescloud.common.base.version.VersionCompatibility;
import cn.com.britevel.ripplescloud.common.base.vo.UserBasicVo;
import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import java.util.Arrays;
import java.util.List;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handlers of a service on the base library, bound by its DefaultArgumentResolver.
 */
@RestController
@RequestMapping("/t")
public class BaseTestController {

    private final BaseTestApplication.AuthClient authClient;

    private final RabbitTemplate rabbitTemplate;

    public BaseTestController(BaseTestApplication.AuthClient authClient, RabbitTemplate rabbitTemplate) {
        this.authClient = authClient;
        this.rabbitTemplate = rabbitTemplate;
    }

    /** A value that Redis cannot store: it is not Serializable. */
    public static class Plain {
        /**
         * A public final field with no getter.
         */
        public final String key;

        Plain(String key) {
            this.key = key;
        }
    }

    /**
     * The result is not Serializable, which lets a test see what happens when the cache cannot
     * store it.
     */
    @Cacheable("plain")
    @RequestMapping("/cached")
    public Plain cached(String key) {
        return new Plain(key);
    }

    @RequestMapping("/send")
    public void send(String queue) {
        // An empty exchange name means the default exchange, which routes by the queue name given
        // as routing key. DataSyncTest relies on this post-processor to deliver the caller's
        // Authorization value to the listener.
        rabbitTemplate.convertAndSend("", queue, "hello", new TokenMessagePostProcessor());
    }

    @RequestMapping("/bind")
    public List<Object> bind(String name, Integer age, List<Long> ids) {
        return Arrays.asList(name, age, ids);
    }

    @RequestMapping("/body")
    public UserBasicVo body(UserBasicVo whole) {
        return whole;
    }

    @RequestMapping("/error")
    public Object error(String field, Boolean ssdp) {
        // Puts SSDP in ThreadLocals before throwing, so the error handling of this request sees it
        // set.
        if (Boolean.TRUE.equals(ssdp)) {
            ThreadLocals.put("SSDP", true);
        }
        // A missing field gives a plain exception, which Errors.wrap would turn into
        // UNEXPECTED_ERROR.
        if (field == null) {
            throw new IllegalStateException("not a service error");
        }
        // EMPTY_VALUE maps to 400 in Errors.mapStatus, with field as its message argument.
        throw Errors.wrap(CommonError.EMPTY_VALUE, field);
    }

    @RequestMapping("/relay")
    public Object relay(String accessToken) {
        // An error answer from the auth server comes back as FeignServiceException through
        // FeignErrorDecoder, carrying its status and body.
        return authClient.getLongTokenKey(accessToken);
    }

    @RequestMapping("/identity")
    public List<String> identity() {
        // Called only for its effect; the result is dropped.
        BaseContext.getTokenClaims();
        return Arrays.asList(BaseContext.getUserCode(), BaseContext.getUserTenantCode(), BaseContext.getApplicationCode(),
                BaseContext.getProductCode(), BaseContext.getUserRepository());
    }

    @RequestMapping("/version")
    public List<Object> version() {
        // invoke resolves the name list to list or list$v2, whose @ApiVersion ranges are up to 1
        // and 2 to 3.
        return Arrays.asList(VersionCompatibility.invoke(this, "list"));
    }

    @ApiVersion(max = 1)
    public String list() {
        return "v1";
    }

    @ApiVersion(min = 2, max = 3)
    public String list$v2() {
        return "v2";
    }
}
