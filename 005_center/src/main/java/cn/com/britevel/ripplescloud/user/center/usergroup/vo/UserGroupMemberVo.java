/*
 * Pairs a group with a user and carries the user's account and name; Lombok generates the
 * accessors.
 */
package cn.com.britevel.ripplescloud.user.center.usergroup.vo;

import lombok.Data;

/**
 * A user in a group.
 */
@Data
public class UserGroupMemberVo {

    private String id;

    private String groupId;

    private String userId;

    private String account;

    private String userName;
}
