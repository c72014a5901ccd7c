/*
 * The form of a job definition for the xxl-job admin's /jobinfo/add. BeanUtils.object2Map can turn
 * it into form fields, leaving out properties that are null.
 */
package cn.com.britevel.ripplescloud.common.base.job;

import lombok.Data;

/**
 * The form fields of the xxl-job admin's /jobinfo/add.
 */
@Data
public class XxlJobInfo {

    private Integer jobGroup;

    private String jobCron;

    private String jobDesc;

    private String author;

    private String alarmEmail;

    private String executorRouteStrategy;

    private String executorHandler;

    private String executorParam;

    private String executorBlockStrategy;

    private Integer executorTimeout;

    private Integer executorFailRetryCount;

    private String glueType;

    private String glueRemark;

    private String childJobId;
}
