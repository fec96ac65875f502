/*
 * Holds the server base address and the sign-out path as shared constants.
 */
package cn.garrarix.app.common.config.network;

public class ApiFactory {

    //接口地址
    public static final String BASE_URL = "https://203.0.113.10/api.php/";

    public static final String SIGN_OUT = "center/Member/layout";//退出登录

}
