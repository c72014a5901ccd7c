package cn.com.britevel.ripplescloud.common.base.exception;

/**
 * Error codes of the base library.
 */
public enum CommonError implements ErrorCode {
    /**
     * 缺少必要的值
     */
    MISSING_VALUE,

    /**
     * 值为空
     */
    EMPTY_VALUE,

    /**
     * 会话超时
     */
    SESSION_TIMEOUT,

    /**
     * 客户端API版本不被支持
     */
    API_LEVEL_NOT_SUPPORTED,

    /**
     * 未预期的错误
     */
    UNEXPECTED_ERROR
}
