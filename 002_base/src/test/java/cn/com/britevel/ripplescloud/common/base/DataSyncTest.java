/*
 * Integration tests of data-sync publishing and token propagation over a local RabbitMQ broker,
 * with dataSync.enabled on. The first test binds a queue to the headers exchange ripples_data so
 * that it matches topic Note. It then calls a service method marked @EnableSendEvent, which
 * records an EventRecord in EventContext, and checks the published headers and JSON body. It then
 * turns sync off and checks that nothing arrives. The second test calls /t/send with an
 * Authorization header and checks that the listener thread finds the same value in ThreadLocals.
 */
package cn.com.britevel.ripplescloud.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.britevel.ripplescloud.common.base.annotation.EnableSendEvent;
import cn.com.britevel.ripplescloud.common.base.context.EventContext;
import cn.com.britevel.ripplescloud.common.base.event.EventRecord;
import cn.com.britevel.ripplescloud.common.base.mq.Producer;
import cn.com.britevel.ripplescloud.common.base.mq.TokenMessageConverter;
import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.HeadersExchange;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/**
 * Needs the RabbitMQ server on localhost:5672 (guest).
 */
@SpringBootTest(classes = {BaseTestApplication.class, DataSyncTest.Mq.class}, properties = "dataSync.enabled=true",
        webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class DataSyncTest extends ServiceTest {

    @TestConfiguration
    static class Mq {
        /**
         * Holds the Authorization value the listener saw; the test waits on it with a timeout.
         */
        final BlockingQueue<Object> listenerTokens = new ArrayBlockingQueue<>(1);

        @Bean
        MessageConverter tokenMessageConverter() {
            // The listener reads the token from ThreadLocals on the listener thread; this
            // converter bean is registered so incoming messages pass through it.
            return new TokenMessageConverter();
        }

        @Bean
        Queue tokenQueue() {
            // Not durable, not exclusive, auto-delete: the queue goes away when its last consumer
            // stops.
            return new Queue("token-test", false, false, true);
        }

        /**
         * Runs on a listener thread, not the request thread, so any token it finds had to travel
         * with the message.
         */
        @RabbitListener(queues = "token-test")
        public void listen(String payload) {
            listenerTokens.add(ThreadLocals.get("Authorization"));
        }

        @Bean
        NoteService noteService() {
            return new NoteService();
        }
    }

    public static class NoteService {
        @EnableSendEvent
        public void create(String title) {
            EventRecord record = new EventRecord();
            record.setRecordType("Note");
            record.setTenantCode("T001");
            record.setProductCode("RIPPLES");
            // The test asserts that the operate header is CREATE, so this extra entry must not win
            // over the operation set by EventContext.create.
            record.setExtra(Collections.singletonMap("operate", "ignored"));
            record.setEventDetails(Collections.singletonMap("title", title));
            // Records the change as a CREATE; the test then receives it as a message on
            // ripples_data.
            EventContext.create(record);
        }
    }

    @Autowired
    private NoteService noteService;

    @Autowired
    private AmqpAdmin admin;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private Mq mq;

    @Test
    public void publishesRecordedEventsToHeadersExchange() {
        Queue queue = new Queue("data-sync-test", false);
        admin.declareQueue(queue);
        // This queue is not auto-deleted, so purging removes messages left over from earlier runs.
        admin.purgeQueue(queue.getName(), false);
        // A headers binding: only messages whose topic header equals Note reach this queue.
        admin.declareBinding(BindingBuilder.bind(queue).to(new HeadersExchange("ripples_data")).where("topic").matches("Note"));

        noteService.create("first");
        Message message = rabbitTemplate.receive(queue.getName(), 5000);
        Map<String, Object> headers = message.getMessageProperties().getHeaders();
        assertEquals("Note", headers.get("topic"));
        assertEquals("CREATE", headers.get("operate"));
        assertEquals("T001", headers.get("tenantCode"));
        assertEquals("RIPPLES", headers.get("productCode"));
        // The body is a JSON array of event details, even for a single record.
        assertEquals("[{\"title\":\"first\"}]", new String(message.getBody()));

        // The test relies on a newly made Producer switching sync off for the whole application;
        // the finally block turns it back on so later tests still publish.
        new Producer().setDataSyncEnabled(false);
        try {
            noteService.create("second");
            // With sync off, nothing should arrive within one second.
            assertNull(rabbitTemplate.receive(queue.getName(), 1000));
        } finally {
            new Producer().setDataSyncEnabled(true);
        }
    }

    @Autowired
    private TestRestTemplate rest;

    @Test
    public void carriesCallersTokenToListenerThread() throws Exception {
        // A token issued by the auth server for the portal client, used as the caller's
        // Authorization value.
        String authorization = "Bearer " + StubServers.userToken("portal", "portal-secret", "zhangsan");
        HttpHeaders headers = new HttpHeaders();
        headers.add("Authorization", authorization);
        // /t/send sends a message to token-test through the default exchange, with the caller's
        // token attached.
        rest.exchange("/t/send?queue=token-test", HttpMethod.GET, new HttpEntity<>(headers), Void.class);
        // Waits up to five seconds; on timeout poll gives null and the equality fails.
        assertEquals(authorization, mq.listenerTokens.poll(5, TimeUnit.SECONDS));
    }
}
