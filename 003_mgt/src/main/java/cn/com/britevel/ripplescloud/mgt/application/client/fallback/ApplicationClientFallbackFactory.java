/*
 * Connects Feign's Hystrix fallback mechanism to the ApplicationClientFallback bean. On each
 * failure it logs the cause and hands back the same injected instance, so failures share one
 * fallback object.
 */
package cn.com.britevel.ripplescloud.mgt.application.client.fallback;

import feign.hystrix.FallbackFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class ApplicationClientFallbackFactory implements FallbackFactory<ApplicationClientFallback> {

    private static final Logger logger = LogManager.getLogger();
    /**
     * Set once by the constructor and returned by every create call.
     */
    private ApplicationClientFallback applicationClientFallback;

    public ApplicationClientFallbackFactory(ApplicationClientFallback applicationClientFallback) {
        this.applicationClientFallback = applicationClientFallback;
    }


    @Override
    public ApplicationClientFallback create(Throwable throwable) {
        // Logs the message and stack trace at error level; the throwable is not passed on, so the
        // fallback result cannot vary by cause.
        logger.error("ApplicationClient hystrix CircuitBreaker: message:{}, stacktrace:{}", throwable.getMessage(), throwable.getStackTrace());
        return this.applicationClientFallback;
    }
}
