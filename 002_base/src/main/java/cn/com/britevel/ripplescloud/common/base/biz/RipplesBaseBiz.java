package cn.com.britevel.ripplescloud.common.base.biz;

/**
 * <h1>基本的Biz支持</h1>
 *
 */
public interface RipplesBaseBiz {
}
