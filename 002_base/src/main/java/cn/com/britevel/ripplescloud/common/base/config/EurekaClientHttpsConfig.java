/*
 * When eureka.ssl.enabled is true, gives the Eureka discovery client a Jersey HTTP client that
 * trusts the certificates in the configured keystore and caps its connection pool. The keystore is
 * tried as a file path first and as a classpath resource second.
 */
package cn.com.britevel.ripplescloud.common.base.config;

import com.netflix.discovery.DiscoveryClient;
import com.netflix.discovery.shared.transport.jersey.EurekaJerseyClientImpl;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;

import org.apache.http.ssl.SSLContextBuilder;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnProperty(name = "eureka.ssl.enabled", havingValue = "true")
public class EurekaClientHttpsConfig {

  /**
   * The keystore is used only as trust material; no key material is loaded, so the client presents
   * no certificate of its own.
   */
  @Value("${eureka.ssl.key-store}")
  String keyStoreFileName;
  @Value("${eureka.ssl.key-store-password}")
  String keyStorePassword;
  @Value("${spring.application.name}")
  String clientName;
  /**
   * Pool limits default to 200 connections in total and 50 per Eureka host.
   */
  @Value("${eureka.ssl.max-total-connections:200}")
  int maxTotalConnections;
  @Value("${eureka.ssl.max-connections-per-host:50}")
  int maxConnectionsPerHost;

  @Bean
  public DiscoveryClient.DiscoveryClientOptionalArgs discoveryClientOptionalArgs()
      throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {
    EurekaJerseyClientImpl.EurekaJerseyClientBuilder builder = new EurekaJerseyClientImpl.EurekaJerseyClientBuilder();
    builder.withClientName(clientName);

    SSLContext sslContext = null;
    // Only the listed load errors fall back to the classpath; a KeyManagementException from the
    // first build propagates out of this method.
    try {
      sslContext = new SSLContextBuilder()
          .loadTrustMaterial(new File(keyStoreFileName), keyStorePassword.toCharArray()).build();
    } catch (NoSuchAlgorithmException | KeyStoreException | CertificateException | IOException ex) {
      // 文件系统中找不到时从classpath加载
      URL url = getClass().getClassLoader().getResource(keyStoreFileName);
      sslContext = new SSLContextBuilder().loadTrustMaterial(url, keyStorePassword.toCharArray()).build();
    }

    builder.withCustomSSL(sslContext);
    builder.withMaxTotalConnections(maxTotalConnections);
    builder.withMaxConnectionsPerHost(maxConnectionsPerHost);

    DiscoveryClient.DiscoveryClientOptionalArgs args = new DiscoveryClient.DiscoveryClientOptionalArgs();
    // The Jersey client is built here, once, when the bean is created.
    args.setEurekaJerseyClient(builder.build());

    return args;
  }
}
