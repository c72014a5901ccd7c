/*
 * Query criteria for tree nodes; Lombok @Data generates accessors, and recursion starts false.
 */
package cn.com.britevel.ripplescloud.mgt.tree.vo;

import lombok.Data;

@Data
public class TreeNodeConditionVo {

    private String treeCode;

    private String nodeCode;

    private Boolean recursion = false;

    private String tenantCode;

    private String nodeName;

}
