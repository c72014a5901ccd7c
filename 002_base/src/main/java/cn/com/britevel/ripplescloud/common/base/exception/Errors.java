package cn.com.britevel.ripplescloud.common.base.exception;

import org.springframework.http.HttpStatus;

public class Errors {

    public static ServiceException wrap(ErrorCode code, Object... args) {
        return new ServiceException(code, args, null);
    }

    /**
     * A ServiceException is given back as it is; anything else becomes an UNEXPECTED_ERROR.
     */
    public static ServiceException wrap(Throwable e) {
        if (e instanceof ServiceException) {
            return (ServiceException) e;
        }
        return new ServiceException(CommonError.UNEXPECTED_ERROR, null, e);
    }

    /**
     * The HTTP status of a code, or null where it is a server error (500).
     */
    public static HttpStatus mapStatus(ErrorCode code) {
        if (code == CommonError.MISSING_VALUE || code == CommonError.EMPTY_VALUE
                || code == CommonError.API_LEVEL_NOT_SUPPORTED) {
            return HttpStatus.BAD_REQUEST;
        }
        if (code == CommonError.SESSION_TIMEOUT) {
            return HttpStatus.UNAUTHORIZED;
        }
        return null;
    }
}
