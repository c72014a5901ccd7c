/*
 * Declares a single lookup of every language, with the same findAll signature as LangClient.
 */
package cn.com.britevel.ripplescloud.mgt.lang.api;

import cn.com.britevel.ripplescloud.mgt.lang.vo.LangVo;

import java.util.List;

public interface LangApi {
    /**
     * 语言列表
     * @return
     */
    List<LangVo> findAll();
}
