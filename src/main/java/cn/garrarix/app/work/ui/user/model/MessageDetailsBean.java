/*
 * Holds one message in four public String fields, each null until assigned.
 */
package cn.garrarix.app.work.ui.user.model;

public class MessageDetailsBean {
    public String ID ;
    public String Title;
    public String Contents;
    public  String SendTime;
}
