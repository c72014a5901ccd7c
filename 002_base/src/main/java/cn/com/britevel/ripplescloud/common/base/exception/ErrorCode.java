package cn.com.britevel.ripplescloud.common.base.exception;

import cn.com.britevel.ripplescloud.common.base.i18n.MessageKey;

/**
 * 错误代码接口定义，所有模块错误代码枚举均实现该接口
 * 不同的模块在定义错误代码时，需在前面添加模块名前缀，例如：
 * <pre>
 * public enum MyModuleEC implements ErrorCode {
 *     MODULE_MY_BUSINESS_ERROR_1,
 *     MODULE_MY_BUSINESS_ERROR_2,
 *     ;
 * }
 * </pre>
 *
 */
public interface ErrorCode extends MessageKey {
}
