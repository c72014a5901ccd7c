package cn.com.britevel.ripplescloud.mgt.role.vo;

import java.util.List;

import lombok.Data;

/**
 * The menus and resources a role is granted in an application.
 */
@Data
public class RolePermissionVo {

    private String roleId;

    private String appId;

    private List<String> menuIds;

    private List<String> resourceIds;
}
