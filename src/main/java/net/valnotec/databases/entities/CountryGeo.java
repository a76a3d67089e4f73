/*
 * Holds one country row: a nullable Integer code, a name and an ISO 3166 code, each read and
 * written through its own getter and setter, with no checks on any value.
 */
package net.valnotec.databases.entities;

/**
 * Entity mapped to table "COUNTRY_GEO": a country, its name and ISO 3166 alpha-2 code.
 */
public class CountryGeo {

    private Integer CountryCode;
    private String CountryName;
    private String ISO_3166;

    public CountryGeo() {
    }

    /**
     * Assigns all three fields as given, and nothing checks that ISO_3166 is two letters or that
     * the values agree with each other.
     */
    public CountryGeo(Integer CountryCode, String CountryName, String ISO_3166) {
        this.CountryCode = CountryCode;
        this.CountryName = CountryName;
        this.ISO_3166 = ISO_3166;
    }

    public Integer getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(Integer CountryCode) {
        this.CountryCode = CountryCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String CountryName) {
        this.CountryName = CountryName;
    }

    public String getISO_3166() {
        return ISO_3166;
    }

    public void setISO_3166(String ISO_3166) {
        this.ISO_3166 = ISO_3166;
    }

}
