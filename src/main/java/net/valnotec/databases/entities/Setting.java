/*
 * Holds one setting row: an Integer code, a description, a text value and a Boolean sync flag.
 */
package net.valnotec.databases.entities;

public class Setting {

    // Fields
    private Integer SysCode;
    private String Description;
    private String Data;
    private Boolean SyncPC;

    // Constructors
    public Setting() {
    }
    /**
     * The other three fields stay null, so getSyncPC can return null and must not be unboxed
     * unchecked.
     */
    public Setting(Integer sysCode) {
        this.SysCode = sysCode;
    }
    public Setting(Integer sysCode, String description, String data, Boolean syncPC) {
        this.SysCode = sysCode;
        this.Description = description;
        this.Data = data;
        this.SyncPC = syncPC;
    }

    // Getters & Setters
    public Integer getSysCode() {
        return SysCode;
    }
    public void setSysCode(Integer sysCode) {
        SysCode = sysCode;
    }

    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        Description = description;
    }

    public String getData() {
        return Data;
    }
    public void setData(String data) {
        Data = data;
    }

    public Boolean getSyncPC() {
        return SyncPC;
    }
    public void setSyncPC(Boolean syncPC) {
        SyncPC = syncPC;
    }

}
