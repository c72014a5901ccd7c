package cn.com.britevel.ripplescloud.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.britevel.ripplescloud.common.base.context.BaseContext;
import cn.com.britevel.ripplescloud.common.base.exception.CommonError;
import cn.com.britevel.ripplescloud.common.base.job.RipplesBaseJob;
import cn.com.britevel.ripplescloud.common.base.job.XxlJobInfo;
import cn.com.britevel.ripplescloud.common.base.util.XxlJobUtil;
import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import com.xxl.job.core.biz.model.ReturnT;

import java.util.Map;

import org.junit.Test;

import stubs.Store;

public class JobTest extends ServiceTest {

    /** A job of a service: gives back its parameter and the user its token is for. */
    static class ReportJob extends RipplesBaseJob {
        @Override
        public String doExecute(String param) {
            return param + "|" + (ThreadLocals.get("Authorization") == null ? "" : BaseContext.getUserCode());
        }
    }

    private XxlJobInfo job(String handler) {
        XxlJobInfo info = new XxlJobInfo();
        info.setJobGroup(1);
        info.setJobCron("0 0 2 * * ?");
        info.setJobDesc("daily report");
        info.setExecutorHandler(handler);
        info.setExecutorParam("2026-12-17");
        return info;
    }

    @Test
    public void registersJobThatRunsWithCallersToken() throws Exception {
        ThreadLocals.put("Authorization", "Bearer " + StubServers.userToken("portal", "portal-secret", "zhangsan"));
        ReturnT<?> added = XxlJobUtil.add(job("reportJob"));
        assertEquals(200, added.getCode());
        Map<String, Object> registered = StubServers.stubs.getBean(Store.class).get("jobinfo", added.getContent());
        assertEquals("reportJob", registered.get("executorHandler"));
        ThreadLocals.clear();

        // the executor runs a job on one thread, run after run: each run keeps its own token and result
        ReturnT<String> withToken = new ReportJob().execute((String) registered.get("executorParam"));
        assertEquals("plain text|", new ReportJob().execute("plain text").getContent());
        assertEquals("2026-12-17|zhangsan", withToken.getContent());
        assertNull(ThreadLocals.get("Authorization"));
        // no request on a job's thread: messages are in the default language
        assertEquals("系统错误", CommonError.UNEXPECTED_ERROR.message());
    }
}
