package cn.com.britevel.ripplescloud.authproxy.config;

import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 认证服务器代理注册表
 *
 */
@Configuration
@ConfigurationProperties("oauth-proxy")
@Data
public class OAuthProxyConf {
	// 认证服务器地址
	public String serverUrl;

	// 要代理的客户端信息列表
	public List<String[]> clients;
  
}
