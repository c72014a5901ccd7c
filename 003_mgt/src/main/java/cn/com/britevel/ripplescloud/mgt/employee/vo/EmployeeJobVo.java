package cn.com.britevel.ripplescloud.mgt.employee.vo;

/**
 * A job an employee holds in a department.
 */
public class EmployeeJobVo {
}
