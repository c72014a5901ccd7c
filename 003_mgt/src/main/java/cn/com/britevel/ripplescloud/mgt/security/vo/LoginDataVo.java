/*
 * Collects what a login response returns: menu tree, posts, roles, languages, defaults, basic user
 * data, tenant code and a locked flag. It is filled either by one of the two full constructors or
 * by the no-arg constructor followed by setters. Lists are stored by reference without copying.
 * The locked flag, per its field comment, means a forced password change is needed; it is false
 * unless the eleven-argument constructor or setLocked sets it.
 */
package cn.com.britevel.ripplescloud.mgt.security.vo;

import cn.com.britevel.ripplescloud.common.base.vo.UserBasicVo;
import cn.com.britevel.ripplescloud.mgt.menu.vo.MenuTreeVo;
import cn.com.britevel.ripplescloud.mgt.post.vo.PostVo;
import cn.com.britevel.ripplescloud.mgt.role.vo.RoleVo;

import java.util.List;

/**
 * @ClassName LoginDataVo
 */
public class LoginDataVo {
	 /**
     * 菜单list
     */
    private List<MenuTreeVo> menuTreeVoList;

    /**
     * 默认岗位
     */
    private String defaultPost;

    /**
     * 默认语言
     */
    private String defaultLocal;

	/**
	 * 默认产品code
	 */
	private String defaultProductCode;

    /**
     * 岗位List
     */
    private List<PostVo> postList;

    /**
     * 语言List
     */
    private List<String> langList;

    /**
     * 基本信息
     */
    private UserBasicVo userBasicVo;

    /**
     * 角色帐号
     */
    private String userRepository;

    /**
     * 角色
     */
    private List<RoleVo> roleVoList;

	/**
	 * 商户号
	 */
	private String tenantCode;

	/**
	 * 是否第1次修改密码 true需要强制修改密码；否则false不需要
	 */
	private boolean locked;

	/**
	 * The getter uses the boolean is prefix, so bean tools see the property as locked.
	 */
	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getDefaultProductCode() {
		return defaultProductCode;
	}

	public void setDefaultProductCode(String defaultProductCode) {
		this.defaultProductCode = defaultProductCode;
	}

	/**
	 * Java drops the implicit no-arg constructor once another constructor is declared, so this
	 * explicit one keeps creation by reflection or by calling setters one at a time possible.
	 */
	public LoginDataVo(){

	}

	/**
	 * Parameter order differs from field order, with defaultProductCode sixth after langList. Five
	 * of the parameters are Strings, so swapping defaultPost, defaultLocal, defaultProductCode,
	 * userRepository or tenantCode still compiles and assigns silently to the wrong field. This
	 * constructor leaves locked at its default of false.
	 */
	public LoginDataVo(List<MenuTreeVo> menuTreeVoList,
					   String defaultPost,
					   String defaultLocal,
					   List<PostVo> postList,
					   List<String> langList,
					   String defaultProductCode,
					   UserBasicVo userBasicVo,
					   String userRepository,
					   List<RoleVo> roleVoList,
					   String tenantCode) {
		this.menuTreeVoList = menuTreeVoList;
		this.defaultPost = defaultPost;
		this.defaultLocal = defaultLocal;
		// The order of these assignments has no effect, because each one writes a different field.
		this.defaultProductCode = defaultProductCode;
		this.postList = postList;
		this.langList = langList;
		this.userBasicVo = userBasicVo;
		this.userRepository = userRepository;
		this.roleVoList = roleVoList;
		this.tenantCode = tenantCode;
	}

	/**
	 * 返回第1次修改密码 true需要强制修改密码；否则false不需要
	 * @param menuTreeVoList
	 * @param defaultPost
	 * @param defaultLocal
	 * @param postList
	 * @param langList
	 * @param defaultProductCode
	 * @param userBasicVo
	 * @param userRepository
	 * @param roleVoList
	 * @param tenantCode
	 * @param locked
	 */
	public LoginDataVo(List<MenuTreeVo> menuTreeVoList,
					   String defaultPost,
					   String defaultLocal,
					   List<PostVo> postList,
					   List<String> langList,
					   String defaultProductCode,
					   UserBasicVo userBasicVo,
					   String userRepository,
					   List<RoleVo> roleVoList,
					   String tenantCode,
					   boolean locked) {
		// The arguments keep the same positions as the ten-argument constructor, and one added
		// boolean at the end sets locked; passing true marks the user for a forced password
		// change.
		this.menuTreeVoList = menuTreeVoList;
		this.defaultPost = defaultPost;
		this.defaultLocal = defaultLocal;
		this.postList = postList;
		this.langList = langList;
		this.defaultProductCode = defaultProductCode;
		this.userBasicVo = userBasicVo;
		this.userRepository = userRepository;
		this.roleVoList = roleVoList;
		this.tenantCode = tenantCode;
		// This is the only constructor that can set locked to true; the other two leave it false
		// until setLocked is called.
		this.locked = locked;
	}

	public List<MenuTreeVo> getMenuTreeVoList() {
		return menuTreeVoList;
	}

	public void setMenuTreeVoList(List<MenuTreeVo> menuTreeVoList) {
		this.menuTreeVoList = menuTreeVoList;
	}

	public String getDefaultLocal() {
		return defaultLocal;
	}

	public void setDefaultLocal(String defaultLocal) {
		this.defaultLocal = defaultLocal;
	}

	public List<String> getLangList() {
		return langList;
	}

	public void setLangList(List<String> langList) {
		this.langList = langList;
	}

	public String getDefaultPost() {
		return defaultPost;
	}

	public void setDefaultPost(String defaultPost) {
		this.defaultPost = defaultPost;
	}

	public List<PostVo> getPostList() {
		return postList;
	}

	public void setPostList(List<PostVo> postList) {
		this.postList = postList;
	}

	public UserBasicVo getUserBasicVo() {
		return userBasicVo;
	}

	public void setUserBasicVo(UserBasicVo userBasicVo) {
		this.userBasicVo = userBasicVo;
	}

	public String getUserRepository() {
		return userRepository;
	}

	public void setUserRepository(String userRepository) {
		this.userRepository = userRepository;
	}

	public List<RoleVo> getRoleVoList() {
		return roleVoList;
	}

	public void setRoleVoList(List<RoleVo> roleVoList) {
		this.roleVoList = roleVoList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
