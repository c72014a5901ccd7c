package cn.com.britevel.ripplescloud.mgt.enums;

import cn.com.britevel.ripplescloud.common.base.exception.ErrorCode;

/**
 * The constants carry no fields, so they are told apart only by name and ordinal. Renaming or
 * reordering them changes what stored values mean.
 */
public enum MgtError implements ErrorCode {
    /**
     * 维度对应的数据源不唯一
     */
    DIMENSION_DATA_SOURCE_NOT_UNIQUE,

    /**
     * 角色不存在
     */
    ROLE_NOT_EXIST,

    /**
     * 角色类型不存在
     */
    ROLE_TYPE_NOT_FOUND,

    /**
     * 导入数据时类型不对
     */
    IMPORT_TYPE_ERROR,
    /**
     * id 是否存在
     */
    ID_IS_EXIST,

    /**
     * 代码是否存在
     */
    CODE_IS_EXIST,

    /**
     * 岗位不存在
     */
    POST_NOT_EXIST,
    /**
     * resource 是否存在
     */
    RESOURCE_IS_EXIST,
    /**
     * ui_resource 是否存在
     */
    UI_RESOURCE_EXIST,

    /**
     * user_name 是否存在
     */
    USER_IS_EXIST,

    /**
     * 该租户不能订购该产品
     */
    TENANT_NOT_PRODUCT,

    ID_NOT_PERMISS_RESOURCES;
}
