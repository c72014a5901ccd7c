/*
 * Serializable so it can be cached in Redis; holds the user's id, user name, current post and
 * current role ids.
 */
package cn.com.britevel.ripplescloud.common.base.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The signed-in user as cached in Redis.
 */
@Data
public class UserBasicVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String userName;

    private String currentPostId;

    private List<String> currentRoleIds;
}
