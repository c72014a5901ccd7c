package cn.com.britevel.ripplescloud.common.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * Mapper 继承该接口后，无需重复编写 mapper.xml 进行单表CRUD操作
 */
public interface RipplesBaseMapper<T> extends BaseMapper<T> {

}
