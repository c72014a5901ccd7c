/*
 * Mirrors ValueSetItemVo field for field. It extends RipplesBaseEntity instead of RipplesBaseVo
 * and also declares an id. The matching names and types let name-based property copying move item
 * data between the two shapes. It has only getters and setters, with no logic.
 */
package cn.com.britevel.ripplescloud.setting.valueset.vo;

import cn.com.britevel.ripplescloud.common.base.entity.RipplesBaseEntity;

import java.util.Date;

/**
 * 功能描述：
 * 值集项VO
 */
public class ValueSetItemSyncVo extends RipplesBaseEntity {

    /**
     * Declared here, whereas ValueSetItemVo has no id field of its own.
     */
    private String id;

   	private String vsCode;

   	private String vsiKey;

   	/**
   	 * Stored as plain text; nothing here checks that it matches the vsiKey of another item under
   	 * the same vsCode.
   	 */
   	private String vsiParentKey;

   	/**
   	 * vsiStartDate and vsiEndDate are both nullable and never compared here, so an end date before
   	 * the start is accepted.
   	 */
   	private Date vsiStartDate;

   	private Date vsiEndDate;

   	/**
   	 * An Integer flag rather than a boolean, so it may be null or any number; no allowed values
   	 * are checked.
   	 */
   	private Integer enabled;

    private String vsiValue;

    private String owner;

    /**
     * Nullable Integer; nothing in this class orders items by it.
     */
    private Integer sort;

    /**
     * Named applicationId here and in ValueSetItemVo, but appId in the value set classes and in
     * the Feign client parameter, so copying by name between those types will not carry it across.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVsiValue() {
        return vsiValue;
    }

    public void setVsiValue(String vsiValue) {
        this.vsiValue = vsiValue;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
