package cn.com.britevel.ripplescloud.common.base.context;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ctrip.framework.apollo.spring.config.PropertySourcesConstants;

import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.CompositePropertySource;
import org.springframework.core.env.MutablePropertySources;

public class ApolloAutoInitializerTest {

    @Configuration
    static class Empty {
    }

    private MutablePropertySources start(String enabled) {
        SpringApplication application = new SpringApplication(Empty.class);
        application.setWebApplicationType(WebApplicationType.NONE);
        try (ConfigurableApplicationContext context = application.run("--apollo.bootstrap.enabled=" + enabled)) {
            return context.getEnvironment().getPropertySources();
        }
    }

    @Test
    public void addsOauthNamespaceFirstWhenBootstrapEnabled() {
        MutablePropertySources sources = start("true");
        CompositePropertySource composite = (CompositePropertySource) sources.get(PropertySourcesConstants.APOLLO_BOOTSTRAP_PROPERTY_SOURCE_NAME);
        assertSame(composite, sources.iterator().next());
        assertTrue(composite.getPropertySources().stream().anyMatch(source -> "CRC.oauth.default".equals(source.getName())));

        MutablePropertySources disabled = start("false");
        assertNull(disabled.get(PropertySourcesConstants.APOLLO_BOOTSTRAP_PROPERTY_SOURCE_NAME));
        assertFalse(disabled.contains("CRC.oauth.default"));
    }
}
