/*
 * Keeps the Spring context in a static field when Spring calls setApplicationContext. Lookups
 * return null until an instance has been set up as a bean.
 */
package cn.com.britevel.ripplescloud.common.base.web;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Gives static code the application context.
 */
public class ApplicationContextHolder implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
