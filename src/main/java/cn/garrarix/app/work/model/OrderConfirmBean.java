package cn.garrarix.app.work.model;

/**
 * 订单确认信息，当前代码未读取任何字段。
 */
public class OrderConfirmBean {
}
