package cn.garrarix.app.work.model;

/**
 * 提交订单的结果，当前代码未读取任何字段。
 */
public class OrderResultBean {
}
