/*
 * Extends UserVo with one employee department object; Lombok generates its getter and setter.
 */
package cn.com.britevel.ripplescloud.mgt.registuser.vo;

import cn.com.britevel.ripplescloud.mgt.employee.vo.EmpDepartVo;
import cn.com.britevel.ripplescloud.user.center.registerUser.vo.UserVo;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class UserEmpVo extends UserVo {
    private EmpDepartVo employee;
}
