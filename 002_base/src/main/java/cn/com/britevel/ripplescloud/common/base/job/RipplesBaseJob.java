/*
 * Base for XXL-JOB handlers: execute unwraps the parameter, runs the subclass's doExecute and
 * turns its result or exception into a ReturnT. A JSON parameter with longTokenKey is exchanged
 * for an access token, stored in ThreadLocals as a Bearer Authorization value, and the inner
 * jobParameter is passed on. ThreadLocals is cleared after every run, whether it succeeds or
 * fails.
 */
package cn.com.britevel.ripplescloud.common.base.job;

import cn.com.britevel.ripplescloud.common.base.util.JsonUtil;
import cn.com.britevel.ripplescloud.common.base.util.LongTokenUtil;
import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import com.fasterxml.jackson.databind.JsonNode;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description Job基类
 */
public abstract class RipplesBaseJob extends IJobHandler {
    @Override
    public ReturnT<String> execute(String param) throws Exception {
        getLogger().info("job started" + param);
        String result = null;
        // Replaced whole on failure, so a failed run returns FAIL_CODE with no content.
        ReturnT<String> returnT = new ReturnT<>(ReturnT.SUCCESS_CODE, null);
        try {
            // setTokens must run first so the subclass sees the unwrapped parameter and the token.
            result = doExecute(setTokens(param));
            returnT.setContent(result);
            getLogger().info("job finished");
        } catch (Exception e) {
            XxlJobLogger.log(e);
            getLogger().error("job error", e);
            returnT = new ReturnT<>(ReturnT.FAIL_CODE, null);
            returnT.setMsg(e.toString());
        } finally {
            // the executor runs later jobs on this thread: this run's token is not theirs
            ThreadLocals.clear();
        }
        return returnT;
    }

    public abstract String doExecute(String param) throws Exception;

    protected void log(String log) {
        XxlJobLogger.log(log);
        getLogger().info(log);
    }

    protected Logger getLogger() {
        return LoggerFactory.getLogger(this.getClass());
    }

    /**
     * Example: {"longTokenKey":"k","jobParameter":"x"} with token t for k stores "Bearer t" and
     * returns "x"; non-JSON input, a missing key or a null token return param unchanged.
     */
    public String setTokens(String param) {
        String jobParam = param;
        JsonNode paramObj = null;
        try {
            paramObj = JsonUtil.parseJson(param);
        } catch (Exception e) {
            XxlJobLogger.log("job parameter is not json object", e);
            getLogger().info("job parameter is not json object", e);
        }
        if (paramObj != null && paramObj.get("longTokenKey") != null) {
            String longTokenKey = paramObj.get("longTokenKey").textValue();
            String userToken = LongTokenUtil.getAccessToken(longTokenKey);
            if (userToken != null) {
                ThreadLocals.put("Authorization", "Bearer " + userToken);
                paramObj = paramObj.get("jobParameter");
                // A missing jobParameter gives ""; Jackson's textValue gives null for a non-text
                // node.
                jobParam = (paramObj == null) ? "" : paramObj.textValue();
            }
        }
        return jobParam;
    }

}
