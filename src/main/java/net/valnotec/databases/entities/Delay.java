/*
 * Holds one delay code row as four Strings, Numeric included, so that value is text and any
 * numeric use needs parsing. The getters and setters only read and write the fields, with no
 * checks.
 */
package net.valnotec.databases.entities;

/**
 * Entity mapped to table "DELAY": one delay code.
 */
public class Delay {

    private String Numeric;
    private String Code;
    private String Name;
    private String Description;

    public Delay() {
    }

    /**
     * The arguments are positional and all Strings, so swapping Numeric and Code still compiles
     * but stores each value in the wrong field.
     */
    public Delay(String Numeric, String Code, String Name, String Description) {
        this.Numeric = Numeric;
        this.Code = Code;
        this.Name = Name;
        this.Description = Description;
    }

    public String getNumeric() {
        return Numeric;
    }

    public void setNumeric(String Numeric) {
        this.Numeric = Numeric;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

}
