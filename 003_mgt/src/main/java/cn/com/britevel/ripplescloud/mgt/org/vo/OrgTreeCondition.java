/*
 * Mutable holder for an org tree name and code; both stay null until set, and only plain getters
 * and setters touch them.
 */
package cn.com.britevel.ripplescloud.mgt.org.vo;

public class OrgTreeCondition {
	private String orgTreeName;
	private String orgTreeCode;

	public String getOrgTreeName() {
		return orgTreeName;
	}

	public void setOrgTreeName(String orgTreeName) {
		this.orgTreeName = orgTreeName;
	}

	public String getOrgTreeCode() {
		return orgTreeCode;
	}

	public void setOrgTreeCode(String orgTreeCode) {
		this.orgTreeCode = orgTreeCode;
	}
}
