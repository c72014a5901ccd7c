// Replacement of ripplescloud-mgt-service, in memory.
package stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Small in-memory replacement of ripplescloud-mgt-service: the paths of 003_mgt's Feign clients.
 * Tenants, applications, products, languages and granted dimension data are seeded from data.json.
 */
@RestController
public class MgtServiceStub {

    private final Store store;

    public MgtServiceStub(Store store) {
        this.store = store;
    }

    @PostMapping("/application/getApplicationByTenantCode")
    public List<Map<String, Object>> getApplicationByTenantCode(@RequestParam("TenantCode") String tenantCode) {
        return store.find("application", Store.of("tenantCode", tenantCode));
    }

    @PostMapping("/application/findApplicationPage")
    public Map<String, Object> findApplicationPage(@RequestBody Map<String, Object> pageRequest) {
        return Store.page(store.find("application", Store.condition(pageRequest)), pageRequest);
    }

    @PostMapping("/application/listProductByTenantCode")
    public List<Map<String, Object>> listProductByTenantCode(@RequestParam("TenantCode") String tenantCode) {
        return store.find("tenantProduct", Store.of("tenantCode", tenantCode)).stream()
                .map(order -> store.findOne("product", Store.of("productCode", order.get("productCode"))))
                .collect(Collectors.toList());
    }

    @PostMapping("/dimension/grantedDataQuery")
    public List<Map<String, Object>> grantedDataQuery(@RequestParam("postId") String postId,
            @RequestParam(value = "dimensionCode", required = false) String dimensionCode) {
        return store.find("dimensionData", Store.of("postId", postId, "dimensionCode", dimensionCode));
    }

    @GetMapping("/lang/list")
    public List<Map<String, Object>> langList() {
        return store.find("lang", null);
    }

    @PostMapping("/menu/detailByCode")
    public Map<String, Object> menuDetailByCode(@RequestParam("menuCode") String menuCode) {
        return store.findOne("menu", Store.of("menuCode", menuCode));
    }

    /** Deletes the menu and the resources that belong to it. */
    @PostMapping("/menu/deleteMenuAndResource")
    public boolean deleteMenuAndResource(@RequestParam("menuId") String menuId) {
        store.find("resource", Store.of("menuId", menuId)).forEach(resource -> store.delete("resource", resource.get("id")));
        return store.delete("menu", menuId);
    }

    @PostMapping({"/menu/add", "/resource/add", "/role/add"})
    public String add(@RequestBody Map<String, Object> row, HttpServletRequest request) {
        return store.add(table(request), row);
    }

    @PostMapping({"/menu/batchAdd", "/resource/batchAdd", "/role/batchAdd"})
    public List<String> batchAdd(@RequestBody List<Map<String, Object>> rows, HttpServletRequest request) {
        return store.addAll(table(request), rows);
    }

    @PostMapping("/menu/update")
    public Integer updateMenu(@RequestBody Map<String, Object> menu) {
        return store.update("menu", menu) ? 1 : 0;
    }

    @PostMapping({"/resource/updateById", "/role/updateById"})
    public boolean updateById(@RequestBody Map<String, Object> row, HttpServletRequest request) {
        return store.update(table(request), row);
    }

    /** True when every id was found and deleted. */
    @PostMapping({"/menu/delete", "/resource/delete", "/role/deleteByIds"})
    public boolean delete(@RequestBody List<String> ids, HttpServletRequest request) {
        String table = table(request);
        return ids.stream().map(id -> store.delete(table, id)).reduce(true, Boolean::logicalAnd);
    }

    @PostMapping("/post/addUserPostRel")
    @SuppressWarnings("unchecked")
    public boolean addUserPostRel(@RequestBody Map<String, Object> permission) {
        List<Map<String, Object>> rels = (List<Map<String, Object>>) permission.get("postUserRelList");
        return addRels("postUser", rels, Store.of("postId", permission.get("postId"), "userId", permission.get("userId")));
    }

    @PostMapping("/post/addRolePostRel")
    @SuppressWarnings("unchecked")
    public boolean addRolePostRel(@RequestBody Map<String, Object> permission) {
        List<Map<String, Object>> rels = (List<Map<String, Object>>) permission.get("postRoleRelList");
        return addRels("postRole", rels, Store.of("postId", permission.get("postId"), "roleId", permission.get("roleId")));
    }

    /** The relations listed, or else the one the permission's own fields give. */
    private boolean addRels(String table, List<Map<String, Object>> rels, Map<String, Object> single) {
        if (rels != null && !rels.isEmpty()) {
            store.addAll(table, rels);
        } else if (!single.containsValue(null)) {
            store.add(table, single);
        } else {
            return false;
        }
        return true;
    }

    @PostMapping("/post/deleteByUserId")
    public Integer deleteByUserId(@RequestParam("userId") String userId) {
        List<Map<String, Object>> rels = store.find("postUser", Store.of("userId", userId));
        rels.forEach(rel -> store.delete("postUser", rel.get("id")));
        return rels.size();
    }

    /** Sets what the role is granted in the application. */
    @PostMapping("/role/permission/save")
    public boolean permissionSave(@RequestBody Map<String, Object> permission) {
        Map<String, Object> key = Store.of("roleId", permission.get("roleId"), "appId", permission.get("appId"));
        store.find("rolePermission", key).forEach(old -> store.delete("rolePermission", old.get("id")));
        store.add("rolePermission", permission);
        return true;
    }

    /** Copies the menus and resources given into what the role is granted in the application. */
    @PostMapping("/role/permission2/save")
    @SuppressWarnings("unchecked")
    public boolean permission2Save(@RequestBody Map<String, Object> permission) {
        Map<String, Object> granted = store.findOne("rolePermission",
                Store.of("roleId", permission.get("roleId"), "appId", permission.get("appId")));
        if (granted == null) {
            return permissionSave(permission);
        }
        for (String field : new String[] {"menuIds", "resourceIds"}) {
            Set<Object> ids = new LinkedHashSet<>();
            for (Map<String, Object> from : Arrays.asList(granted, permission)) {
                if (from.get(field) != null) {
                    ids.addAll((List<Object>) from.get(field));
                }
            }
            granted.put(field, new ArrayList<>(ids));
        }
        return true;
    }

    @PostMapping("/tenant/findTenantPage")
    public Map<String, Object> findTenantPage(@RequestBody Map<String, Object> pageRequest) {
        return Store.page(store.find("tenant", Store.condition(pageRequest)), pageRequest);
    }

    @PostMapping("/tenant/findTenantList")
    public List<Map<String, Object>> findTenantList(@RequestBody Map<String, Object> condition) {
        return store.find("tenant", condition);
    }

    /** The table of a path: its first segment, e.g. /menu/add keeps menus. */
    private static String table(HttpServletRequest request) {
        return request.getServletPath().split("/")[1];
    }
}
