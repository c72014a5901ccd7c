package cn.com.britevel.ripplescloud.common.base.mq;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.stereotype.Service;

/**
 * message returnCallback
 */
@Service
public class ReturnCallBackHandler implements RabbitTemplate.ReturnCallback {

    Logger logger = LoggerFactory.getLogger(ReturnCallBackHandler.class);

    /**
     * The broker gives a message back when the exchange routed it to no queue.
     */
    @Override
    public void returnedMessage(Message message, int replyCode, String replyText, String exchange, String routingKey) {
        logger.warn("消息退回:exchange:{},routingKey:{},replyCode:{},replyText:{},message:{}",
                exchange, routingKey, replyCode, replyText, message);
    }
}
