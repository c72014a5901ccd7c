/*
 * Holds a pair of TreeNodeVo values, forwardNode and backNode, with Lombok accessors.
 */
package cn.com.britevel.ripplescloud.mgt.tree.vo;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class TreeNodeExchangeOrderVo {

    private TreeNodeVo forwardNode;

    private TreeNodeVo backNode;
}
