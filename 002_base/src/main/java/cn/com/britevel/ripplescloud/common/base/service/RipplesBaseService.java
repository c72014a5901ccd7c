/*
 * Service contract built on MyBatis-Plus IService, adding a paged query from PageRequest to
 * PageResponse and a batch delete by ids returning an int.
 */
package cn.com.britevel.ripplescloud.common.base.service;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;

import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.Collection;

public interface RipplesBaseService<T> extends IService<T> {

    PageResponse<T> page(PageRequest<T> pageRequest);

    int deleteBatchIds(Collection<? extends Serializable> ids);

}
