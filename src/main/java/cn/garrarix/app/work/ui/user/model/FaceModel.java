/*
 * Carries ID-card recognition and liveness results as plain string fields, so serializing the
 * object gives the request fields directly. Only the address, name and ID number have setters, so
 * only those three can change after the object is filled. Every other field keeps whatever parsing
 * put there.
 */
package cn.garrarix.app.work.ui.user.model;

/**
 * 身份证识别与活体检测的结果，各字段按原名提交给身份证认证接口。
 */
public class FaceModel {

    private String addr_card;
    private String be_idcard;
    private String branch_issued;
    private String date_birthday;
    private String flag_sex;
    private String id_name;
    private String id_no;
    /**
     * The outcome fields are strings, and nothing in this class turns them into numbers or
     * booleans.
     */
    private String result_auth;
    private String ret_code;
    private String ret_msg;
    private String start_card;
    private String state_id;
    private String url_backcard;
    private String url_frontcard;
    private String url_photoget;
    private String url_photoliving;

    public String getAddr_card() {
        return addr_card;
    }

    public String getBe_idcard() {
        return be_idcard;
    }

    public String getBranch_issued() {
        return branch_issued;
    }

    public String getDate_birthday() {
        return date_birthday;
    }

    public String getFlag_sex() {
        return flag_sex;
    }

    public String getId_name() {
        return id_name;
    }

    public String getId_no() {
        return id_no;
    }

    public String getResult_auth() {
        return result_auth;
    }

    public String getRet_code() {
        return ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public String getStart_card() {
        return start_card;
    }

    public String getState_id() {
        return state_id;
    }

    public String getUrl_backcard() {
        return url_backcard;
    }

    public String getUrl_frontcard() {
        return url_frontcard;
    }

    public String getUrl_photoget() {
        return url_photoget;
    }

    public String getUrl_photoliving() {
        return url_photoliving;
    }

    /**
     * The setters overwrite the recognized values without any check, so an empty string replaces
     * the recognized text just like any other value.
     */
    public void setAddr_card(String addr_card) {
        this.addr_card = addr_card;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }
}
