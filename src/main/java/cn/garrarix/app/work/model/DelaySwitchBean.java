package cn.garrarix.app.work.model;

/**
 * 延时开关，当前代码未读取任何字段。
 */
public class DelaySwitchBean {
}
