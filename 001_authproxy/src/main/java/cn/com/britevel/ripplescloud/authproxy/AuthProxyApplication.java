/*
 * Starts the auth proxy as a Spring Boot application, scanning components from this package
 * downward.
 */
package cn.com.britevel.ripplescloud.authproxy;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 认证代理服务
 */
@SpringBootApplication
public class AuthProxyApplication {

    public static void main(String[] args) {
        SpringApplication.run(AuthProxyApplication.class, args);
    }
}
