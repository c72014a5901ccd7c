/*
 * Restores a user's Authorization token on the consuming thread: on each incoming message it
 * checks the headers for the token and, if one is there, resets ThreadLocals and stores it before
 * the body is converted by SimpleMessageConverter.
 */
package cn.com.britevel.ripplescloud.common.base.mq;

import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import java.util.HashMap;

import org.springframework.amqp.core.Message;
import org.springframework.amqp.support.converter.MessageConversionException;
import org.springframework.amqp.support.converter.SimpleMessageConverter;

public class TokenMessageConverter extends SimpleMessageConverter {


    @Override
    public Object fromMessage(Message message) throws MessageConversionException {
        if(message.getMessageProperties()!=null && message.getMessageProperties().getHeaders()!=null){
            Object userToken = message.getMessageProperties().getHeaders().get("Authorization");
            if(userToken != null){
                // Messages without the header leave ThreadLocals untouched, so any value already
                // on the thread stays.
                ThreadLocals.init(new HashMap<>());
                ThreadLocals.put("Authorization",userToken);
            }
        }

        return super.fromMessage(message);
    }
}
