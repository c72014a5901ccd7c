/*
 * Describes a menu item with Lombok-generated accessors, equals, hashCode and toString. Because
 * callSuper is false, equals ignores the fields inherited from RipplesBaseVo, so two menus that
 * differ only in those fields compare equal.
 */
package cn.com.britevel.ripplescloud.mgt.menu.vo;

import cn.com.britevel.ripplescloud.common.base.vo.RipplesBaseVo;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class MenuVo extends RipplesBaseVo {

    private String id;

    private String productCode;

    private String menuCode;

    private String menuName;

    private String parentMenuName;

    private String menuModuleId;

    private String parentMenuCode;

    private String actionUrl;

    private String menuType;

    private String menuDesc;

    private String menuTypeName;

    private String iconCls;

    /**
     * Integer rather than int, so an unset sort order stays null instead of becoming 0.
     */
    private Integer sort;

    private Integer menuLevel;

    private String attribute;

    private Integer urlType;

    private Date startTime;

    private Date endTime;

    private String langCode;
    private String messageParam;
}
