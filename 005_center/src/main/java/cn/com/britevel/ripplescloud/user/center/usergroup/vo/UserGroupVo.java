/*
 * Holds a group's id, code, name and description; Lombok @Data generates accessors and equality.
 */
package cn.com.britevel.ripplescloud.user.center.usergroup.vo;

import lombok.Data;

/**
 * A group of users.
 */
@Data
public class UserGroupVo {

    private String id;

    private String groupCode;

    private String groupName;

    private String groupDesc;
}
