/*
 * Holds a single version as a String with a getter and a setter; compared as text, "10" would sort
 * before "9".
 */
package net.valnotec.databases.entities;

/**
 * Entity mapped to table "DB_VERSION".
 */
public class DBVersion {

    private String version;

    public DBVersion() {
    }

    public DBVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
