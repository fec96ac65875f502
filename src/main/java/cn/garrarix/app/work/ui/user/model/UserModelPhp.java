/*
 * Gathers fourteen text fields covering income, education, address ids and a company, and renders
 * them all in toString. Implementing Serializable lets an instance go through Java object
 * serialization. Every field is a String, which is itself Serializable, so no field blocks that.
 * The ProvinceID, CityID and DisID fields are ids held as Strings, so they keep whatever form was
 * supplied and need parsing before numeric use.
 */
package cn.garrarix.app.work.ui.user.model;

import java.io.Serializable;

public class UserModelPhp implements Serializable {

    /**
     * All fields start null. The JT-prefixed ids and the GZ-prefixed ids form two separate
     * ProvinceID/CityID/DisID groups with their own setters, so filling one group leaves the other
     * null.
     */
    private String InCome;
    private String Education;
    private String ZhiYe;
    private String JTProvinceID;
    private String JTCityID;
    private String JTDisID;
    private String JAddress;
    private String JZTime;
    private String CompanyName;
    private String CompanyMobile;
    private String CompanyAddress;
    private String GZProvinceID;
    private String GZCityID;
    private String GZDisID;

    public String getInCome() {
        return InCome;
    }

    public void setInCome(String InCome) {
        this.InCome = InCome;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String Education) {
        this.Education = Education;
    }

    public String getZhiYe() {
        return ZhiYe;
    }

    public void setZhiYe(String ZhiYe) {
        this.ZhiYe = ZhiYe;
    }

    public String getJTProvinceID() {
        return JTProvinceID;
    }

    public void setJTProvinceID(String JTProvinceID) {
        this.JTProvinceID = JTProvinceID;
    }

    public String getJTCityID() {
        return JTCityID;
    }

    public void setJTCityID(String JTCityID) {
        this.JTCityID = JTCityID;
    }

    public String getJTDisID() {
        return JTDisID;
    }

    public void setJTDisID(String JTDisID) {
        this.JTDisID = JTDisID;
    }

    public String getJAddress() {
        return JAddress;
    }

    public void setJAddress(String JAddress) {
        this.JAddress = JAddress;
    }

    public String getJZTime() {
        return JZTime;
    }

    public void setJZTime(String JZTime) {
        this.JZTime = JZTime;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyMobile() {
        return CompanyMobile;
    }

    public void setCompanyMobile(String CompanyMobile) {
        this.CompanyMobile = CompanyMobile;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String CompanyAddress) {
        this.CompanyAddress = CompanyAddress;
    }

    public String getGZProvinceID() {
        return GZProvinceID;
    }

    public void setGZProvinceID(String GZProvinceID) {
        this.GZProvinceID = GZProvinceID;
    }

    public String getGZCityID() {
        return GZCityID;
    }

    public void setGZCityID(String GZCityID) {
        this.GZCityID = GZCityID;
    }

    public String getGZDisID() {
        return GZDisID;
    }

    public void setGZDisID(String GZDisID) {
        this.GZDisID = GZDisID;
    }

    /**
     * Lists every field in declaration order as name='value', joined by commas inside
     * UserModelPhp{...}. A null field prints as 'null' because string concatenation turns null
     * into that text. For example, with only InCome set to 5000 the output is
     * UserModelPhp{InCome='5000', Education='null', ...}. A field added to the class appears here
     * only if it is also added to this chain.
     */
    @Override
    public String toString() {
        return "UserModelPhp{" +
                "InCome='" + InCome + '\'' +
                ", Education='" + Education + '\'' +
                ", ZhiYe='" + ZhiYe + '\'' +
                ", JTProvinceID='" + JTProvinceID + '\'' +
                ", JTCityID='" + JTCityID + '\'' +
                ", JTDisID='" + JTDisID + '\'' +
                ", JAddress='" + JAddress + '\'' +
                ", JZTime='" + JZTime + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", CompanyMobile='" + CompanyMobile + '\'' +
                ", CompanyAddress='" + CompanyAddress + '\'' +
                ", GZProvinceID='" + GZProvinceID + '\'' +
                ", GZCityID='" + GZCityID + '\'' +
                ", GZDisID='" + GZDisID + '\'' +
                '}';
    }
}
