package cn.com.britevel.ripplescloud.user.vo;

import lombok.Data;

/**
 * A file to upload; its bytes travel as Base64 in JSON.
 */
@Data
public class UploadFileVo {

    private String fileName;

    private String contentType;

    private String bizCode;

    private byte[] content;
}
