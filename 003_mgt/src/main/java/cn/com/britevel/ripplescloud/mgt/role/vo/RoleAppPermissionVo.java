/*
 * Holds one role id, a list of app ids to copy from and a single app id to copy to, all null until
 * set.
 */
package cn.com.britevel.ripplescloud.mgt.role.vo;

import java.util.List;

public class RoleAppPermissionVo {

	private String roleId;

	/**
	 * The list reference is stored and returned as is, so later changes through either handle show
	 * up in both.
	 */
	private List<String> fromAppIdList;

	private String toAppId;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public List<String> getFromAppIdList() {
		return fromAppIdList;
	}

	public void setFromAppIdList(List<String> fromAppIdList) {
		this.fromAppIdList = fromAppIdList;
	}

	public String getToAppId() {
		return toAppId;
	}

	public void setToAppId(String toAppId) {
		this.toAppId = toAppId;
	}
}
