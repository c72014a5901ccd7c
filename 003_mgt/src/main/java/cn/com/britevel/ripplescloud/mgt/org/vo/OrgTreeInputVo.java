/*
 * Carries the fields for one org tree: an id, name, code, description and org dimension code.
 * Every field is a String, null until its setter runs, and no accessor checks or changes the
 * value.
 */
package cn.com.britevel.ripplescloud.mgt.org.vo;

public class OrgTreeInputVo {

	/**
	 * Nothing here generates or checks the id, so whatever the caller sets is carried unchanged.
	 */
	private String id;
	private String orgTreeName;
	private String orgTreeCode;
	private String orgTreeDesc;
	private String orgDimensionCode;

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

	public String getOrgTreeDesc() {
		return orgTreeDesc;
	}

	public void setOrgTreeDesc(String orgTreeDesc) {
		this.orgTreeDesc = orgTreeDesc;
	}

	public String getOrgDimensionCode() {
		return orgDimensionCode;
	}

	public void setOrgDimensionCode(String orgDimensionCode) {
		this.orgDimensionCode = orgDimensionCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
