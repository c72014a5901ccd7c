// Replacement of user-center-service, in memory.
package stubs;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Small in-memory replacement of user-center-service: the paths of 005_center's UserProxyClient
 * and UserGroupClient. Users, groups and their members are seeded from data.json.
 */
@RestController
public class UserCenterStub {

    private final Store store;

    public UserCenterStub(Store store) {
        this.store = store;
    }

    @PostMapping("/user/getUserInfo")
    public Map<String, Object> getUserInfo(@RequestParam("account") String account) {
        return store.findOne("user", Store.of("account", account));
    }

    @PostMapping("/user/page")
    public Map<String, Object> userPage(@RequestBody Map<String, Object> pageRequest) {
        return Store.page(store.find("user", Store.condition(pageRequest)), pageRequest);
    }

    @PostMapping("/user/getByUserId")
    public Map<String, Object> getByUserId(@RequestParam("id") String id) {
        return store.get("user", id);
    }

    @PostMapping("/user/listByEmployeeId")
    public List<Map<String, Object>> listByEmployeeId(@RequestParam("employeeId") String employeeId) {
        return store.find("user", Store.of("employeeId", employeeId));
    }

    @PostMapping("/user/list")
    public List<Map<String, Object>> listByUserIds(@RequestBody List<String> ids) {
        return store.getAll("user", ids);
    }

    @PostMapping("/user/add")
    public String insertUser(@RequestBody Map<String, Object> user) {
        return store.add("user", user);
    }

    @PostMapping("/user/updateUser")
    public boolean updateUser(@RequestBody Map<String, Object> user) {
        return store.update("user", user);
    }

    @PostMapping("/group/list/page")
    public Map<String, Object> groupPage(@RequestBody Map<String, Object> pageRequest) {
        return Store.page(groups(Store.condition(pageRequest)), pageRequest);
    }

    /** The members of the groups that match the condition. */
    @PostMapping("/group/user/list/page")
    public Map<String, Object> memberPage(@RequestBody Map<String, Object> pageRequest) {
        Set<Object> groupIds = groups(Store.condition(pageRequest)).stream().map(g -> g.get("id")).collect(Collectors.toSet());
        return Store.page(members(groupIds), pageRequest);
    }

    @PostMapping("/group/list")
    public List<Map<String, Object>> findUserGroup(@RequestBody List<String> ids) {
        return store.getAll("group", ids);
    }

    @PostMapping("/group/user/list")
    public List<Map<String, Object>> findUserGroupRel(@RequestBody List<String> ids) {
        return members(ids);
    }

    private List<Map<String, Object>> members(Collection<?> groupIds) {
        return store.find("groupMember", null).stream().filter(m -> groupIds.contains(m.get("groupId"))).collect(Collectors.toList());
    }

    private List<Map<String, Object>> groups(Map<String, Object> condition) {
        return store.find("group", condition == null ? null
                : Store.of("id", condition.get("groupId"), "groupCode", condition.get("groupCode"), "groupName", condition.get("groupName")));
    }
}
