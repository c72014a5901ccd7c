package cn.com.britevel.ripplescloud.mgt.employee.vo;

import lombok.Data;

/**
 * A job an employee holds in a department.
 */
@Data
public class EmployeeJobVo {

    private String departmentId;

    private String departmentCode;

    private String departmentName;

    private String jobCode;

    private String jobName;
}
