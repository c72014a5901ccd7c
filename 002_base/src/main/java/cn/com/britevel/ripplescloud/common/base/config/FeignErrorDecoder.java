package cn.com.britevel.ripplescloud.common.base.config;

import cn.com.britevel.ripplescloud.common.base.exception.FeignServiceException;

import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.io.IOException;

import org.springframework.stereotype.Component;

/**
 * Turns an error answered by a service called through Feign into a FeignServiceException with
 * its status and body.
 */
@Component
public class FeignErrorDecoder implements ErrorDecoder {

    @Override
    public Exception decode(String methodKey, Response response) {
        try {
            String body = response.body() == null ? "" : Util.toString(response.body().asReader());
            return new FeignServiceException(response.status(), body);
        } catch (IOException e) {
            return e;
        }
    }
}
