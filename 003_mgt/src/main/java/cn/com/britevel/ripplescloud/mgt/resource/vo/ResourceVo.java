package cn.com.britevel.ripplescloud.mgt.resource.vo;

import lombok.Data;

/**
 * <p>
 * 资源表
 * </p>
 */
@Data
public class ResourceVo{
    /**
     * 资源 ID
     */
    private String id;

    /**
     * 资源名称
     */
    private String name;

    /**
     * 资源编码
     */
    private String code;

    /**
     * 资源类型
     */
    private String type;

}
