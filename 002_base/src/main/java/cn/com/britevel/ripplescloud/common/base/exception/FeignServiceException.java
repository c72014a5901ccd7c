package cn.com.britevel.ripplescloud.common.base.exception;

import com.netflix.hystrix.exception.HystrixBadRequestException;

/**
 * An error answered by a service called through Feign: its status and its body. Hystrix hands it
 * on to the caller as it is, so GlobalExceptionHandler relays it.
 */
public class FeignServiceException extends HystrixBadRequestException {

    private static final long serialVersionUID = 1L;

    private final int status;

    public FeignServiceException(int status, String body) {
        super(body);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
