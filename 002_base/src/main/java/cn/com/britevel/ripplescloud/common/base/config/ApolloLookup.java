/*
 * Log4j2 lookup plugin registered under the prefix apollo, so a log configuration value such as
 * ${apollo:some.key} is read from Apollo.
 */
package cn.com.britevel.ripplescloud.common.base.config;

import com.ctrip.framework.apollo.ConfigService;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.lookup.AbstractLookup;

/**
 * <h1>使用config中的apollo的config配置</h1>
 *
 * @see org.apache.logging.log4j.core.LogEvent
 */
@Plugin(name = "apollo", category = "Lookup")
public class ApolloLookup extends AbstractLookup {

  @Override
  public String lookup(LogEvent event, String key) {
    // Reads the fixed Apollo namespace named here; a missing key yields an empty string.
    return ConfigService.getConfig("CRC.log4j2.default").getProperty(key, "");
  }
}
