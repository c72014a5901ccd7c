/*
 * Global exception handler, ordered ahead of other advice, that turns every exception escaping a
 * controller into a JSON error response. Feign errors from downstream services keep their HTTP
 * status, and the code, message and traceId parsed from their message are copied through. All
 * other exceptions are wrapped into a ServiceException, and its error code is mapped to a status,
 * which defaults to 500. Each branch wraps the same three fields with JsonUtil.wrapSsdpResponse
 * and sets a RETURN_CODE header.
 */
package cn.com.britevel.ripplescloud.common.base.web;

import cn.com.britevel.ripplescloud.common.base.exception.ErrorCode;
import cn.com.britevel.ripplescloud.common.base.exception.Errors;
import cn.com.britevel.ripplescloud.common.base.exception.FeignServiceException;
import cn.com.britevel.ripplescloud.common.base.exception.ServiceException;
import cn.com.britevel.ripplescloud.common.base.util.JsonUtil;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestController;

@ControllerAdvice
@RestController
@Order(Ordered.HIGHEST_PRECEDENCE)
public class GlobalExceptionHandler {
    private static final Logger logger = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @ExceptionHandler(value = Exception.class)
    public ResponseEntity<Object> handleException(Exception e) {
        if (e instanceof FeignServiceException) {
            HttpStatus httpStatus = HttpStatus.valueOf(((FeignServiceException) e).getStatus());
            // The Feign exception message must be JSON. Fields it lacks come out as null in the
            // relayed object.
            JSONObject jsonObject = JSONObject.parseObject(e.getMessage());
            ObjectNode o = JsonUtil.createObject();
            o.put("code", jsonObject.getString("code"));
            o.put("message", jsonObject.getString("message"));
            o.put("traceId", jsonObject.getString("traceId"));
            return ResponseEntity.status(httpStatus)
                    .header("RETURN_CODE", "E1Z00" + httpStatus.value())
                    .body(JsonUtil.wrapSsdpResponse(o, httpStatus));
        }
        // From here on every exception is treated as a ServiceException, so the error code and
        // trace id are available even for unexpected runtime errors.
        ServiceException se = Errors.wrap(e);
        ErrorCode code = se.getCode();
        HttpStatus httpStatus = Errors.mapStatus(code);
        if (httpStatus == null) httpStatus = HttpStatus.INTERNAL_SERVER_ERROR;

        // Client errors are logged as warnings and server errors as errors. Any other mapped
        // status, for example 3xx, is not logged at all.
        if (httpStatus.is4xxClientError() && logger.isWarnEnabled()) {
            logger.warn(se.toString(), se);
        } else if (httpStatus.is5xxServerError() && logger.isErrorEnabled()) {
            logger.error(se.toString(), se);
        }

        ObjectNode o = JsonUtil.createObject();
        o.put("code", code.key());
        String m = code.message();
        Object[] args = se.getArgs();
        // The code's message is used as a String.format template only when args are present. For
        // example, "%s not found" with the args ["user"] becomes "user not found".
        if (args != null && args.length != 0) {
            m = String.format(m, args);
        }
        o.put("message", m);
        o.put("traceId", se.getTraceId());

        // The header value is E1Z00 followed by the numeric status, for example E1Z00404.
        return ResponseEntity.status(httpStatus)
                .header("RETURN_CODE", "E1Z00" + httpStatus.value())
                .body(JsonUtil.wrapSsdpResponse(o, httpStatus));
    }


}
