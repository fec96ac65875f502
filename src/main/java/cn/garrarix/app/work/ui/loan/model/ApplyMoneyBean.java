/*
 * Holds one loan-amount option: its ID, price and fee figures, plus a coupon flag. Gson fills it
 * from the moneylist array of the loan parameter response, and canUseCoupon reads the flag.
 */
package cn.garrarix.app.work.ui.loan.model;

public class ApplyMoneyBean {

    private String ID;
    private double SalePrice;
    private double Interest;
    private double Fastmoney;
    private double GuanliCost;
    private double CashCoupon;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public double getInterest() {
        return Interest;
    }

    public void setInterest(double Interest) {
        this.Interest = Interest;
    }

    public double getFastmoney() {
        return Fastmoney;
    }

    public void setFastmoney(double Fastmoney) {
        this.Fastmoney = Fastmoney;
    }

    public double getGuanliCost() {
        return GuanliCost;
    }

    public void setGuanliCost(double GuanliCost) {
        this.GuanliCost = GuanliCost;
    }

    public double getCashCoupon() {
        return CashCoupon;
    }

    public void setCashCoupon(double CashCoupon) {
        this.CashCoupon = CashCoupon;
    }

    /**
     * True only when CashCoupon holds exactly 1, so 1.0 allows a coupon while 0, 2 or 0.5 do not;
     * the double is compared directly.
     */
    public boolean canUseCoupon(){
        return CashCoupon == 1;
    }
}
