/*
 * Declares a Feign client for the menu endpoints of ripplescloud-mgt-service: lookup by code,
 * single and batch add, update, and two delete forms. No fallback is configured, and every write
 * method declares throws Exception, so callers must handle failure.
 */
package cn.com.britevel.ripplescloud.mgt.menu.client;

import cn.com.britevel.ripplescloud.mgt.menu.vo.MenuVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ripplescloud-mgt-service", path = "menu")
public interface MenuClient {

	@RequestMapping(value = "/detailByCode", method = RequestMethod.POST)
	MenuVo detailByCode(@RequestParam("menuCode") String menuCode);

	/**
	 * Takes a single id as a query parameter, whereas deleteMenu takes a JSON list of ids in the
	 * request body.
	 */
	@RequestMapping(value = "/deleteMenuAndResource", method = RequestMethod.POST)
	boolean deleteMenuAndResource(@RequestParam("menuId") String menuId) throws Exception;

	/**
	 * The whole list is sent in one request and answered by one list of strings.
	 */
	@RequestMapping(value = "/batchAdd", method = RequestMethod.POST)
	List<String> batchAdd(@RequestBody List<MenuVo> menuVos) throws Exception;

   	@RequestMapping(value = "/add", method = RequestMethod.POST)
    String addMenu(@RequestBody MenuVo menuVo) throws Exception;

    @RequestMapping(value = "/update", method = RequestMethod.POST)
    Integer updateSysMenu(@RequestBody MenuVo sysMenu) throws Exception;

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	boolean deleteMenu(@RequestBody List<String> menuIds) throws Exception;

}
