/*
 * Substitute user client handed out by the fallback factory when a remote call fails. Each lookup
 * returns null and updateUser returns false, so callers must check for these values rather than
 * assume a result came back.
 */
package cn.com.britevel.ripplescloud.user.center.registerUser.client;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.user.center.registerUser.api.UserProxyClient;
import cn.com.britevel.ripplescloud.user.center.registerUser.vo.UserVo;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 *  用户服务熔断器回调类
 * </p>
 *
 */
@Component
public class UserProxyClientFallback implements UserProxyClient {
    @Override
    public UserVo getUserInfo(String account) {
        return null;
    }

    @Override
    public PageResponse<UserVo> listUesr(PageRequest<UserVo> pageRequest) {
        return null;
    }

    @Override
    public UserVo getByUserId(String id) {
        return null;
    }

    @Override
    public List<UserVo> listByEmployeeId(String employeeId) {
        return null;
    }

    @Override
    public List<UserVo> listByUserIds(List<String> ids) {
        return null;
    }

    @Override
    public String insertUser(UserVo userVo) {
        return null;
    }

    /**
     * A primitive boolean cannot be null, so false is the only failure signal an update can give.
     */
    @Override
    public boolean updateUser(UserVo userVo) {
        return false;
    }
}
