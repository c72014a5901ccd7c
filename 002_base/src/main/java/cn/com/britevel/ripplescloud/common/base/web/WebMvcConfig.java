/*
 * Adds DefaultArgumentResolver to Spring MVC's resolvers. Also registers an interceptor that gives
 * each request a fresh ThreadLocals map holding the request, the response and the Authorization
 * header, and removes that map after completion.
 */
package cn.com.britevel.ripplescloud.common.base.web;

import cn.com.britevel.ripplescloud.common.base.constant.RipplesConstant;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Binds handler arguments through DefaultArgumentResolver, and keeps the current request, its
 * response and its Authorization header in ThreadLocals while the request is handled.
 */
public class WebMvcConfig implements WebMvcConfigurer {

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new DefaultArgumentResolver());
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new HandlerInterceptor() {
            @Override
            public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
                // Starting a new map for each request keeps values from an earlier request on the
                // same pooled thread from leaking in.
                ThreadLocals.init(new HashMap<>());
                ThreadLocals.put(HttpServletRequest.class, request);
                ThreadLocals.put(HttpServletResponse.class, response);
                // Stored under the header name so later code can read the caller's token without
                // the request; a missing header stores null.
                ThreadLocals.put(RipplesConstant.HEADER_TOKEN, request.getHeader(RipplesConstant.HEADER_TOKEN));
                return true;
            }

            @Override
            public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
                // Spring calls this after success or an exception once preHandle has returned
                // true, so the thread's map is dropped either way.
                ThreadLocals.clear();
            }
        });
    }
}
