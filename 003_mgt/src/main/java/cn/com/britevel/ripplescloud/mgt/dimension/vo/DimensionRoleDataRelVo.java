package cn.com.britevel.ripplescloud.mgt.dimension.vo;

import lombok.Data;

/**
 * Data of a dimension granted to a post through a role.
 */
@Data
public class DimensionRoleDataRelVo {

    private String id;

    private String postId;

    private String roleId;

    private String dimensionCode;

    private String dataCode;

    private String dataName;
}
