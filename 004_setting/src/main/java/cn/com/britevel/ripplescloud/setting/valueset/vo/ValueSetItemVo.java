/*
 * Carries one value set item to callers. ValueSetApi returns it in plain lists by vsCode, or by
 * vsCode and parent key, in pages, and singly by id. ValueSetClient returns it in lists over HTTP.
 * It extends RipplesBaseVo and declares no id field itself, unlike ValueSetItemSyncVo, which
 * otherwise has the same fields. It has getters and setters only.
 */
package cn.com.britevel.ripplescloud.setting.valueset.vo;

import cn.com.britevel.ripplescloud.common.base.vo.RipplesBaseVo;

import java.util.Date;

/**
 * 功能描述：
 * 值集项VO
 */
public class ValueSetItemVo extends RipplesBaseVo {

   	/**
   	 * The value set code that findValueSetItemByVsCode and the Feign client's vsCode parameter
   	 * filter on.
   	 */
   	private String vsCode;

   	private String vsiKey;

   	/**
   	 * Plain text compared against parent keys by lookups such as
   	 * findValueSetItemByVsCodeAndParentKey; nothing here checks that another item actually has
   	 * this key.
   	 */
   	private String vsiParentKey;

   	/**
   	 * vsiStartDate and vsiEndDate may be null and are not checked against each other.
   	 */
   	private Date vsiStartDate;

   	private Date vsiEndDate;

   	/**
   	 * An Integer flag, so null and any number are accepted; no meaning is enforced here.
   	 */
   	private Integer enabled;

    private String vsiValue;

    private String owner;

    /**
     * Nullable Integer; any ordering of item lists by it happens outside this class.
     */
    private Integer sort;

    private String applicationId;


    private String tenantCode;//商户




    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getVsCode() {
        return vsCode;
    }

    public void setVsCode(String vsCode) {
        this.vsCode = vsCode;
    }

    public String getVsiKey() {
        return vsiKey;
    }

    public void setVsiKey(String vsiKey) {
        this.vsiKey = vsiKey;
    }

    public String getVsiParentKey() {
        return vsiParentKey;
    }

    public void setVsiParentKey(String vsiParentKey) {
        this.vsiParentKey = vsiParentKey;
    }

    public Date getVsiStartDate() {
        return vsiStartDate;
    }

    public void setVsiStartDate(Date vsiStartDate) {
        this.vsiStartDate = vsiStartDate;
    }

    public Date getVsiEndDate() {
        return vsiEndDate;
    }

    public void setVsiEndDate(Date vsiEndDate) {
        this.vsiEndDate = vsiEndDate;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getVsiValue() {
        return vsiValue;
    }

    public void setVsiValue(String vsiValue) {
        this.vsiValue = vsiValue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
