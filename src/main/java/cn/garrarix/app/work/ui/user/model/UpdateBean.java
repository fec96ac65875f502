/*
 * Holds a version-update record and turns its int isForced flag into the boolean isForceUpdate
 * check.
 */
package cn.garrarix.app.work.ui.user.model;

public class UpdateBean {

    private String Updates;
    private String ID;
    private String Ver;
    private int isForced;
    private String Url;

    public String getUpdates() {
        return Updates;
    }

    public void setUpdates(String Updates) {
        this.Updates = Updates;
    }

    /**
     * Only isForced equal to 1 means forced. A value of 1 gives true, while 0 (also the unset
     * default), 2 or -1 give false. getIsForced still returns the raw int.
     */
    public boolean isForceUpdate() {
        return isForced == 1;
    }



    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVer() {
        return Ver;
    }

    public void setVer(String Ver) {
        this.Ver = Ver;
    }

    public int getIsForced() {
        return isForced;
    }

    public void setIsForced(int isForced) {
        this.isForced = isForced;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
