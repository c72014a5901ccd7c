/*
 * Extends RipplesBaseVo with two extra bean properties: a string attributeContext and a fastjson
 * JSONObject attributeValue that can carry arbitrary key-value data. Neither property is
 * validated.
 */
package cn.com.britevel.ripplescloud.common.base.vo;

import com.alibaba.fastjson.JSONObject;

public class ExtensibleVo extends RipplesBaseVo {
    private String attributeContext;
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
