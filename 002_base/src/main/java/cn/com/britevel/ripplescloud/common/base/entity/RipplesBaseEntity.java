/*
 * Base for persisted entities: a string id that MyBatis-Plus generates with its ID_WORKER_STR
 * strategy, plus audit fields filled by the framework's meta-object handler. Creator, create time
 * and deleted are filled on insert only, while updater and update time are filled on both insert
 * and update.
 */
package cn.com.britevel.ripplescloud.common.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Entity base: the id and the audit fields that MetaObjectHandlerConfig fills.
 */
@Data
public class RipplesBaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.ID_WORKER_STR)
    private String id;

    @TableField(fill = FieldFill.INSERT)
    private String createUserId;

    @TableField(fill = FieldFill.INSERT)
    private Date createTime;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private String updateUserId;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date updateTime;

    @TableField(fill = FieldFill.INSERT)
    private Integer deleted;
}
