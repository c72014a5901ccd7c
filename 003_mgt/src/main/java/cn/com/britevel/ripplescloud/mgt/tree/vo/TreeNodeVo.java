package cn.com.britevel.ripplescloud.mgt.tree.vo;

import lombok.Data;

/**
 * A node of an org tree.
 */
@Data
public class TreeNodeVo {

    private String id;

    private String treeCode;

    private String nodeCode;

    private String nodeName;

    private String parentNodeCode;

    private String tenantCode;

    private Integer sort;
}
