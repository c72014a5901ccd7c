/*
 * Converts a bean into a multi-value map of its non-null readable properties, each as a string,
 * suited to a form-encoded post.
 */
package cn.com.britevel.ripplescloud.common.base.util;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BeanUtils {

    /**
     * The bean's readable properties that are not null, each as text, e.g. for a form post.
     */
    public static MultiValueMap<String, String> object2Map(Object bean) {
        // A linked map keeps entries in the order the property descriptors are visited.
        MultiValueMap<String, String> map = new LinkedMultiValueMap<>();
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
        for (PropertyDescriptor property : wrapper.getPropertyDescriptors()) {
            // Every bean exposes getClass as a property named class; that one and write-only
            // properties are skipped.
            if ("class".equals(property.getName()) || property.getReadMethod() == null) {
                continue;
            }
            Object value = wrapper.getPropertyValue(property.getName());
            if (value != null) {
                // String.valueOf turns a list into its toString text under one key, not into
                // repeated keys.
                map.add(property.getName(), String.valueOf(value));
            }
        }
        return map;
    }
}
