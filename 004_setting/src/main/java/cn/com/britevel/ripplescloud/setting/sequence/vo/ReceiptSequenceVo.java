/*
 * Carries one receipt sequence definition as a mutable bean with a no-argument constructor and one
 * getter and setter per field, and no checks or derived values. tenantCode and productId are
 * declared after their accessors, which Java allows because field position does not affect access.
 * receiptSeqCode is the only field this class shares with ReceiptSequenceRuleVo, so any link
 * between a sequence and its segment rules has to go through that code.
 */
package cn.com.britevel.ripplescloud.setting.sequence.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class ReceiptSequenceVo {
    private String id;
    private String receiptSeqCode;
    private String receiptSeqName;
    private String receiptSeqDesc;
    private String applicableToBu;
    private String applicableToBuName;//所属OU
    /**
     * isAvailable and resetFrequency are free strings; no allowed values are enforced here, and
     * null is accepted.
     */
    private String isAvailable;
    private String resetFrequency;
    /**
     * Jackson formats createDate as yyyy-MM-dd HH:mm:ss, so a value carrying milliseconds loses
     * them once it is serialized.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
/**
 * appId and appName are separate strings with nothing here keeping the name in step with the id.
 */
private String appId;
    private String appName;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String tenantCode;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    private String productId;
    /**
     * The only constructor is public and takes no arguments, so Jackson or a caller must create an
     * empty instance first and then set each field.
     */
    public ReceiptSequenceVo(){}



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiptSeqCode() {
        return receiptSeqCode;
    }

    public void setReceiptSeqCode(String receiptSeqCode) {
        this.receiptSeqCode = receiptSeqCode;
    }

    public String getReceiptSeqName() {
        return receiptSeqName;
    }

    public void setReceiptSeqName(String receiptSeqName) {
        this.receiptSeqName = receiptSeqName;
    }

    public String getReceiptSeqDesc() {
        return receiptSeqDesc;
    }

    public void setReceiptSeqDesc(String receiptSeqDesc) {
        this.receiptSeqDesc = receiptSeqDesc;
    }

    public String getApplicableToBu() {
        return applicableToBu;
    }

    public void setApplicableToBu(String applicableToBu) {
        this.applicableToBu = applicableToBu;
    }

    public String getApplicableToBuName() {
        return applicableToBuName;
    }

    public void setApplicableToBuName(String applicableToBuName) {
        this.applicableToBuName = applicableToBuName;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getResetFrequency() {
        return resetFrequency;
    }

    public void setResetFrequency(String resetFrequency) {
        this.resetFrequency = resetFrequency;
    }

    /**
     * The stored Date object itself is returned, so a caller that mutates it also changes this
     * bean's value.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
