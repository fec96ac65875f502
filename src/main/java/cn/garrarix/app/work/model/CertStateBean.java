package cn.garrarix.app.work.model;

/**
 * 认证状态，当前代码未读取任何字段。
 */
public class CertStateBean {
}
