/*
 * Read-only list item parsed from the server. Because UrlType is an int, an absent value reads as
 * 0 and takes the by-ID path rather than opening Url.
 */
package cn.garrarix.app.work.ui.user.model;

/**
 * 帮助中心/资讯列表的一项；UrlType 为 1 时打开 Url，否则按 ID 显示详情。
 */
public class HelpFeedBackBean {

    private String ID;
    private String Title;
    private int UrlType;
    private String Url;
    private String CoverImage;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public int getUrlType() {
        return UrlType;
    }

    public String getUrl() {
        return Url;
    }

    public String getCoverImage() {
        return CoverImage;
    }
}
