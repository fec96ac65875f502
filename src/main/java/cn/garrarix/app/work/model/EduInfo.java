package cn.garrarix.app.work.model;

/**
 * 额度信息，当前代码未读取任何字段。
 */
public class EduInfo {
}
