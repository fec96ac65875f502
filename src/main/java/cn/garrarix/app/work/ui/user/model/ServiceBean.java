/*
 * Holds four String contact fields, each with a getter and setter and each null until set.
 */
package cn.garrarix.app.work.ui.user.model;

public class ServiceBean {

    /**
     * Every field is text, so values pass through exactly as supplied and nothing checks their
     * format.
     */
    private String QQ;
    private String Tel;
    private String WeChat;
    private String WeChatQR;

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getWeChat() {
        return WeChat;
    }

    public void setWeChat(String WeChat) {
        this.WeChat = WeChat;
    }

    public String getWeChatQR() {
        return WeChatQR;
    }

    public void setWeChatQR(String WeChatQR) {
        this.WeChatQR = WeChatQR;
    }
}
