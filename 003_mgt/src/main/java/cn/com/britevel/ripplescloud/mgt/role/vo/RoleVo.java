/*
 * Carries one role's fields as strings, scoped by product and tenant codes; Lombok @Data supplies
 * the accessors and equality.
 */
package cn.com.britevel.ripplescloud.mgt.role.vo;

import lombok.Data;

/**
 * A role.
 */
@Data
public class RoleVo {

    private String id;

    private String roleCode;

    private String roleName;

    private String roleType;

    private String roleDesc;

    private String productCode;

    private String tenantCode;
}
