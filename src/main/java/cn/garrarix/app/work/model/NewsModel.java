package cn.garrarix.app.work.model;

/**
 * 资讯，列表字段同 HelpFeedBackBean，详情另带正文 Contents。
 */
public class NewsModel {

    private String ID;
    private String Title;
    private int UrlType;
    private String Url;
    private String CoverImage;
    private String Contents;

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

    public String getContents() {
        return Contents;
    }
}
