package cn.com.britevel.ripplescloud.user.vo;

import java.util.Date;

import lombok.Data;

/**
 * A stored file's data, without its bytes.
 */
@Data
public class FileInfoVo {

    private String id;

    private String fileName;

    private String contentType;

    private String bizCode;

    private Long fileSize;

    private Date uploadTime;
}
