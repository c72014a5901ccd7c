package cn.com.britevel.ripplescloud.mgt.employee.vo;

import lombok.Data;

/**
 * The basic data of an employee.
 */
@Data
public class EmployeeBasicVo {

    private String id;

    private String employeeCode;

    private String employeeName;

    private String email;

    private String mobile;
}
