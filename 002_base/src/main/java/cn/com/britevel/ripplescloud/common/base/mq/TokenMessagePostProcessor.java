/*
 * Copies the current thread's Authorization value into the outgoing message's headers, so the
 * consuming side can restore it through TokenMessageConverter.
 */
package cn.com.britevel.ripplescloud.common.base.mq;

import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import org.springframework.amqp.AmqpException;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessagePostProcessor;

public class TokenMessagePostProcessor implements MessagePostProcessor {
    @Override
    public Message postProcessMessage(Message message) throws AmqpException {
        //保持用户的token 到消息中
        message.getMessageProperties().setHeader("Authorization",ThreadLocals.get("Authorization"));
        return message;
    }
}
