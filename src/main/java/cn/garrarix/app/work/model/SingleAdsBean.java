package cn.garrarix.app.work.model;

/**
 * 单个广告内容，当前代码未读取任何字段。
 */
public class SingleAdsBean {
}
