package cn.garrarix.app.work.model;

/**
 * 商品详情，当前代码未读取任何字段。
 */
public class GoodsDetailsBean {
}
