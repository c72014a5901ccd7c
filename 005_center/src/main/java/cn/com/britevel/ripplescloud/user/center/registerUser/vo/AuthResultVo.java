/*
 * Holds an authentication result as a code string together with the user record it refers to.
 */
package cn.com.britevel.ripplescloud.user.center.registerUser.vo;

public class AuthResultVo {

    private String code;

    private UserVo data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UserVo getData() {
        return data;
    }

    public void setData(UserVo data) {
        this.data = data;
    }
}
