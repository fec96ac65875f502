/*
 * Pairs a pop-up image address with its link target, both read through getters only.
 */
package cn.garrarix.app.work.model;

/**
 * 个人中心弹屏图片及其链接。
 */
public class PopBean {

    private String imgurl;
    private String linkurl;

    public String getImgurl() {
        return imgurl;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
