package cn.com.britevel.ripplescloud.common.base.event;

import java.util.Map;

import lombok.Data;

/**
 * One data change to publish: its topic (recordType), operation (eventType), where it belongs,
 * extra message headers and the changed data.
 */
@Data
public class EventRecord {

    private String recordType;

    private String eventType;

    private String tenantCode;

    private String productCode;

    private Map<String, Object> extra;

    private Object eventDetails;
}
