package cn.com.britevel.ripplescloud.mgt.menu.api;

import cn.com.britevel.ripplescloud.mgt.menu.vo.MenuVo;

import java.util.List;

/**
 * @description: 菜单API接口
 */
public interface MenuApi {

    /**
     * 检查菜单编码列表
     *
     * @param menuParam
     * @return
     */
    boolean checkMenuCode(MenuVo menuParam);

    /**
     * 检查菜单名列表
     *
     * @param menuParam
     * @return
     */
    boolean checkMenuName(MenuVo menuParam);

    /**
     * 根据主键查询菜单信息
     *
     * @param menuId
     * @return
     */
    MenuVo menuDetail(String menuId);

    /**
     * 根据角色ID查询关联的权限菜单
     *
     * @param roleId
     * @return
     */
    List<MenuVo> findMenusByRoleId(String roleId);

    /**
     * 根据用户ID查询关联的权限菜单
     *
     * @param userId
     * @return
     */
    List<MenuVo> findMenusByUserId(String userId);
}
