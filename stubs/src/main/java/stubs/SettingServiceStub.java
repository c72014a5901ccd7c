// Replacement of ripplescloud-setting-service, in memory.
package stubs;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Small in-memory replacement of ripplescloud-setting-service: the value-set item lookup of
 * 004_setting's ValueSetClient, over the items seeded from data.json.
 */
@RestController
public class SettingServiceStub {

    private final Store store;

    public SettingServiceStub(Store store) {
        this.store = store;
    }

    @GetMapping("/valueset/item/list")
    public List<Map<String, Object>> findValueSetItemListByVsCode(@RequestParam("vsCode") String vsCode,
            @RequestParam(value = "appId", required = false) String appId) {
        return store.find("valueSetItem", Store.of("vsCode", vsCode, "applicationId", appId));
    }
}
