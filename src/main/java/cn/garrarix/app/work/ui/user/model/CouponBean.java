/*
 * The threshold is a double and the face value is a String, so only the threshold can be compared
 * without parsing it first.
 */
package cn.garrarix.app.work.ui.user.model;

import java.io.Serializable;

/**
 * 现金优惠券：借款金额不低于 StartMoney 才可使用，面值 Money。可在页面间传递。
 */
public class CouponBean implements Serializable {

    private String ID;
    private double StartMoney;
    private String Money;

    public String getID() {
        return ID;
    }

    public double getStartMoney() {
        return StartMoney;
    }

    public String getMoney() {
        return Money;
    }
}
