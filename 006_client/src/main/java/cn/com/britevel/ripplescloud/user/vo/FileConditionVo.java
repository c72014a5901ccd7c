package cn.com.britevel.ripplescloud.user.vo;

import lombok.Data;

/**
 * Condition of a file page: the files that match every field given.
 */
@Data
public class FileConditionVo {

    private String fileName;

    private String bizCode;
}
