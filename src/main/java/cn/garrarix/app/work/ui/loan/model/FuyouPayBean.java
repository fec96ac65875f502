/*
 * Filled by PaymentPresenter through Gson, which matches JSON keys to these field names, so
 * renaming a field breaks the mapping unless the server key changes too. Fields have getters only.
 */
package cn.garrarix.app.work.ui.loan.model;

import java.io.Serializable;

/**
 * 还款提交后返回的支付参数（订单 id 及富友支付所需字段），全部为文本。可在页面间传递。
 */
public class FuyouPayBean implements Serializable {

    /**
     * Order id, distinct from the serial number in ordersn.
     */
    private String id;
    private String ordersn;
    private String key;
    private String mchntCd;
    /**
     * Amount as text; parse it before any arithmetic.
     */
    private String amt;
    private String userId;
    private String bankNo;
    private String idNo;
    private String userName;
    private String backUrl;

    public String getId() {
        return id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getKey() {
        return key;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public String getAmt() {
        return amt;
    }

    public String getUserId() {
        return userId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getBackUrl() {
        return backUrl;
    }
}
