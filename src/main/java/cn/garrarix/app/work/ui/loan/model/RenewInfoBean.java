/*
 * Holds an arrival time string, an xjfee amount and a list of term options, each term pairing an
 * ID and a day count with its ServiceCost. Plain getters and setters expose every field.
 */
package cn.garrarix.app.work.ui.loan.model;

import java.util.List;

public class RenewInfoBean {

    private String arrivetime;
    private double xjfee;
    /**
     * Stays null until setTermlist is called, so callers reading getTermlist must handle a missing
     * list.
     */
    private List<TermlistBean> termlist;

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public double getXjfee() {
        return xjfee;
    }

    public void setXjfee(double xjfee) {
        this.xjfee = xjfee;
    }

    public List<TermlistBean> getTermlist() {
        return termlist;
    }

    public void setTermlist(List<TermlistBean> termlist) {
        this.termlist = termlist;
    }

    /**
     * Static nested class, so it can be created without an outer RenewInfoBean instance, as
     * reflective parsers require.
     */
    public static class TermlistBean {

        private String ID;
        private String NumDays;
        private double ServiceCost;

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

        public double getServiceCost() {
            return ServiceCost;
        }

        public void setServiceCost(double ServiceCost) {
            this.ServiceCost = ServiceCost;
        }
    }
}
