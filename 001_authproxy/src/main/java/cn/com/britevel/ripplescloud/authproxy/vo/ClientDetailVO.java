package cn.com.britevel.ripplescloud.authproxy.vo;

import lombok.Data;

/**
 * The OAuth client used for a domain.
 */
@Data
public class ClientDetailVO {

    private String domainName;

    private String clientId;

    private String clientSecret;
}
