/*
 * Servlet filter that puts the request's tenant code, the configured application name and, when
 * present, the SkyWalking trace id into the logging MDC before passing the request down the chain,
 * so log lines written while the request is handled can carry them.
 */
package cn.com.britevel.ripplescloud.common.base.filter;

import brave.Tracer;

import cn.com.britevel.ripplescloud.common.base.context.RipplesContext;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.skywalking.apm.toolkit.trace.TraceContext;
import org.slf4j.MDC;
import org.springframework.web.filter.GenericFilterBean;

/**
 * log4j2 Filter
 */

public class Log4j2Filter extends GenericFilterBean {

    /**
     * Stays null when the filter is built with the one-argument constructor.
     */
    private String appName;

    private final Tracer tracer;

    public Log4j2Filter(Tracer tracer) {
        this.tracer = tracer;
    }

    public Log4j2Filter(Tracer tracer, String appName) {
        this.tracer = tracer;
        this.appName = appName;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The cast means the filter expects HTTP requests.
        MDC.put("tenantCode", RipplesContext.getUserTenantCode((HttpServletRequest) request));
        MDC.put("appName", appName);
        if (StringUtils.isNotBlank(TraceContext.traceId())) {
            MDC.put("X-B3-TraceId", TraceContext.traceId());
        }
        chain.doFilter(request, response);
    }
}
