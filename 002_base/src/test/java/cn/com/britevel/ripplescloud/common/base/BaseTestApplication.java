/*
 * Boots a test service on the base library with Feign clients and caching enabled. It declares
 * what the tests exercise: a Feign client to the auth server, a versioned entity and that entity's
 * mapper.
 */
package cn.com.britevel.ripplescloud.common.base;

import cn.com.britevel.ripplescloud.common.base.entity.RipplesVersionEntity;
import cn.com.britevel.ripplescloud.common.base.mapper.RipplesBaseMapper;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * A service on the base library, as the platform's services are built.
 */
@SpringBootApplication
@EnableFeignClients
@EnableCaching
public class BaseTestApplication extends RipplesBaseApplication {

    /** The auth stand-in, called through Feign. */
    @FeignClient(name = "auth", url = "${oauth-proxy.serverUrl}")
    public interface AuthClient {
        /**
         * The client's URL comes from oauth-proxy.serverUrl, which must be set before the context
         * starts.
         */
        @GetMapping("/oauthCustom/getLongTokenKey")
        Map<String, Object> getLongTokenKey(@RequestParam("accessToken") String accessToken);
    }

    /**
     * callSuper makes equality include the inherited id, audit fields and version as well as
     * title.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Note extends RipplesVersionEntity {
        private String title;
    }

    @Mapper
    public interface NoteMapper extends RipplesBaseMapper<Note> {
    }
}
