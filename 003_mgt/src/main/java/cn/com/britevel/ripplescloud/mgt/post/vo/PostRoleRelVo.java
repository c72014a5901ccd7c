package cn.com.britevel.ripplescloud.mgt.post.vo;

import lombok.Data;

/**
 * A role granted to a post.
 */
@Data
public class PostRoleRelVo {

    private String id;

    private String postId;

    private String roleId;
}
