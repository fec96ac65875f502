/*
 * Carries one loan order as plain fields, each with a getter and setter, with no checks or
 * conversion between them. Amounts, times and day counts are held as Strings exactly as supplied.
 * LoanStatus, Status, isjump and IsYQ are ints that read 0 until set. Any caller doing arithmetic
 * on a money field must parse it and handle null, which every unset String field returns.
 */
package cn.garrarix.app.work.ui.user.model;

public class LoanOrderBean {
    /**
     * CoMoney, famoney, ApplyMoney, AdoptMoney, FJMoney, Interest and TotalMoney are text, so
     * "1000.00" and "1000" differ under equals. Compare them after parsing, not as strings.
     */
    private String CoMoney ;
    private String famoney;
    private String ID;
    private String ApplyTime;
    private String OrderSn;
    private String ApplyMoney;
    private String ApplyDay;
    private String LoanType;
    /**
     * The int fields start at 0 when nothing sets them, so a status of 0 cannot be told apart from
     * one that was never supplied.
     */
    private int LoanStatus;
    private int Status;
    /**
     * statusname and the capitalised Statusname below are two distinct fields. getStatusname and
     * setStatusname use this lowercase one, while getStatusName and setStatusName use the other,
     * so a value stored through one pair is not returned by the other.
     */
    private String statusname;
    private String OpenTime;
    private String YyFkTime;
    private int isjump;
    private String Statusname;
    private String AdoptMoney;
    private String FJMoney;
    private String Interest;
    private String TotalMoney;
    private String lastday;
    private int IsYQ;
    private String totaldays;
    private String errmsg;

    public String getCoMoney() {
        return CoMoney;
    }

    /**
     * The parameter differs from the field only by case, so the bare assignment already targets
     * the field without a this prefix.
     */
    public void setCoMoney(String coMoney) {
        CoMoney = coMoney;
    }

    public String getFamoney() {
        return famoney;
    }

    public void setFamoney(String famoney) {
        this.famoney = famoney;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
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

    public String getApplyDay() {
        return ApplyDay;
    }

    public void setApplyDay(String ApplyDay) {
        this.ApplyDay = ApplyDay;
    }

    public String getLoanType() {
        return LoanType;
    }

    public void setLoanType(String LoanType) {
        this.LoanType = LoanType;
    }

    public int getLoanStatus() {
        return LoanStatus;
    }

    public void setLoanStatus(int LoanStatus) {
        this.LoanStatus = LoanStatus;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String OpenTime) {
        this.OpenTime = OpenTime;
    }

    public String getYyFkTime() {
        return YyFkTime;
    }

    public void setYyFkTime(String YyFkTime) {
        this.YyFkTime = YyFkTime;
    }

    public int getIsjump() {
        return isjump;
    }

    public void setIsjump(int isjump) {
        this.isjump = isjump;
    }

    /**
     * Reads the capitalised Statusname field, not the statusname behind getStatusname; the two
     * getter names differ in the case of a single letter.
     */
    public String getStatusName() {
        return Statusname;
    }

    public void setStatusName(String Statusname) {
        this.Statusname = Statusname;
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

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public String getLastday() {
        return lastday;
    }

    public void setLastday(String lastday) {
        this.lastday = lastday;
    }

    /**
     * IsYQ is kept as a raw int with no boolean helper, so callers compare it themselves, and it
     * is 0 when unset.
     */
    public int getIsYQ() {
        return IsYQ;
    }

    public void setIsYQ(int IsYQ) {
        this.IsYQ = IsYQ;
    }

    public String getTotaldays() {
        return totaldays;
    }

    public void setTotaldays(String totaldays) {
        this.totaldays = totaldays;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
