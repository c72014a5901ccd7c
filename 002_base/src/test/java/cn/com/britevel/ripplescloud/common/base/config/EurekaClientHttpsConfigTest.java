/*
 * Builds EurekaClientHttpsConfig by hand, setting its fields directly, and checks that
 * discoveryClientOptionalArgs yields a Jersey client. The trust store is named first as a file
 * path, then as a classpath resource. The store is an empty PKCS12 file with password changeit,
 * written at run time.
 */
package cn.com.britevel.ripplescloud.common.base.config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;

import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

public class EurekaClientHttpsConfigTest {

    private EurekaClientHttpsConfig config(String keyStore) {
        EurekaClientHttpsConfig config = new EurekaClientHttpsConfig();
        config.keyStoreFileName = keyStore;
        config.keyStorePassword = "changeit";
        config.clientName = "base-test";
        config.maxTotalConnections = 10;
        config.maxConnectionsPerHost = 5;
        return config;
    }

    private Object jerseyClient(String keyStore) throws Exception {
        // eurekaJerseyClient is a private field, so it is read by reflection.
        return ReflectionTestUtils.getField(config(keyStore).discoveryClientOptionalArgs(), "eurekaJerseyClient");
    }

    @Test
    public void buildsEurekaClientFromTrustStoreFileOrClasspath() throws Exception {
        // The file is created under target so that it can then be moved into target/test-classes,
        // which is on the test classpath.
        File trustStore = File.createTempFile("trust", ".p12", new File("target"));
        trustStore.deleteOnExit();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        try (OutputStream out = new FileOutputStream(trustStore)) {
            store.store(out, "changeit".toCharArray());
        }
        assertNotNull(jerseyClient(trustStore.getPath()));
        // Removes a copy left by an earlier run, since renameTo can fail when the destination
        // already exists.
        new File("target/test-classes/trust.p12").delete();
        assertTrue(trustStore.renameTo(new File("target/test-classes/trust.p12")));
        assertNotNull(jerseyClient("trust.p12"));
    }
}
