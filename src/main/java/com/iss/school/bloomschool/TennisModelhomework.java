package com.iss.school.bloomschool;

/**
 * A homework, online class or e-content row: the chat fields plus status and TIME.
 */
public class TennisModelhomework extends TennisModelchatdetail {
    private String status, TIME;

    public String getstatus() { return status; }

    public void setstatus(String status) { this.status = status; }

    public String getTIME() { return TIME; }

    public void setTIME(String TIME) { this.TIME = TIME; }
}
