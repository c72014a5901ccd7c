/*
 * MyBatis-Plus fill hook. On insert it sets creator and updater ids from RipplesContext, both
 * timestamps, version 1 and deleted 0. On update it refreshes the updater id and update time. Each
 * field is filled only when the entity has a setter for it.
 */
package cn.com.britevel.ripplescloud.common.base.config;

import cn.com.britevel.ripplescloud.common.base.context.RipplesContext;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

@Component
public class MetaObjectHandlerConfig implements MetaObjectHandler {

  @Override
  public void insertFill(MetaObject metaObject) {
    if (metaObject.hasSetter("createUserId")) {
      setFieldValByName("createUserId", RipplesContext.getUserId(), metaObject);
    }
    if (metaObject.hasSetter("createTime")) {
      setFieldValByName("createTime", new Date(), metaObject);
    }
    if (metaObject.hasSetter("updateUserId")) {
      setFieldValByName("updateUserId", RipplesContext.getUserId(), metaObject);
    }
    if (metaObject.hasSetter("updateTime")) {
      setFieldValByName("updateTime", new Date(), metaObject);
    }
    if (metaObject.hasSetter("version")) {
      setFieldValByName("version", 1, metaObject);
    }
    if (metaObject.hasSetter("deleted")) {
      setFieldValByName("deleted", 0, metaObject);
    }
  }

  @Override
  public void updateFill(MetaObject metaObject) {
    if (metaObject.hasSetter("updateUserId")) {
      // Update swallows any failure to read the user id, so the update still proceeds without it;
      // insert has no such guard and lets the exception through.
      try {
        setFieldValByName("updateUserId", RipplesContext.getUserId(), metaObject);
      } catch (Exception e) {
      }
    }
    if (metaObject.hasSetter("updateTime")) {
      setFieldValByName("updateTime", new Date(), metaObject);
    }
  }
}
