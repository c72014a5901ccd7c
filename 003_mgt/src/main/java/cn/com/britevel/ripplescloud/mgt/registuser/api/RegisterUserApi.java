/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package cn.com.britevel.ripplescloud.mgt.registuser.api;

public interface RegisterUserApi {
}
