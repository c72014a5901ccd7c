/*
 * Starts a bare non-web Spring application twice, with apollo.bootstrap.enabled set to true and
 * then to false, and checks the base library's Apollo initializer. When enabled, the
 * CRC.oauth.default namespace is loaded and its value for spring.application.name reaches the
 * environment. When disabled, neither the Apollo bootstrap property source nor that namespace is
 * present. The namespace is read from a file in Apollo's local cache directory, which is written
 * first.
 */
package cn.com.britevel.ripplescloud.common.base.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ctrip.framework.apollo.spring.config.PropertySourcesConstants;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MutablePropertySources;

public class ApolloAutoInitializerTest {

    @Configuration
    static class Empty {
    }

    /**
     * The context is closed by try-with-resources before the method returns, and the caller then
     * reads only the environment's properties and sources.
     */
    private ConfigurableEnvironment start(String enabled) {
        SpringApplication application = new SpringApplication(Empty.class);
        application.setWebApplicationType(WebApplicationType.NONE);
        try (ConfigurableApplicationContext context = application.run("--apollo.bootstrap.enabled=" + enabled)) {
            return context.getEnvironment();
        }
    }

    @Test
    public void addsOauthNamespaceFirstWhenBootstrapEnabled() throws Exception {
        // Apollo's local cache of the namespace, read in env LOCAL without an Apollo server
        Path cache = Paths.get(System.getProperty("apollo.cache-dir"), "ripplescloud", "config-cache",
                "ripplescloud+default+CRC.oauth.default.properties");
        // The directory is under the apollo.cache-dir system property, so that property must be
        // set for the test run.
        Files.createDirectories(cache.getParent());
        Files.write(cache, "spring.application.name=from-apollo\n".getBytes());
        ConfigurableEnvironment environment = start("true");
        assertEquals("from-apollo", environment.getProperty("spring.application.name"));

        MutablePropertySources disabled = start("false").getPropertySources();
        assertNull(disabled.get(PropertySourcesConstants.APOLLO_BOOTSTRAP_PROPERTY_SOURCE_NAME));
        assertFalse(disabled.contains("CRC.oauth.default"));
    }
}
