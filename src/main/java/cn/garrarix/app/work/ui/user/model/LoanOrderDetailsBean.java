/*
 * Carries the details of one loan order in String fields behind getter and setter pairs, with no
 * conversion or checks. Unlike the order bean in the same package, Status here is a String. Code
 * moving a value from here to an int status must convert it, for example Integer.parseInt("2"). A
 * null or non-numeric value makes that call throw NumberFormatException.
 */
package cn.garrarix.app.work.ui.user.model;

public class LoanOrderDetailsBean {

    private String ApplyTime;
    private String OrderSn;
    private String ApplyMoney;
    private String ApplyDay;
    private String LoanType;
    private String OpenTime;
    /**
     * Because Status is text, a test looks like "2".equals(getStatus()) rather than an int
     * comparison, and an unset value is null.
     */
    private String Status;
    private String Statusname;
    private String AdoptMoney;
    private String FJMoney;
    private String Interest;
    private String YyFkTime;
    /**
     * overdays and overmoney are text like the other amounts, so parse them before any arithmetic;
     * an unset one returns null.
     */
    private String overdays;
    private String overmoney;
    private String HkTime;
    private String CoMoney;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatusname() {
        return Statusname;
    }

    public void setStatusname(String Statusname) {
        this.Statusname = Statusname;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
    }

    public String getYyFkTime() {
        return YyFkTime;
    }

    public void setYyFkTime(String YyFkTime) {
        this.YyFkTime = YyFkTime;
    }

    public String getOrderSn() {
        return OrderSn;
    }

    public void setOrderSn(String OrderSn) {
        this.OrderSn = OrderSn;
    }

    public String getApplyMoney() {
        return ApplyMoney;
    }

    public void setApplyMoney(String ApplyMoney) {
        this.ApplyMoney = ApplyMoney;
    }

    public String getAdoptMoney() {
        return AdoptMoney;
    }

    public void setAdoptMoney(String AdoptMoney) {
        this.AdoptMoney = AdoptMoney;
    }

    public String getFJMoney() {
        return FJMoney;
    }

    public void setFJMoney(String FJMoney) {
        this.FJMoney = FJMoney;
    }

    public String getInterest() {
        return Interest;
    }

    public void setInterest(String Interest) {
        this.Interest = Interest;
    }

    public String getApplyDay() {
        return ApplyDay;
    }

    public void setApplyDay(String ApplyDay) {
        this.ApplyDay = ApplyDay;
    }

    public String getOverdays() {
        return overdays;
    }

    public void setOverdays(String overdays) {
        this.overdays = overdays;
    }

    public String getOvermoney() {
        return overmoney;
    }

    public void setOvermoney(String overmoney) {
        this.overmoney = overmoney;
    }

    public String getHkTime() {
        return HkTime;
    }

    public void setHkTime(String HkTime) {
        this.HkTime = HkTime;
    }

    public String getLoanType() {
        return LoanType;
    }

    public void setLoanType(String LoanType) {
        this.LoanType = LoanType;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String OpenTime) {
        this.OpenTime = OpenTime;
    }

    public String getCoMoney() {
        return CoMoney;
    }

    /**
     * Assigns without this because the parameter coMoney differs from the field CoMoney only by
     * case.
     */
    public void setCoMoney(String coMoney) {
        CoMoney = coMoney;
    }
}
