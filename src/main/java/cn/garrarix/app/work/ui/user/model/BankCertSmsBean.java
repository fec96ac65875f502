package cn.garrarix.app.work.ui.user.model;

/**
 * 银行卡认证短信的返回，当前代码未读取任何字段。
 */
public class BankCertSmsBean {
}
