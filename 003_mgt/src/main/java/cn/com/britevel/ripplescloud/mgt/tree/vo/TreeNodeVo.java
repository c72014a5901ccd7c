package cn.com.britevel.ripplescloud.mgt.tree.vo;

/**
 * A node of an org tree.
 */
public class TreeNodeVo {
}
