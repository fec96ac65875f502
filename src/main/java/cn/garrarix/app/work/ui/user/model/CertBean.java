/*
 * Read-only holder for one certification item. With private fields, no setters and no constructor,
 * values can only be filled by reflection, as JSON parsers do.
 */
package cn.garrarix.app.work.ui.user.model;

/**
 * 一项认证（身份证、银行卡、社保等）。isTiJiao：-1 未认证，0 审核中，1 已认证，其它为认证失败。
 */
public class CertBean {

    private String codes;
    /**
     * If the parsed data has no status, this field keeps the int default 0, which reads as 审核中
     * under the class's mapping.
     */
    private int isTiJiao;
    private String isShow;
    private String isMust;
    private String name;
    private String imgUrl;
    private String imgUrl1;

    public String getCodes() {
        return codes;
    }

    public int getIsTiJiao() {
        return isTiJiao;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIsMust() {
        return isMust;
    }

    public String getName() {
        return name;
    }

    /**
     * 已认证时显示的图标。
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * 其它状态显示的图标。
     */
    public String getImgUrl1() {
        return imgUrl1;
    }
}
