package cn.com.britevel.ripplescloud.mgt.post.vo;

import lombok.Data;

/**
 * A user holding a post.
 */
@Data
public class PostUserRelVo {

    private String id;

    private String postId;

    private String userId;
}
