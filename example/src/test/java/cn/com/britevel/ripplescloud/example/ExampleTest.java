/*
 * Starts the stub services in this JVM before any test, points the example's Feign clients at them
 * through system properties, and then lets Spring build the example application on a random port
 * with those clients autowired. Each client test sends requests through its client to the stubs'
 * in-memory data and checks the answers against the seeded rows or its own earlier writes. Tests
 * run in name order. The test class holds two pieces of static state: the stubs context, which
 * resourceClient reads directly and the last test closes, and the relayed header map, which the
 * stubs fill in and requestCarriesCallersHeadersAndDadpToken reads. The zz prefix keeps the
 * shutdown test last, because every other test needs the stubs running.
 */
package cn.com.britevel.ripplescloud.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.britevel.ripplescloud.common.base.context.BaseContext;
import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.common.base.util.JsonUtil;
import cn.com.britevel.ripplescloud.mgt.application.client.ApplicationClient;
import cn.com.britevel.ripplescloud.mgt.application.vo.ApplicationConditionVo;
import cn.com.britevel.ripplescloud.mgt.application.vo.ApplicationVo;
import cn.com.britevel.ripplescloud.mgt.dimension.client.DimensionClient;
import cn.com.britevel.ripplescloud.mgt.lang.client.LangClient;
import cn.com.britevel.ripplescloud.mgt.menu.client.MenuClient;
import cn.com.britevel.ripplescloud.mgt.menu.vo.MenuVo;
import cn.com.britevel.ripplescloud.mgt.post.client.PostClient;
import cn.com.britevel.ripplescloud.mgt.post.vo.PostPermissionVo;
import cn.com.britevel.ripplescloud.mgt.post.vo.PostUserRelVo;
import cn.com.britevel.ripplescloud.mgt.resource.client.ResourceClient;
import cn.com.britevel.ripplescloud.mgt.resource.vo.ResourceInputVo;
import cn.com.britevel.ripplescloud.mgt.resource.vo.ResourceVo;
import cn.com.britevel.ripplescloud.mgt.role.client.RoleClient;
import cn.com.britevel.ripplescloud.mgt.role.vo.RolePermissionVo;
import cn.com.britevel.ripplescloud.mgt.role.vo.RoleVo;
import cn.com.britevel.ripplescloud.mgt.tenant.client.TenantClient;
import cn.com.britevel.ripplescloud.mgt.tenant.vo.TenantVo;
import cn.com.britevel.ripplescloud.setting.valueset.client.ValueSetClient;
import cn.com.britevel.ripplescloud.setting.valueset.vo.ValueSetItemVo;
import cn.com.britevel.ripplescloud.user.center.registerUser.api.UserProxyClient;
import cn.com.britevel.ripplescloud.user.center.registerUser.vo.UserVo;
import cn.com.britevel.ripplescloud.user.center.usergroup.vo.UserGroupConditionVo;
import cn.com.britevel.ripplescloud.user.center.usergroup.vo.UserGroupMemberVo;
import cn.com.britevel.ripplescloud.user.center.usergroup.vo.api.UserGroupClient;
import cn.com.britevel.ripplescloud.user.client.FileClient;
import cn.com.britevel.ripplescloud.user.vo.FileConditionVo;
import cn.com.britevel.ripplescloud.user.vo.FileInfoVo;
import cn.com.britevel.ripplescloud.user.vo.UploadFileVo;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.web.filter.OncePerRequestFilter;

import stubs.Store;
import stubs.StubsApplication;

