/*
 * Base entity that extends RipplesBaseEntity with two more persisted columns, a string attribute
 * context and a fastjson JSONObject attribute value, bound by MyBatis-Plus @TableField to
 * attribute_context and attribute_value, with plain getters and setters.
 */
package cn.com.britevel.ripplescloud.common.base.entity;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.annotation.TableField;

public class ExtensibleEntity extends RipplesBaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("attribute_context")
    private String attributeContext;

    @TableField("attribute_value")
    private JSONObject attributeValue;


    public String getAttributeContext() {
        return attributeContext;
    }

    public void setAttributeContext(String attributeContext) {
        this.attributeContext = attributeContext;
    }

    public JSONObject getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(JSONObject attributeValue) {
        this.attributeValue = attributeValue;
    }
}
