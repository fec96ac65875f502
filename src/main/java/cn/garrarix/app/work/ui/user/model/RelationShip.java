/*
 * Holds one named entry with numeric ids, a status, a sort value, an update date and three loosely
 * typed fields. Each is reached through a getter and setter with no logic.
 */
package cn.garrarix.app.work.ui.user.model;

public class RelationShip {

    private int ID;
    private int PropertyID;
    /**
     * PropertyName, Desc and AdminName are declared as Object, so getters hand back whatever was
     * stored. A caller expecting text must test with instanceof before casting to String.
     */
    private Object PropertyName;
    private String Name;
    private Object Desc;
    /**
     * Status and the other int fields read 0 until set, so a 0 does not show whether a value was
     * ever supplied.
     */
    private int Status;
    private int Sort;
    private String UpdateDate;
    private int AdminID;
    private Object AdminName;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getPropertyID() {
        return PropertyID;
    }

    public void setPropertyID(int PropertyID) {
        this.PropertyID = PropertyID;
    }

    public Object getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(Object PropertyName) {
        this.PropertyName = PropertyName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Object getDesc() {
        return Desc;
    }

    public void setDesc(Object Desc) {
        this.Desc = Desc;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public int getAdminID() {
        return AdminID;
    }

    public void setAdminID(int AdminID) {
        this.AdminID = AdminID;
    }

    public Object getAdminName() {
        return AdminName;
    }

    public void setAdminName(Object AdminName) {
        this.AdminName = AdminName;
    }
}
