// Stand-in for the xxl-job admin (a scheduler).
package stubs;

import java.util.Map;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Plain stand-in for the xxl-job admin (the scheduler): it takes /jobinfo/add and keeps the job in
 * table jobinfo, answering a ReturnT with the new job's id. It triggers no job.
 */
@RestController
public class XxlJobAdminStub {

    private final Store store;

    public XxlJobAdminStub(Store store) {
        this.store = store;
    }

    @PostMapping("/jobinfo/add")
    public Map<String, Object> add(@RequestParam Map<String, Object> jobInfo) {
        if (StringUtils.isEmpty(jobInfo.get("executorHandler"))) {
            return Store.of("code", 500, "msg", "executorHandler is required");
        }
        return Store.of("code", 200, "content", store.add("jobinfo", jobInfo));
    }
}
