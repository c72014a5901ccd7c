package cn.com.britevel.ripplescloud.example;

import cn.com.britevel.ripplescloud.common.base.RipplesBaseApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * An example service on the base library that enables the Feign clients of 003-006.
 */
@SpringBootApplication(scanBasePackages = "cn.com.britevel.ripplescloud")
@EnableFeignClients(basePackages = "cn.com.britevel.ripplescloud")
public class ExampleApplication extends RipplesBaseApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
