package cn.com.britevel.ripplescloud.common.base.biz.impl;

import cn.com.britevel.ripplescloud.common.base.biz.RipplesBaseBiz;

/**
 * <h1>基本的Biz支持实现</h1>
 *
 * @see RipplesBaseBiz
 */
public class RipplesBaseBizImpl implements RipplesBaseBiz {
}
