package cn.com.britevel.ripplescloud.mgt.tenant.vo;

import lombok.Data;

/**
 * A tenant; as a condition, the tenants that match every field given.
 */
@Data
public class TenantVo {

    private String id;

    private String tenantCode;

    private String tenantName;
}
