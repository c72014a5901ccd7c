/*
 * Collects data-change events for the current thread. Each method stamps a CREATE, UPDATE, DELETE
 * or QUERY type on the record and appends it to a list held in a ThreadLocal, which is created on
 * first use. The topic strings name the kind of entity an event concerns. Nothing in this class
 * removes or clears the list, so records build up on a thread until other code clears it.
 */
package cn.com.britevel.ripplescloud.common.base.context;

import cn.com.britevel.ripplescloud.common.base.event.EventRecord;

import java.util.ArrayList;
import java.util.List;

public class EventContext {

    public static String CREATE = "CREATE";
    public static String UPDATE = "UPDATE";
    public static String DELETE = "DELETE";
    public static String QUERY = "QUERY";

    public static String TREE_TOPIC = "Tree";
    public static String TREE_NODE_TOPIC = "TreeNode";
    public static String POST_TOPIC = "Post";
    public static String ROLE_TOPIC = "Role";
    public static String REGISTERUSER_TOPIC = "RegisterUser";
    public static String VALUESET_TOPIC = "ValueSet";

    public static String POST_ROLE_TOPIC = "PostRole";
    public static String POST_USER_TOPIC = "PostUser";
    public static String DIMENSION_ROLE_TOPIC = "DimensionRole";

    public static String VALUESET_ITEM_TOPIC = "ValueSetItem";
    public static String VALUESET_ITEM_LANGE_TOPIC = "ValueSetItemLang";

    /**
     * Holds one list per thread, so events added on one request thread cannot be seen from
     * another.
     */
    public static ThreadLocal<List<EventRecord>> context = new ThreadLocal<>();

    /**
     * Creates the list lazily, so callers always get a non-null list and never need to set it up
     * first.
     */
    public static List<EventRecord> getRecords(){
        if (null == context.get()){
            List<EventRecord> eventRecords = new ArrayList<>();
            context.set(eventRecords);
        }
        return context.get();
    }

    public static void create(EventRecord eventRecord){
        // Sets the type on the caller's own object, which is then added by reference, so later
        // changes to the record also show in the list.
        eventRecord.setEventType(CREATE);
        getRecords().add(eventRecord);
    }

    public static void create(List<EventRecord> eventRecords){
        // A null list throws NullPointerException. Records before a null element are already added
        // when it fails.
        for(EventRecord eventRecord : eventRecords) {
            eventRecord.setEventType(CREATE);
            getRecords().add(eventRecord);
        }
    }

    public static void update(EventRecord eventRecord){
        eventRecord.setEventType(UPDATE);
        getRecords().add(eventRecord);
    }

    public static void update(List<EventRecord> eventRecords){
        for(EventRecord eventRecord : eventRecords) {
            eventRecord.setEventType(UPDATE);
            getRecords().add(eventRecord);
        }
    }

    /**
     * Only a single-record form exists for QUERY.
     */
    public static void query(EventRecord eventRecord){
        eventRecord.setEventType(QUERY);
        getRecords().add(eventRecord);
    }

    public static void delete(EventRecord eventRecord){
        eventRecord.setEventType(DELETE);
        getRecords().add(eventRecord);
    }

    public static void delete(List<EventRecord> eventRecords){
        for(EventRecord eventRecord : eventRecords) {
            eventRecord.setEventType(DELETE);
            getRecords().add(eventRecord);
        }
    }

}
