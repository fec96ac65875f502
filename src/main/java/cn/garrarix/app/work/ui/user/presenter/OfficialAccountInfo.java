/*
 * Plain data holder with public fields and no behaviour.
 */
package cn.garrarix.app.work.ui.user.presenter;

/**
 * 对公账户信息：Gfaccount、Gfaccountw 为两种转账方式的收款账号，Remarkgs 为转账备注。
 */
public class OfficialAccountInfo {
    public String Gfaccount;
    public String Gfaccountw;
    public String Remarkgs;
}
