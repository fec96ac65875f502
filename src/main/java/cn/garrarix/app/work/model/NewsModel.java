/*
 * Serves both news screens: the list reads only ID and Title, while the detail screen reads Title
 * and Contents.
 */
package cn.garrarix.app.work.model;

/**
 * 资讯，列表项带 ID 和标题，详情另带正文 Contents。
 */
public class NewsModel {

    private String ID;
    private String Title;
    private String Contents;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getContents() {
        return Contents;
    }
}
