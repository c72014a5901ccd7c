package cn.com.britevel.ripplescloud.common.base.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Common fields of the VOs: the id and who changed the record when.
 */
@Data
public class RipplesBaseVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String createUserId;

    private Date createTime;

    private String updateUserId;

    private Date updateTime;
}
