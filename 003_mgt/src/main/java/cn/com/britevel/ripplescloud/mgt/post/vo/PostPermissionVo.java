/*
 * Request body shared by PostClient's addUserPostRel and addRolePostRel. It holds a post id with
 * single user and role ids, and lists of user and role relations, so either call can fill only the
 * fields it needs.
 */
package cn.com.britevel.ripplescloud.mgt.post.vo;

import java.util.List;

public class PostPermissionVo {
	private String postId;
	private String userId;
	private String roleId;
	/**
	 * The list is kept and returned as the same reference, and it stays null until a caller sets
	 * it.
	 */
	private List<PostUserRelVo> postUserRelList;
	/**
	 * The list is stored by reference like the user list, and it is null when unset.
	 */
	private List<PostRoleRelVo> postRoleRelList;

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public List<PostUserRelVo> getPostUserRelList() {
		return postUserRelList;
	}

	public void setPostUserRelList(List<PostUserRelVo> postUserRelList) {
		this.postUserRelList = postUserRelList;
	}

	public List<PostRoleRelVo> getPostRoleRelList() {
		return postRoleRelList;
	}

	public void setPostRoleRelList(List<PostRoleRelVo> postRoleRelList) {
		this.postRoleRelList = postRoleRelList;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
