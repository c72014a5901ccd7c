/*
 * Plain bean for one per-language value of a value set item, as returned in a list by
 * ValueSetApi.findValueSetItemLang. It links to the item through vsiId and declares its own id and
 * version instead of inheriting them.
 */
package cn.com.britevel.ripplescloud.setting.valueset.vo;

public class ValueSetItemLangVo {

    /**
     * This record's own identifier; it is a separate field from vsiId, which names the item.
     */
    private String id;

    private String vsiId;
    //语言类别编码
    private String langCode;
    //值集国际化值
    private String vsiValue;

    /**
     * Integer, so a record whose version was never set stays null rather than 0.
     */
    private Integer version;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
