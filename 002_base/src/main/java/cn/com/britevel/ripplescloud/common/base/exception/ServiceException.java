package cn.com.britevel.ripplescloud.common.base.exception;

import org.slf4j.MDC;

/**
 * A failure with an error code and the arguments of its message. It keeps the trace id of the
 * request it happened in, which Sleuth puts in the MDC.
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final ErrorCode code;

    private final Object[] args;

    private final String traceId = MDC.get("X-B3-TraceId");

    public ServiceException(ErrorCode code, Object[] args, Throwable cause) {
        super(code.key(), cause);
        this.code = code;
        this.args = args;
    }

    public ErrorCode getCode() {
        return code;
    }

    public Object[] getArgs() {
        return args;
    }

    public String getTraceId() {
        return traceId;
    }
}
