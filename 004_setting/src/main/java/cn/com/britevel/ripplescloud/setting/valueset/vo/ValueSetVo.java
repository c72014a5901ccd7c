/*
 * Value set record exchanged through ValueSetApi. findValueSetPage takes a PageRequest of it and
 * returns a PageResponse of it, and getValueSet returns a single one by vsCode. Besides the stored
 * fields it carries orgName and vsParentName, which ValueSetSyncVo lacks. Its three-argument
 * constructor fills only the tenant, product and app fields, which is enough to start a request
 * object scoped to one tenant, product and app.
 */
package cn.com.britevel.ripplescloud.setting.valueset.vo;

import cn.com.britevel.ripplescloud.common.base.vo.RipplesBaseVo;

/**
 * 功能描述：
 * 值集vo
 */
public class ValueSetVo extends RipplesBaseVo {


    /**
     * The identifier is named vsId here, whereas ValueSetSyncVo names it id, so copying by
     * property name does not match them.
     */
    private String vsId;
   	private String vsCode;

   	private String vsName;

   	/**
   	 * vsType and vsValueSource are raw Integer codes that may be null; nothing here checks them.
   	 */
   	private Integer vsType;

   	private Integer vsValueSource;

   	private String vsOrgId;

   	private Integer enabled;

   	private String vsParentCode;

   	private String vsDescribe;

   	/**
   	 * orgName goes with vsOrgId, but nothing in this class fills or keeps the two in step.
   	 */
   	private String orgName;

    /**
     * A nullable Integer flag with no allowed values enforced here.
     */
    private Integer publicFlag;

    private String productCode;

    private String appId;

   	/**
   	 * tenantId is the field the three-argument constructor fills first.
   	 */
   	private String tenantId;

   	/**
   	 * vsInvokeUrl, vsCodeProp and vsNameProp are plain strings; this class never calls the URL or
   	 * reads the named properties.
   	 */
   	private String vsInvokeUrl;

   	private String vsCodeProp;

   	private String vsNameProp;

   	/**
   	 * Like orgName, this has no counterpart in ValueSetSyncVo, so it is lost when data is copied
   	 * into that type by name.
   	 */
   	private String vsParentName;

   	//构造函数
   	public ValueSetVo() {}
    /**
     * Sets only tenantId, productCode and appId through their setters and leaves every other field
     * null. The arguments run tenant, product, app, while the calls inside run in the opposite
     * order. The result is the same either way: new ValueSetVo("t1", "p1", "a1") gives tenantId
     * t1, productCode p1 and appId a1.
     */
    public ValueSetVo(String tenantId, String productCode, String appId) {
        this.setAppId(appId);
        this.setProductCode(productCode);
        this.setTenantId(tenantId);
    }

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

    public String getVsId() {
        return vsId;
    }

    public void setVsId(String vsId) {
        this.vsId = vsId;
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getVsParentName() {
        return vsParentName;
    }

    public void setVsParentName(String vsParentName) {
        this.vsParentName = vsParentName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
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
