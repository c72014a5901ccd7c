package cn.com.britevel.ripplescloud.user.center.registerUser.vo;

import lombok.Data;

/**
 * A registered user; userType is a RegisterUserTypeEnum type.
 */
@Data
public class UserVo {

    private String id;

    private String account;

    private String userName;

    private String employeeId;

    private String email;

    private String mobile;

    private String tenantCode;

    private Integer userType;
}
