package cn.com.britevel.ripplescloud.mgt.application.vo;

import lombok.Data;

/**
 * Condition of an application page: the rows that match every field given.
 */
@Data
public class ApplicationConditionVo {

    private String tenantCode;

    private String productCode;

    private String applicationName;
}
