/*
 * Holds one language as id, code and description strings. The Swagger descriptions sit on the
 * getters, so the API docs take each property from its getter.
 */
package cn.com.britevel.ripplescloud.mgt.lang.vo;

import io.swagger.annotations.ApiModelProperty;

public class LangVo {
    private String id;
    private String langCode;
    private String langDesc;

    @ApiModelProperty("主键")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @ApiModelProperty("语言编码")
    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    @ApiModelProperty("语言描述")
    public String getLangDesc() {
        return langDesc;
    }

    public void setLangDesc(String langDesc) {
        this.langDesc = langDesc;
    }
}
