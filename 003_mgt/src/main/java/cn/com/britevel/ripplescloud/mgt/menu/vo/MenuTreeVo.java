/*
 * Nests MenuVo entries into a tree through children; equality also compares the inherited MenuVo
 * fields.
 */
package cn.com.britevel.ripplescloud.mgt.menu.vo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A menu with its sub-menus.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MenuTreeVo extends MenuVo {

    private List<MenuTreeVo> children;
}
