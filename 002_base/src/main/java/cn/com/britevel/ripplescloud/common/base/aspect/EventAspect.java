/*
 * After a method annotated with EnableSendEvent returns normally, sends every event record
 * collected in EventContext through the message producer, then clears that context. When the
 * annotated method throws, this advice does not run.
 */
package cn.com.britevel.ripplescloud.common.base.aspect;

import cn.com.britevel.ripplescloud.common.base.annotation.EnableSendEvent;
import cn.com.britevel.ripplescloud.common.base.context.EventContext;
import cn.com.britevel.ripplescloud.common.base.event.EventRecord;
import cn.com.britevel.ripplescloud.common.base.mq.Producer;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.stereotype.Component;

/**
 * <h1>事件请求的切面</h1>
 *
 */
@Component
@Aspect
@EnableAspectJAutoProxy(proxyTargetClass = true)
public class EventAspect {

  private static Logger logger = LoggerFactory.getLogger("EventAspect");

  /**
   * The pointcut binds the annotation and matches methods carrying it; an annotation on the type
   * alone does not trigger this advice.
   */
  @AfterReturning("@annotation(event)")
  public void afterReturning(EnableSendEvent event) {
    try {
      List<EventRecord> eventRecords = EventContext.getRecords();
      eventRecords.forEach(eventRecord -> {
        // Each send has its own catch, so a failed record is logged and the remaining ones are
        // still sent; no error reaches the caller.
        try {
          Producer.sendMessage(eventRecord);
          if (logger.isInfoEnabled()) {
            logger.info("send msg  " + JSON.toJSONString(eventRecord));
          }
        } catch (Exception e) {
          if (logger.isErrorEnabled()) {
            logger.error("send msg error.", e);
          }
        }
      });
    } finally {
      // Clearing in finally, even when fetching the records throws, means a later annotated method
      // does not resend these records.
      EventContext.context.remove();
    }
  }

}
