package cn.com.britevel.ripplescloud.setting.config.vo;

/**
 * A configuration parameter.
 */
public class ConfigVo {
}
