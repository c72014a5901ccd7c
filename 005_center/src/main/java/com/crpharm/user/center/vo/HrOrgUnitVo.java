package com.crpharm.user.center.vo;

/**
 * An org unit of the user center.
 */
public class HrOrgUnitVo {
}
