package cn.com.britevel.ripplescloud.setting.valueset.api;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.setting.valueset.vo.ValueSetItemLangVo;
import cn.com.britevel.ripplescloud.setting.valueset.vo.ValueSetItemVo;
import cn.com.britevel.ripplescloud.setting.valueset.vo.ValueSetVo;

import java.util.List;

/**
 * 功能描述：
 * 值集数据接口
 */
public interface ValueSetApi {

    /**
     * 获取值集管理列表
     * @param pageRequest
     * @return
     */
    PageResponse<ValueSetVo> findValueSetPage(PageRequest<ValueSetVo> pageRequest);

    /**
     * 获取值集管理详情
     * @param vsCode
     * @return
     */
    ValueSetVo getValueSet(String vsCode);

    /**
     * 根据值集编号查询值集项列表
     * @param vsCode
     * @return
     */
    List<ValueSetItemVo> findValueSetItemByVsCode(String vsCode);

    /**
     * 根据值集编号和父级KEY查询值集项列表
     * @param vsCode
     * @param parentKey
     * @return
     */
    List<ValueSetItemVo> findValueSetItemByVsCodeAndParentKey(String vsCode, String parentKey);

    /**
     * 获取值集项详情
     * @param id
     * @return
     */
    ValueSetItemVo getValueSetItem(String id);

    /**
     * 获取值集项列表
     * @param pageRequest
     * @return
     */
    PageResponse<ValueSetItemVo> findValueSetItemPage(PageRequest<ValueSetItemVo> pageRequest);

    /**
     * 查询值集项国际化信息
     * @param vsiId
     * @return
     */
    List<ValueSetItemLangVo> findValueSetItemLang(String vsiId);
}
