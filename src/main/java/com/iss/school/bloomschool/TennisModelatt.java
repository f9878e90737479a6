package com.iss.school.bloomschool;

/**
 * An attendance row for TennisAdapteratt: its date and type.
 */
public class TennisModelatt {
    private String date, typee;

    public String getdate() { return date; }

    public void setdate(String date) { this.date = date; }

    public String gettypee() { return typee; }

    public void settypee(String typee) { this.typee = typee; }
}
