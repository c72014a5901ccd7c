/*
 * Holds one tenant's application record as plain string fields; Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package cn.com.britevel.ripplescloud.mgt.application.vo;

import lombok.Data;

/**
 * An application (OAuth client) of a tenant.
 */
@Data
public class ApplicationVo {

    private String id;

    private String clientId;

    private String applicationName;

    private String productCode;

    private String tenantCode;

    private String domainName;

    private String userRepository;
}
