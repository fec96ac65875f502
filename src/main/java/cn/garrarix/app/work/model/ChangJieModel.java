/*
 * Packs an order's outstanding total together with the user's signed cards. Neither class assigns
 * its fields, so each getter returns null until the object is populated from outside.
 */
package cn.garrarix.app.work.model;

import java.util.List;

/**
 * 畅捷支付：待还订单及已签约银行卡列表。
 */
public class ChangJieModel {

    private OrderBean order;
    /**
     * getAgreeList hands out this list itself, so a caller's changes reach this object; it is null
     * if never set.
     */
    private List<AgreeListBean> agreeList;

    public OrderBean getOrder() {
        return order;
    }

    public List<AgreeListBean> getAgreeList() {
        return agreeList;
    }

    /**
     * 订单应还总额，原样保留为文本。
     */
    public static class OrderBean {
        /**
         * Text, not a number, so a caller must parse it before any arithmetic.
         */
        private String TotalMoney;

        public String getTotalMoney() {
            return TotalMoney;
        }
    }

    /**
     * 已签约的银行卡：BankNo 为完整卡号，BankNo2 为显示用的掩码卡号。
     */
    public static class AgreeListBean {
        private String BankNo;
        private String BankNo2;
        private String CertPhone;

        public String getBankNo() {
            return BankNo;
        }

        public String getBankNo2() {
            return BankNo2;
        }

        public String getCertPhone() {
            return CertPhone;
        }
    }
}
