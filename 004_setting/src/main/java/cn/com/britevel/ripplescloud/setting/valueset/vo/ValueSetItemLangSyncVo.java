/*
 * Holds one language-specific value of a value set item for syncing. It pairs a vsiId and a
 * langCode with their value, and its remaining members come from RipplesVersionEntity.
 */
package cn.com.britevel.ripplescloud.setting.valueset.vo;

import cn.com.britevel.ripplescloud.common.base.entity.RipplesVersionEntity;

/**
 * Unlike ValueSetItemLangVo, this class declares no id or version field of its own and relies on
 * RipplesVersionEntity for any such members.
 */
public class ValueSetItemLangSyncVo extends RipplesVersionEntity {

    //值集id
    private String vsiId;
    //语言类别编码
    private String langCode;
    //值集国际化值
    private String vsiValue;

    public String getVsiId() {
        return vsiId;
    }

    public void setVsiId(String vsiId) {
        this.vsiId = vsiId;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getVsiValue() {
        return vsiValue;
    }

    public void setVsiValue(String vsiValue) {
        this.vsiValue = vsiValue;
    }
}
