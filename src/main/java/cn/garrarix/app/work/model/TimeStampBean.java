package cn.garrarix.app.work.model;

/**
 * 服务器时间戳，登录时用于生成 token、key 和 iv。
 */
public class TimeStampBean {
    public String ID;
    /**
     * Keep as text: login derives token, key and iv from it exactly as sent.
     */
    public String Val;
}
