/*
 * Extends the employee job view with the tree nodes that sit above a department, so a caller gets
 * a position together with its parent path.
 */
package cn.com.britevel.ripplescloud.mgt.employee.vo;

import cn.com.britevel.ripplescloud.mgt.tree.vo.TreeNodeVo;

import java.util.List;

/**
 * @description: 部门节点
 */
public class DepartNodeVo extends EmployeeJobVo {

    /**
     * 父节点
     */
    private List<TreeNodeVo> parents;

    public List<TreeNodeVo> getParents() {
        return parents;
    }

    public void setParents(List<TreeNodeVo> parents) {
        this.parents = parents;
    }
}
