/*
 * Publishes data-change events to a RabbitMQ exchange as JSON, if data sync is switched on. Spring
 * injects the exchange name and the on/off flag through instance setters that write static fields,
 * so the static sendMessage only sees real settings after the Producer bean has been created. Each
 * send validates the record, builds headers from the record's extra map plus fixed routing keys,
 * wraps the event details in a one-element list, and hands it to the RabbitTemplate found in the
 * application context together with a random correlation id.
 */
package cn.com.britevel.ripplescloud.common.base.mq;

import cn.com.britevel.ripplescloud.common.base.event.EventRecord;
import cn.com.britevel.ripplescloud.common.base.exception.CommonError;
import cn.com.britevel.ripplescloud.common.base.util.Assert;
import cn.com.britevel.ripplescloud.common.base.web.ApplicationContextHolder;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.rabbit.support.CorrelationData;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class Producer {
    private static Logger logger = LoggerFactory.getLogger("Producer");
    private static boolean dataSyncEnabled;
    private static String exchange;

    /**
     * The template is looked up from the application context on each call, so
     * ApplicationContextHolder must already hold the context.
     */
    private static RabbitTemplate getRabbitTemplate() {
        return ApplicationContextHolder.getApplicationContext().getBean(RabbitTemplate.class);
    }
    public static void sendMessage(EventRecord eventRecord) {
        // With sync off the method only logs and returns, so a missing or blank exchange is never
        // checked.
        if(!dataSyncEnabled){
            if(logger.isInfoEnabled()){
                logger.info("Data synchronization is off");
            }

            return ;
        }

        Assert.isNotBlank(eventRecord.getRecordType(), CommonError.EMPTY_VALUE, "topic");
        Assert.isNotBlank(exchange, CommonError.EMPTY_VALUE, "exchange");
        Assert.isNotBlank(eventRecord.getEventType(), CommonError.EMPTY_VALUE, "operate");

        // Entries from extra go in first, so any extra key named like a fixed header below is
        // overwritten by the fixed value.
        final HashMap<String, Object> headerMap = new HashMap<>();

        if(null != eventRecord.getExtra()){
            headerMap.putAll(eventRecord.getExtra());
        }

        headerMap.put("topic", eventRecord.getRecordType());
        headerMap.put("tenantCode", eventRecord.getTenantCode());
        headerMap.put("productCode", eventRecord.getProductCode());
        headerMap.put("operate", eventRecord.getEventType());
        headerMap.put("exchange", exchange);
        // Spring AMQP's Jackson type mapper reads these two headers, so a Jackson consumer can
        // restore the body as a List.
        headerMap.put("__TypeId__", "java.util.List");
        headerMap.put("__ContentTypeId__", eventRecord.getRecordType());

        List<Object> messageBody = new ArrayList<>();
        // The body is always a list with exactly one element, the event details, serialised with
        // fastjson, for example [{"id":1}].
        messageBody.add(eventRecord.getEventDetails());

        if (logger.isInfoEnabled()) {
            logger.info("the msg:" + JSON.toJSONString(eventRecord.getEventDetails()) + JSON.toJSONString(headerMap));
        }

        CorrelationData correlationData = new CorrelationData(UUID.randomUUID().toString());

        // The routing key is null, so delivery depends on the exchange's type and bindings; the
        // post-processor copies all headers and sets the JSON content type just before sending.
        getRabbitTemplate().convertAndSend(exchange, null,JSON.toJSONString(messageBody), event -> {
            MessageProperties messageProperties = event.getMessageProperties();
            messageProperties.getHeaders().putAll(headerMap);
            messageProperties.setContentType("application/json");
            return event;
        },correlationData);
    }

    public static String getExchange() {
        return exchange;
    }

    /**
     * The exchange name defaults to ripples_data and data sync defaults to false when the
     * properties are absent.
     */
    @Value("${rabbitmq.exchange.name:ripples_data}")
    public void setExchange(String exchange) {
        Producer.exchange = exchange;
    }

    public static boolean isDataSyncEnabled() {
        return dataSyncEnabled;
    }

    @Value("${dataSync.enabled:false}")
    public void setDataSyncEnabled(boolean dataSyncEnabled) {
        Producer.dataSyncEnabled = dataSyncEnabled;
    }
}
