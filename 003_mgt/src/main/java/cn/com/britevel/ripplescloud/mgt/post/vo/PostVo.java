package cn.com.britevel.ripplescloud.mgt.post.vo;

/**
 * A post (position) in an org unit.
 */
public class PostVo {
}
