package cn.com.britevel.ripplescloud.common.base.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

/**
 * The pagination interceptor, which MyBatis-Plus picks up from the context as a bean.
 */
public class MybatisPlusConfig extends PaginationInterceptor {
}
