/*
 * Holds one row with a Long code, three text fields and a Long counter.
 */
package net.valnotec.databases.entities;

public class TypeOfApp {

    // Fields
    private Long Code;
    private String App;
    private String Detail;
    private String Presicion;
    /**
     * Counter is a boxed Long and stays null unless the five-argument constructor or setCounter
     * sets it.
     */
    private Long Counter;

    // Constructors
    public TypeOfApp() {
    }
    public TypeOfApp(Long code) {
        this.Code = code;
    }
    /**
     * Counter is left null here. Use the five-argument form when a count is known.
     */
    public TypeOfApp(Long code, String app, String detail, String presicion) {
        this.Code = code;
        this.App = app;
        this.Detail = detail;
        this.Presicion = presicion;
    }
    /**
     * All five values are stored as given, with no checks.
     */
    public TypeOfApp(Long code, String app, String detail, String presicion, Long counter) {
        this.Code = code;
        this.App = app;
        this.Detail = detail;
        this.Presicion = presicion;
        this.Counter = counter;
    }

    // Getters & Setters
    public Long getCode() {
        return Code;
    }
    public void setCode(Long code) {
        Code = code;
    }

    public String getApp() {
        return App;
    }
    public void setApp(String app) {
        App = app;
    }

    public String getDetail() {
        return Detail;
    }
    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getPresicion() {
        return Presicion;
    }
    public void setPresicion(String presicion) {
        Presicion = presicion;
    }

    public Long getCounter() {
        return Counter;
    }
    public void setCounter(Long counter) {
        Counter = counter;
    }

}
