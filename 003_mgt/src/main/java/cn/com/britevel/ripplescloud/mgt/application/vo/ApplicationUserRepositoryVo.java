/*
 * Carries four strings that link an application's client id to a user repository, a login domain
 * name code and a participant organization tree code. It has only plain getters and setters, with
 * no validation.
 */
package cn.com.britevel.ripplescloud.mgt.application.vo;

public class ApplicationUserRepositoryVo {

    /**
     * 应用ID
     */
    private String clientId;


    /**
     * Like the other fields, this is stored and returned unchanged, with no format or null check.
     */
    private String userRepository;

    /**
     * 登录域名码
     */
    private String domainName;

    /**
     * 参与者组织树编码
     */
    private String treeCode;


    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUserRepository() {
        return userRepository;
    }

    public void setUserRepository(String userRepository) {
        this.userRepository = userRepository;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getTreeCode() {
        return treeCode;
    }

    public void setTreeCode(String treeCode) {
        this.treeCode = treeCode;
    }
}
