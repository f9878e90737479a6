package com.iss.school.bloomschool;

/**
 * A chat message for TennisAdapterchatdetail: sms the name, Subject the message, examination the date.
 */
public class TennisModelchatdetail extends TennisModelsyllabus {
    private String examination;

    public String getexamination() { return examination; }

    public void setexamination(String examination) { this.examination = examination; }
}
