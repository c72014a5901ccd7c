/*
 * Logs cache get, put, evict and clear failures as warnings and swallows them, so a cache outage
 * does not fail the cached method. Spring's cache interceptor treats a swallowed get failure as a
 * miss and runs the method.
 */
package cn.com.britevel.ripplescloud.common.base.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.Cache;
import org.springframework.cache.interceptor.CacheErrorHandler;

public class SilentCacheErrorHandler implements CacheErrorHandler {

  private static Logger logger = LoggerFactory.getLogger(SilentCacheErrorHandler.class);

  @Override
  public void handleCacheGetError(RuntimeException e, Cache cache, Object key) {
    if (logger.isWarnEnabled()) {
      // Only the cache name and the exception text are logged, with no key, value or stack trace.
      logger.warn("cannot get from cache " + cache.getName() + ", " + e);
    }
  }

  @Override
  public void handleCachePutError(RuntimeException e, Cache cache, Object key, Object value) {
    if (logger.isWarnEnabled()) {
      logger.warn("cannot put to cache " + cache.getName() + ", " + e);
    }
  }

  @Override
  public void handleCacheEvictError(RuntimeException e, Cache cache, Object key) {
    if (logger.isWarnEnabled()) {
      logger.warn("cannot evict from cache " + cache.getName() + ", " + e);
    }
  }

  @Override
  public void handleCacheClearError(RuntimeException e, Cache cache) {
    if (logger.isWarnEnabled()) {
      logger.warn("cannot clear cache " + cache.getName() + ", " + e);
    }
  }
}
