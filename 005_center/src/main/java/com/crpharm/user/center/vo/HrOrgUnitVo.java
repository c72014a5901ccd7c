package com.crpharm.user.center.vo;

import lombok.Data;

/**
 * An org unit of the user center.
 */
@Data
public class HrOrgUnitVo {

    private String id;

    private String orgUnitCode;

    private String orgUnitName;

    private String parentOrgUnitCode;
}
