/*
 * Holds a value set's stored fields for syncing. It extends RipplesBaseEntity and declares its
 * identifier as id, whereas ValueSetVo calls it vsId. It lacks the orgName and vsParentName fields
 * that ValueSetVo adds. It has getters and setters only, with no validation, so every field may be
 * null.
 */
package cn.com.britevel.ripplescloud.setting.valueset.vo;

import cn.com.britevel.ripplescloud.common.base.entity.RipplesBaseEntity;

/**
 * 功能描述：
 * 值集vo
 */
public class ValueSetSyncVo extends RipplesBaseEntity {

   	/**
   	 * Named id here but vsId in ValueSetVo, so name-based property copying between the two skips
   	 * the identifier unless it is mapped by hand.
   	 */
   	private String id;

   	private String vsCode;

   	private String vsName;

   	/**
   	 * vsType and vsValueSource are raw Integer codes; no constants, ranges or checks are defined
   	 * for them here.
   	 */
   	private Integer vsType;

   	private Integer vsValueSource;

   	/**
   	 * Stored as a bare identifier; the matching orgName exists only in ValueSetVo.
   	 */
   	private String vsOrgId;

   	/**
   	 * An Integer flag that may be null; nothing here restricts it to particular values.
   	 */
   	private Integer enabled;

   	/**
   	 * Holds another value set's code as plain text; no reference object is kept and no existence
   	 * check is made.
   	 */
   	private String vsParentCode;

   	private String vsDescribe;

   	/**
   	 * Named tenantId here and in ValueSetVo, while the item VOs and ReceiptSequenceVo use
   	 * tenantCode, so name-based copying across those types will not transfer it.
   	 */
   	private String tenantId;

    /**
     * publicFlag is a nullable Integer with no allowed values enforced here.
     */
    private Integer publicFlag;

    private String productCode;

    /**
     * appId here, but applicationId in the item VOs.
     */
    private String appId;

   	/**
   	 * vsInvokeUrl, vsCodeProp and vsNameProp are stored as plain strings only; this class neither
   	 * calls the URL nor reads the named properties.
   	 */
   	private String vsInvokeUrl;

   	private String vsCodeProp;

   	private String vsNameProp;


    public Integer getPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(Integer publicFlag) {
        this.publicFlag = publicFlag;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVsCode() {
        return vsCode;
    }

    public void setVsCode(String vsCode) {
        this.vsCode = vsCode;
    }

    public String getVsName() {
        return vsName;
    }

    public void setVsName(String vsName) {
        this.vsName = vsName;
    }

    public Integer getVsType() {
        return vsType;
    }

    public void setVsType(Integer vsType) {
        this.vsType = vsType;
    }

    public Integer getVsValueSource() {
        return vsValueSource;
    }

    public void setVsValueSource(Integer vsValueSource) {
        this.vsValueSource = vsValueSource;
    }

    public String getVsOrgId() {
        return vsOrgId;
    }

    public void setVsOrgId(String vsOrgId) {
        this.vsOrgId = vsOrgId;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getVsParentCode() {
        return vsParentCode;
    }

    public void setVsParentCode(String vsParentCode) {
        this.vsParentCode = vsParentCode;
    }

    public String getVsDescribe() {
        return vsDescribe;
    }

    public void setVsDescribe(String vsDescribe) {
        this.vsDescribe = vsDescribe;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVsInvokeUrl() {
        return vsInvokeUrl;
    }

    public void setVsInvokeUrl(String vsInvokeUrl) {
        this.vsInvokeUrl = vsInvokeUrl;
    }

    public String getVsCodeProp() {
        return vsCodeProp;
    }

    public void setVsCodeProp(String vsCodeProp) {
        this.vsCodeProp = vsCodeProp;
    }

    public String getVsNameProp() {
        return vsNameProp;
    }

    public void setVsNameProp(String vsNameProp) {
        this.vsNameProp = vsNameProp;
    }
}
