/*
 * Three text fields for one banner, picture, link and name, with getters only; nothing in the
 * class assigns them.
 */
package cn.garrarix.app.work.model;

/**
 * 首页 Banner 广告。
 */
public class BannerBean {

    private String Pic;
    private String Url;
    private String Name;

    public String getPic() {
        return Pic;
    }

    public String getUrl() {
        return Url;
    }

    public String getName() {
        return Name;
    }
}
