package cn.com.britevel.ripplescloud.setting.config.api;

import cn.com.britevel.ripplescloud.setting.config.vo.ConfigVo;

import java.util.List;

/**
 * Read-only lookup of parameter configuration, either by one code or by parent code.
 */
public interface ConfigApi {


    /**
     * 获取参数配置
     * @param confCode
     * @return
     */
    ConfigVo getConfig(String confCode);

    /**
     * 根据父编码获取所有子参数信息
     * @param confCode
     * @return
     */
    List<ConfigVo> getByParentCode(String confCode);
}
