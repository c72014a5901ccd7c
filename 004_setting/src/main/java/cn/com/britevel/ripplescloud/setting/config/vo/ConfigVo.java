package cn.com.britevel.ripplescloud.setting.config.vo;

import lombok.Data;

/**
 * A configuration parameter, child of the one with parentCode.
 */
@Data
public class ConfigVo {

    private String id;

    private String confCode;

    private String confName;

    private String confValue;

    private String parentCode;
}
