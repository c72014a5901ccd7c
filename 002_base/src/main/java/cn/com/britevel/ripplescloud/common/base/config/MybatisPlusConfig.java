package cn.com.britevel.ripplescloud.common.base.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import java.sql.Connection;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Signature;

/**
 * The pagination interceptor, which MyBatis-Plus picks up from the context as a bean. MyBatis reads
 * the intercepted method from the class itself, so it is named here as on PaginationInterceptor.
 */
@Intercepts({@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class})})
public class MybatisPlusConfig extends PaginationInterceptor {
}
