/*
 * Active only when dataSync.enabled is true, this builds the RabbitMQ connection for data-sync
 * messages and a template on top of it. The factory enables publisher confirms and returns, and
 * the template hands them to the injected confirm and return handlers. Creating the template also
 * declares the headers exchange on the broker.
 */
package cn.com.britevel.ripplescloud.common.base.config;

import cn.com.britevel.ripplescloud.common.base.mq.ConfirmCallBackHandler;
import cn.com.britevel.ripplescloud.common.base.mq.ReturnCallBackHandler;

import javax.annotation.Resource;

import org.springframework.amqp.core.HeadersExchange;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * <h>同步数据的mq消息连接的配置</>
 */
@Configuration
@ConditionalOnProperty(name = "dataSync.enabled", havingValue = "true")
public class DataSyncMQConfig {

  /**
   * <h1>用于配置多节点的mq</h1>
   */
  @Value("${dataSync.rabbitmq.adress:localhost}")
  private String rabbitmqAdress;

  /**
   * <h1>mq主机</h1>
   */
  @Value("${dataSync.rabbitmq.host:localhost}")
  private String rabbitmqHost;

  /**
   * Kept as text and used only when host is not localhost, joined as host:port.
   */
  @Value("${dataSync.rabbitmq.port:5672}")
  private String rabbitmqPort;

  /**
   * <h1>用户名</h1>
   */
  @Value("${dataSync.rabbitmq.username:guest}")
  private String rabbitmqUserName;

  /**
   * <h1>密码</h1>
   */
  @Value("${dataSync.rabbitmq.password:123456}")
  private String rabbitmqPassWord;

  /**
   * <h1>虚拟技术，用户的隔离</h1>
   */
  @Value("${dataSync.rabbitmq.virtual-host:/}")
  private String rabbitmqVirtualHost;

  /**
   * <h1>交换机名称</h1>
   */
  @Value("${rabbitmq.exchange.name:ripples_data}")
  private String headersExchange;


  @Resource
  private ConfirmCallBackHandler confirmCallBackHandler;

  @Resource
  private ReturnCallBackHandler returnCallBackHandler;

  @Bean
  public ConnectionFactory connectionFactory() {
    CachingConnectionFactory connectionFactory = new CachingConnectionFactory();
    // host:port is set when host is not localhost, and a non-localhost adress list then replaces
    // it. For example, host mq1 with adress mq2:5672,mq3:5672 connects to mq2 and mq3. If both
    // stay localhost, the factory keeps its own default host.
    if (!"localhost".equals(rabbitmqHost)) {
      connectionFactory.setAddresses(rabbitmqHost + ":" + rabbitmqPort);
    }
    if (!"localhost".equals(rabbitmqAdress)) {
      connectionFactory.setAddresses(rabbitmqAdress);
    }
    connectionFactory.setUsername(rabbitmqUserName);
    connectionFactory.setPassword(rabbitmqPassWord);
    connectionFactory.setVirtualHost(rabbitmqVirtualHost);
    // Both flags must be on at the factory for the template's confirm and return callbacks below
    // to be invoked.
    connectionFactory.setPublisherConfirms(true);
    connectionFactory.setPublisherReturns(true);
    return connectionFactory;
  }

  @Bean
  public RabbitTemplate rabbitTemplate(ConnectionFactory connectionFactory) {
    // 构建rabbitmq的模板rabbitTemplate
    RabbitTemplate rabbitTemplate = new RabbitTemplate(connectionFactory);

    // 配置rabbitTemplate
    // 设置开启Mandatory,才能触发回调函数,无论消息推送结果怎么样都强制调用回调函数
    rabbitTemplate.setConfirmCallback(confirmCallBackHandler);
    // Mandatory makes the broker hand back messages that no queue matches, which then reach the
    // return handler instead of being dropped.
    rabbitTemplate.setMandatory(true);
    rabbitTemplate.setReturnCallback(returnCallBackHandler);
    // The declaration talks to the broker while this bean is created, so the broker must be
    // reachable at startup. The exchange name comes from rabbitmq.exchange.name, outside the
    // dataSync prefix.
    RabbitAdmin admin = new RabbitAdmin(rabbitTemplate.getConnectionFactory());
    admin.declareExchange(new HeadersExchange(headersExchange));
    return rabbitTemplate;
  }
}
