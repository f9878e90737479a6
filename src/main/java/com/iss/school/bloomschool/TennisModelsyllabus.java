package com.iss.school.bloomschool;

/**
 * A syllabus entry: sms holds the file (ImageUrl), Subject its subject.
 */
public class TennisModelsyllabus {
    private String sms, Subject;

    public String getsms() { return sms; }

    public void setsms(String sms) { this.sms = sms; }

    public String getSubject() { return Subject; }

    public void setSubject(String Subject) { this.Subject = Subject; }
}
