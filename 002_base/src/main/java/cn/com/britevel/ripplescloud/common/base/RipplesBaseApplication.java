/*
 * Registers shared infrastructure beans for a service. These are web MVC setup, a global exception
 * handler, Redis caching with a per-service key prefix, a Redis template with plain-text keys, a
 * cache error handler that logs instead of failing, and MyBatis-Plus and application-context
 * helpers. It also registers two servlet filters fed by the Brave tracer, so an HttpTracing bean
 * must exist. Both property placeholders are resolved before any bean method runs.
 */
package cn.com.britevel.ripplescloud.common.base;

import brave.Tracer;
import brave.http.HttpTracing;

import cn.com.britevel.ripplescloud.common.base.config.MybatisPlusConfig;
import cn.com.britevel.ripplescloud.common.base.config.SilentCacheErrorHandler;
import cn.com.britevel.ripplescloud.common.base.filter.Log4j2Filter;
import cn.com.britevel.ripplescloud.common.base.filter.ZipkinFilter;
import cn.com.britevel.ripplescloud.common.base.util.StringUtils;
import cn.com.britevel.ripplescloud.common.base.web.ApplicationContextHolder;
import cn.com.britevel.ripplescloud.common.base.web.GlobalExceptionHandler;
import cn.com.britevel.ripplescloud.common.base.web.WebMvcConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.cache.annotation.CachingConfigurer;
import org.springframework.cache.annotation.CachingConfigurerSupport;
import org.springframework.cache.interceptor.CacheErrorHandler;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.cache.RedisCacheConfiguration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

public class RipplesBaseApplication {

  /**
   * The trailing colon makes the default an empty string, which the cache configuration treats as
   * unset.
   */
  @Value("${spring.cache.redis.key-prefix:}")
  private String keyPrefix;

  /**
   * This has no default, so startup fails if spring.application.name is missing. It is the
   * fallback cache key prefix and the service name handed to the logging filter.
   */
  @Value("${spring.application.name}")
  private String applicationName;

  @Bean
  WebMvcConfigurer configWebMvc() {
    return new WebMvcConfig();
  }

  @Bean
  GlobalExceptionHandler configExceptionHandler() {
    return new GlobalExceptionHandler();
  }

  @Bean
  RedisCacheConfiguration redisCacheConfiguration() {
    RedisCacheConfiguration config = RedisCacheConfiguration.defaultCacheConfig();
    // An explicit prefix wins; otherwise every cache key starts with the application name, so
    // services with different names keep separate keys in one Redis.
    if (StringUtils.isEmpty(keyPrefix)) {
      org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(RipplesBaseApplication.class);
      logger.warn("spring.cache.redis.key-prefix not set, default to spring.application.name");

      config = config.prefixKeysWith(applicationName);
    } else {
      config = config.prefixKeysWith(keyPrefix);
    }
    return config;
  }

  /**
   * Keys are kept as plain text, so that they can be found by pattern (e.g. "USER_POSTS:*").
   */
  @Bean
  RedisTemplate<Object, Object> redisTemplate(RedisConnectionFactory redisConnectionFactory) {
    RedisTemplate<Object, Object> template = new RedisTemplate<>();
    template.setConnectionFactory(redisConnectionFactory);
    // Only keys get the string serializer, so keys passed in must be strings; values and hash keys
    // keep the template's default serializer.
    template.setKeySerializer(new StringRedisSerializer());
    return template;
  }

  @Bean
  CacheErrorHandler cacheErrorHandler() {
    // It is its own bean so that the same instance can be injected into the caching configurer
    // below.
    return new SilentCacheErrorHandler();
  }

  /**
   * Caching takes its error handler from a CachingConfigurer only.
   */
  @Bean
  CachingConfigurer cachingConfigurer(CacheErrorHandler cacheErrorHandler) {
    // Only the error handler is overridden; the other hooks keep the superclass's null results,
    // leaving cache manager and key generator to Spring's defaults.
    return new CachingConfigurerSupport() {
      @Override
      public CacheErrorHandler errorHandler() {
        return cacheErrorHandler;
      }
    };
  }

  @Bean
  MybatisPlusConfig mybatisPlusConfig() {
    return new MybatisPlusConfig();
  }

  @Bean
  ApplicationContextHolder applicationContextHolder() {
    return new ApplicationContextHolder();
  }

  @Bean
  @Autowired
  public FilterRegistrationBean log4j2Filter(HttpTracing httpTracing) {
    Tracer tracer = httpTracing.tracing().tracer();
    FilterRegistrationBean registration = new FilterRegistrationBean();
    registration.setFilter(new Log4j2Filter(tracer, applicationName));
    // Lower order runs first, so this filter runs just before the Zipkin filter and ahead of
    // almost every other filter.
    registration.setOrder(Integer.MIN_VALUE + 6);
    return registration;
  }

  @Bean
  @Autowired
  public FilterRegistrationBean zipkinFilter(HttpTracing httpTracing) {
    Tracer tracer = httpTracing.tracing().tracer();
    FilterRegistrationBean registration = new FilterRegistrationBean();
    registration.setFilter(new ZipkinFilter(tracer));
    registration.setOrder(Integer.MIN_VALUE + 7);
    return registration;
  }
}
