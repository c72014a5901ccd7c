/*
 * Extends the employee basic view with the departments the employee serves in; each DepartNodeVo
 * carries its own list of parent nodes.
 */
package cn.com.britevel.ripplescloud.mgt.employee.vo;

import java.util.List;

/**
 * @description: 员工部门
 */
public class EmpDepartVo extends EmployeeBasicVo {

    /**
     * 员工任职部门
     */
    private List<DepartNodeVo> departments;

    public List<DepartNodeVo> getDepartments() {
        return departments;
    }

    public void setDepartments(List<DepartNodeVo> departments) {
        this.departments = departments;
    }
}
