package cn.com.britevel.ripplescloud.user.center.usergroup.vo;

import lombok.Data;

/**
 * Condition of a group or group member page: the rows that match every field given.
 */
@Data
public class UserGroupConditionVo {

    private String groupId;

    private String groupCode;

    private String groupName;
}
