/*
 * Picks and calls one of several versioned handler methods on a target object, based on the
 * client's API version header. invoke asks find for a method. find scans the target class's
 * declared methods that carry @ApiVersion and a matching name, drops those whose range excludes
 * the client version, keeps the one with the highest max, and writes that max into a response
 * header. The request and response come from ThreadLocals, so the calls must run where both were
 * stored for the current request.
 */
package cn.com.britevel.ripplescloud.common.base.version;

import cn.com.britevel.ripplescloud.common.base.exception.CommonError;
import cn.com.britevel.ripplescloud.common.base.exception.Errors;
import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class VersionCompatibility {
    public static final String CLIENT_API_VERSION = "CR-Client-API-Version";
    public static final String SERVER_API_VERSION = "CR-Server-API-Version";

    private static <T> T or(T a, T b) {
        return a == null ? b : a;
    }

    protected static Method find(String name, Object target) {
        Method method = null;
        int methodMax = Integer.MIN_VALUE;

        Integer clientApiVersion = getClientApiVersion();

        ApiVersion classApiVersion = target.getClass().getAnnotation(ApiVersion.class);
        int classMin = classApiVersion == null ? Integer.MIN_VALUE : classApiVersion.min();
        int classMax = classApiVersion == null ? Integer.MAX_VALUE : classApiVersion.max();

        // A method matches when its annotation name, or its method name if that is blank, equals
        // name or starts with name$. For example, list, list$v2 and list$v3 all answer to list.
        String prefix = name + '$';

        for (Method m : target.getClass().getDeclaredMethods()) {
            ApiVersion methodApiVersion = m.getAnnotation(ApiVersion.class);
            if (methodApiVersion == null) continue;

            String n = methodApiVersion.name();
            if (n.isEmpty()) n = m.getName();
            if (!n.equals(name) && !n.startsWith(prefix)) continue;

            // Method limits fall back to the class annotation only when left at the extreme value.
            // Because min defaults to 1, the class min is used only if a method sets
            // Integer.MIN_VALUE, while an unset method max takes the class max.
            int min = methodApiVersion.min() > Integer.MIN_VALUE ? methodApiVersion.min() : classMin;
            int max = methodApiVersion.max() < Integer.MAX_VALUE ? methodApiVersion.max() : classMax;

            // Without the header every candidate is kept. For example, with list at max 2 and
            // list$v3 at min 3, client 2 skips list$v3 and gets list, while no header picks
            // list$v3.
            if (clientApiVersion != null && (min > clientApiVersion || clientApiVersion > max)) {
                continue; // 客户端版本不在支持范围内
            }

            // The comparison is strict, so on equal max the first method seen wins, and
            // getDeclaredMethods has no fixed order.
            if (max > methodMax) {
                method = m;
                methodMax = max;
            }
        }

        if (method == null) {
            throw Errors.wrap(CommonError.API_LEVEL_NOT_SUPPORTED);
        }

        // The header reports the chosen method's max, which is 2147483647 when neither the method
        // nor the class bounds it.
        setServerApiVersion(methodMax);
        return method;
    }

    protected static Integer getClientApiVersion() {
        HttpServletRequest request = ThreadLocals.get(HttpServletRequest.class);
        String s = request.getHeader(CLIENT_API_VERSION);
        if (s == null) return null;
        // A non-numeric header throws NumberFormatException out of find.
        return Integer.valueOf(s);
    }

    protected static void setServerApiVersion(int version) {
        HttpServletResponse response = ThreadLocals.get(HttpServletResponse.class);
        response.setHeader(SERVER_API_VERSION, String.valueOf(version));
    }

    /**
     * Reflection failures, including the handler's own exceptions carried in
     * InvocationTargetException, are rethrown through Errors.wrap. args must fit the chosen
     * method's parameters.
     */
    public static Object invoke(Object target, String name, Object... args) {
        Method m = VersionCompatibility.find(name, target);
        try {
            return m.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw Errors.wrap(e);
        }
    }
}
