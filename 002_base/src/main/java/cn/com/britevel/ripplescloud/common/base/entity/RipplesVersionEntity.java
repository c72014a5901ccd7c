/*
 * Adds a version column, filled on insert, to the base entity; callSuper makes equals and hashCode
 * include the inherited fields.
 */
package cn.com.britevel.ripplescloud.common.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Entity base that also keeps a version, 1 on insert.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RipplesVersionEntity extends RipplesBaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(fill = FieldFill.INSERT)
    private Integer version;
}
