/*
 * Only stores the two strings; nothing here parses or renders the markup in Contents.
 */
package cn.garrarix.app.work.model;

/**
 * 单页内容（标题与正文 HTML）。
 */
public class SinglePageBean {

    private String Title;
    private String Contents;

    public String getTitle() {
        return Title;
    }

    public String getContents() {
        return Contents;
    }
}
