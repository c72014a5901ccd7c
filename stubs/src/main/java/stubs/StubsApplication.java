// Stand-ins for the servers this project calls, in one program.
package stubs;

import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.context.PropertyPlaceholderAutoConfiguration;
import org.springframework.boot.autoconfigure.http.HttpMessageConvertersAutoConfiguration;
import org.springframework.boot.autoconfigure.jackson.JacksonAutoConfiguration;
import org.springframework.boot.autoconfigure.web.servlet.DispatcherServletAutoConfiguration;
import org.springframework.boot.autoconfigure.web.servlet.ServletWebServerFactoryAutoConfiguration;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcAutoConfiguration;
import org.springframework.boot.autoconfigure.web.servlet.error.ErrorMvcAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-ins for the servers this project calls but does not hold, in one program: the OAuth auth
 * server (AuthServerStub), the xxl-job admin (XxlJobAdminStub), and small in-memory replacements
 * of ripplescloud-mgt-service, ripplescloud-setting-service, user-center-service and
 * RIPPLESCLOUD-FILE-SERVICE. It takes its settings from stubs.yml and only the web stack's
 * auto-configuration, so it runs the same beside the project's libraries.
 */
@Configuration
@ComponentScan
@ImportAutoConfiguration({PropertyPlaceholderAutoConfiguration.class, ServletWebServerFactoryAutoConfiguration.class,
        DispatcherServletAutoConfiguration.class, WebMvcAutoConfiguration.class, HttpMessageConvertersAutoConfiguration.class,
        JacksonAutoConfiguration.class, ErrorMvcAutoConfiguration.class})
public class StubsApplication {

    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(StubsApplication.class).properties("spring.config.name=stubs").run(args);
    }

    public static void main(String[] args) {
        start(args);
    }
}
