package cn.garrarix.app.work.ui.user.model;

/**
 * 收货地址，当前代码未读取任何字段。
 */
public class AddressBean {
}
