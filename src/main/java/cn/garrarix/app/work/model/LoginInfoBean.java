/*
 * Three text fields with getters only; nothing in the class assigns them, so they stay null until
 * populated.
 */
package cn.garrarix.app.work.model;

/**
 * 登录成功后返回的用户名、会话 token 和用户 ID。
 */
public class LoginInfoBean {

    private String UserName;
    private String Token;
    private String ID;

    public String getUserName() {
        return UserName;
    }

    public String getToken() {
        return Token;
    }

    public String getID() {
        return ID;
    }
}
