/*
 * Holds one message in public fields; isNoRead reports unread when Status is 0, its unset default.
 */
package cn.garrarix.app.work.ui.user.model;

public class MessageBean {
    public String ID ;
    public String Title;
    public String Contents;
    public  String SendTime;
    public int Status ;
    public boolean isNoRead(){
        return Status ==0;
    }
}
