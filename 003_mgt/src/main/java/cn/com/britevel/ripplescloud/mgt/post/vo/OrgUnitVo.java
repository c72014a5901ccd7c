/*
 * Tree node for org units that keeps child units of its own type, so a tree of any depth can be
 * built.
 */
package cn.com.britevel.ripplescloud.mgt.post.vo;

import com.crpharm.user.center.vo.HrOrgUnitVo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class OrgUnitVo extends HrOrgUnitVo {

    /**
     * Lombok's callSuper=false makes equals and hashCode compare only this list.
     */
    private List<OrgUnitVo> orgUnitChildren;

}
