package cn.garrarix.app.work.ui.user.model;

/**
 * 分享文案，当前代码未读取任何字段。
 */
public class ShareBean {
}
