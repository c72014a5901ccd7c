/*
 * Runtime annotation on a type or method, read by VersionCompatibility, giving an optional handler
 * name and an inclusive client version range that defaults to 1 through Integer.MAX_VALUE.
 */
package cn.com.britevel.ripplescloud.common.base.version;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ApiVersion {
    String name() default "";
    int min() default 1;
    int max() default Integer.MAX_VALUE;
}
