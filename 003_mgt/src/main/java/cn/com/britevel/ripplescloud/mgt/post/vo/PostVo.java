package cn.com.britevel.ripplescloud.mgt.post.vo;

import lombok.Data;

/**
 * A post (position) in an org unit.
 */
@Data
public class PostVo {

    private String id;

    private String postCode;

    private String postName;

    private String orgUnitCode;

    private String tenantCode;
}
