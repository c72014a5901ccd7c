/*
 * A servlet filter that copies the trace id of the current Brave span onto the response header
 * X-B3-TraceId, then continues the chain.
 */
package cn.com.britevel.ripplescloud.common.base.filter;

import brave.Span;
import brave.Tracer;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.GenericFilterBean;

/**
 * Puts the current trace id on the response, as header X-B3-TraceId.
 */
public class ZipkinFilter extends GenericFilterBean {

    private final Tracer tracer;

    public ZipkinFilter(Tracer tracer) {
        this.tracer = tracer;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The header is set before the chain runs because headers can no longer be added once the
        // handler commits the response. With no active span, the header is left out.
        Span span = tracer.currentSpan();
        if (span != null) {
            ((HttpServletResponse) response).setHeader("X-B3-TraceId", span.context().traceIdString());
        }
        chain.doFilter(request, response);
    }
}
