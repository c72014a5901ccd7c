/*
 * Carries one segment rule of a receipt sequence as a mutable bean: a no-argument constructor plus
 * one getter and setter per field, with no checks, defaults or derived values. The class itself
 * never sorts, groups or validates segments. Grouping rules by receiptSeqCode and putting them in
 * order by ruleSegmentOrder are left entirely to whatever code fills and reads these objects.
 */
package cn.com.britevel.ripplescloud.setting.sequence.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class ReceiptSequenceRuleVo {
    private String id;
    private String receiptSeqCode;
    /**
     * Integer rather than int, so an order that was never set stays null instead of silently
     * becoming 0; seqLength, seqIncrement and seqStartValue below behave the same way.
     */
    private Integer ruleSegmentOrder;
    private String ruleSegmentField;
    private String ruleSegmentFieldValue;
    /**
     * Held as raw text; nothing here checks that it is a usable date format.
     */
    private String datePattern;
    private Integer seqLength;
    private Integer seqIncrement;
    private Integer seqStartValue;
    /**
     * Jackson writes and reads createDate as text in the pattern yyyy-MM-dd HH:mm:ss, a 24-hour
     * clock to whole seconds, so milliseconds are dropped on output.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    /**
     * Needed so Jackson and similar reflective mappers can create an empty instance and then fill
     * it through the setters.
     */
    public ReceiptSequenceRuleVo(){}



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

    public Integer getRuleSegmentOrder() {
        return ruleSegmentOrder;
    }

    public void setRuleSegmentOrder(Integer ruleSegmentOrder) {
        this.ruleSegmentOrder = ruleSegmentOrder;
    }

    public String getRuleSegmentField() {
        return ruleSegmentField;
    }

    public void setRuleSegmentField(String ruleSegmentField) {
        this.ruleSegmentField = ruleSegmentField;
    }

    public String getRuleSegmentFieldValue() {
        return ruleSegmentFieldValue;
    }

    public void setRuleSegmentFieldValue(String ruleSegmentFieldValue) {
        this.ruleSegmentFieldValue = ruleSegmentFieldValue;
    }

    public String getDatePattern() {
        return datePattern;
    }

    public void setDatePattern(String datePattern) {
        this.datePattern = datePattern;
    }

    public Integer getSeqLength() {
        return seqLength;
    }

    public void setSeqLength(Integer seqLength) {
        this.seqLength = seqLength;
    }

    public Integer getSeqIncrement() {
        return seqIncrement;
    }

    public void setSeqIncrement(Integer seqIncrement) {
        this.seqIncrement = seqIncrement;
    }

    public Integer getSeqStartValue() {
        return seqStartValue;
    }

    public void setSeqStartValue(Integer seqStartValue) {
        this.seqStartValue = seqStartValue;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
