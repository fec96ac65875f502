/*
 * Pairs an int paytype code with a String name in public fields.
 */
package cn.garrarix.app.work.ui.user.model;

public class PayTypeBean {

    public int paytype;
    public String name;
}
