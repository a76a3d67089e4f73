/*
 * Holds one record with a Long id and a text colour code, expiry date, text and warning period,
 * each with a getter and setter. Dates and periods are stored as the strings passed in; nothing
 * here parses or compares them.
 */
package net.valnotec.databases.entities;

public class Currencies {

    /**
     * Boxed, so the id is null until set, as it is after the no-argument constructor.
     */
    private Long id;
    private String ColorCode;
    private String ExpDate;
    private String Text;
    private String WarnPeriod;

    public Currencies() {
    }

    public Currencies(Long id) {
        this.id = id;
    }

    public Currencies(Long id, String colorCode, String expDate, String text, String warnPeriod) {
        this.id = id;
        ColorCode = colorCode;
        ExpDate = expDate;
        Text = text;
        WarnPeriod = warnPeriod;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public String getExpDate() {
        return ExpDate;
    }

    public void setExpDate(String expDate) {
        ExpDate = expDate;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getWarnPeriod() {
        return WarnPeriod;
    }

    public void setWarnPeriod(String warnPeriod) {
        WarnPeriod = warnPeriod;
    }

}
