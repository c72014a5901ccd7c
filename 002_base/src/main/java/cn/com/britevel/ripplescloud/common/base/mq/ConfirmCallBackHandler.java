/*
 * Logs the outcome of RabbitMQ publisher confirms: the broker calls confirm once per published
 * message, and the handler writes an info line for an acknowledged message or a warning with the
 * cause for a rejected one, both keyed by the message's correlation id.
 */
package cn.com.britevel.ripplescloud.common.base.mq;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.rabbit.support.CorrelationData;
import org.springframework.stereotype.Service;

/**
 * message confirmCallback
 */
@Service
public class ConfirmCallBackHandler implements RabbitTemplate.ConfirmCallback {

    Logger logger = LoggerFactory.getLogger(ConfirmCallBackHandler.class);


    /**
     * 回调
     * @param correlationData 相关配置信息
     * @param ack exchange交换机 是否成功收到了消息。true 成功，false 表示失败
     * @param cause 失败原因
     */
    @Override
    public void confirm(CorrelationData correlationData, boolean ack, String cause) {
        // Messages published without correlation data produce a null CorrelationData here, so the
        // id stays null and the log line prints null.
        String correlationDataId = null;
        if (correlationData != null) {
            correlationDataId = correlationData.getId();
        }

        if (ack) {
            logger.info("消息确认:投递成功:correlationId:{}",correlationDataId);
        } else {
            logger.warn("消息确认:投递失败:correlationId:{},cause:{}", correlationDataId, cause);
        }
    }
}
