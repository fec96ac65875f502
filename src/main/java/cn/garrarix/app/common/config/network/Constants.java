/*
 * Holds fixed request values: the app version, package and client strings, and the numeric ids of
 * the single pages.
 */
package cn.garrarix.app.common.config.network;

public class Constants {

    public static final String VER = "1.0.0";//应用版本
    public static final String PACKAGE = "ceshi.app";
    public static final String CLIENT = "android";


    //单页编号(接口参数)
    public static final int ABOUT_US = 1;// 关于我们
    public static final int PRODUCT_DES = 2;//商品说明
    public static final int BUY_KNOW = 3;//购买须知
    public static final int VERSION_INTRO = 4;//版本介绍
    public static final int REGISTER_PROTOCOL = 5;//注册协议
    public static final int USER_PROTOCOL = 7;//用户协议
}
