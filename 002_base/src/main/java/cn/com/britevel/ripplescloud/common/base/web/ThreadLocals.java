package cn.com.britevel.ripplescloud.common.base.web;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * A map of values kept per thread: the current request and response, the caller's token, and
 * values computed once per request.
 */
public class ThreadLocals {

    private static final ThreadLocal<Map<Object, Object>> VALUES = ThreadLocal.withInitial(HashMap::new);

    public static void init(Map<Object, Object> values) {
        VALUES.set(values);
    }

    public static void clear() {
        VALUES.remove();
    }

    public static void put(Object key, Object value) {
        VALUES.get().put(key, value);
    }

    public static Object get(String key) {
        return VALUES.get().get(key);
    }

    /**
     * Computes the value on first use in this thread and keeps it; a null result is not kept.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, Function<String, T> compute) {
        return (T) VALUES.get().computeIfAbsent(key, k -> compute.apply((String) k));
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) VALUES.get().get(type);
    }
}
