// Stand-in for the Fuiou pay SDK's com.fuiou.mobile.bean.MchantMsgBean: the order and card
// holder fields handed to FyPay.pay.
package com.fuiou.mobile.bean;

public class MchantMsgBean {

    private String orderId;
    private String key;
    private String mchntCd;
    private String amt;
    private String userId;
    private String cardNo;
    private String IDcardType;
    private String IDNo;
    private String userName;
    private String backUrl;
    private String payType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIDcardType(String IDcardType) {
        this.IDcardType = IDcardType;
    }

    public void setIDNo(String IDNo) {
        this.IDNo = IDNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
