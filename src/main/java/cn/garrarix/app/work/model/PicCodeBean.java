package cn.garrarix.app.work.model;

/**
 * 图形验证码，当前代码未读取任何字段。
 */
public class PicCodeBean {
}
