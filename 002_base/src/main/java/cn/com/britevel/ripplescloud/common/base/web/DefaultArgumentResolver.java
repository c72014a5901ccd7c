/*
 * Spring MVC argument resolver that fills controller parameters from the request parameters or
 * from a JSON body. A named query or form parameter wins. Otherwise the parsed body supplies the
 * value, either whole or as the field with the parameter's name. The raw value is then converted
 * by Jackson into the parameter's declared generic type, and the resolved JavaType is cached per
 * MethodParameter.
 */
package cn.com.britevel.ripplescloud.common.base.web;

import cn.com.britevel.ripplescloud.common.base.exception.Errors;
import cn.com.britevel.ripplescloud.common.base.util.JsonUtil;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class DefaultArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter methodParameter) {
        // Header and path variables are left to Spring's own resolvers. Every other parameter,
        // annotated or not, is claimed here.
        if (methodParameter.hasParameterAnnotation(RequestHeader.class) ||
                methodParameter.hasParameterAnnotation(PathVariable.class)) {
            return false;
        }
        return true;
    }

    private ObjectMapper objectMapper = JsonUtil.getObjectMapper();

    private Map<MethodParameter, JavaType> javaTypeCache = new ConcurrentHashMap<>();

    @Override
    public Object resolveArgument(MethodParameter methodParameter, ModelAndViewContainer modelAndViewContainer, NativeWebRequest nativeWebRequest, WebDataBinderFactory webDataBinderFactory) throws Exception {
        HttpServletRequest request = nativeWebRequest.getNativeRequest(HttpServletRequest.class);
        String name = methodParameter.getParameterName();
        // Query and form values arrive as strings and still go through the Jackson conversion
        // below, so "5" can become an Integer.
        Object value = request.getParameter(name);
        if (value == null) {
            // A request body reader can be consumed only once, so the parsed tree is fetched from
            // ThreadLocals under one fixed key rather than read again for each parameter.
            JsonNode params = ThreadLocals.get("JSON parameters", key -> {
                JsonNode json = null;
                // A body is parsed only when its content type contains json and its length is
                // positive. An unknown length of -1 or an empty body leaves params null, and the
                // argument resolves to null.
                if (request.getContentType() != null && request.getContentType().contains("json") && request.getContentLength() > 0) {
                    try {
                        Reader r = request.getReader();
                        json = objectMapper.readTree(r);
                    } catch (IOException e) {
                        throw Errors.wrap(e);
                    }
                }
                return json;
            });
            if (params != null) {
                // A single-parameter method receives the whole body. For example, with (String id,
                // Dto dto) and the body {"id":"7","dto":{...}}, id gets "7" and dto gets the
                // nested object. A missing field yields null.
                value = methodParameter.getMethod().getParameterCount() == 1 ? params : params.get(name);
            }
        }
        if (value != null) {
            // Types are cached by MethodParameter, so repeated calls to the same handler skip type
            // construction.
            JavaType javaType = javaTypeCache.computeIfAbsent(methodParameter, parameter -> objectMapper.getTypeFactory().constructType(methodParameter.getGenericParameterType()));
            value = objectMapper.convertValue(value, javaType);
        }
        return value;
    }
}
