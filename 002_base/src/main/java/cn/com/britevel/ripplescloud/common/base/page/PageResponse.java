package cn.com.britevel.ripplescloud.common.base.page;

import java.util.List;

import lombok.Data;

/**
 * One page of rows and the number of rows over all pages.
 */
@Data
public class PageResponse<T> {

    private long total;

    private List<T> list;
}
