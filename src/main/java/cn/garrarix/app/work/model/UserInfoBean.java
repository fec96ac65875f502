/*
 * Public mutable fields, so callers read and set the mobile number and avatar directly.
 */
package cn.garrarix.app.work.model;

/**
 * 用户信息（手机号与头像）。
 */
public class UserInfoBean {
    public String Mobile;
    public String HeadImg;
}
