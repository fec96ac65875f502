/*
 * isNoRead is true only when isnoread equals 1, so the unset 0 gives false.
 */
package cn.garrarix.app.work.ui.user.model;

public class ReadBean {
    public int isnoread;

    public boolean isNoRead() {
        return isnoread == 1;

    }
}
