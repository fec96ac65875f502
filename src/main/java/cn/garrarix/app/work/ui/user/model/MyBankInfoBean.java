/*
 * Holds one bank record as four String fields with getters and setters, with no checks or
 * formatting.
 */
package cn.garrarix.app.work.ui.user.model;

public class MyBankInfoBean {

    /**
     * BankNo is a String, so leading zeros and long digit runs survive, where an int or long could
     * drop or overflow them.
     */
    private String BankNo;
    private String YMobile;
    private String OpenBankName;
    private String Address;

    public String getBankNo() {
        return BankNo;
    }

    public void setBankNo(String BankNo) {
        this.BankNo = BankNo;
    }

    public String getYMobile() {
        return YMobile;
    }

    public void setYMobile(String YMobile) {
        this.YMobile = YMobile;
    }

    public String getOpenBankName() {
        return OpenBankName;
    }

    public void setOpenBankName(String OpenBankName) {
        this.OpenBankName = OpenBankName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}
