package cn.com.britevel.ripplescloud.common.base;

import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Tests through a service on the base library, served on a random port, with the stand-ins of
 * stubs/ running.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = BaseTestApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ServiceTest {

    @BeforeClass
    public static void startStubs() throws Exception {
        StubServers.start();
    }

    @After
    public void clearThreadLocals() {
        ThreadLocals.clear();
    }
}
