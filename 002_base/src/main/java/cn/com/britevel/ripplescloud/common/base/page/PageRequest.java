package cn.com.britevel.ripplescloud.common.base.page;

import lombok.Data;

/**
 * A page to fetch: its number (from 1), its size and the condition the rows must meet.
 */
@Data
public class PageRequest<T> {

    private int pageNo = 1;

    private int pageSize = 10;

    private T condition;
}
