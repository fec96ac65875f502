/*
 * Holds one loan-term option with its ID, day count and fee figures, filled by Gson from the
 * termlist array of the loan parameter response.
 */
package cn.garrarix.app.work.ui.loan.model;

public class ApplyTimeBean {

    private String ID;
    /**
     * NumDays is kept as the String received, so a caller needing arithmetic must parse it itself.
     */
    private String NumDays;
    private double Applyfee;
    private double Fastmoney;
    private double GuanliCost;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNumDays() {
        return NumDays;
    }

    public void setNumDays(String NumDays) {
        this.NumDays = NumDays;
    }

    public double getApplyfee() {
        return Applyfee;
    }

    public void setApplyfee(double Applyfee) {
        this.Applyfee = Applyfee;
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
}
