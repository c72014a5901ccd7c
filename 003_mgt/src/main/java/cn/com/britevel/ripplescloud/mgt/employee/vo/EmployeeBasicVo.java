package cn.com.britevel.ripplescloud.mgt.employee.vo;

/**
 * The basic data of an employee.
 */
public class EmployeeBasicVo {
}
