/*
 * Extends TreeNodeVo with a list of child nodes of the same type, so nodes nest to any depth.
 */
package cn.com.britevel.ripplescloud.mgt.tree.vo;

import java.util.ArrayList;
import java.util.List;

public class TreeNodeTreeVo extends TreeNodeVo {

    /**
     * Starts empty so addChild works at once; after setChildren, addChild appends to the given
     * list.
     */
    private List<TreeNodeTreeVo> children = new ArrayList<>();


    public List<TreeNodeTreeVo> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNodeTreeVo> children) {
        this.children = children;
    }

    public void addChild(TreeNodeTreeVo node) {
        children.add(node);
    }
}
