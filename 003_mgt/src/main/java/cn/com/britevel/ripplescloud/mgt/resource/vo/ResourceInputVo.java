package cn.com.britevel.ripplescloud.mgt.resource.vo;

import lombok.Data;

/**
 * A resource to add or change, belonging to a menu.
 */
@Data
public class ResourceInputVo {

    private String id;

    private String name;

    private String code;

    private String type;

    private String menuId;
}
