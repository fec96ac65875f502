/*
 * Holds one named entry with numeric identifiers, a status and a sort value, exposed through
 * getter and setter pairs that have no logic of their own.
 */
package cn.garrarix.app.work.ui.user.model;

public class ProfessionInfo {

    private int ID;
    private int PropertyID;
    /**
     * PropertyName, Desc and AdminName are typed Object, so they accept any value, including null.
     * Callers must check the runtime type before casting, for example with instanceof String, or a
     * ClassCastException follows.
     */
    private Object PropertyName;
    private String Name;
    private Object Desc;
    private int Status;
    /**
     * Sort is a plain int that defaults to 0, and nothing here orders entries. A caller must sort
     * explicitly, for example with Comparator.comparingInt(ProfessionInfo::getSort).
     */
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
