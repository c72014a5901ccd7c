package cn.com.britevel.ripplescloud.mgt.application.vo;

import lombok.Data;

/**
 * A product a tenant has ordered.
 */
@Data
public class ProductVo {

    private String id;

    private String productCode;

    private String productName;
}
