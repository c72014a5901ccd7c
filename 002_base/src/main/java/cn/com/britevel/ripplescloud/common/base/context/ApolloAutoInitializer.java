/*
 * Spring context initializer that, when apollo.bootstrap.enabled is true, adds one fixed Apollo
 * namespace to the Apollo bootstrap property sources and puts that composite source first in the
 * environment, so its keys take precedence over later sources. When the flag is off it only logs
 * and leaves the environment as it is.
 */
package cn.com.britevel.ripplescloud.common.base.context;

import com.ctrip.framework.apollo.Config;
import com.ctrip.framework.apollo.ConfigService;
import com.ctrip.framework.apollo.spring.config.ConfigPropertySourceFactory;
import com.ctrip.framework.apollo.spring.util.SpringInjector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.CompositePropertySource;
import org.springframework.core.env.ConfigurableEnvironment;

public class ApolloAutoInitializer
        implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    private static final Logger logger = LoggerFactory.getLogger(ApolloAutoInitializer.class);

    /**
     * The factory comes from Apollo's own injector, not from the Spring context, because
     * initializers run before the bean factory is built.
     */
    private final ConfigPropertySourceFactory configPropertySourceFactory = SpringInjector
            .getInstance(ConfigPropertySourceFactory.class);

    /**
     * parse and add property apollo namespace
     */
    @Override
    public void initialize(ConfigurableApplicationContext context) {
        ConfigurableEnvironment environment = context.getEnvironment();

        // The flag defaults to "false", and Boolean.valueOf accepts only "true" (any case), so a
        // missing or misspelled value disables the namespace.
        String enabled = environment.getProperty("apollo.bootstrap.enabled", "false");
        if (!Boolean.valueOf(enabled)) {
            logger.debug("=========Apollo bootstrap config is not enabled for context {}, see property: ${{}}",
                    context, "apollo.bootstrap.enabled");
            return;
        }
        logger.debug("==========Apollo bootstrap config is enabled for context {}", context);

        // add configPropertySources to bootstrap
        CompositePropertySource composite = (CompositePropertySource) environment.getPropertySources()
                .get("ApolloBootstrapPropertySources");

        // The composite named "ApolloBootstrapPropertySources" must already be registered in the
        // environment; this method adds to it and does not create it.
        String namespace = "CRC.oauth.default";
        Config config = ConfigService.getConfig(namespace);
        composite.addPropertySource(configPropertySourceFactory.getConfigPropertySource(namespace, config));

        // addFirst first removes any source with the same name, so this moves the composite to the
        // front rather than adding a second copy.
        environment.getPropertySources().addFirst(composite);
    }
}
