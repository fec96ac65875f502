package cn.garrarix.app.work.ui.user.model;

/**
 * 商品列表的一项，当前代码未读取任何字段。
 */
public class GoodsBean {
}