/**
 * Every Feign client as the example service joins it, against the replacements of stubs/ started
 * in this JVM; the last test stops them.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExampleTest {

    /** The headers of the last request that reached the stubs carrying a dadp_token. */
    static final Map<String, String> relayed = new ConcurrentHashMap<>();

    /**
     * This configuration is handed only to the stubs builder in startStubs. It records headers as
     * requests reach the stub server, which lets a test see what the example sent downstream.
     */
    @Configuration
    static class HeaderCapture {
        @Bean
        OncePerRequestFilter headerCapture() {
            return new OncePerRequestFilter() {
                @Override
                protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                        throws ServletException, IOException {
                    // Only requests that carry dadp_token are recorded. The map is never cleared,
                    // so a header name from an earlier token-bearing request stays until a later
                    // one overwrites it.
                    if (request.getHeader("dadp_token") != null) {
                        Collections.list(request.getHeaderNames()).forEach(name -> relayed.put(name, request.getHeader(name)));
                    }
                    // The request must still be passed on, or the stub controller would never
                    // answer the Feign call.
                    chain.doFilter(request, response);
                }
            };
        }
    }

    /**
     * This context is shared by every test. resourceClient reads the Store bean from it, and
     * zzFallbacksAnswerWhenServicesAreDown closes it.
     */
    private static ConfigurableApplicationContext stubs;

    @BeforeClass
    public static void startStubs() {
        // spring.config.name=stubs makes the stub application read its own stubs.* configuration
        // instead of application.*. Port 0 lets the embedded server pick a free port.
        stubs = new SpringApplicationBuilder(StubsApplication.class, HeaderCapture.class)
                .properties("spring.config.name=stubs").run("--server.port=0");
        // local.server.port holds the port actually bound, which is only known once the server has
        // started.
        String server = "localhost:" + stubs.getEnvironment().getProperty("local.server.port");
        // These four names are the service ids the Feign clients call by, including the upper-case
        // file service id.
        for (String service : new String[] {"ripplescloud-mgt-service", "ripplescloud-setting-service", "user-center-service",
                "RIPPLESCLOUD-FILE-SERVICE"}) {
            // <client>.ribbon.listOfServers gives Ribbon a fixed server list per client, so every
            // call to these services lands on the stub server without a registry. The properties
            // have to be set here, before the runner creates the example context, so that its
            // Environment sees them.
            System.setProperty(service + ".ribbon.listOfServers", server);
        }
        System.setProperty("service.user-center.url", "http://" + server + "/user/getUserInfo");
        // The example side gets the same jwt.signKey the stub auth server signs version-001 tokens
        // with (HS256).
        System.setProperty("jwt.signKey", stubs.getEnvironment().getProperty("jwt.signKey"));
    }

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationClient applicationClient;

    @Autowired
    private DimensionClient dimensionClient;

    @Autowired
    private LangClient langClient;

    @Autowired
    private MenuClient menuClient;

    @Autowired
    private PostClient postClient;

    @Autowired
    private ResourceClient resourceClient;

    @Autowired
    private RoleClient roleClient;

    @Autowired
    private TenantClient tenantClient;

    @Autowired
    private ValueSetClient valueSetClient;

    @Autowired
    private UserProxyClient userProxyClient;

    @Autowired
    private UserGroupClient userGroupClient;

    @Autowired
    private FileClient fileClient;

    /**
     * Builds the page request the list-page endpoints take. Every test asks for page 1 with 10
     * rows, which is enough to hold all matching seed rows.
     */
    private static <T> PageRequest<T> page(T condition, int pageNo, int pageSize) {
        PageRequest<T> request = new PageRequest<>();
        request.setCondition(condition);
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        return request;
    }

    /**
     * Maps each row to one field and keeps the order. Assertions can then compare ordered lists,
     * for example [portal, mobile] for tenant T001.
     */
    private static <T, R> List<R> all(List<T> rows, java.util.function.Function<T, R> field) {
        return rows.stream().map(field).collect(Collectors.toList());
    }

    @Test
    public void applicationClient() {
        // The expected values, including their order, are the stubs' seeded rows for tenant T001.
        assertEquals(Arrays.asList("portal", "mobile"), all(applicationClient.getApplicationByTenantCode("T001"), ApplicationVo::getClientId));
        assertEquals(Arrays.asList("RIPPLES", "DADP"), all(applicationClient.listProductByTenantCode("T001"), p -> p.getProductCode()));
        ApplicationConditionVo condition = new ApplicationConditionVo();
        condition.setProductCode("RIPPLES");
        // Two seeded applications belong to product RIPPLES, so the total is 2, and a page size of
        // 10 does not cut it.
        assertEquals(2, applicationClient.findApplicationPage(page(condition, 1, 10)).getTotal());
    }

    @Test
    public void dimensionClient() {
        assertEquals(Arrays.asList("EAST"), all(dimensionClient.findGrantedData("post1", "REGION"), d -> d.getDataCode()));
    }

    @Test
    public void langClient() {
        assertEquals(Arrays.asList("zh-CN", "en-US"), all(langClient.findAll(), l -> l.getLangCode()));
    }

    @Test
    public void menuClient() throws Exception {
        MenuVo menu = new MenuVo();
        menu.setMenuCode("REPORTS");
        menu.setMenuName("报表");
        // addMenu returns the id the stub generated, and detailByCode finds the same row by its
        // code.
        String id = menuClient.addMenu(menu);
        assertEquals(id, menuClient.detailByCode("REPORTS").getId());
        menu.setId(id);
        menu.setMenuName("Reports");
        // The menu update answers with a count of changed rows, here 1 because the id exists.
        assertEquals(Integer.valueOf(1), menuClient.updateSysMenu(menu));
        assertTrue(menuClient.deleteMenuAndResource(id));
        // batchAdd returns one id per row, here 2. deleteMenu is true only when every one of those
        // ids was found and removed.
        assertTrue(menuClient.deleteMenu(menuClient.batchAdd(Arrays.asList(new MenuVo(), new MenuVo()))));
    }

    @Test
    public void postClient() {
        PostPermissionVo users = new PostPermissionVo();
        PostUserRelVo rel = new PostUserRelVo();
        rel.setPostId("post1");
        rel.setUserId("u009");
        users.setPostUserRelList(Collections.singletonList(rel));
        // The relation list is sent, so the stub stores that list rather than the permission's own
        // postId and userId.
        assertTrue(postClient.addUserPostRel(users));
        PostPermissionVo role = new PostPermissionVo();
        role.setPostId("post1");
        role.setRoleId("r1");
        // No list is sent here, so the stub falls back to the single relation built from postId
        // and roleId.
        assertTrue(postClient.addRolePostRel(role));
        // The count is 1 only if no seeded relation belongs to u009 and only the one added above
        // exists.
        assertEquals(Integer.valueOf(1), postClient.deleteByUserId("u009"));
    }

    @Test
    public void resourceClient() {
        ResourceInputVo resource = new ResourceInputVo();
        resource.setCode("report:export");
        // The returned id is set on the input so that updateById can find the row.
        resource.setId(resourceClient.save(resource));
        resource.setName("导出");
        assertTrue(resourceClient.updateById(resource));
        // the service's resource record, read as the resource VO
        Map<String, Object> stored = stubs.getBean(Store.class).get("resource", resource.getId());
        // The row is converted from the stub's map with the project ObjectMapper. This checks that
        // the name written through updateById arrived unchanged.
        assertEquals("导出", JsonUtil.getObjectMapper().convertValue(stored, ResourceVo.class).getName());
        List<String> ids = resourceClient.batchAdd(Arrays.asList(new ResourceInputVo(), new ResourceInputVo()));
        // True only when all three ids were found, so the two batch rows and the saved row must
        // all still exist.
        assertTrue(resourceClient.deleteByIds(Arrays.asList(ids.get(0), ids.get(1), resource.getId())));
    }

    @Test
    public void roleClient() {
        RoleVo role = new RoleVo();
        role.setRoleCode("AUDITOR");
        role.setId(roleClient.save(role));
        role.setRoleName("审计");
        assertTrue(roleClient.updateById(role));
        RolePermissionVo permission = new RolePermissionVo();
        permission.setRoleId(role.getId());
        permission.setAppId("a1");
        permission.setMenuIds(Collections.singletonList("m1"));
        // permissionSave replaces any earlier grant for the same role and application.
        assertTrue(roleClient.permissionSave(permission));
        // permission2Save merges the menu ids into the grant saved just before, through a
        // LinkedHashSet, so m1 is kept once and the call still answers true.
        assertTrue(roleClient.permission2Save(permission));
        assertEquals(2, roleClient.batchAdd(Arrays.asList(new RoleVo(), new RoleVo())).size());
        assertTrue(roleClient.deleteByIds(Collections.singletonList(role.getId())));
    }

    @Test
    public void tenantClient() {
        TenantVo condition = new TenantVo();
        condition.setTenantCode("T002");
        // The condition on T002 matches a single seeded tenant.
        assertEquals(Arrays.asList("华南公司"), all(tenantClient.findTenantList(condition), TenantVo::getTenantName));
        // An empty condition is expected to match both seeded tenants, giving a total of 2.
        assertEquals(2, tenantClient.findTenantPage(page(new TenantVo(), 1, 10)).getTotal());
    }

    @Test
    public void valueSetClient() {
        // The second argument is passed as null, and the items come back in seed order: M then F.
        assertEquals(Arrays.asList("M", "F"), all(valueSetClient.findValueSetItemListByVsCode("GENDER", null), ValueSetItemVo::getVsiKey));
    }

    @Test
    public void userProxyClient() {
        assertEquals("u001", userProxyClient.getUserInfo("zhangsan").getId());
        assertEquals("lisi", userProxyClient.getByUserId("u002").getAccount());
        assertEquals(Arrays.asList("u003"), all(userProxyClient.listByEmployeeId("e003"), UserVo::getId));
        // The answer keeps the order of the ids asked for, u002 before u001, not the order of the
        // seed.
        assertEquals(Arrays.asList("u002", "u001"), all(userProxyClient.listByUserIds(Arrays.asList("u002", "u001")), UserVo::getId));
        UserVo user = new UserVo();
        user.setAccount("zhaoliu");
        user.setTenantCode("T002");
        // The inserted user gets the stub's generated id, which updateUser then needs to find the
        // row.
        user.setId(userProxyClient.insertUser(user));
        user.setUserName("赵六");
        assertTrue(userProxyClient.updateUser(user));
        UserVo condition = new UserVo();
        condition.setTenantCode("T002");
        PageResponse<UserVo> page = userProxyClient.listUesr(page(condition, 1, 10));
        // Page rows of T002 are in stored order: the seeded 王五 first, then 赵六 added above.
        assertEquals(Arrays.asList("王五", "赵六"), all(page.getList(), UserVo::getUserName));
    }

    @Test
    public void userGroupClient() {
        UserGroupConditionVo condition = new UserGroupConditionVo();
        condition.setGroupCode("SALES");
        // The group page is filtered by code SALES and yields only g2.
        assertEquals(Arrays.asList("g2"), all(userGroupClient.findUserGroupPage(page(condition, 1, 10)).getList(), g -> g.getId()));
        PageResponse<UserGroupMemberVo> members = userGroupClient.findUserGroupRelPage(page(condition, 1, 10));
        // The member page for the same condition lists the accounts in seed order.
        assertEquals(Arrays.asList("zhangsan", "lisi"), all(members.getList(), UserGroupMemberVo::getAccount));
        assertEquals(Arrays.asList("ADMINS"), all(userGroupClient.findUserGroup(Arrays.asList("g1")), g -> g.getGroupCode()));
        assertEquals(Arrays.asList("u001"), all(userGroupClient.findUserGroupRel(Arrays.asList("g1")), UserGroupMemberVo::getUserId));
    }

    @Test
    public void fileClient() throws Exception {
        UploadFileVo upload = new UploadFileVo();
        upload.setFileName("report.csv");
        upload.setContentType("text/csv");
        upload.setBizCode("REPORT");
        // The value 255 becomes byte -1. It checks that bytes above 127 survive the upload and the
        // download unchanged.
        upload.setContent(new byte[] {1, 2, 3, (byte) 255});
        String id = fileClient.uploadFile(upload);
        // The stored size is the length of the decoded content, here 4 bytes.
        assertEquals(Long.valueOf(4), fileClient.findById(id).getFileSize());
        FileConditionVo condition = new FileConditionVo();
        condition.setBizCode("REPORT");
        assertEquals(Arrays.asList("report.csv"), all(fileClient.findPage(page(condition, 1, 10)).getList(), FileInfoVo::getFileName));
        // The download body must be byte for byte what was uploaded.
        assertArrayEquals(new byte[] {1, 2, 3, (byte) 255}, fileClient.downloadFile(id).getBody());
        assertTrue(fileClient.delete(id));
    }

    @Test
    public void requestCarriesCallersHeadersAndDadpToken() {
        HttpHeaders headers = new HttpHeaders();
        headers.add("ss_token", "sso-123");
        headers.add("dadp_user_name", "zhangsan");
        // This goes through the example's own endpoint rather than a client. The account looked up
        // is lisi, while the caller header names zhangsan.
        ResponseEntity<UserVo> user = rest.exchange("/example/user?account=lisi", HttpMethod.GET, new HttpEntity<>(headers), UserVo.class);
        assertEquals("u002", user.getBody().getId());
        // relayed shows the example copied the caller's headers onto its outgoing call to the
        // stubs.
        assertEquals("sso-123", relayed.get("ss_token"));
        assertEquals("zhangsan", relayed.get("dadp_user_name"));
        // The token's user comes from the dadp_user_name header (zhangsan), not from the account
        // queried (lisi). Its tenant claim is T001.
        assertEquals("zhangsan", BaseContext.getUserCodeByToken(relayed.get("dadp_token")));
        assertEquals("T001", BaseContext.getTokenClaims(relayed.get("dadp_token")).get("tenant_code"));
        assertEquals(2, rest.getForObject("/example/applications?tenantCode=T001", List.class).size());
    }

    @Test
    public void zzFallbacksAnswerWhenServicesAreDown() {
        // Closing the stubs stops their server, so every later call fails to connect. This is why
        // this test has to sort last.
        stubs.close();
        // With no server answering, the client returns null instead of throwing, and so does the
        // example endpoint built on the applications client.
        assertNull(userProxyClient.getUserInfo("zhangsan"));
        assertNull(applicationClient.getApplicationByTenantCode("T001"));
        assertNull(rest.getForObject("/example/applications?tenantCode=T001", List.class));
    }
}
