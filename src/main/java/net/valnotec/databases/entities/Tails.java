/*
 * Pairs a registration string with a country code, with plain getters and setters.
 */
package net.valnotec.databases.entities;

public class Tails {

    // Fields
    private String RegAC;
    private String CountryCode;

    // Constructors
    public Tails() {
    }
    /**
     * Both values are stored as given, with no checks.
     */
    public Tails(String regAC, String countryCode) {
        this.RegAC = regAC;
        this.CountryCode = countryCode;
    }

    // Getters & Setters
    public String getRegAC() {
        return RegAC;
    }
    public void setRegAC(String regAC) {
        RegAC = regAC;
    }

    public String getCountryCode() {
        return CountryCode;
    }
    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }
}
