/*
 * Empty base class for REST controllers, with no members of its own.
 */
package cn.com.britevel.ripplescloud.common.base.rest;

public class RipplesBaseController {
}
